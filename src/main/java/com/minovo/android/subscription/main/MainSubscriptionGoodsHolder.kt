package com.minovo.android.subscription.main

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.adapter.HomeFragmentAdapter
import app.main.activity.MinovoBaseActivity
import com.minovo.android.subscription.vo.SubscriptListData

/** A subscribed goods row of the home feed (cell_main_temp_chart); a tap opens the goods' landing page. */
class MainSubscriptionGoodsHolder(itemView: View, var mAct: MinovoBaseActivity, val adapter: HomeFragmentAdapter) :
    RecyclerView.ViewHolder(itemView) {
    var data: SubscriptListData.SubscriptListGoodsVo? = null

    fun onBind(vo: SubscriptListData.SubscriptListGoodsVo, position: Int) {
        data = vo
        vo.idx = position
        itemView.setOnClickListener { mAct.handleUrlLoading(null, vo.info.landingUrl, null, false) }
    }
}
