package com.minovo.android.subscription.main

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.subscription.vo.SubscriptListData

/** Period/benefit choice row under the home subscription header (cell_main_subscription_offerdata). */
class MainSubscribeOfferHolder(itemView: View, var mAct: BaseActivity) : RecyclerView.ViewHolder(itemView) {
    var data: SubscriptListData.LayerContents? = null

    fun onBind(vo: SubscriptListData.LayerContents) {
        data = vo
    }
}
