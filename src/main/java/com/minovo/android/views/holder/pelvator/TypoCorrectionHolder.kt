/*
 * Builds the typo-correction line. The string template is filled with the quoted current and
 * corrected keywords, and both are colored. An icon replaces a trailing space, and the text from
 * the corrected keyword to the end opens SrpActivity with that keyword. Each bind sends one log,
 * and a tap sends another before opening.
 */
package com.minovo.android.views.holder.pelvator

import android.content.Intent
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.act.main.SrpActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.CenteredImageSpan
import com.minovo.android.util.Constants2
import com.minovo.android.vo.pelvator.SrpLinkageKeywordVo.SearchTypeCorrectionVo
import kotlin.math.roundToInt
import app.listing2.LpListPresenter

class TypoCorrectionHolder : RecyclerView.ViewHolder, View.OnClickListener  {
    var presenter: LpListPresenter;

    constructor(presenter : LpListPresenter, itemView: View):super(itemView){
        this.presenter = presenter
    }

    fun bindTypoCorrection(vo: SearchTypeCorrectionVo, position: Int) {
        var tv = itemView.findViewById<TextView>(R.id.lp_srp_typo_part_text);

        var template = presenter.activity.resources.getString(R.string.pelvator_typo_description)
        var currentKeyword = "'" + vo.current_Keyword + "'" // 현재 키워드
        var researchKeyword = "'" + vo.research_keyword + "'" // 다시 검색할 키워드
        var str = String.format(template, currentKeyword, researchKeyword);

        str = AppUtils.normalize(str);
        // The appended space becomes the last character, which the image span below replaces with
        // the icon.
        str = str + " ";

        val paddingLeft = 3;
        val paddingBottom = 8;
        val typoDrawableSize = 24;

        val verticalPadding = paddingBottom + AppUtils.dp(presenter.activity, typoDrawableSize)
        val horizontalPadding = paddingLeft + tv.paint.measureText(str).roundToInt()
        val capacity = Constants2.SCREEN_WIDTH

        presenter.sendLog("typo_conversion_guide")

        val typoClickableSpan: ClickableSpan = object : ClickableSpan() {

            // Clearing the selection and invalidating removes the highlight LinkMovementMethod
            // leaves on the tapped span.
            override fun onClick(widget: View) {
                val tv = widget as TextView
                val s = tv.text as Spannable
                Selection.setSelection(s, 0)
                widget.invalidate()

                //-- log
                presenter.sendLog("typo_click")

                val intent = Intent(presenter.activity, SrpActivity::class.java)
                intent.putExtra("keyword", vo.research_keyword)
                intent.putExtra("searchKeywordType", 2)
                presenter.activity.startActivityWithAnimation(intent, -1);

                return
            }

            // Left empty so ClickableSpan's default link color and underline are not applied, and
            // the ForegroundColorSpans set the color.
            override fun updateDrawState(ds: TextPaint) {

            }

        }

        // The marker is four characters, so adding 5 lands one past it. If the marker is missing,
        // indexOf gives -1 and the offset becomes 4.
        var spannableString = SpannableString(str);
        // start of the research keyword, right after the "입니다." marker
        val overlap = str.indexOf("입니다.") + 5;

        val imageSize = presenter.activity.resources.getDimensionPixelSize(R.dimen.searchlist_typo_img_size)
        // Covers only the final character, the appended space.
        spannableString.setSpan(CenteredImageSpan(presenter.activity, R.drawable.execution_typo_ico, 0), str.length - 1, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Colors length+1 characters from the start: the leading quote plus the current keyword.
        // This lines up only when the formatted text starts with that quoted keyword.
        spannableString.setSpan(ForegroundColorSpan(presenter.activity.getColor(R.color.typo_keyword)),
                0, vo.current_Keyword.length+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Covers the corrected keyword plus both quotes, which is length+2 characters from the
        // offset.
        spannableString.setSpan(ForegroundColorSpan(presenter.activity.getColor(R.color.typo_keyword)), overlap,
                overlap + vo.research_keyword.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The clickable range runs from the corrected keyword through the icon at the end.
        spannableString.setSpan(typoClickableSpan, overlap, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
        // The ClickableSpan needs LinkMovementMethod to receive taps.
        tv.movementMethod = LinkMovementMethod.getInstance();
    }

    override fun onClick(v: View?) {
        v?.apply {
            when(id) {
                else ->{

                }
            }
        }
    }
}
