/*
 * Adapter that shows Affiliate items as cards. onCreateViewHolder inflates one binding per holder
 * and shares the activity with it, and onBindViewHolder passes the item at a position to that
 * holder. AffiliateDiffCallback diffs submitted lists so that only changed rows are rebound.
 */
package com.minovo.android.act.main.linkprice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import adapter.BaseAdapterItem
import app.binding.PriceCardBinding2
import app.main.activity.MinovoBaseActivity

class LinkPriceAdapter(private val activity: MinovoBaseActivity) :
    ListAdapter<LinkPriceDataVo.LinkTab.Affiliate, SubItemHolder<BaseAdapterItem>>(AffiliateDiffCallback()) {

    override fun onBindViewHolder(holder: SubItemHolder<BaseAdapterItem>, position: Int) {
        // getItem reads the currently submitted list, and the !! throws if that entry is null.
        val item = getItem(position)!!
        holder.onBind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubItemHolder<BaseAdapterItem> {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding = PriceCardBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubItemHolder<BaseAdapterItem>(binding, activity)
    }
}
