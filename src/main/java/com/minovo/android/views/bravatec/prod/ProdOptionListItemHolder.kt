package com.minovo.android.views.bravatec.prod

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.subscription.vo.SubscriptListData

/**
 * One purchase option row of the subscription option list. Tapping the row reports the option to
 * the adapter's listener.
 */
class ProdOptionListItemHolder(var context: Context, itemView: View, var adapter: SubscriptProdListAdapter) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: SubscriptListData.OptionItem, position: Int) {
        itemView.tag = item
        itemView.setOnClickListener { adapter.listener?.onResult(item) }
    }
}
