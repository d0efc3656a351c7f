/*
 * Shows one related-search entry in a list row, either as a single keyword or as a parent and
 * child pair split at ">" with an arrow between them, and labels category entries. onBind stores
 * the entry as the row's tag and keeps the presenter. onClick reads that tag back and hands the
 * entry's word to the presenter, so onBind must run before a click can be handled.
 */
package com.minovo.android.subscription.setting

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.AppLog
import com.minovo.android.R
import com.minovo.android.act.main.search.SearchSuggestionView

// 키워드 상세 - 연관카테고리
open class SubscriptionRelativeItemHolder(itemView: View,context : Context) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener{
    var context :Context
    init {
        this.context = context
    }
    var tv_search_word = itemView.findViewById<TextView>(R.id.tv_search_word)
    var iv_arrow = itemView.findViewById<ImageView>(R.id.iv_arrow)
    var tv_search_word_sub = itemView.findViewById<TextView>(R.id.tv_search_word_sub)
    var tv_category = itemView.findViewById<TextView>(R.id.tv_category)
    var presenter: SubscriptionSettingPresenter? = null
    fun onBind(vo: SearchSuggestionView.RelativeSearchWord, presenter: SubscriptionSettingPresenter) {

        this.itemView.tag = (vo)
        this.itemView.setOnClickListener(this)
        this.presenter = presenter
        AppLog.e("RelativeSearchWord toString $vo")
        // The category name is preferred, and the check below falls back to word when cateName is
        // null or empty, so an empty category name never gives a blank row.
        var fullKeyword = vo.cateName ?: vo.word
        if (TextUtils.isEmpty(vo.cateName)) {
            fullKeyword = vo.word
        }
        // "상위 > 하위" 형태면 두 줄로 나누어 표시
        if (fullKeyword.contains(">")) {
            // For "A > B", first ends at ">" with trailing spaces trimmed, giving "A";
            // second keeps its leading space, giving " B".
            var first = fullKeyword.substring(
                0,
                fullKeyword.indexOf(">")
            ).trimEnd()
            // Only the first ">" splits the text, so "A > B > C" gives first "A" and second " B >
            // C".
            var second = fullKeyword.substring(
                fullKeyword.indexOf(">") + 1,
                fullKeyword.length
            )
            tv_search_word.setText(Html.fromHtml(vo.getHtmlKeyword(first)))
            // The arrow and sub line are shown here and hidden in the else branch, so a recycled
            // row that held a pair before is reset for a single keyword.
            iv_arrow.visibility = View.VISIBLE
            tv_search_word_sub.visibility = View.VISIBLE
            tv_search_word_sub.setText(Html.fromHtml(vo.getHtmlKeyword(second)))
        } else {
            tv_search_word.setText(Html.fromHtml(vo.htmlKeyword))
            iv_arrow.visibility = View.GONE
            tv_search_word_sub.visibility = View.GONE
        }
        // The label is set on both paths, so a recycled row never keeps an old "카테고리" label.
        tv_category.text = if (vo.isfCate()) "카테고리" else ""
        itemView.tag = vo
        itemView.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (view != null) {
            // The clicked row's tag is the entry set in onBind, and its word is sent even when the
            // row displayed the category name.
            val vo = view.tag as SearchSuggestionView.RelativeSearchWord
            presenter!!.setSearchOnKeyword(vo.word)
        }
    }
}
