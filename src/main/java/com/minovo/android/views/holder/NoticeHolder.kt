package com.minovo.android.views.holder

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.R
import com.minovo.android.act.main.MyMenuFaqActivity
import com.minovo.android.act.main.RewardActivity
import app.main.activity.MinovoBaseActivity
import com.minovo.android.util.Constants2
import com.minovo.android.util.AppUtils
import com.minovo.android.vo.TnkMoreNoticeData

class NoticeHolder(itemView: View, var context: Context) : RecyclerView.ViewHolder(itemView) {
    var contentText: TextView = itemView.findViewById(R.id.CONTENT_TEXT)
    var titleText: TextView = itemView.findViewById(R.id.TITLE_TEXT)

    /**
     * The heading is fixed. Tapping a bracketed label in the notice text opens either the FAQ page
     * or the store page.
     */
    fun bind(vo: TnkMoreNoticeData) {
        titleText.text = "주의사항"
        contentText.text = vo.content

        val content = vo.content
        // Bracketed words in the notice text open the related pages
        AppUtils.setClickableText(contentText, "[고객센터]") {
            openFaq(this)
        }
        AppUtils.setClickableText(contentText, "[사용하기]") {
            openStore(this)
        }
    }

    /**
     * The holder's context must be a MinovoBaseActivity, or the cast throws ClassCastException. The FAQ
     * page's URL goes in the "url" extra.
     */
    private fun openFaq(holder: NoticeHolder) {
        val intent = Intent(holder.context, MyMenuFaqActivity::class.java)
        intent.putExtra("url", Constants2.HTTPS_MOBILE_FIRST_URL + "/emoney/emoney_faq.jsp")
        (holder.context as MinovoBaseActivity).startActivityWithAnimation(intent, -1)
    }

    /**
     * The same MinovoBaseActivity rule as openFaq applies here. The store page opens in RewardActivity,
     * with its URL in the "url" extra.
     */
    private fun openStore(holder: NoticeHolder) {
        val intent = Intent(holder.context, RewardActivity::class.java)
        intent.putExtra("url", Constants2.HTTPS_MOBILE_FIRST_URL + "/emoney/emoney_store.jsp")
        (holder.context as MinovoBaseActivity).startActivityWithAnimation(intent, -1)
    }
}
