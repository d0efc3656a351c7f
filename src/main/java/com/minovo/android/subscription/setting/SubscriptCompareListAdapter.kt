/*
 * Shows a mixed list of compare-goods rows, group rows, empty-result rows and more rows in a
 * RecyclerView. Each item in datas is matched by its runtime type to a view-type constant in
 * getItemViewType, and onCreateViewHolder inflates the layout and holder for that constant.
 * onBindViewHolder then casts the item back to the type its holder expects. setData replaces the
 * whole list on the UI thread and redraws every row.
 */
package com.minovo.android.subscription.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.R
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.subscription.vo.SubscriptCompareListGoods

class SubscriptCompareListAdapter(act: BaseActivity):

    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var act : BaseActivity
    /**
     * Holds items of several unrelated types, so it is typed as Any, and each item's class alone
     * decides which row it becomes.
     */
    var datas :ArrayList<Any> = arrayListOf()
    /**
     * Each constant must match between getItemViewType and onCreateViewHolder, or a row gets the
     * wrong holder.
     */
    val VIEW_TYPE_SUBSCRIPT_COMPARE_ITEM = 2255
    val VIEW_YTPE_SUBSCRIPT_GROUP_MODEL_ITEM = 2256
    val VIEW_YTPE_SUBSCRIPT_EMPTY_SEARCHLIST = 2257
    val VIEW_TYPE_SUBSCRIPT_MORE_SEARCHLIST = 2258
    var mInflater: LayoutInflater
    init {
        this.act = act
        mInflater = act.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
    /**
     * Any unknown view type falls back to the empty-list layout, matching the fallback in
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(viewType){
        VIEW_TYPE_SUBSCRIPT_COMPARE_ITEM  ->{
            var view = mInflater.inflate(R.layout.cell_search_subscription_list, parent, false)
            SubscriptionCompareListHolder(view,act)
        }

        VIEW_YTPE_SUBSCRIPT_GROUP_MODEL_ITEM  ->{
            var view = mInflater.inflate(R.layout.cell_search_subscription_groupmodel_item, parent, false)
            // The group holder also gets the adapter itself, unlike the other holders.
            SubscriptionCompareGroupItemHolder(view,act,this@SubscriptCompareListAdapter)
        }

        VIEW_YTPE_SUBSCRIPT_EMPTY_SEARCHLIST  ->{
            var view = mInflater.inflate(R.layout.cell_search_subscription_emptylist, parent, false)
            SubscriptionCompareListHolder.SubscriptionCompareEmptyHolder(view,act)
        }

        VIEW_TYPE_SUBSCRIPT_MORE_SEARCHLIST  ->{
            var view = mInflater.inflate(R.layout.cell_search_subscription_morelist, parent, false)
            SubscriptionCompareListHolder.SubscriptionCompareMoreHolder(view,act)
        }

        else  ->{
            var view = mInflater.inflate(R.layout.cell_search_subscription_emptylist, parent, false)
            SubscriptionCompareListHolder.SubscriptionCompareEmptyHolder(view,act)
        }

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads the item by this adapter's own current position, while the bound position is
        // still passed on to the holders.
        val pos = holder.absoluteAdapterPosition
        val data = datas[pos]

        // The casts below rely on getItemViewType having picked the holder from this same item's
        // class; an item whose type maps to no holder branch here is not bound.
        when(holder){
            is SubscriptionCompareListHolder -> {
                holder.onBind(data as SubscriptCompareListGoods, position)
            }

            is SubscriptionCompareGroupItemHolder -> {
                holder.onBind(data as SubscriptCompareListGoods.GroupModel, position)
            }

            is SubscriptionCompareListHolder.SubscriptionCompareEmptyHolder -> {
                holder.onBind(data as SubscriptCompareListGoods.Empty)
            }

            is SubscriptionCompareListHolder.SubscriptionCompareMoreHolder -> {
                holder.onBind(data as SubscriptCompareListGoods.More)
            }

        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun getItemId(position: Int): Long {
        // The id comes from the item's hashCode, so two equal items at different positions get the
        // same id.
        return datas.get(position).hashCode().toLong()
    }

    fun setData(mData: ArrayList<Any>) {
        // Copies the caller's list, so later changes to mData do not reach the adapter without
        // another setData call.
        var newList= arrayListOf<Any>()
        newList.addAll(mData)
        // The list swap and notifyDataSetChanged both run on the UI thread, so the RecyclerView
        // never counts or binds a half-replaced list.
        act.runOnUiThread {
            datas= newList
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int {

        val data = datas[position]

        // Checks run top to bottom and the first match wins. Any item that is none of these four
        // types shows as an empty-list row.
        return  when{
            data is SubscriptCompareListGoods -> {
                VIEW_TYPE_SUBSCRIPT_COMPARE_ITEM
            }

            data is SubscriptCompareListGoods.GroupModel -> {
                VIEW_YTPE_SUBSCRIPT_GROUP_MODEL_ITEM
            }

            data is SubscriptCompareListGoods.Empty -> {
                VIEW_YTPE_SUBSCRIPT_EMPTY_SEARCHLIST
            }

            data is SubscriptCompareListGoods.More -> {
                VIEW_TYPE_SUBSCRIPT_MORE_SEARCHLIST
            }

            else ->{
                VIEW_YTPE_SUBSCRIPT_EMPTY_SEARCHLIST
            }
        }
    }
}
