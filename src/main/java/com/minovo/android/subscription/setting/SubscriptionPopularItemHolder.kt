/*
 * Binds one popular-keyword row that shows its rank text and keyword. Tapping the row sends the
 * keyword to the settings presenter as the search term and logs an analytics event.
 */
package com.minovo.android.subscription.setting

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.subscription.vo.SubscriptSearchVo

class SubscriptionPopularItemHolder(
    itemView: View,
    var context: Context,

    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    var tv_popular_ord: TextView = itemView.findViewById(R.id.tv_popular_ord)
    var tv_popular_text: TextView = itemView.findViewById(R.id.tv_popular_text)

    var presenter: SubscriptionSettingPresenter? = null

    fun onBind(vo: SubscriptSearchVo.Popualr, presenter: SubscriptionSettingPresenter) {

        tv_popular_ord.text = vo.rank_2
        tv_popular_text.text = vo.keyword

        itemView.tag = vo
        itemView.setOnClickListener(this)

        this.presenter = presenter
    }

    /**
     * onBind must have run first, because presenter is force-unwrapped. The context must also be a
     * BaseActivity whose application is ApplicationMinovo, or the casts throw.
     */
    override fun onClick(v: View?) {
        v?.let {
            val vo = v.tag as SubscriptSearchVo.Popualr
            presenter!!.setSearchOnKeyword(vo.keyword)
            ((context as BaseActivity).application as ApplicationMinovo)
                .doEventTrackerFA("subcsription_setup_search", "search_keyword")
        }
    }
}
