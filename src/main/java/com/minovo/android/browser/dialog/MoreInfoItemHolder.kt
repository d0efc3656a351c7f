/*
 * Shows the emoney notice text from the DefineVo singleton with two treatments. The "※" mark is
 * resized, and the wording from "자세한" onward becomes a tappable link. Tapping the link logs the
 * click and sends the browser activity to the benefit page.
 */
package com.minovo.android.browser.dialog

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.browser.MinovoBrowserActivity
import com.minovo.android.util.Constants2
import com.minovo.android.util.AppUtils
import com.minovo.android.vo.DefineVo

class MoreInfoItemHolder(
    itemView: View,
    var context: Context
) : RecyclerView.ViewHolder(itemView) {

    var detailText: TextView = itemView.findViewById(R.id.tv_more_info)

    fun bind() {
        detailText.text = DefineVo.getInstance().nufariEmoney.toString()
        val str = DefineVo.getInstance().nufariEmoney.toString()
        val ssBuilder = SpannableString(str)
        // The size span covers just the one character at the mark. For example, with "※" at index
        // 5 the span covers 5 to 6.
        var idx1 = str.indexOf("※")
        val idx2 = idx1 + 1
        idx1 = if (idx1 == -1) idx1 + 1 else idx1
        ssBuilder.setSpan(
            AbsoluteSizeSpan(
                context.resources.getDimensionPixelSize(
                    R.dimen.notice_mark_text_size
                )
            ),
            idx1,
            idx2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        detailText.text = ssBuilder

        try {
            // "자세한" 이후 문구를 클릭 가능하게 처리
            val x = str.indexOf("자세한")
            // If "자세한" is absent, x is -1 and substring throws. The catch then leaves the text
            // without a clickable part.
            val getStr = str.substring(x, str.length)
            AppUtils.setClickableText(
                detailText,
                getStr
            ) { openMoreLink(this) }
        } catch (e: Exception) {
        }
    }

    /**
     * Both casts assume the holder was created with a MinovoBrowserActivity context. Any other
     * context throws ClassCastException when the link is tapped.
     */
    private fun openMoreLink(holder: MoreInfoItemHolder) {
        (holder.context as MinovoBrowserActivity).sendClickLog("emoney_more", "")
        (holder.context as MinovoBrowserActivity).handleMinovoGate(Constants2.BENEFIT_PAGE_URL + DefineVo.getInstance().nufariEmoneyPopupBenefit)
    }
}
