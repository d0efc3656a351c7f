/*
 * Feeds a RecyclerView of shopping mall rows from a mixed list, choosing among three layouts by
 * the runtime type of each entry. getItemViewType maps a SiteDefine to the logo row, a
 * ShoppingMallNoneItemVo to the button row, and anything else to the link row. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder dispatches on the holder's class, attaching
 * the shared click listener to the rows that carry no data.
 */
package com.minovo.android.browser.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.main.activity.MinovoBaseActivity

import com.minovo.android.R
import com.minovo.android.vo.ShoppingMallLinkNoneItemVo
import com.minovo.android.vo.ShoppingMallNoneItemVo

import sitelogin.SiteDefine

class ShoppingMallAdapter(
    var activity: MinovoBaseActivity,
    var clickListener: View.OnClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = ArrayList<Any>()
    val viewTypeAd = 10030
    val viewTypeItem = 10031
    val viewTypeLink = 10032
    /**
     * Fetched once from the activity and reused for every holder this adapter creates.
     */
    var inflater: LayoutInflater =
        activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = run {
        val t = items[position]
        when (t) {
            is SiteDefine -> viewTypeAd
            is ShoppingMallNoneItemVo -> viewTypeItem
            is ShoppingMallLinkNoneItemVo -> viewTypeLink
            else -> {
                // Entries of any other type fall back to the link row rather than failing.
                viewTypeLink
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pos = holder.absoluteAdapterPosition
        val t = items[pos]
        if (holder is LogoViewHolder) {
            // Only the logo row reads data from its entry, and the cast holds because only
            // SiteDefine entries get viewTypeAd.
            holder.bind(t as SiteDefine)
        } else if (holder is ButtonViewHolder) {
            holder.attachClickListener()
        } else if (holder is TitleViewHolder) {
            holder.attachClickListener()
        } else {
            (holder as TitleViewHolder).attachClickListener()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        viewTypeAd -> {
            LogoViewHolder(inflater.inflate(R.layout.shopping_mall_logo_item, parent, false), activity, clickListener)
        }
        viewTypeItem -> {
            ButtonViewHolder(inflater.inflate(R.layout.shopping_mall_none_item, parent, false),activity, clickListener)
        }
        viewTypeLink -> {
            TitleViewHolder(inflater.inflate(R.layout.shopping_mall_link_none_item, parent, false),activity, clickListener)
        }
        else ->
            TitleViewHolder(inflater.inflate(R.layout.shopping_mall_link_none_item, parent, false),activity, clickListener)

    }

    /**
     * Copies mData so later edits to the caller's list don't show up until the next update.
     * Swapping the list and notifying on the UI thread lets this be called from any thread.
     */
    fun updateItems(mData: ArrayList<Any>) {
        val nList = ArrayList<Any>()
        nList.addAll(mData)
        activity.runOnUiThread {
            items = nList
            notifyDataSetChanged()
        }
    }

}
