package com.minovo.android.subscription

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.act.main.newzzim.ZzimMyActivity
import com.minovo.android.subscription.vo.SubscriptListData

/**
 * The header row at the top of the subscription list (an empty frame above the select-all row).
 */
class SubscriptionHeaderHolder(
    itemView: View,
    var mPresenter: SubscriptionPresenter,
    var itemListener: ZzimMyActivity.OnItemListener
) : RecyclerView.ViewHolder(itemView) {

    fun onBind(vo: SubscriptListData.SubscriptHeaderVo, position: Int) {
        itemView.tag = vo
    }
}
