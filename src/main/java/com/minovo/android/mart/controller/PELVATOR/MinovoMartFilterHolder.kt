/*
 * Renders the filter area of a list screen inside one recycler row: a strip of filter tabs, a
 * strip of currently selected filters, and a paged grid of options for the open tab. All state
 * lives in presenter.mFilterManagerVo: selectTabIndex (-1 when no tab is open), mFiltersTabData
 * and mFiltersSelectedDatas. The holder reads that state on every redraw and in this code writes
 * only selectTabIndex. onBind builds the tabs, then calls initSelectFilter and initTabDesc; tab
 * callbacks update selectTabIndex and rerun initTabDesc; option and chip clicks pass the choice to
 * the presenter, then redraw the chips and pages.
 */
package com.minovo.android.mart.controller.PELVATOR

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.minovo.android.R
import com.minovo.android.mart.service.PELVATOR.MinovoMartPELVATORPresenter
import com.minovo.android.mart.vo.pelvator.MinovoMartListFilterVo
import com.minovo.android.mart.vo.pelvator.FilterVo
import com.minovo.android.util.Utils
import com.minovo.android.util.finishdailog.FinishDialogIndicator
import com.google.android.material.tabs.TabLayout

import kotlin.math.roundToInt

/**
 * Recycler row holder that also listens to its own clear button and tab strip; the presenter is
 * both the data source, through mFilterManagerVo, and the receiver of every click and tracking
 * event.
 */
class MinovoMartFilterHolder(
    var presenter: MinovoMartPELVATORPresenter,
    var mainView: View
) : RecyclerView.ViewHolder(mainView), View.OnClickListener, TabLayout.OnTabSelectedListener {

    /**
     * Inflater taken from the row's own context and reused for tab cells and pager pages.
     */
    var mInflater: LayoutInflater =
        mainView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Created lazily by the first initTabDesc call that has an open tab, then kept, so the pager
     * keeps one adapter across rebinds.
     */
    var mFilterDescPageAdapter: FilterDescPageAdapter? = null
    var mFilterSelectAdapter: FilterSelectAdapter? = null
    /**
     * Last tab index the pager was reset to page 0 for; it starts at -1, so the first open tab
     * always starts on page 0.
     */
    var saveTabSelectIndex: Int = -1

    /**
     * Rebuilds the whole filter UI from presenter state; the options list is hidden first and is
     * reopened only by initTabDesc, and only if a tab is stored as open.
     */
    public fun onBind() {
        itemView.findViewById<View>(R.id.frame_filter_tab).visibility = View.VISIBLE
        itemView.findViewById<View>(R.id.frame_filter_list).visibility = View.GONE

        initSelectFilter()

        itemView.findViewById<View>(R.id.btn_filter_clear).setOnClickListener(this)

        var layout: TabLayout = itemView.findViewById<TabLayout>(R.id.filter_tab)
        layout.removeAllTabs()

        Utils.Print(
            "MinovoMartFilterHolder onBind presenter.mFilterManagerVo.selectTabIndex " +
                    presenter.mFilterManagerVo.selectTabIndex
        )


        // Listeners are removed before tabs are added and reattached only afterwards, so adding
        // the stored tab as selected does not reach onTabSelectedLogic, which would send a
        // tracking event and rerun initTabDesc.
        layout.clearOnTabSelectedListeners()

        for (i in 0 until (presenter.mFilterManagerVo.mFiltersTabData?.size ?: 0)) {
            val vo: MinovoMartListFilterVo? =
                presenter.mFilterManagerVo.mFiltersTabData?.get(i)
            val view = mInflater.inflate(R.layout.cell_enurimart_list_filter_tab, null)

            val filterTabCount = presenter.getFilterTabCount(vo?.filterDescs)

            // Styling follows the stored index rather than TabLayout's own selection, so after a
            // collapse (selectTabIndex -1) no tab is drawn as open.
            if (presenter.mFilterManagerVo.selectTabIndex == i) {
                view.findViewById<TextView>(R.id.tv_minovo_mart_filter)
                    .setTextColor(Color.parseColor("#ef2d4d"))
                view.findViewById<ImageView>(R.id.iv_minovo_mart_filter)
                    .setImageResource(R.drawable.icon_11_r_arrow_01)
            } else {
                view.findViewById<TextView>(R.id.tv_minovo_mart_filter)
                    .setTextColor(Color.parseColor("#222222"))
                view.findViewById<ImageView>(R.id.iv_minovo_mart_filter)
                    .setImageResource(R.drawable.icon_11_555_arrow_03)
            }
            // Title followed by the getFilterTabCount value in the highlight color; a count of 0
            // leaves the font tag empty so only the title shows, while a count of 2 gives the
            // title then a red 2.
            view.findViewById<TextView>(R.id.tv_minovo_mart_filter).text =
                Html.fromHtml(vo?.title + "<font color='#ef2d4d'>" + (if (filterTabCount > 0) filterTabCount else "") + "</font>")
            view.findViewById<LinearLayout>(R.id.frame_minovo_mart_filter_tab)
                .setBackgroundResource(R.drawable.border_dbdbdb_14)


            // The tag holds the tab's index; the tab handlers cast it back to Int to find that
            // tab's data.
            layout.addTab(
                layout.newTab().setCustomView(view).setTag(i),
                presenter.mFilterManagerVo.selectTabIndex == i
            )
        }

        layout.addOnTabSelectedListener(this)

        initTabDesc()
    }

    /**
     * Shows the selected-filter strip only when mFiltersSelectedDatas has entries; hiding it first
     * means an empty or null list leaves it gone.
     */
    fun initSelectFilter() {
        itemView.findViewById<View>(R.id.frame_filter_select).visibility = View.GONE
        if ((presenter.mFilterManagerVo.mFiltersSelectedDatas?.size ?: 0) > 0) {
            Utils.Print(
                "MinovoMartFilterHolder initSelectFilter " + presenter.mFilterManagerVo.mFiltersSelectedDatas?.size
            )
            itemView.findViewById<View>(R.id.frame_filter_select).visibility = View.VISIBLE
            var recyclerView: RecyclerView =
                itemView.findViewById<RecyclerView>(R.id.rc_filter_select)
            // The adapter and horizontal layout manager are set only once; later calls just
            // replace the data.
            if (mFilterSelectAdapter == null) {
                mFilterSelectAdapter = FilterSelectAdapter()
                recyclerView.layoutManager = LinearLayoutManager(
                    itemView.getContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                recyclerView.adapter = mFilterSelectAdapter
            }
            mFilterSelectAdapter!!.setData(presenter.mFilterManagerVo.mFiltersSelectedDatas ?: ArrayList())
        }
    }

    /**
     * Lays out the options pager for selectTabIndex; with a negative index the list frame stays
     * gone and nothing else is touched.
     */
    fun initTabDesc() {
        itemView.findViewById<View>(R.id.frame_filter_list).visibility = View.GONE

        itemView.findViewById<FinishDialogIndicator>(R.id.indicator_filter).initChangeMargin(
            R.drawable.common_6_dot_on,
            R.drawable.common_6_dot_off, 4
        )

        val tabSelectIndex = presenter.mFilterManagerVo.selectTabIndex
        Utils.Print("MinovoMartFilterHolder initTabDesc tabSelectIndex " + tabSelectIndex)
        if (tabSelectIndex >= 0) {
            itemView.findViewById<View>(R.id.frame_filter_list).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.vp_filter_list).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.indicator_filter).visibility = View.GONE
            var viewPager: ViewPager = itemView.findViewById<ViewPager>(R.id.vp_filter_list)
            if (mFilterDescPageAdapter == null) {
                mFilterDescPageAdapter = FilterDescPageAdapter()
                viewPager.adapter = mFilterDescPageAdapter
            }

            // Drops the listener from the previous call so at most one page listener is active; a
            // new one is added only for multi-page tabs.
            itemView.findViewById<ViewPager>(R.id.vp_filter_list).clearOnPageChangeListeners()


            var params: LinearLayout.LayoutParams =
                viewPager.layoutParams as LinearLayout.LayoutParams

            // Option count of the open tab; a missing tab or list counts as 0.
            val len = presenter.mFilterManagerVo.mFiltersTabData?.get(tabSelectIndex)?.filterDescs?.size?:0
            // More than six options means more than one page: a fixed 108 dp height (three rows at
            // the 36 dp per row used below) and one dot per page, ceil(len/6), so 13 options give
            // 2 + 1 = 3 dots.
            if (len > 6) {
                params.height =
                    Utils.pxFromDp(mainView.getContext(), 108)
                itemView.findViewById<View>(R.id.indicator_filter).visibility = View.VISIBLE
                itemView.findViewById<FinishDialogIndicator>(R.id.indicator_filter)
                    .select(itemView.findViewById<ViewPager>(R.id.vp_filter_list).currentItem, len/6+(if(len%6>0) 1 else 0))
                itemView.findViewById<ViewPager>(R.id.vp_filter_list).addOnPageChangeListener(object: ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        // page count is taken from the current filter data of the selected tab
                        val pageLen = presenter.mFilterManagerVo.mFiltersTabData?.get(tabSelectIndex)?.filterDescs?.size?:0
                        itemView.findViewById<FinishDialogIndicator>(R.id.indicator_filter)
                            .select(position, pageLen/6+(if(pageLen%6>0) 1 else 0))
                    }
                })
            }else {
                Utils.Print("MinovoMartFilterHolder initTabDesc indicator_filter ${itemView.findViewById<View>(R.id.indicator_filter).visibility}" )
                // Single page: one 36 dp row per pair of options, with a half pair rounded up; 5
                // options give 2.5, which rounds to 3 rows and 108 dp, 4 give 72 dp, and 0 give 0.
                params.height =
                    Utils.pxFromDp(mainView.getContext(), ((len / 2.0).roundToInt()*36))
            }

            // Rebuilds the pages, but returns to page 0 only when the open tab differs from the
            // last one reset, so redrawing the same tab keeps the current page.
            if (itemView.findViewById<ViewPager>(R.id.vp_filter_list).visibility == View.VISIBLE) {
                mFilterDescPageAdapter?.notifyDataSetChanged()
                if (saveTabSelectIndex != tabSelectIndex) {
                    saveTabSelectIndex = tabSelectIndex
                    itemView.findViewById<ViewPager>(R.id.vp_filter_list)
                        .setCurrentItem(0, false)
                }
            }
        }
    }


    /**
     * Handles a newly selected tab: it stores the tag as selectTabIndex, sends a tracking event
     * keyed by the tab title (the two fixed titles map to filter_brand and filter_mall, any other
     * title to filter_range), restyles the tab as open and redraws the pager.
     */
    fun onTabSelectedLogic(tab: TabLayout.Tab?) {
        if (tab != null) {
            val i = tab.tag as Int
            Utils.Print(
                "MinovoMartFilterHolder onTabSelectedLogic >> " + i + " " + presenter.mFilterManagerVo.selectTabIndex
            )
            presenter.mFilterManagerVo.selectTabIndex = i
            if (presenter.mFilterManagerVo.selectTabIndex >= 0) {
                when (presenter.mFilterManagerVo.mFiltersTabData?.get(presenter.mFilterManagerVo.selectTabIndex)?.title) {
                    "브랜드" -> presenter.doEventTrackerFA("filter_brand")
                    "쇼핑몰" -> presenter.doEventTrackerFA("filter_mall")
                    else -> {
                        presenter.doEventTrackerFA("filter_range")
                    }
                }
            }
            tab.customView?.findViewById<TextView>(R.id.tv_minovo_mart_filter)
                ?.setTextColor(Color.parseColor("#ef2d4d"))
            tab.customView?.findViewById<ImageView>(R.id.iv_minovo_mart_filter)
                ?.setImageResource(R.drawable.icon_11_r_arrow_01)
            initTabDesc()
        }
    }

    /**
     * Tapping the selected tab again toggles it; TabLayout still counts a collapsed tab as
     * selected, so tapping it after a collapse arrives here with selectTabIndex -1 and takes the
     * reopen branch.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            var i = tab.tag as Int
            Utils.Print(
                "MinovoMartFilterHolder onTabReselected >> " + i + " " + presenter.mFilterManagerVo.selectTabIndex
            )
            // Closing branch: the tab is restyled as closed and selectTabIndex becomes -1, so the
            // initTabDesc call below hides the options list.
            if (i == presenter.mFilterManagerVo.selectTabIndex) {
                tab.customView?.findViewById<TextView>(R.id.tv_minovo_mart_filter)
                    ?.setTextColor(Color.parseColor("#222222"))
                tab.customView?.findViewById<ImageView>(R.id.iv_minovo_mart_filter)
                    ?.setImageResource(R.drawable.icon_11_555_arrow_03)

                // The event is sent before the index is cleared, because finding the title needs
                // the index.
                if (presenter.mFilterManagerVo.selectTabIndex >= 0) {
                    when (presenter.mFilterManagerVo.mFiltersTabData?.get(presenter.mFilterManagerVo.selectTabIndex)?.title) {
                        "브랜드" -> presenter.doEventTrackerFA("filter_brand")
                        "쇼핑몰" -> presenter.doEventTrackerFA("filter_mall")
                        else -> {
                            presenter.doEventTrackerFA("filter_range")
                        }
                    }
                }
                presenter.mFilterManagerVo.selectTabIndex = -1
            } else {
                presenter.mFilterManagerVo.selectTabIndex = i
                tab.customView?.findViewById<TextView>(R.id.tv_minovo_mart_filter)
                    ?.setTextColor(Color.parseColor("#ef2d4d"))
                tab.customView?.findViewById<ImageView>(R.id.iv_minovo_mart_filter)
                    ?.setImageResource(R.drawable.icon_11_r_arrow_01)

                if (presenter.mFilterManagerVo.selectTabIndex >= 0) {
                    when (presenter.mFilterManagerVo.mFiltersTabData?.get(presenter.mFilterManagerVo.selectTabIndex)?.title) {
                        "브랜드" -> presenter.doEventTrackerFA("filter_brand")
                        "쇼핑몰" -> presenter.doEventTrackerFA("filter_mall")
                        else -> {
                            presenter.doEventTrackerFA("filter_range")
                        }
                    }
                }
            }

            initTabDesc()
        }
    }

    /**
     * Only restyles the tab; selectTabIndex is left to onTabSelectedLogic, which runs for the
     * newly selected tab.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            tab.customView?.let {
                Utils.Print(
                    "MinovoMartFilterHolder onTabUnselected >>" + presenter.mFilterManagerVo.selectTabIndex
                )
                it.findViewById<TextView>(R.id.tv_minovo_mart_filter)
                    .setTextColor(Color.parseColor("#222222"))
                it.findViewById<ImageView>(R.id.iv_minovo_mart_filter)
                    .setImageResource(R.drawable.icon_11_555_arrow_03)
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        onTabSelectedLogic(tab)
    }

    /**
     * The clear button is the only view given this listener; it logs a reset event and asks the
     * presenter to clear all filters, with no redraw done here.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.getId()) {
                R.id.btn_filter_clear -> {
                    presenter.doEventTrackerFA("filter_reset")
                    presenter.OnMinovoMartListFilterListener_onAllClear()
                }
            }
        }
    }


    /**
     * Horizontal strip of selected filters, shown newest first because setData reverses the list.
     */
    inner class FilterSelectAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The adapter's own copy of the chips, replaced only through setData.
         */
        var filters: ArrayList<FilterVo> = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(mainView.getContext())
                .inflate(R.layout.cell_enurimart_list_filter_select, parent, false)
            return MinovoMartSelectFilterHolder(view)
        }

        override fun getItemCount(): Int {
            Utils.Print("LpRightMenuTopAdapter setCateData " + filters.size)
            return filters.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            Utils.Print("MinovoMartFilterHolder FilterSelectAdapter  position $position"  )
            (holder as MinovoMartSelectFilterHolder).onBind(filters.get(position))
            // A chip click passes that chip's filter to the presenter, then redraws the strip from
            // the presenter's updated list.
            holder.itemView.setOnClickListener {
                presenter.OnMinovoMartListFilterListener_onSelectCellClick(filters[position])
                initSelectFilter()
            }
        }

        /**
         * Copies the given list in reverse order instead of keeping it, so the strip changes only
         * when setData runs again; for example a selection list A, B, C is shown as C, B, A.
         */
        fun setData(d: ArrayList<FilterVo>) {
            filters.clear()
            filters.addAll(d.reversed())
            notifyDataSetChanged()
            Utils.Print("LpRightMenuTopAdapter setCateData " + filters.size)
        }
    }


    /**
     * Pages of options for the open tab, six options per page in three rows of two cells.
     */
    inner class FilterDescPageAdapter : PagerAdapter() {
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        /**
         * Gives ceil(len/6) pages for the open tab and 0 when no tab is open; 6 options give 1
         * page and 7 give 2.
         */
        override fun getCount(): Int {
            var count = 0
            if (presenter.mFilterManagerVo.selectTabIndex >= 0) {
                val index = presenter.mFilterManagerVo.selectTabIndex
                val len = presenter.mFilterManagerVo.mFiltersTabData?.get(index)?.filterDescs?.size?:0
                Utils.Print("FilterDescPageAdapter ${len} ${index}")
                count = len/6 + (if(len%6!=0) 1 else 0)
            }
            return count
        }

        /**
         * Fills the three rows of one page; row idx shows option position*6+idx*2 in its left cell
         * and the next option in its right cell.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {

            val layout = mInflater.inflate(R.layout.cell_enurimart_list_filter_tab_desc, null)

                // Row frames are looked up by names built with suffixes 1 to 3 through
                // presenter.getIdentifier.
                for (idx in 0..2) {
                    var frame_enurimart_list_filter_cell = layout!!.findViewById<LinearLayout>(presenter.getIdentifier("frame_enurimart_list_filter_cell_" + (idx + 1), "id"))

                    Utils.Print("MinovoMartFilterHolder FilterDescPageAdapter frame_enurimart_list_filter_cell position $position")

                    val tabSelectIndex = presenter.mFilterManagerVo.selectTabIndex
                    var frame_mart_filter_tab_desc_cell_left =
                        frame_enurimart_list_filter_cell!!.findViewById<LinearLayout>(R.id.frame_mart_filter_tab_desc_cell_left)
                    var frame_mart_filter_tab_desc_cell_right =
                        frame_enurimart_list_filter_cell!!.findViewById<LinearLayout>(R.id.frame_mart_filter_tab_desc_cell_right)
                    val totalLen = presenter.mFilterManagerVo.mFiltersTabData?.get(tabSelectIndex)?.filterDescs?.size?:0
                    // A row starting past the end is emptied: with 13 options, row 1 on page 2
                    // would start at 14. On page 0 it is GONE, so a short single page shrinks; on
                    // later pages it is INVISIBLE and keeps its space, so those pages stay full
                    // height.
                    if (totalLen <= position*6+idx*2) {
                        if(position==0){
                            frame_enurimart_list_filter_cell!!.visibility = View.GONE
                        }
                        else {
                            frame_enurimart_list_filter_cell!!.visibility = View.INVISIBLE
                        }
                    } else {
                        frame_enurimart_list_filter_cell!!.visibility = View.VISIBLE

                        val vo1: FilterVo? =
                            presenter.mFilterManagerVo.mFiltersTabData?.get(tabSelectIndex)?.filterDescs?.get(position*6+idx*2)
                        frame_mart_filter_tab_desc_cell_left.findViewById<TextView>(R.id.tv_mart_filter_tab_desc_cell_name_left).text =
                            vo1?.title
                        // Count label: left as it is when cnt is null, hidden when cnt is empty,
                        // shown as "(999+)" above 999, and otherwise shown in parentheses, so "42"
                        // becomes "(42)".
                        if (vo1?.cnt != null) {
                            frame_mart_filter_tab_desc_cell_left.findViewById<TextView>(R.id.tv_mart_filter_tab_desc_cell_cnt_left).visibility =
                                View.VISIBLE
                            if (Utils.isEmpty(vo1?.cnt)) {
                                frame_mart_filter_tab_desc_cell_left.findViewById<TextView>(R.id.tv_mart_filter_tab_desc_cell_cnt_left).visibility =
                                    View.GONE
                            } else if (vo1?.cnt!!.toInt() > 999) {
                                frame_mart_filter_tab_desc_cell_left.findViewById<TextView>(R.id.tv_mart_filter_tab_desc_cell_cnt_left).text =
                                    "(999+)"
                            } else {
                                frame_mart_filter_tab_desc_cell_left.findViewById<TextView>(R.id.tv_mart_filter_tab_desc_cell_cnt_left).text =
                                    "(" + vo1?.cnt + ")"
                            }
                        }
                        // Selected options get the highlight color and a check icon; all others
                        // get dark text and a dot.
                        if (!presenter.isSelectFilter(vo1)) {
                            frame_mart_filter_tab_desc_cell_left.findViewById<TextView>(R.id.tv_mart_filter_tab_desc_cell_name_left)
                                .setTextColor(Color.parseColor("#222222"))
                            frame_mart_filter_tab_desc_cell_left.findViewById<ImageView>(R.id.iv_mart_filter_tab_desc_cell_icon_left)
                                .setImageResource(R.drawable.icon_13_dot)
                        } else {
                            frame_mart_filter_tab_desc_cell_left.findViewById<TextView>(R.id.tv_mart_filter_tab_desc_cell_name_left)
                                .setTextColor(Color.parseColor("#ef2d4d"))
                            frame_mart_filter_tab_desc_cell_left.findViewById<ImageView>(R.id.iv_mart_filter_tab_desc_cell_icon_left)
                                .setImageResource(R.drawable.icon_13_check)
                        }


                        // A click hands the option to the presenter and redraws the chip strip;
                        // notifyDataSetChanged then rebuilds every page, because getItemPosition
                        // returns POSITION_NONE, so check marks follow the new selection.
                        frame_mart_filter_tab_desc_cell_left.setOnClickListener {
                            presenter.doEventTrackerFA("filter_choice")
                            presenter.OnMinovoMartListFilterListener_onCellClick(vo1)
                            initSelectFilter()
                            notifyDataSetChanged()
                        }


                        val len = presenter.mFilterManagerVo.mFiltersTabData?.get(tabSelectIndex)?.filterDescs?.size?:0
                        // The right cell is hidden when the row's second index is past the end;
                        // with 13 options, row 0 on page 2 shows option 12 on the left and leaves
                        // the right cell empty.
                        if(len <= position*6+idx*2+1){
                            frame_mart_filter_tab_desc_cell_right.visibility = View.INVISIBLE
                        }else {
                            frame_mart_filter_tab_desc_cell_right.visibility = View.VISIBLE

                            val vo2: FilterVo? =
                                presenter.mFilterManagerVo.mFiltersTabData?.get(tabSelectIndex)?.filterDescs?.get(position * 6 + idx * 2+1)
                            frame_mart_filter_tab_desc_cell_right.findViewById<TextView>(R.id.tv_mart_filter_tab_desc_cell_name_right).text =
                                vo2?.title
                            if (vo2?.cnt != null) {
                                frame_mart_filter_tab_desc_cell_right.findViewById<TextView>(R.id.tv_mart_filter_tab_desc_cell_cnt_right).visibility =
                                    View.VISIBLE
                                if (Utils.isEmpty(vo2?.cnt)) {
                                    frame_mart_filter_tab_desc_cell_right.findViewById<TextView>(R.id.tv_mart_filter_tab_desc_cell_cnt_right).visibility =
                                        View.GONE
                                } else if (vo2?.cnt!!.toInt() > 999) {
                                    frame_mart_filter_tab_desc_cell_right.findViewById<TextView>(R.id.tv_mart_filter_tab_desc_cell_cnt_right).text =
                                        "(999+)"
                                } else {
                                    frame_mart_filter_tab_desc_cell_right.findViewById<TextView>(R.id.tv_mart_filter_tab_desc_cell_cnt_right).text =
                                        "(" + vo2?.cnt + ")"
                                }
                            }
                            if (!presenter.isSelectFilter(vo2)) {
                                frame_mart_filter_tab_desc_cell_right.findViewById<TextView>(R.id.tv_mart_filter_tab_desc_cell_name_right)
                                    .setTextColor(Color.parseColor("#222222"))
                                frame_mart_filter_tab_desc_cell_right.findViewById<ImageView>(R.id.iv_mart_filter_tab_desc_cell_icon_right)
                                    .setImageResource(R.drawable.icon_13_dot)
                            } else {
                                frame_mart_filter_tab_desc_cell_right.findViewById<TextView>(R.id.tv_mart_filter_tab_desc_cell_name_right)
                                    .setTextColor(Color.parseColor("#ef2d4d"))
                                frame_mart_filter_tab_desc_cell_right.findViewById<ImageView>(R.id.iv_mart_filter_tab_desc_cell_icon_right)
                                    .setImageResource(R.drawable.icon_13_check)
                            }

                            frame_mart_filter_tab_desc_cell_right.setOnClickListener {
                                presenter.doEventTrackerFA("filter_choice")
                                presenter.OnMinovoMartListFilterListener_onCellClick(vo2)
                                initSelectFilter()
                                notifyDataSetChanged()
                            }
                        }
                    }
                }

            (container as ViewPager).addView(layout, 0)
            return layout!!
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            (container as ViewPager).removeView(obj as View)
        }

        /**
         * POSITION_NONE makes ViewPager destroy and recreate every page on each
         * notifyDataSetChanged; the tab redraw and option clicks rely on this to show current
         * data.
         */
        override fun getItemPosition(obj: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }


    fun onTextMesureByCountText() {

    }
}
