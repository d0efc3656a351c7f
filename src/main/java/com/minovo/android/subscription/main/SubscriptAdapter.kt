/*
 * Adapter for a nested list of mixed items. Each SubscriptListData.Item gets view type 60 and is
 * bound by a MainSubscriptionItemHolder. Any other object gets a progress row, which is never
 * bound. The holders receive this adapter, the outer MainAdapter and the owner's lifecycle scope,
 * which is null when there is no owner.
 */
package com.minovo.android.subscription.main

import app.main.activity.MinovoBaseActivity
import app.adapter2.MainAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.subscription.vo.SubscriptListData
import com.minovo.android.views.holder.ProgressViewHolder
import app.binding.SubscribeMainBinding2
import androidx.lifecycle.lifecycleScope

class SubscriptAdapter(
    val context: Context,
    val adapter: MainAdapter,
    owner: LifecycleOwner?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var activity: MinovoBaseActivity
    var inflater: LayoutInflater

    val bannerViewType = 60
    var items = ArrayList<Any>()
    val lifecycleOwner = owner

    init {
        // The context must be an MinovoBaseActivity; any other context throws ClassCastException
        // here, at construction.
        activity = context as MinovoBaseActivity
        inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getItemCount() = items.size

    /**
     * Ids come from hashCode, so two items that are equal share the same id.
     */
    override fun getItemId(i: Int): Long = items.get(i).hashCode().toLong()

    override fun getItemViewType(i: Int): Int = when (items.get(i)) {
        is SubscriptListData.Item -> bannerViewType
        else -> 0
    }

    /**
     * A null or empty list keeps the current items but still refreshes the view. A non-empty list
     * is stored by reference, not copied, so later changes to the caller's list change this
     * adapter's data.
     */
    fun updateItems(mdata: ArrayList<Any>) {

        if (!mdata.isNullOrEmpty()) {
            items = mdata
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = items.get(position)
        // A ProgressViewHolder falls into the empty branch and receives no data.
        when (holder) {
            is MainSubscriptionItemHolder -> {
                holder.bindItem(item as SubscriptListData.Item, position)
            }
            else -> {}
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Only view type 60 creates an item holder; any other type makes a progress row.
            bannerViewType -> {
                val binding = SubscribeMainBinding2.inflateWithRoot(inflater, parent, false)

                MainSubscriptionItemHolder(binding, context, adapter, this, lifecycleOwner?.lifecycleScope)
            }

            else -> {
                val view = inflater.inflate(R.layout.item_progress, parent, false)
                ProgressViewHolder(view, 0)
            }
        }
    }

}
