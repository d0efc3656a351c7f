/*
 * Feeds a RecyclerView from one flat list of mixed row objects that makes up a filter panel: SORT
 * and RECOM_FILTER filters as single rows, every other filter as a FilterHeader row followed by
 * its filter row, and a trailing EmptyVo. getItemViewType maps each object to a view-type
 * constant, onCreateViewHolder turns that constant into a holder, and onBindViewHolder binds the
 * object according to the holder's class. Selecting a header runs filterClickListener, which for
 * list-based filters splices the filter's values and a FilterMore row in after the header, then
 * smooth-scrolls toward the row of interest. Every method reads or mutates the shared items list,
 * so each change to it must be followed by a matching notify call.
 */
package com.minovo.android.views.bravatec.defaulttype

import app.main.activity.MinovoBaseActivity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.bravatec.cate.BravaTecDefaultSubCateViewHolder
import com.minovo.android.R
import com.minovo.android.views.holder.ProgressViewHolder
import com.minovo.android.vo.pelvator.EmptyVo
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo
import com.minovo.android.vo.pelvator.ListSpecVo
import app.binding.ItemMoreBinding
import app.binding.MarginBinding
import app.binding.BravaTecViewBinding
import app.binding.BravatecSortBinding
import app.binding.BravatecSortBinding2
import app.binding.BravatecSublistBinding
import app.binding.SortListBinding
import app.binding.SubitemListBinding
import app.binding.SubitemSearchBinding
import app.bravatec.FilterViewHolder
import app.listing2.LpListPresenter
import sort.SortListViewHolder

/**
 * The owning screen must assign fragment before any rows are created, because onCreateViewHolder
 * returns a progress holder for every view type while fragment is null, and both click listeners
 * dereference it.
 */
class BravaTecDefaultViewAdapter constructor(
    val context : Context,
    val recyclerView: RecyclerView,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val SORT_VIEW_TYPE = 10001
        /**
         * Exposes the sort row's view type outside the adapter; getItemViewType returns it for
         * both SORT and RECOM_FILTER filters.
         */
        fun getSortViewType(): Int = SORT_VIEW_TYPE
    }
    var fragment : LpListPresenter? = null
    /**
     * Holds every row in display order; all positions passed to notify calls, to holders and to
     * the helpers below are indexes into this list.
     */
    var items = ArrayList<Any>()


    /**
     * Header row for one filter. It copies its display fields from the filter at construction, so
     * they go stale until updateFrom copies them again.
     */
    class FilterHeader(
        var title:String,
        var subtitle:String,
        var selected:Boolean,
        var shopCode :String,
        listBravaTecFilterVo : ListBravaTecFilterVo
    ){
        var vo : ListBravaTecFilterVo? = listBravaTecFilterVo

        fun updateFrom(listBravaTecFilterVo: ListBravaTecFilterVo) {
            this.vo = listBravaTecFilterVo
            this.title = listBravaTecFilterVo.title
            this.shopCode = listBravaTecFilterVo.subShopCode
            this.selected = listBravaTecFilterVo.selected
            this.subtitle = listBravaTecFilterVo.subtitle
        }
    }
    /**
     * Row placed after a filter's expanded values. originalList keeps the filter's full value
     * list, and filterVo identifies the filter for lookups by spectype and equality.
     */
    class FilterMore(
        var title:String,
        var originalList:ArrayList<Any>,
        var filterVo : ListBravaTecFilterVo
    ){
        var expandedList = ArrayList<Any>()
        fun replaceExpandedList(list: ArrayList<Any>) {
            this.expandedList = list
        }
    }
    interface OnItemClickListener{
        fun onItemClick(data: Any, position: Int)

    }
    /**
     * Handles a click on a single value row: it toggles and records the selection through the
     * presenter's view, refreshes the option bar and then redraws only the clicked row.
     */
    var itemClickListener = object : OnItemClickListener {
        override fun onItemClick(v: Any, position: Int) {
            fragment?.view?.toggleChecked(v, 2)
            fragment?.view?.addSelect(v)
            fragment?.activity?.bravaTecView?.optionBar?.refreshOptionList()
            notifyItemChanged(position)
        }
    }
    interface OnFilterClickListener{
        fun onFilterSelected(position: Int, isSelected: Boolean , filter: ListBravaTecFilterVo)
    }
    /**
     * Handles a header being selected or deselected. The when block decides whether value rows are
     * spliced in (needScroll) or the rows are simply redrawn, and the scroll is posted so it runs
     * after the RecyclerView has processed the data change.
     */
    var filterClickListener = object : OnFilterClickListener {
        override fun onFilterSelected(position: Int, isSelected: Boolean , filter: ListBravaTecFilterVo) {
            // Throws if fragment is null, so headers can only be clicked after fragment is set.
            MinovoBaseActivity.hideKeyboard(fragment!!.activity)

            var needScroll = false
            when (filter.spectype) {
                "SHOP", "BRAND", "FACTORY", "CARD", "FACTORYBRAND" -> {
                    // Only list data can be expanded; a non-list payload leaves needScroll false,
                    // triggers no notify and scrolls to position + 1.
                    if (filter.data is java.util.ArrayList<*>) {
                        needScroll = true
                        updateFilterItemsAndNotify(isSelected, filter, filter.data as ArrayList<Any>, position)
                    }
                }
                "CUSTOM" -> {
                    if (filter.data is ListSpecVo.Custom) {
                        val customValue = filter.data as ListSpecVo.Custom
                        // A custom filter expands its specMenuList only when its contObj code is
                        // the empty string; otherwise it only redraws the rows from position
                        // onward.
                        if (customValue.contObj.code == "") {
                            needScroll = true
                            updateFilterItemsAndNotify(isSelected, filter, customValue.specMenuList as ArrayList<Any>, position)
                        } else {
                            notifyItemRangeChanged(position, items.size - 1)
                        }
                    }
                }
                else -> {
                    notifyItemRangeChanged(position, items.size - 1)
                }
            }
            recyclerView.post {
                if (isSelected) {
                    // Expanded filters scroll to their "more" row, others to the row below the header
                    val index = if (needScroll) {
                        // Uses the same spectype-plus-equality match as updateFilterItems, so it
                        // finds the FilterMore row that was just inserted or kept.
                        val existingMore = items.find { it is FilterMore && it.filterVo.spectype == filter.spectype && it.filterVo == filter }
                        if (existingMore != null) {
                            items.indexOf(existingMore)
                        } else {
                            -1
                        }
                    } else {
                        position + 1
                    }
                    // Skips the scroll when no FilterMore row exists. The offset keeps the target
                    // row's bottom clear by the option bar's height only while that bar is
                    // visible.
                    if (items.size >= index && index != -1) {
                        val optionBar = fragment?.activity?.bravaTecView?.optionBar
                        if (optionBar != null && optionBar.visibility == View.VISIBLE) {
                            scrollToPositionWithOffset(recyclerView, index, fragment?.activity?.bravaTecView?.optionBar?.height ?: 0)
                        } else {
                            scrollToPositionWithOffset(recyclerView, index, 0)
                        }
                    }
                }
            }
        }
    }
    /**
     * Splices or removes a filter's value rows and then redraws the whole list; a negative
     * position does nothing.
     */
    fun updateFilterItemsAndNotify(isSelected: Boolean, filter: ListBravaTecFilterVo, dataList: ArrayList<Any>, position: Int) {
        if (position <= -1) return
        updateFilterItems(isSelected, filter, dataList, position)
        notifyDataSetChanged()
    }
    fun addFilterItems(filter: ListBravaTecFilterVo, dataList: ArrayList<Any>, position: Int) {
        if (position <= -1) return
        val oldSize = items.size
        updateFilterItems(true, filter, dataList, position)
        // The header and filter rows at position and position + 1 keep their content (the search
        // field keeps its focus), so notification starts at the first expanded row: the rows both
        // lists hold are changed, and the difference is inserted or removed at the end.
        val start = position + 2
        // Example: position 0, 12 rows before and 20 after gives start 2, oldTail 10 and newTail
        // 18, so rows 2 to 11 are changed and 8 rows are inserted at 12.
        val oldTail = (oldSize - start).coerceAtLeast(0)
        val newTail = (items.size - start).coerceAtLeast(0)
        if (minOf(oldTail, newTail) > 0) notifyItemRangeChanged(start, minOf(oldTail, newTail))
        if (newTail > oldTail) notifyItemRangeInserted(start + oldTail, newTail - oldTail)
        else if (oldTail > newTail) notifyItemRangeRemoved(start + newTail, oldTail - newTail)
    }
    /**
     * Smooth-scrolls only with a LinearLayoutManager and otherwise returns silently. The distance
     * is overridden so the target stops with its bottom edge offset pixels above the list's bottom
     * edge.
     */
    fun scrollToPositionWithOffset(recyclerView: RecyclerView, position: Int, offset: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
                return getDyToMakeVisible(view, recyclerView, offset)
            }
        }
        smoothScroller.targetPosition = position
        layoutManager.startSmoothScroll(smoothScroller)
    }
    /**
     * When selected, places the filter's visible values at position + 2, right after the header
     * and the filter row. When deselected, removes those values and the filter's FilterMore row.
     */
    fun updateFilterItems(isSelected: Boolean, filter: ListBravaTecFilterVo, dataList: ArrayList<Any>, position: Int) {
        if (isSelected) {
            val items = this.items
            // Collapsed filters show 9 values for CARD and 8 for every other type.
            val defaultCount = when (filter.spectype) {
                "CARD" -> 9
                else -> 8
            }
            val sameFilterMore = items.find { it is FilterMore && it.filterVo.spectype == filter.spectype && it.filterVo == filter }
            val toBindindex =  if (sameFilterMore != null) {
                items.indexOf(sameFilterMore)
            } else {
                -1
            }
            val expandedList = ArrayList<Any>()
            // Example: 20 values with the default of 8 gives moreCount 12, which is the number
            // shown on a newly made FilterMore label.
            val moreCount = dataList.size - defaultCount
            // An opened filter shows every value; otherwise the list is cut to at most
            // defaultCount, so 5 values with a default of 8 show all 5.
            if(filter.isMoreOpened){
                expandedList.addAll(dataList.toMutableList())
            } else {
                expandedList.addAll(0,dataList.subList(0, if(defaultCount > dataList.size) dataList.size else defaultCount))
            }
            // A FilterMore row left by an earlier expansion marks the end of the old value rows,
            // so the rows between position + 2 and it are cleared before the new ones go in; the
            // kept FilterMore then follows the new rows.
            if ((position != -1 && toBindindex != -1) && (toBindindex >= 0 && toBindindex < items.size && position + 2 >= 0 && position + 2 < toBindindex)) {
                items.subList(position + 2, toBindindex).clear()
            }
            items.addAll(position + 2, expandedList )
            // A FilterMore row is created only on the first expansion and is reused after that.
            if (toBindindex == -1) items.add(position + 2  + expandedList.size, FilterMore("${moreCount}개 더보기", dataList , filter))
        } else {
            // Removes every row equal to any of the filter's values, wherever it sits in the list.
            items.removeAll(dataList)
            val predicate: (Any) -> Boolean = {
                it is FilterMore && it.filterVo.spectype == filter.spectype && it.filterVo == filter
            }
            items.removeIf(predicate)
        }
    }
    override fun getItemCount(): Int {
        return items.size
    }
    override fun getItemId(position: Int): Long {
        // Derives the id from the row object's hashCode, so rows with equal hash codes share an
        // id.
        return items[position].hashCode().toLong()
    }
    private val FILTERHEADER = 71020
    private val FILTERBOX = 71017
    private val FILTERBOX_HEALTH = 72023
    private val NOITEMS = 99999
    private val FILTERBOX_CUSTOM = 71036
    private val FILTERBOX_CARD = 72025
    private val FILTERBOX_SAERCHADINFO = 71035
    private val FILTERITEMBOX = 71034
    private val FILTERLIST_ITEM = 71033
    private val FILTERBOX_CUSTOM_DESC = 72024
    private val FILTERBOX_CATE = 72026
    /**
     * The order of checks matters: search-type spectypes, Empty and BENEFITS are matched before
     * the custom-data check, so these never reach the custom or CARD branches.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        when(item) {
            is FilterHeader -> return FILTERHEADER
            is ListBravaTecFilterVo -> {
                when (item.spectype) {
                    "FACTORYBRAND", "FACTORY", "BRAND", "SHOP" -> return FILTERBOX_SAERCHADINFO
                    "Empty" -> return NOITEMS
                    "BENEFITS" -> return FILTERBOX_HEALTH
                }
                if (item.data is ListSpecVo.Custom) {
                    val customValue = item.data as ListSpecVo.Custom

                    // A custom filter with a null contObj or an empty code gets the plain custom
                    // layout; any other code gets the description layout.
                    return if (customValue.contObj == null || customValue.contObj.code == "") FILTERBOX_CUSTOM else FILTERBOX_CUSTOM_DESC
                }
                when (item.spectype) {
                    "CARD" -> return FILTERBOX_CARD
                    "SORT" -> return getSortViewType()
                    "RECOM_FILTER" -> return getSortViewType()
                    "CATE" -> return FILTERBOX_CATE
                    "CATEGORY" -> return FILTERBOX_HEALTH
                    else -> return FILTERBOX
                }
            }
            is ListSpecVo.ShopValue,is ListSpecVo.CodeValue,is ListSpecVo.CardValue,is ListSpecVo.Custom.SpecMenuVo -> return FILTERLIST_ITEM
            is FilterMore -> return FILTERITEMBOX
            else -> return NOITEMS
        }
    }
    /**
     * Returns the vertical distance a smooth scroller should move so that the view's bottom,
     * margin included, sits buffer pixels above the list's padded bottom. Example: listEnd 1000,
     * childEnd 950 and buffer 120 give -70; a bottom already at or above listEnd - buffer gives 0.
     */
    fun getDyToMakeVisible(view: View, parent: RecyclerView, buffer: Int): Int {
        val layoutManager = parent.layoutManager ?: return 0
        return when {
            !layoutManager.canScrollVertically() -> 0
            else -> {
                val params = view.layoutParams as? RecyclerView.LayoutParams
                val childEnd = layoutManager.getDecoratedBottom(view) + (params?.bottomMargin ?: 0)
                val listEnd: Int = layoutManager.height - layoutManager.paddingBottom
                if(childEnd + buffer <= listEnd){
                    0
                } else (listEnd - (childEnd + buffer))
            }
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class and checks the row's class before casting, so a holder
        // whose row has a different type stays unbound, and a ProgressViewHolder is never bound.
        when {
            holder is BravaTecSpecViewHolder -> {
                if (items[position] is FilterHeader) {
                    (items[position] as FilterHeader).let { holder.bind(it,filterClickListener,position) }
                }
            }
            holder is BravaTecDefaultSubViewHolder -> {
                if (items[position] is ListBravaTecFilterVo) {
                    val filterVo = items[position] as ListBravaTecFilterVo
                    holder.bind(filterVo)
                }
            }
            holder is BravaTecDefaultSubViewHealthHolder -> {
                if (items[position] is ListBravaTecFilterVo) {
                    val filterVo = items[position] as ListBravaTecFilterVo
                    holder.bind(filterVo)
                }
            }
            holder is SortListViewHolder -> {
                if (items[position] is ListBravaTecFilterVo) {
                    val filterVo = items[position] as ListBravaTecFilterVo
                    holder.bind(filterVo)
                }
            }
            holder is BravaTecDefaultSubCateViewHolder -> {
                if (items[position] is ListBravaTecFilterVo) {
                    val filterVo = items[position] as ListBravaTecFilterVo
                    holder.bindFilter(filterVo)
                }
            }
            holder is FilterItemViewHolder -> {
                // Value rows are bound as they are, without a type check, together with
                // itemClickListener.
                items[position].let {
                    holder.bind(it, itemClickListener)
                }
            }
            holder is BravaTecDefaultMoreHolder -> {
                if (items[position] is FilterMore) {
                    (items[position] as FilterMore).let {
                        holder.bind(it)
                    }
                }
            }
            holder is BravaTecDefaultSearchSortHolder -> {
                if (items[position] is ListBravaTecFilterVo) {
                    val filterVo = items[position] as ListBravaTecFilterVo
                    holder.bindFilter(filterVo)
                }
            }
            holder is FilterViewHolder -> {
                if (items[position] is ListBravaTecFilterVo) {
                    val filterVo = items[position] as ListBravaTecFilterVo
                    holder.bind(filterVo)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view: View
        return if (fragment == null) {
            view = layoutInflater.inflate(R.layout.item_progress, parent, false)
            ProgressViewHolder(view, 0)
        } else {
            when (viewType) {
                FILTERHEADER -> {
                    val binding = BravaTecViewBinding.inflate(
                        LayoutInflater.from(parent!!.context),
                        parent,
                        false
                    )
                    BravaTecSpecViewHolder(fragment!!, binding)
                }
                // FILTERBOX and FILTERBOX_HEALTH share a layout and holder; likewise
                // FILTERBOX_CUSTOM with FILTERBOX_CARD.
                FILTERBOX, FILTERBOX_HEALTH -> {
                    val binding = BravatecSortBinding.inflate(
                        LayoutInflater.from(parent!!.context),
                        parent,
                        false
                    )
                    BravaTecDefaultSubViewHolder(fragment!!, binding)
                }
                FILTERBOX_CUSTOM, FILTERBOX_CARD -> {
                    val binding = MarginBinding.inflate(
                        LayoutInflater.from(parent!!.context),
                        parent,
                        false
                    )
                    FilterViewHolder(fragment!!, binding)
                }
                FILTERBOX_SAERCHADINFO  -> {
                    val binding = BravatecSortBinding2.inflate(
                        LayoutInflater.from(parent!!.context),
                        parent,
                        false
                    )
                    // The search-sort and more holders receive this adapter as well as the
                    // presenter.
                    BravaTecDefaultSearchSortHolder(fragment!!, binding,this)
                }
                FILTERBOX_CUSTOM_DESC  -> {
                    val binding = SubitemSearchBinding.inflate(
                        LayoutInflater.from(parent!!.context),
                        parent,
                        false
                    )
                    BravaTecDefaultSubViewHealthHolder(fragment!!, binding)
                }
                SORT_VIEW_TYPE  -> {
                    val binding = SortListBinding.inflate(
                        LayoutInflater.from(parent!!.context),
                        parent,
                        false
                    )
                    SortListViewHolder(fragment!!, binding)
                }
                FILTERBOX_CATE -> {
                    val binding = SubitemListBinding.inflate(
                        LayoutInflater.from(parent!!.context),
                        parent,
                        false
                    )
                    BravaTecDefaultSubCateViewHolder(fragment!!, binding)
                }
                FILTERLIST_ITEM -> {
                    val binding = BravatecSublistBinding.inflate(
                        LayoutInflater.from(parent!!.context),
                        parent,
                        false
                    )
                    FilterItemViewHolder(fragment!!, binding)
                }
                FILTERITEMBOX -> {
                    val binding = ItemMoreBinding.inflate(
                        LayoutInflater.from(parent!!.context),
                        parent,
                        false
                    )

                    BravaTecDefaultMoreHolder(fragment!!, binding, this)
                }
                else -> {
                    view = layoutInflater.inflate(R.layout.item_progress, parent, false)
                    ProgressViewHolder(view, 0)
                }
            }
        }
    }
    fun findPositionByViewType(viewType: String): Int {
        // Returns the index of the first filter row whose spectype equals the argument, or -1;
        // rows of other classes are skipped by the safe cast.
        return items.indexOfFirst { (it as? ListBravaTecFilterVo)?.spectype == viewType }
    }

    fun isFilterHeaderAt(position: Int): Boolean {
        return try {
            // Position 0 always counts as a header. A negative position passes the size check,
            // throws on indexing and yields false through the catch.
            position == 0 || items.size > position && items[position] is FilterHeader
        }catch (e: Exception){
            false
        }
    }


    /**
     * The diff is computed against the old contents before the list is replaced, and dispatched
     * after the replacement, so the RecyclerView sees the new count when it applies the updates.
     */
    fun setItemsWithDiff(newData: ArrayList<Any>) {
        val diffCallback = BravaTecDefaultDiffCallback(this.items, newData)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        this.items.clear()
        this.items.addAll(newData)
        diffResult.dispatchUpdatesTo(this)
    }

    /** Refreshes, in place, the header rows of the given filters (matched by spec type). */
    fun updateFilters(filters: List<ListBravaTecFilterVo>) {
        items.forEachIndexed { index, item ->
            if (item is FilterHeader) {
                // A header whose vo is null or whose spectype has no match is skipped, and when
                // several filters share a spectype the first one wins.
                val filter = filters.firstOrNull { it.spectype == item.vo?.spectype } ?: return@forEachIndexed
                item.updateFrom(filter)
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Rebuilds the whole list. Example: [SORT, BRAND] becomes [SORT filter, BRAND header, BRAND
     * filter, EmptyVo], then everything is redrawn.
     */
    fun setFilterList(arr : ArrayList<ListBravaTecFilterVo>){
        val result = mutableListOf<Any>()
        arr.forEach {
            if(it.spectype == "SORT") {
                result.add(it)
            } else if(it.spectype == "RECOM_FILTER") {
                result.add(it)
            } else {
                result.add(FilterHeader(it.title, it.subtitle, it.selected, it.subShopCode, it))
                result.add(it)
            }
        }
        // Always ends the list with an EmptyVo row, which is shown as a progress row.
        result.add(EmptyVo(""))
        items.clear()
        items.addAll(result)
        notifyDataSetChanged()
    }
}
