/*
 * Binds one filter row of a filter list. The row has a grid of sub-entries that starts collapsed
 * to the first collapsedCount entries and can expand to all of them, plus, for the CATE filter, a
 * breadcrumb of the selected category chain. bindFilter fills fullItems and the collapsed list,
 * builds the breadcrumb, wires the more and close buttons to onClick through their tags, and ends
 * with updateFilterVisibility. A tap on a sub-entry goes through itemClickListener, which edits
 * the CATE filter's cateMap and asks the outer adapter to rebind this row, so the next bindFilter
 * redraws from the changed state. isExpanded and isMoreOpened live on the filter objects, so they
 * survive rebinding.
 */
package app.bravatec.cate

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdditemMoreBinding
import app.binding.SearchHeaderBinding2
import app.binding.SubitemListBinding
import app.listing2.LpListPresenter
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.views.WrapContentGridLayoutManager
import com.minovo.android.views.bravatec.defaulttype.BravaTecDefaultViewAdapter
import com.minovo.android.views.bravatec.defaulttype.BravaTecFilterAdapter
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo
import com.minovo.android.vo.pelvator.ListSpecVo
import com.minovo.android.vo.pelvator.Srp2CateVo
import com.minovo.android.vo.pelvator.Srp2Vo
import java.util.Locale

/**
 * Serves as the click listener for its own more and close buttons and handles the filterToggle id;
 * presenter supplies logging, the activity's views and the shared filter list.
 */
class BravaTecDefaultSubCateViewHolder(
    var presenter: LpListPresenter,
    val binding: SubitemListBinding,
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    /**
     * Set on each bindFilter; because it is lateinit, reading it before the first bind throws.
     */
    lateinit var curFilterVo: ListBravaTecFilterVo

    /**
     * Replaced by a new instance on every bind, so onClick and the scroll code always reach the
     * adapter of the current filter; access before the first bindFilter throws.
     */
    lateinit var adapter: BravaTecFilterAdapter

    var addItemLayout: AdditemMoreBinding = binding.addItemView
    var closeItemLayout: SearchHeaderBinding2 = binding.closeItemView

    /**
     * Every entry of the current filter; the adapter holds either this list itself (expanded) or a
     * shorter copy of its head (collapsed).
     */
    var fullItems: ArrayList<Any> = arrayListOf()

    /**
     * Looked up once in the row's view; bindFilter sets its remaining-count text.
     */
    var moreCountText: TextView = itemView.findViewById(R.id.moreCount)

    /**
     * Both buttons stay hidden until updateFilterVisibility decides from the bound data.
     */
    init {
        addItemLayout.root.visibility = View.GONE
        closeItemLayout.root.visibility = View.GONE
    }

    /**
     * Number of entries shown while collapsed, reset to 8 on each bind; used both to slice the
     * list and for the more-button threshold.
     */
    var collapsedCount = 8
    /**
     * Lower-cased spectype used to build log event names, e.g. spectype "COLOR" gives
     * "detail_color_more".
     */
    var filterKey = ""

    /**
     * Derives the visibility of the grid, the more and close buttons and the margin from
     * isExpanded, isMoreOpened and the entry count; fullItems must already be filled for the
     * filter passed in.
     */
    fun updateFilterVisibility(filtervo: ListBravaTecFilterVo) {
        if (filtervo.isExpanded) {
            binding.subitemList.visibility = View.VISIBLE

            // Once the list is opened to full length only the close button shows, whatever the
            // count.
            if (filtervo.isMoreOpened) {
                addItemLayout.root.visibility = View.GONE
                closeItemLayout.root.visibility = View.VISIBLE
            } else {
                // A null allCategoryVo makes this comparison false, so the count check below still
                // runs.
                if (filtervo.allCategoryVo?.childCount == 0) {
                    addItemLayout.root.visibility = View.GONE
                    closeItemLayout.root.visibility = View.GONE
                } else {
                    // The count comes from fullItems for list and Srp2Vo data, from the
                    // non-hard-coded spec menus for ListSpecVo.Custom data, and is 0 for any other
                    // data, which hides the more button.
                    val size = if (filtervo.data is ArrayList<*>) {
                        fullItems.size
                    } else if (filtervo.data is ListSpecVo.Custom) {
                        (filtervo.data as ListSpecVo.Custom).specMenuList.filter { !it.isHardCodingSpecType }.size
                    } else if (filtervo.data is Srp2Vo) {
                        fullItems.size
                    } else {
                        0
                    }
                    // CATEGORY types need more than collapsedCount + 1 entries: with
                    // collapsedCount 8, 9 entries keep the button hidden and 10 show it, while
                    // other types, CATE included, show it at 9.
                    if ((filtervo.spectype == "CATEGORY" || filtervo.spectype == "CATEGORY_TEMP")) {
                        if (size > collapsedCount + 1) {// 카테고리는 접힌 개수 + 1보다 많으면 more 버튼노출
                            addItemLayout.root.visibility = View.VISIBLE
                        } else {
                            addItemLayout.root.visibility = View.GONE
                        }
                    } else {
                        if (size > collapsedCount) {// 접힌 개수보다 많으면 more 버튼노출
                            addItemLayout.root.visibility = View.VISIBLE
                        } else {
                            addItemLayout.root.visibility = View.GONE
                        }
                    }
                    closeItemLayout.root.visibility = View.GONE
                }
            }

            binding.filterMargin.visibility = View.VISIBLE

        } else {
            // A collapsed filter hides every part of the row and clears the breadcrumb flag.
            binding.subitemList.visibility = View.GONE
            closeItemLayout.root.visibility = View.GONE
            addItemLayout.root.visibility = View.GONE
            binding.filterMargin.visibility = View.GONE
            binding.showing = false
        }
    }


    /**
     * Routes clicks by view id; each handled view carries its ListBravaTecFilterVo in its tag,
     * which bindFilter sets for the two buttons.
     */
    override fun onClick(v: View?) {
        if (v == null) return


        when (v.id) {
            R.id.filterToggle -> { // 필터 열기/닫기 토글
                // A missing or differently typed tag makes the whole toggle a no-op.
                val mfilterVo = v.tag as? ListBravaTecFilterVo?
                mfilterVo?.let { filtervo ->
                    filtervo.isExpanded = !filtervo.isExpanded
                    // Runs after the flag flip, so visibility matches the new state.
                    updateFilterVisibility(filtervo)
                    if (!filtervo.isExpanded) {
                        presenter.sendContentLog("filter", "detail_close")
                        binding.filterMargin.visibility = View.GONE
                    } else {
                        binding.filterMargin.visibility = View.VISIBLE
                    }

                    // 토글한 필터가 마지막으로 보이는 항목 근처이면 목록을 아래쪽으로 맞춘다
                    try {
                        // These steps can throw, for instance if the adapter was never bound or
                        // the view is missing; the empty catch lets the toggle itself still take
                        // effect.
                        val scrollView = presenter.activity.bravaTecView.findViewById<View>(R.id.finderRecyclerView)
                        // Height of the window not taken by the finder list; 100 pixels or less
                        // skips the bottom alignment below.
                        val visibleHeight = scrollView.rootView.height - scrollView.height
                        // Scrolls this row's own grid to its last entry.
                        binding.subitemList.smoothScrollToPosition(adapter.items.size - 1)
                        // Both positions stay null unless the outer list uses
                        // WrapContentGridLayoutManager, in which case the alignment is skipped.
                        val lastVisibleItem = (scrollView as? RecyclerView)?.layoutManager?.let {
                            val lm = it as? WrapContentGridLayoutManager
                            lm?.findLastCompletelyVisibleItemPosition()
                        }
                        val firstVisibleItem = (scrollView as? RecyclerView)?.layoutManager?.let {
                            val lm = it as? WrapContentGridLayoutManager
                            lm?.findFirstCompletelyVisibleItemPosition()
                        }
                        if (lastVisibleItem != null && firstVisibleItem != null && visibleHeight > 100) {
                            // Only a filter at the last or second-to-last completely visible
                            // position is aligned; e.g. with first 3 and last 10, a filter at
                            // index 9 or 10 calls setRecyclerviewPositionBottom(13).
                            if(filtervo.specviewOrderIndex == lastVisibleItem || filtervo.specviewOrderIndex == lastVisibleItem - 1) {
                                presenter.activity.bravaTecView.setRecyclerviewPositionBottom(lastVisibleItem + firstVisibleItem)
                            }
                        }
                    } catch (e: Exception) {
                    }

                }

            }
            R.id.subitemAddItem -> { // 펼쳐보기
                val filtervo = v.tag as? ListBravaTecFilterVo
                // The more button hides itself at once; the close button takes its place below.
                v.visibility = View.GONE
                // Marks the matching entry of the shared filter list, matched by spectype and
                // specviewOrderIndex, so the next bindFilter reads isMoreOpened as true and keeps
                // the list open.
                presenter.view.filterWrapper.filterList.forEach {
                    if (it.spectype == filtervo?.spectype && filtervo != null && it.specviewOrderIndex == filtervo.specviewOrderIndex) {
                        it.isMoreOpened = true
                    }
                }

                // Swapping in fullItems shows every item. The close branch swaps back to the
                // collapsed entries.
                adapter.updateItems(fullItems)

                closeItemLayout.root.visibility = View.VISIBLE
                // filterKey is already lower case, so these comparisons ignore case; all three
                // category keys share one log name.
                if (filterKey.equals("CATEGORY", true) || filterKey.equals("CATEGORY_TEMP", true) || filterKey.equals("CATE", true)) {
                    presenter.sendContentLog("filter", "detail_cate_more")
                } else {
                    presenter.sendContentLog("filter", "detail_" + filterKey + "_more")
                }
            }
            R.id.subitemClose -> { // 접어두기
                // Here the tag object itself is reset, unlike the more branch, which updates the
                // matching shared entry.
                val filtervo = v.tag as? ListBravaTecFilterVo
                closeItemLayout.root.visibility = View.GONE
                v.visibility = View.GONE

                // The first collapsedCount entries, whatever the state at bind time.
                adapter.updateItems(if (fullItems.size > collapsedCount) ArrayList<Any>(fullItems.subList(0, collapsedCount)) else fullItems)

                filtervo?.isMoreOpened = false
                // The more button is shown again directly, without the count check in
                // updateFilterVisibility.
                addItemLayout.root.visibility = View.VISIBLE
                if (filterKey.equals("CATEGORY", true) || filterKey.equals("CATEGORY_TEMP", true) || filterKey.equals("CATE", true)) {
                    presenter.sendContentLog("filter", "detail_cate_close")
                } else {
                    presenter.sendContentLog("filter", "detail_" + filterKey + "_close")
                }
            }
        }
    }

    /**
     * Handles taps on sub-entries; only Srp2CateVo entries change state, and the loading layout
     * shown first is hidden once the cateMap edit and option bar refresh are done.
     */
    var itemClickListener = object : BravaTecDefaultViewAdapter.OnItemClickListener {
        override fun onItemClick(data: Any, position: Int) {
            presenter.sendContentLog("filter", "detail_cate_select")
            binding.loadingLayout.visibility = View.VISIBLE

            if (data is Srp2CateVo) {
                when (data.type) {
                    // Type 2 extends the selected chain in the CATE filter's cateMap, keyed by
                    // cateCode with cateName as value.
                    2 -> {
                        val mfilterVo = presenter.view.findFilter("CATE")
                        val catevo: Srp2Vo? = (mfilterVo?.data as Srp2Vo?)
                        catevo?.cateMap?.let {
                            // Drops the first key in the map's iteration order once two or more
                            // are held; e.g. {A, B} plus a tap on C becomes {B}, then {B, C}.
                            if (it.size >= 2 && !it.isNullOrEmpty()) {
                                it.remove(it.keys.first()) //제일 처음 키 삭제
                            }
                            // An entry already in the map or named "전체보기" is not added, but
                            // toggleChecked and addSelect still run for it.
                            if (!it.containsKey(data.cateCode) && data.cateName != "전체보기") {
                                (mfilterVo?.data as Srp2Vo?)?.cateMap?.put(data.cateCode, data.cateName)
                            }
                            // These two calls run only when the CATE filter's cateMap is non-null,
                            // since they sit inside its let block.
                            presenter.view.toggleChecked(data, 2)
                            presenter.view.addSelect(data)
                        }
                    }
                    // Type 1 starts a new chain: the map is emptied to hold only the tapped entry,
                    // and isMoreOpened is reset so the grid comes back collapsed.
                    1 -> {
                        val mfilterVo = presenter.view.findFilter("CATE")
                        mfilterVo?.isMoreOpened = false
                        (mfilterVo?.data as Srp2Vo?)?.cateMap?.clear()
                        (mfilterVo?.data as Srp2Vo?)?.cateMap?.put(data.cateCode, data.cateName)
                    }
                }

                presenter.activity.bravaTecView.optionBar?.refreshOptionList()

                binding.loadingLayout.visibility = View.GONE

                // Brings the outer list's CATE filter back into view if it has scrolled away.
                presenter.activity.bravaTecView.getBinding()?.let { bind ->
                    bind.recyclerDefaultView?.let { recyclerview ->
                        val cateFilter = presenter.activity.bravaTecView.adapter.items.firstOrNull {
                            it is ListBravaTecFilterVo && it.spectype == "CATE"
                        }
                        if (cateFilter != null) {
                            val index = presenter.activity.bravaTecView.adapter.items.indexOf(cateFilter)
                            // The outer layout manager must be a GridLayoutManager; these casts
                            // are unchecked and throw otherwise.
                            val firstVisibleItem = (recyclerview.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                            val lastVisibleItem = (recyclerview.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                            // The position checked and scrolled to is the one just before the CATE
                            // filter; e.g. index 5 gives 4, and with visible positions 0 to 3 the
                            // list scrolls to 4.
                            val segmentIndex = index - 1
                            if (segmentIndex in firstVisibleItem..lastVisibleItem) {
                                // The item is visible, do nothing
                            } else {
                                // The item is not visible, so call recyclerview.scrollToPosition(segmentIndex)
                                recyclerview.scrollToPosition(segmentIndex)
                            }
                        }
                    }
                }

                // Rebinds this row, so bindFilter rebuilds the breadcrumb and grid from the
                // changed cateMap.
                presenter.activity.bravaTecView.adapter.notifyItemChanged(this@BravaTecDefaultSubCateViewHolder.layoutPosition)
            }
        }
    }



    /**
     * Resets all per-filter state and rebuilds the grid for filtervo; runs on each rebind,
     * including those that this row's own handlers trigger through notifyItemChanged.
     */
    fun bindFilter(filtervo: ListBravaTecFilterVo) {
        curFilterVo = filtervo
        collapsedCount = 8

        // spectype is turned into a string first, so a null spectype gives "null".
        filterKey = curFilterVo.spectype.toString().lowercase(Locale.getDefault())
        adapter = BravaTecFilterAdapter(presenter, itemClickListener)

        adapter.assignContainer(binding.loadingLayout)
        // With no item animator, swapping between the collapsed and full lists redraws without
        // change animations.
        binding.subitemList.itemAnimator = null
        // setHasStableIds must come before the adapter is attached, because RecyclerView.Adapter
        // throws once it has observers.
        adapter.setHasStableIds(true)
        binding.subitemList.adapter = adapter

        // 접혀진 상태 리스트에 보여지는 값 / init
        val items = arrayListOf<Any>()

        //모든 아이템리스트 / init
        // fullItems is a field shared across binds, so it is emptied before refilling.
        fullItems.clear()

        // The same dimension pads both sides; vPadding pads the bottom, applied further down.
        val hPadding = presenter.activity.resources.getDimension(R.dimen.subitemSidePadding).toInt()
        val hPadding2 = presenter.activity.resources.getDimension(R.dimen.subitemSidePadding).toInt()
        val vPadding = presenter.activity.resources.getDimension(R.dimen.subitemBottomPadding).toInt()

        // Only the CATE filter with Srp2Vo data fills the lists; for every other filter both stay
        // empty and the grid shows nothing.
        if (filtervo.spectype == "CATE") {
            if (filtervo.data != null && filtervo.data is Srp2Vo) {
                val mfilterVo = filtervo.data as Srp2Vo
                // showing is null when cateMap is null, and the == true check treats that like
                // false.
                binding.showing = mfilterVo.cateMap?.isNotEmpty()
                if (binding.showing == true) {
                    // Becomes the children of the first top-level category whose cateCode is a key
                    // of cateMap; with no match it is null, and both lists stay empty.
                    var filteredCate: List<Any>?
                    filteredCate = mfilterVo.items.find { mfilterVo.cateMap?.get(it.cateCode) != null }?.arrChild
                    if (filteredCate != null) {
                        // Builds the breadcrumb text: with cateMap values "Shoes" and "Boots" it
                        // reads "전체 > Shoes > Boots", later split on ">" into three parts.
                        var cateList = "전체 >"
                        // Old breadcrumb views are removed before rebuilding; this happens only
                        // when filteredCate was found.
                        binding.cateMapLayout.removeAllViews()
                        var index = 0
                        mfilterVo.cateMap?.let {
                            for ((_, cateName) in it) {
                                // The last entry gets no trailing separator, so the split yields
                                // one part per map entry plus the root.
                                if (index == it.size - 1) {
                                    cateList += " $cateName"
                                } else {
                                    cateList += " $cateName >"
                                }
                                index++
                            }
                        }
                        // Part 0 is the root, part 1 the first selected category, and later parts
                        // the deeper ones; spaces around each part are trimmed when shown.
                        val myList = cateList.split(">")

                        // 선택된 첫 번째 카테고리 하나를 해제한다
                        fun removeCateItem() {
                            // Clears only the first key in iteration order, whichever part was
                            // tapped, and calls addSelect with its entry from filteredCate; if no
                            // entry matches that key, the key stays but the refresh, log and
                            // rebind still run.
                            mfilterVo.cateMap?.let {
                                if (it.isNotEmpty()) {
                                    val firstKey = it.keys.first()
                                    val existsItem = filteredCate?.find { cate -> (cate as? Srp2CateVo)?.cateCode == firstKey }
                                    existsItem?.let { item ->
                                        (item as? Srp2CateVo)?.isSelected = false
                                        if (mfilterVo.cateMap?.isNotEmpty() == true) {
                                            mfilterVo.cateMap?.remove(mfilterVo.cateMap?.keys!!.first())
                                        }

                                        presenter.view.addSelect(item)
                                    }
                                    // The rebind through the outer adapter then rebuilds the
                                    // breadcrumb from the shortened map.
                                    presenter.activity.bravaTecView.optionBar?.refreshOptionList()
                                    presenter.sendContentLog("filter", "detail_cate")
                                    presenter.activity.bravaTecView.adapter.notifyItemChanged(this@BravaTecDefaultSubCateViewHolder.layoutPosition)
                                }
                            }
                        }


                        // 선택된 카테고리를 모두 해제한다
                        fun removeCateChain() {
                            // Empties cateMap key by key from the front, clearing isSelected on
                            // each matching entry of filteredCate.
                            while (mfilterVo.cateMap?.isNotEmpty() == true) {
                                val firstKey = mfilterVo.cateMap?.keys!!.first()
                                val existsItem = filteredCate?.find { cate -> (cate as? Srp2CateVo)?.cateCode == firstKey }

                                (existsItem as? Srp2CateVo)?.isSelected = false
                                mfilterVo.cateMap?.remove(firstKey)
                                // addSelect runs once, for the entry whose removal empties the
                                // map, and only if that entry was found; e.g. with keys A then B,
                                // A goes silently and B triggers addSelect.
                                if (mfilterVo.cateMap.isNullOrEmpty() && existsItem != null) {
                                    presenter.view.addSelect(existsItem)
                                }
                            }

                            // Also collapses the grid, since isMoreOpened is read on the rebind
                            // that notifyItemChanged causes.
                            filtervo.isMoreOpened = false
                            presenter.activity.bravaTecView.optionBar?.refreshOptionList()
                            presenter.sendContentLog("filter", "detail_cate")
                            presenter.activity.bravaTecView.adapter.notifyItemChanged(this@BravaTecDefaultSubCateViewHolder.layoutPosition)
                        }

                        myList.forEachIndexed { index, item ->
                            val textView = TextView(binding.root.context)

                            textView.setText(item.trim())
                            if (index == myList.size - 1) {
                                textView.setTextColor(Color.parseColor("#444444"))
                            } else {
                                textView.setTextColor(Color.parseColor("#888888"))
                            }

                            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                            textView.setEllipsize(TextUtils.TruncateAt.END)
                            textView.setSingleLine(true)
                            textView.setPadding(0, 0, AppUtils.dpToPx(binding.root.context, 2), 0)

                            // arrowImageView carries the remove icon and shares the part's click
                            // handler; arrowImageView2 is the separator arrow and has no handler.
                            val arrowImageView = ImageView(binding.root.context)
                            arrowImageView.setImageResource(R.drawable.cateRemoveIcon)

                            val arrowImageView2 = ImageView(binding.root.context)
                            arrowImageView2.setImageResource(R.drawable.cateArrowIcon)

                            // Parts 0 and 1, the root and the first category, clear the whole
                            // chain; parts from 2 on clear one entry through removeCateItem.
                            if (index >= 2) {
                                arrowImageView.setOnClickListener { removeCateItem() }
                                textView.setOnClickListener { removeCateItem() }
                            } else if (index >= 0) {
                                arrowImageView.setOnClickListener { removeCateChain() }
                                textView.setOnClickListener { removeCateChain() }
                            }

                            // Views go in per part as text, then the remove icon for every part
                            // but the root, then the separator for every part but the last; three
                            // parts give text, arrow, text, remove, arrow, text, remove.
                            binding.cateMapLayout.addView(textView)
                            if (index != 0) {
                                binding.cateMapLayout.addView(arrowImageView)
                            }
                            if (index != myList.size - 1) {
                                binding.cateMapLayout.addView(arrowImageView2)
                            }
                        }

                        // fullItems holds all children, while items holds only the first
                        // collapsedCount of them unless isMoreOpened is set.
                        fullItems.addAll(filteredCate)

                        if (!filtervo.isMoreOpened) {
                            //접혀진 상태 리스트
                            if (filteredCate.size > collapsedCount) {
                                // e.g. 11 children with collapsedCount 8: items gets indices 0 to
                                // 7, and fullItems gets all 11.
                                items.addAll(filteredCate.subList(0, collapsedCount))
                            } else {
                                items.addAll(filteredCate)
                            }
                        } else {
                            items.addAll(filteredCate)
                        }
                    }
                } else {
                    // With no selection the grid lists the top-level categories themselves.
                    var filteredCate = mfilterVo.items
                    fullItems.addAll(filteredCate)

                    if (!filtervo.isMoreOpened) {
                        //접혀진 상태 리스트
                        if (filteredCate.size > collapsedCount) {
                            items.addAll(filteredCate.subList(0, collapsedCount))
                        } else {
                            items.addAll(filteredCate)
                        }
                    } else {
                        items.addAll(filteredCate)
                    }
                }

            }

        }

        binding.subitemList.setPadding(hPadding, 0, hPadding2, vPadding)

        // A new layout manager is set on every bind.
        val layoutManager = WrapContentGridLayoutManager(presenter.activity, 2)

        binding.subitemList.layoutManager = layoutManager

        // Counts entries beyond the collapsed count, e.g. 11 entries give "3개 더보기".
        val moreCountString = "${fullItems.size - collapsedCount}개 더보기"

        val moreCountSpan = SpannableString(moreCountString)

        val spannableString = moreCountString
        // Colors the text from its start through the first "개", i.e. the number and that
        // character: for "3개 더보기" the span covers indices 0 and 1.
        moreCountSpan.setSpan(ForegroundColorSpan(Color.parseColor("#1a70dd")), 0, spannableString.indexOf("개", 0, false) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        moreCountText.text = moreCountSpan

        // The adapter receives the collapsed or full list built above.
        adapter.updateItems(items)

        // The tags let onClick recover the bound filter from the clicked button.
        addItemLayout.root.tag = filtervo
        addItemLayout.root.setOnClickListener(this)

        closeItemLayout.root.tag = filtervo
        closeItemLayout.root.setOnClickListener(this)

        // Runs last because the button thresholds read fullItems, which is filled above.
        updateFilterVisibility(filtervo)
    }
}
