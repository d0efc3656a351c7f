/*
 * Holds the sort options for two listing screens and turns them into the rows a sort picker shows.
 * Two identical cell lists are built at construction, and setSort marks the chosen sort value in
 * them. buildFilteredList picks one list by type, inserts unit-conversion rows, drops cells
 * excluded for the category, falls back to the apikey 1 cell when no valid selection remains, and
 * can drop the apikey 7 cell.
 */
package com.minovo.android.vo.pelvator

import app.listing2.LpListPresenter
import com.minovo.android.vo.DefineVo
import com.minovo.android.vo.pelvator.ListSpecVo.UnitData

class SortSelectVo() {
    /**
     * Used for type 0 in getSortListByType and buildFilteredList; arrSrp serves every other type
     * value.
     */
    lateinit var arrLp: ArrayList<SortSelectCellVo>
    lateinit var arrSrp: ArrayList<SortSelectCellVo>

    init {
        arrLp = ArrayList<SortSelectCellVo>().apply {
            clear() // 초기화

            add(SortSelectCellVo("인기순", false, "popular DESC", 0, "sort_popular", 1))
            add(SortSelectCellVo("최저가순", false, "minprice3", 0, "sort_lowprice", 2))

            // 단위환산 (단위환산 데이터가 없을 때는 아예 노출하지 않음)
            add(SortSelectCellVo("단위환산최저가순", false, "unitprice DESC", 0, "sort_coming", 9))

            add(SortSelectCellVo("최고가순", false, "minprice3 DESC", 0, "sort_highprice", 3))
            add(SortSelectCellVo("신제품순", false, "c_date DESC", 0, "sort_new", 4))
            add(SortSelectCellVo("판매량순", false, "sale_cnt DESC", 0, "sort_quantity", 5))
            add(SortSelectCellVo("상품평많은순", false, "bbs_num DESC", 0, "sort_grade", 6))
            add(SortSelectCellVo("출시예정상품", false, "newGoods", 0, "sort_coming", 7))
        }
        arrSrp = ArrayList<SortSelectCellVo>().apply {
            clear() // 초기화

            add(SortSelectCellVo("인기순", false, "popular DESC", 0, "sort_popular", 1))
            add(SortSelectCellVo("최저가순", false, "minprice3", 0, "sort_lowprice", 2))

            // 단위환산 (단위환산 데이터가 없을 때는 아예 노출하지 않음)
            add(SortSelectCellVo("단위환산최저가순", false, "unitprice DESC", 0, "sort_coming", 9))

            add(SortSelectCellVo("최고가순", false, "minprice3 DESC", 0, "sort_highprice", 3))
            add(SortSelectCellVo("신제품순", false, "c_date DESC", 0, "sort_new", 4))
            add(SortSelectCellVo("판매량순", false, "sale_cnt DESC", 0, "sort_quantity", 5))
            add(SortSelectCellVo("상품평많은순", false, "bbs_num DESC", 0, "sort_grade", 6))
            add(SortSelectCellVo("출시예정상품", false, "newGoods", 0, "sort_coming", 7))
        }
    }

    /**
     * Unit-conversion entries; buildFilteredList compares their unit with the presenter's
     * cateTitle to decide whether a selected apikey 9 cell stays selected.
     */
    var unitData = ArrayList<UnitData>()

    /**
     * Fills fresh lists with each element's copy() instead of sharing this object's lists,
     * replacing the ones the new object's init built.
     */
    fun copy():SortSelectVo{
        return SortSelectVo().apply {
            arrLp = ArrayList<SortSelectCellVo>()
            arrSrp = ArrayList<SortSelectCellVo>()
            unitData = ArrayList<UnitData>()
            this@SortSelectVo.arrLp.forEach {
                arrLp.add(it.copy())
            }
            this@SortSelectVo.arrSrp.forEach {
                arrSrp.add(it.copy())
            }
            this@SortSelectVo.unitData.forEach {
                unitData.add(it.copy())
            }
        }

    }

    /** Selects the cell of the given sort value in both lists; an empty or unknown value leaves the selection as it is. */
    fun setSort(sort: String?) {
        if (sort.isNullOrEmpty()) return
        for (list in listOf(arrLp, arrSrp)) {
            // A list with no matching cell keeps its current selection instead of ending with none
            // selected.
            if (list.none { it.value == sort }) continue
            list.forEach { it.fSelect = it.value == sort }
        }
    }

    fun getSortListByType(type: Int): ArrayList<SortSelectCellVo> {
        return if (type == 0) arrLp else arrSrp
    }

    fun buildFilteredList(
        type: Int,
        category: String,
        mPresenter: LpListPresenter,
        isListView: Boolean,
        removeNewGoods: Boolean = true
    ): ArrayList<Any> {
        val filteredList: ArrayList<Any> = ArrayList()
        // In list view the empty string matches no cell here, so nothing is skipped.
        val filterNewGoods = if (isListView) "" else "newGoods"

        val sourceList: ArrayList<SortSelectCellVo> =
            if (type == 0) arrLp else arrSrp

        sourceList.forEach { vo ->
            if (vo.value == filterNewGoods) return@forEach

            // Example: with two presenter unit entries the output runs apikey 1, 2, 9, unit, unit,
            // 3 and onward; with none, the apikey 9 cell is left out too.
            when (vo.apikey) {
                9 -> { // 단위 환산
                    if (mPresenter.sortSelect.unitData.isNotEmpty()) {
                        filteredList.add(vo)
                        mPresenter.sortSelect.unitData.forEach { filteredList.add(it) }
                    }
                }
                else -> filteredList.add(vo)
            }
        }

        // 정렬 제외 필터 처리
        var currentFilter = ""
        if (category.isNotEmpty()) {
            // Each entry whose category is contained in the given category overwrites
            // currentFilter, so the last match wins.
            DefineVo.getInstance().pelvaTorSortingList?.forEach { vo ->
                if (category.contains(vo.category)) {
                    currentFilter = vo.sort
                }
            }
        }
        // Example: a sort of "3,7" removes the cells with apikey 3 and 7; unit rows are not cells
        // and stay.
        currentFilter.takeIf { it.isNotEmpty() }?.split(",")?.let { sortKeysToExclude ->
            filteredList.removeAll { it is SortSelectCellVo && sortKeysToExclude.contains(it.apikey.toString()) }
        }

        // 선택된 항목 확인 및 기본값 적용
        val selectedItem = filteredList.firstOrNull {
            it is SortSelectCellVo && it.isSelected()
        }

        // This check reads this object's unitData, while the inserted rows came from the
        // presenter's sortSelect.
        val isUnitSelectedAndMismatch = selectedItem is SortSelectCellVo &&
                selectedItem.apikey == 9 && !unitData.any { it.unit == mPresenter.cateTitle }

        if (selectedItem == null || isUnitSelectedAndMismatch) {
            // The reset covers the whole source list, including filtered-out cells, and
            // filteredList holds the same objects, so it sees the new selection.
            sourceList.forEach { vo -> vo.fSelect = vo.apikey == 1 }
        }

        if (removeNewGoods) {
            // Drops only the "newGoods" (apikey 7) cell.
            filteredList.removeIf { (it as? SortSelectCellVo)?.apikey == 7 }
        }

        // Items mix SortSelectCellVo cells and UnitData rows, so callers must check each item's
        // type.
        return filteredList
    }
}
