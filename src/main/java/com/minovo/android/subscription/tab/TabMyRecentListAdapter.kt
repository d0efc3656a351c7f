/*
 * Adapts a mixed list of recent-product entries, section labels, header pairs, ad cards, CPC ads
 * and margin rows to a RecyclerView, picking a view type from each entry's class and a holder from
 * that type. The fragment supplies the inflater and coroutine scope, and the optional listener is
 * passed to item and header holders. Check state lives on the RecentItemVo objects themselves, so
 * setItemChecked and getCheckedItems read and write the same instances held in items. Every list
 * change notifies observers through the activity's UI thread, so nothing is redrawn while activity
 * is null.
 */
package com.minovo.android.subscription.tab

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import adholders.AdBestHolder
import app.main.activity.MinovoBaseActivity
import app.best2.BestAdapterData
import app.binding.ExpandableTitleBinding
import app.binding.GoodsItemBinding2
import app.binding.ListRecyclerBinding
import app.binding.SearchInputBinding
import app.binding.TitleListBinding
import com.minovo.android.R
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.AppUtils
import com.minovo.android.util.extension.fragmentScope
import com.minovo.android.views.holder.EmptyItemViewHolder
import com.minovo.android.views.holder.FooterHolder
import com.minovo.android.vo.MyItemEmptyVo
import branevan.BestItemHolder
import recent.RecentItemVo

class TabMyRecentListAdapter(
    val activity: MinovoBaseActivity?,
    val fragment: TabMyRecentItemFragment,

    val listener:((List<RecentItemVo>) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds instances of several unrelated classes; getItemViewType and onBindViewHolder both
     * dispatch on the runtime class of each entry.
     */
    var items = ArrayList<Any>()
    /**
     * Passed to each TabMyRecentItemHolder on bind, so a change only shows after the rows are
     * rebound.
     */
    var editMode = false
    val inflater = fragment.layoutInflater

    val viewTypeEmpty: Int = 200 // 데이터 없음
    val viewTypeItem: Int = 201 // 상품 리스트
    val viewTypeAd: Int = 202
    val viewTypeGoods: Int = 204 // 제목
    val viewTypeAdCard: Int = 205
    val viewTypeCard: Int = 206
    /**
     * Any entry matching none of these gets -200, which onCreateViewHolder turns into a
     * FooterHolder.
     */
    val viewTypeCpc: Int = 208

    /**
     * The list is mutated on the calling thread, while the refresh is posted to the UI thread.
     */
    fun replaceItems(mdata: ArrayList<Any>) {
        items.clear()
        items.addAll(mdata)
        activity?.runOnUiThread { notifyDataSetChanged() }
    }

    fun appendItems(mdata: ArrayList<Any>) {
        items.addAll(mdata)
        activity?.runOnUiThread { notifyDataSetChanged() }
    }

    // Returns the position of the last matching item, compared by id, then model (when url is empty), then url
    fun indexOfItem(o: Any?): Int {
        // Starts at 0, so 0 is also returned when nothing matches. The key follows o: a non-empty
        // id compares ids; otherwise an empty url compares models; otherwise urls are compared.
        // For example, o with id "" and url "" matches on model alone.
        var index = 0
        items.forEachIndexed { i, e ->
            if (e is RecentItemVo && o is RecentItemVo) {

                if (AppUtils.isNotEmpty(o.id)) {
                    if (e.id == o.id) {
                        index = i
                        // Only ends this lambda call, so the scan goes on and a later match
                        // overwrites index.
                        return@forEachIndexed
                    }
                } else if (AppUtils.isEmpty(o.url)) {
                    if (e.model == o.model) {
                        index = i
                        return@forEachIndexed
                    }
                } else {
                    if (e.url == o.url) {
                        index = i
                        return@forEachIndexed
                    }
                }
            }
        }

        return index
    }

    fun getCheckedItems(): ArrayList<RecentItemVo> {
        val rs = ArrayList<RecentItemVo>()
        if (items.isEmpty())
            return rs


        // Returns the same RecentItemVo instances, so changing their checked flag also changes the
        // adapter's state.
        items.filterIsInstance<RecentItemVo>().filter { it.checked }.forEach {
            rs.add(it)
        }
        return rs
    }

    fun setItemChecked(o: Any?, position: Int, checked: Boolean) {
        if (o is RecentItemVo) {
            // Uses the same key rules as indexOfItem, and every matching entry gets the flag,
            // since the return only skips to the next element.
            items.filterIsInstance<RecentItemVo>().forEachIndexed { i, e ->

                if (AppUtils.isNotEmpty(o.id)) {
                    if (e.id == o.id) {
                        e.checked = checked
                        return@forEachIndexed
                    }
                } else if (AppUtils.isEmpty(o.url)) {
                    if (e.model == o.model) {
                        e.checked = checked
                        return@forEachIndexed
                    }
                } else {
                    if (e.url == o.url) {
                        e.checked = checked
                        return@forEachIndexed
                    }
                }
            }

            // Redraws only the row found by indexOfItem, which is the last match.
            notifyItemChanged(indexOfItem(o))

            // Reports the selection only when the application is an ApplicationMinovo; otherwise
            // the call is skipped.
            val minovo = activity?.application as? ApplicationMinovo
            minovo?.trackSelectContent("mylist_recent_product", "filter_list_select")
        }
    }

    /**
     * LabelPair maps to the header layout and TabMarginData to the margin row, so the constant
     * names do not match what they create.
     */
    override fun getItemViewType(i: Int): Int = when (items[i]) {
        is RecentItemVo -> viewTypeItem
        is MyItemEmptyVo -> viewTypeEmpty
        is TabSubscribeModels.SectionLabel -> viewTypeGoods
        is TabSubscribeModels.LabelPair -> viewTypeAdCard
        is BestAdapterData.BestAdapterDataList -> viewTypeCard
        is BestAdapterData.BestAdItem -> viewTypeCpc
        is TabMarginData -> viewTypeAd
        else -> -200
    }

    override fun getItemId(i: Int): Long {
        // Derived from the entry's hashCode, so entries that are equal by hashCode get the same
        // id.
        return items[i].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Casts assume onCreateViewHolder paired each holder type with its data class; the header
     * holder is bound without the entry.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val o = items[position]



        if (holder is EmptyItemViewHolder) {
            holder.bind(o)
        } else if (holder is TabMyRecentItemHolder) {
            holder.onBind(o as RecentItemVo, editMode)
        } else if (holder is TabBaseItemHolder) {
            holder.bind(o as TabSubscribeModels.SectionLabel)
        } else if (holder is TabMyRecentHeaderHolder) {
            holder.bindHeader()
        } else if (holder is BestItemHolder) {

            if (o is BestAdapterData.BestAdapterDataList) {
                holder.setItems(o.dataList)
            }
        } else if (holder is AdBestHolder) {
            if (o is BestAdapterData.BestAdItem) {
                holder.bind(o)
            }
        }else if (holder is TabMarginViewHolder) {
            if (o is TabMarginData) {
                holder.bind(o)
            }
        } else {
            // Reached for the footer created for unknown view types.
            val fholder = holder as FooterHolder
            fholder.render(activity, inflater)
        }
    }

    /**
     * Each view type builds its own binding; holders needing the adapter get this so they can call
     * back into it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        return if (viewType == viewTypeAdCard) {
            val view = inflater.inflate(R.layout.tab_my_recent_header, parent, false)
            TabMyRecentHeaderHolder(view, activity, this, fragment.fragmentScope(), listener)
        }else if (viewType == viewTypeEmpty) {

            val view = inflater.inflate(R.layout.empty_item, parent, false)
            EmptyItemViewHolder(view)
        } else if (viewType == viewTypeItem) {

            TabMyRecentItemHolder(
                activity,
                GoodsItemBinding2.inflate(inflater, parent, false),
                this,
                fragment.fragmentScope(),
                listener
            )
        } else if (viewType == viewTypeGoods) {
            val titleBinding = DataBindingUtil.inflate<ExpandableTitleBinding>(
                inflater,
                R.layout.expandable_title, parent, false
            )
            TabBaseItemHolder(
                titleBinding, activity, fragment, "recent_goods"
            )
        } else if (viewType == viewTypeCard) {
            val listBinding = DataBindingUtil.inflate<ListRecyclerBinding>(
                inflater,
                R.layout.list_recycler, parent, false
            )
            BestItemHolder(listBinding, activity, false, "recent_goods")
        } else if (viewType == viewTypeCpc) {
            val cpcBinding = DataBindingUtil.inflate<TitleListBinding>(
                inflater,
                R.layout.title_list, parent, false
            )
            AdBestHolder(
                cpcBinding, activity, "AD_RECENT_CPC", "CPC_RECENT"
            )
        } else if (viewType == viewTypeAd) {
            val marginBinding =
                DataBindingUtil.inflate<SearchInputBinding>(
                    inflater,
                    R.layout.search_input, parent, false
                )
            TabMarginViewHolder(marginBinding)
        } else {
            val view = inflater.inflate(R.layout.footer, parent, false)
            FooterHolder(view)
        }
    }

    // Inserts the ads right after the first recent item
    fun addAdItems(adDatas: List<Any>) {
        // Only the first RecentItemVo sets index, because later ones see index already changed.
        var index = -1
        items.forEachIndexed { i, e ->
            if (e is RecentItemVo && index == -1) {
                index = i
            }
        }
        // With items [SectionLabel, RecentItemVo, RecentItemVo], index is 1 and the ads start at
        // position 2; with no recent item nothing is inserted, but the list is still refreshed.
        if (index != -1) {
            items.addAll(index + 1, adDatas)
        }

        activity?.runOnUiThread { notifyDataSetChanged() }
    }


    /**
     * Shows a non-cancelable notice asking the user to pick the items to delete, with a single
     * button that only dismisses it.
     */
    fun showDeleteDialog() {
        AlertDialog.Builder(activity)
            .setMessage("삭제할 상품을 선택해 주세요.")
            .setCancelable(false)
            .setPositiveButton("확인") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Exposes the live list, not a copy, so callers that change it bypass the adapter's
     * notifications.
     */
    val itemsForRecent: ArrayList<Any>
        get() = this.items

}
