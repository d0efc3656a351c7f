/*
 * Keeps the bound period/benefit contents so other code can read them from the holder; binding
 * changes no view.
 */
package com.minovo.android.subscription.main

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.main.activity.MinovoBaseActivity
import com.minovo.android.subscription.vo.SubscriptListData

/** Period/benefit choice row under the home subscription header (cell_main_subscription_offerdata). */
class MainSubscribeOfferHolder(itemView: View, var mAct: MinovoBaseActivity) : RecyclerView.ViewHolder(itemView) {
    /**
     * Null until the first onBind; each rebind replaces it.
     */
    var data: SubscriptListData.LayerContents? = null

    fun onBind(vo: SubscriptListData.LayerContents) {
        data = vo
    }
}
