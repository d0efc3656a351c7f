package com.minovo.android.subscription

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.subscription.vo.SubscriptListData

/**
 * A pinned goods row of the subscription list: the goods card with its price-trend chart.
 */
class SubscriptionPinItemHolder(
    itemView: View,
    context: Context,
    var mPresenter: SubscriptionPresenter,
    adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
) : SubScriptChartMotherHolder(itemView, context, adapter) {

    fun onBind(vo: SubscriptListData.Item, position: Int) {
        bindItem(vo, position)
    }
}
