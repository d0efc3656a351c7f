/*
 * Binds one filter row of a listing screen: a horizontal strip of filter values fed to a new
 * LpBravaTecFilterAdapter, plus an expandable two-column category grid in a SrpItemAdapter with
 * breadcrumb chips above it. bind must run first; it creates both adapters, restores the open or
 * closed state from presenter.cateListOpen and wires the expand toggle, which calls
 * renderCateList. The shared itemClickListener and the breadcrumb handlers edit a cateMap (the one
 * in the filter found by findFilter("CATE"), or the one in vo.data), then call
 * notifyItemChanged(layoutPosition) on filterAdapter for this row. presenter.cateListOpen is the
 * only open or closed state, so it outlives any one holder.
 */
package app.bravatec.cate

import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExpandListBinding2
import app.listing2.LpListPresenter
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.views.WrapContentGridLayoutManager
import com.minovo.android.views.holder.pelvator.LpBravaTecFilterAdapter
import com.minovo.android.views.bravatec.defaulttype.BravaTecDefaultViewAdapter.OnItemClickListener
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo
import com.minovo.android.vo.pelvator.Srp2CateVo
import com.minovo.android.vo.pelvator.Srp2Vo
import kotlin.math.roundToInt

class PelvaTorFilterCateListHolder(
    var presenter: LpListPresenter,
    var binding: ExpandListBinding2
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Created anew on each bind; the click listener and renderCateList reach it through this
     * field, so it is null until bind runs.
     */
    var cateAdapter: SrpItemAdapter? = null
    /**
     * The outer adapter passed to bind; calling its notifyItemChanged(layoutPosition) is how
     * category edits ask for this row to be rebound.
     */
    var filterAdapter: LpBravaTecFilterAdapter? = null

    /**
     * Cap on visible entries when nothing is narrowed: the horizontal strip and the unfiltered
     * category grid show at most this many, e.g. 11 items show only the first 8.
     */
    var maxCateCount = 8

    /**
     * Fills the title, rebuilds the strip adapter from vo.data, then sets up the category grid and
     * its toggle. Each call replaces adapters, decorations and listeners, so a recycled holder
     * keeps nothing from its previous row except what presenter holds.
     */
    fun bind(vo: ListBravaTecFilterVo, filterAdapter: LpBravaTecFilterAdapter) {
        binding.filterTitleText.text = vo.title
        // Room check: 105dp minus (measured title width plus 12dp on each side); a negative result
        // means the title overflows and is split into the view found by R.id.nt. Any exception
        // here is printed and binding goes on.
        try {
            this.filterAdapter = filterAdapter
            // Split a title that does not fit on one line into two lines
            if (AppUtils.dpToPx(presenter.activity, 105) - (binding.filterTitleText.getPaint()
                    .measureText(vo.title)
                    .roundToInt() + AppUtils.dpToPx(presenter.activity, 12) * 2) < 0
            ) {
                // Breaks before the first parenthesis, keeping it on line two: "Size (EU)" becomes
                // "Size " and "(EU)".
                if (vo.title.contains("(")) {
                    val firstIndex: Int = vo.title.indexOf("(")
                    itemView.findViewById<TextView>(R.id.nt).text =
                        vo.title.substring(0, firstIndex) + "\n" + vo.title.substring(
                            firstIndex,
                            vo.title.length
                        )
                } else if (vo.title.contains(",")) {
                    // Breaks after the first comma only if something follows it: "Red,Blue"
                    // becomes "Red," and "Blue"; a trailing comma leaves the title as it is.
                    if (vo.title.indexOf(",") + 1 < vo.title.length) {
                        val firstIndex: Int = vo.title.indexOf(",") + 1
                        itemView.findViewById<TextView>(R.id.nt).text =
                            vo.title.substring(0, firstIndex) + "\n" + vo.title.substring(
                                firstIndex,
                                vo.title.length
                            )
                    }
                } else if (vo.title.contains(" ")
                    && vo.title.indexOf(",") + 1 < vo.title.length
                ) {
                    // Breaks at the last space and drops it: "Heel Height Range" becomes "Heel
                    // Height" and "Range".
                    val spaceIndex: Int = vo.title.lastIndexOf(" ")
                    itemView.findViewById<TextView>(R.id.nt).text =
                        vo.title.substring(0, spaceIndex) + "\n" + vo.title.substring(
                            spaceIndex + 1,
                            vo.title.length
                        )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Keeps up to 20 off-screen item views without rebinding them.
        binding.filterItemRecycler.setItemViewCacheSize(20)
        binding.filterItemRecycler.layoutManager =
            LinearLayoutManager(this.presenter.activity, RecyclerView.HORIZONTAL, false)
        // Drops the decoration added by an earlier bind of this recycled holder, so the spacing is
        // not added twice.
        if (binding.filterItemRecycler.itemDecorationCount > 0) {
            binding.filterItemRecycler.removeItemDecorationAt(0)
        }

        binding.filterItemRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every item but the first gets 12dp on the left and every item 12dp on the
                    // right, so neighbours sit 24dp apart and the strip ends with 12dp of trailing
                    // space.
                    if (parent.getChildAdapterPosition(view) > 0) {
                        outRect.left = AppUtils.dpToPx(presenter.activity, 12)
                    }
                    outRect.right = AppUtils.dpToPx(presenter.activity, 12)
                }
            })

        // A fresh strip adapter per bind, sharing itemClickListener with the category grid.
        val adapter = LpBravaTecFilterAdapter(
            presenter,
            binding.filterItemRecycler,
            false,
            itemClickListener
        )
        adapter.setHasStableIds(true)
        binding.filterItemRecycler.adapter = adapter
        // With no item animator, notifyDataSetChanged redraws the strip without change animations.
        binding.filterItemRecycler.itemAnimator = null
        val value = vo.data
        //원본 리스트
        val filterList: MutableList<Any> = ArrayList<Any>()
        //제한된 리스트
        val limitList: ArrayList<Any> = ArrayList<Any>()
        // Only an Srp2Vo contributes items; any other data leaves the strip empty.
        if (value is Srp2Vo) {
            filterList.addAll(value.items)
        }
        limitList.addAll(filterList)
        var selectIdx = 0
        // Records the index of the last item the adapter reports as selected, counted in the full
        // list before capping; 0 when none is selected.
        for ((idx, `object`) in limitList.withIndex()) {

            if (adapter.isSelectedObject(`object`)) {
                selectIdx = idx
            }
        }


        if (limitList.size > maxCateCount) {
            // Copies the first maxCateCount entries into a new list rather than handing over the
            // subList view.
            adapter.replaceItems(ArrayList<Any>(limitList.subList(0, maxCateCount)))
        } else {
            adapter.replaceItems(limitList)
        }
        adapter.notifyDataSetChanged()
        binding.filterItemRecycler.scrollToPosition(selectIdx)

        // Builds the category grid adapter on each bind; its header comes from loadingLayout.
        if (presenter != null) {
            cateAdapter =
                SrpItemAdapter(presenter, itemClickListener).apply {
                    setHasStableIds(true)
                }
            cateAdapter?.attachHeader(binding.loadingLayout)
            binding.expandRecycler.itemAnimator = null
            binding.expandRecycler.adapter = cateAdapter
            // Restores the open state from presenter; only an open state triggers renderCateList
            // here, a closed one just hides the expand layout.
            binding.cateExpanded = presenter.cateListOpen
            if (presenter.cateListOpen) {
                if (binding.expandListLayout.visibility != View.VISIBLE) binding.expandListLayout.visibility =
                    View.VISIBLE
                renderCateList(vo, presenter.cateListOpen)
            } else {
                if (binding.expandListLayout.visibility != View.GONE) {
                    binding.expandListLayout.visibility = View.GONE
                }
            }
        }
        // Flips the shared presenter flag, mirrors it into the binding, re-renders and logs the
        // open or close event.
        binding.cateExpandLayout.setOnClickListener {
            if (presenter != null) {
                presenter.cateListOpen =
                    !presenter.cateListOpen
                binding.cateExpanded =
                    presenter.cateListOpen
                renderCateList(vo, presenter.cateListOpen)
                if (presenter.cateListOpen) {
                    presenter.sendContentLog("filter", "filter_open_cate")
                } else {
                    presenter.sendContentLog("filter", "filter_close_cate")
                }
            }
        }

        binding.executePendingBindings()
    }

    /**
     * Shared by the strip and grid adapters. Only Srp2CateVo clicks act: type 1 starts a new
     * category path, type 2 adjusts the sub-category at its end; other types do nothing beyond
     * hiding the header.
     */
    var itemClickListener: OnItemClickListener = object : OnItemClickListener {
        override fun onItemClick(data: Any, pos: Int) {
            if (presenter != null) {
                // Hides the header on any click, before the type check.
                cateAdapter?.setHeaderVisible(false)
                if (data is Srp2CateVo) {
                    val cateData = data as Srp2CateVo

                    when (cateData.type) {
                        1 -> {
                            // Type 1 resets the map to just this category, then appends its first
                            // selected child if there is one, e.g. {TOP: "Tops"} then {TOP:
                            // "Tops", TEE: "Tees"}.
                            val filterVo =
                                presenter.drawBravaTecDefaultPresenter.findFilter("CATE")
                            (filterVo?.data as Srp2Vo?)?.cateMap?.clear()
                            (filterVo?.data as Srp2Vo?)?.cateMap?.put(cateData.cateCode, cateData.cateName)
                            val children = cateData.arrChild
                            if (children != null) {
                                val firstItem =
                                    children.firstOrNull { f -> (f as? Srp2CateVo)?.isSelected == true }
                                if (firstItem != null) {
                                    (filterVo?.data as Srp2Vo?)?.cateMap?.let { mapStr ->
                                        mapStr[(firstItem as? Srp2CateVo)?.cateCode] =
                                            (firstItem as? Srp2CateVo)?.cateName
                                    }
                                }
                            }
                            presenter.sendContentLog("filter", "filter_select_cate")
                            // Rebinds this row in the outer adapter after the map change.
                            filterAdapter?.notifyItemChanged(layoutPosition)
                        }
                        2 -> {
                            val filterVo =
                                presenter.drawBravaTecDefaultPresenter.findFilter("CATE")
                            // Type 2: with two or more entries the last one is dropped first, so a
                            // new sub-category replaces the old one: {T: "Tops", S1: "Tees"} plus
                            // S2 gives {T, S2}. The clicked entry is added unless its code is
                            // already a key or its name is the "전체보기" entry.
                            val cateMap = (filterVo?.data as Srp2Vo?)?.cateMap
                            cateMap?.let { mapStr ->
                                if (mapStr.size >= 2 && mapStr.isNotEmpty()) {
                                    cateMap.remove(
                                        cateMap.keys.last()
                                    )
                                }
                                if (!cateMap.containsKey(
                                        cateData.cateCode
                                    ) && cateData.cateName != "전체보기"
                                ) {
                                    (filterVo?.data as Srp2Vo?)?.cateMap?.let { selectedMap ->
                                        selectedMap[cateData.cateCode] =
                                            cateData.cateName
                                    }
                                }
                                presenter.sendContentLog("filter", "filter_select_cate")
                                // The presenter is told of the toggle and the selection only after
                                // the map edit, and only when the map exists.
                                presenter.drawBravaTecDefaultPresenter.toggleChecked(
                                    data,
                                    2
                                )
                                presenter.drawBravaTecDefaultPresenter.addSelect(data)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Redraws the grid and breadcrumb for a "CATE" row when show is true; otherwise returns
     * without touching any view. With a non-empty cateMap the grid lists the children of the
     * top-level item whose code is a map key; otherwise it lists the top-level items capped at
     * maxCateCount.
     */
    fun renderCateList(vo: ListBravaTecFilterVo, show: Boolean) {
        if (presenter != null) {
            binding.expandRecycler.itemAnimator = null
            if (show && vo.spectype == "CATE") {
                val temp = vo.data
                if (temp != null) {
                    var objectList: List<Any> = ArrayList<Any>()
                    if (temp is Srp2Vo) {
                        //전체보기가 아닌 선택된 cateMap을 뽑아서 해당 key에 해당하는 cate 하위 리스트를 뽑는다.
                        var resultList: ArrayList<*>? = null
                        val tempVo = vo.data as Srp2Vo
                        val hasCateMap = tempVo.cateMap.isNotEmpty()
                        binding.mapVisible = hasCateMap
                        // Crumbs are rebuilt from scratch on every render.
                        binding.cateMapLayout.removeAllViews()
                        if (hasCateMap) {
                            // Picks the first top-level item whose code maps to a non-null name;
                            // if none matches, resultList stays null, no crumbs are drawn and
                            // objectList stays empty.
                            resultList = tempVo.items.find {
                                tempVo.cateMap[it.cateCode] != null
                            }?.arrChild
                            if (resultList != null) {
                                // Builds a path such as "전체 > Tops > Tees" from the map values in
                                // iteration order, then splits it on ">" into crumbs that are
                                // trimmed one by one.
                                var catePath = "전체 >"
                                tempVo.cateMap.entries.forEachIndexed { index, item ->
                                    if (index == tempVo.cateMap.size - 1) {
                                        catePath = "$catePath ${item.value}"
                                    } else {
                                        catePath = "$catePath ${item.value} >"
                                    }

                                }
                                val crub = catePath.split(">")
                                // Each crumb gets its own single-line, ellipsized TextView; the
                                // last one is drawn in the darker grey.
                                crub.forEachIndexed { idx, temp ->
                                    val tv = TextView(binding.root.context)
                                    tv.text = temp.trim()

                                    if (idx == crub.size - 1) {
                                        tv.setTextColor(Color.parseColor("#444444"))
                                    } else {
                                        tv.setTextColor(Color.parseColor("#888888"))
                                    }
                                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
                                    tv.setEllipsize(TextUtils.TruncateAt.END)
                                    tv.setSingleLine(true)
                                    tv.setPadding(0, 0, AppUtils.dpToPx(binding.root.context, 2), 0)

                                    val separator = ImageView(binding.root.context)
                                    separator.setImageResource(R.drawable.z4)
                                    val closeImg = ImageView(binding.root.context)
                                    closeImg.setImageResource(R.drawable.v4)
                                    //cateMap의 tv 설정

                                    if (idx >= 2) {
                                        // Deselects only the last selected sub category
                                        val onCateClick = {
                                            if (tempVo.cateMap.isNotEmpty()) {
                                                // Crumbs at index 2 and later remove only the last
                                                // entry: the child matching the last map key is
                                                // unselected, that key removed, the presenter
                                                // informed and the row rebound. With no matching
                                                // child nothing happens.
                                                val lastSelected = resultList?.firstOrNull {
                                                    tempVo.cateMap.isNotEmpty() &&
                                                        (it as Srp2CateVo?)?.cateCode == tempVo.cateMap.keys.last()
                                                } as Srp2CateVo?
                                                if (lastSelected != null) {
                                                    lastSelected.isSelected = false
                                                    if (tempVo.cateMap.isNotEmpty()) {
                                                        tempVo.cateMap.remove(tempVo.cateMap.keys.last())
                                                    }
                                                    presenter.drawBravaTecDefaultPresenter?.addSelect(lastSelected)
                                                    presenter.sendContentLog("filter", "filter_cate")
                                                    filterAdapter?.notifyItemChanged(layoutPosition)
                                                }
                                            }
                                        }
                                        closeImg.setOnClickListener { onCateClick() }
                                        tv.setOnClickListener { onCateClick() }
                                    } else if (idx >= 0) {
                                        // Deselects the selected sub categories from the last one on
                                        val onCateClick = {
                                            while (tempVo.cateMap.isNotEmpty()) {
                                                // Crumbs 0 and 1, the root and the first category,
                                                // clear the map from the end: a key whose child is
                                                // still selected is first unselected and reported
                                                // with addSelect(…, true); a later pass that finds
                                                // the same key unselected, or with no matching
                                                // child, removes it.
                                                val lastKey = tempVo.cateMap.keys.last()
                                                val lastSelected = resultList?.firstOrNull {
                                                    lastKey == (it as Srp2CateVo?)?.cateCode
                                                } as Srp2CateVo?
                                                if (lastSelected != null) {
                                                    if (lastSelected.isSelected) {
                                                        lastSelected.isSelected = false
                                                        presenter.drawBravaTecDefaultPresenter.addSelect(lastSelected, true)
                                                    } else {
                                                        tempVo.cateMap.remove(lastKey)
                                                    }
                                                } else {
                                                    tempVo.cateMap.remove(lastKey)
                                                }
                                            }
                                            presenter.sendContentLog("filter", "filter_cate")
                                            filterAdapter?.notifyItemChanged(layoutPosition)
                                        }
                                        closeImg.setOnClickListener { onCateClick() }
                                        tv.setOnClickListener { onCateClick() }
                                    }
                                    // Per crumb: text, then closeImg for every crumb but the root,
                                    // then a separator after every crumb but the last; three
                                    // crumbs give text, separator, text, close, separator, text,
                                    // close.
                                    binding.cateMapLayout.addView(tv)
                                    if (idx != 0) binding.cateMapLayout.addView(closeImg)
                                    if (idx != crub.size - 1) binding.cateMapLayout.addView(separator)
                                }

                                // The grid shows the matched item's children.
                                objectList = resultList as ArrayList<Srp2CateVo>
                            }

                            // The crumb layout is shown whenever the map is non-empty, even if no
                            // top-level item matched.
                            if (binding.cateMapLayout.visibility == View.GONE) binding.cateMapLayout.visibility =
                                View.VISIBLE

                        } else {
                            objectList = tempVo.items
                            //상위 그리드레이아웃 관련 처리
                            if (binding.cateMapLayout.visibility == View.VISIBLE) {
                                binding.cateMapLayout.visibility = View.GONE
                            }
                        }



                        // Two-column grid for both the child list and the top-level list.
                        val layoutManager3 = WrapContentGridLayoutManager(presenter.activity, 2)
                        binding.expandRecycler.layoutManager = layoutManager3
                        // A narrowed child list is shown in full; only the top-level list is
                        // capped.
                        if (tempVo.cateMap.isNotEmpty()) {
                            cateAdapter?.replaceItems(objectList as ArrayList<Any>)
                        } else {
                            val tempList = ArrayList<Any>()

                            if (objectList.size > maxCateCount) {
                                for (i in 0 until maxCateCount) {
                                    tempList.add(objectList[i])
                                }
                                cateAdapter?.replaceItems(tempList)
                            } else {
                                cateAdapter?.replaceItems(objectList as ArrayList<Any>)
                            }
                        }
                    }
                }
            }
        }
    }
}
