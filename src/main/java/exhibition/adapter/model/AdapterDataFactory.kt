/*
 * Builds the flat list of adapter rows for the exhibition screen from the view model's UI state.
 * createItems branches on that state: nothing while loading, an empty row plus the optional footer
 * on error, and on success the menu rows, one sort row, the selected menu's entries, then the
 * footer. Each row's id is the list size when it is added, so ids are positions written as
 * strings. Entries are kept only if their category belongs to the selected menu, their type code
 * matches the filter, and DateUtils.isBetween holds over their sDtm and eDtm.
 */
package exhibition.adapter.model

import android.content.Context
import app.exhibition.dto.CategoryMenu
import app.exhibition.dto.ExhibitionData
import app.exhibition.dto.ResponseExhibitionData
import com.minovo.android.R
import com.minovo.android.act.main.mainFragment.exhibition.viewmodel.ExhibitionFragmentViewModel
import com.minovo.android.util.DateUtils
import com.minovo.android.vo.FooterVo

object AdapterDataFactory {

    /**
     * ALL accepts any code, including null; the other two filters need the exact string "1" or
     * "2".
     */
    private fun matchesType(type: ExhibitionFragmentViewModel.ExhibitionItemAction, targetValue: String?): Boolean = when (type) {
        ExhibitionFragmentViewModel.ExhibitionItemAction.ALL -> true
        ExhibitionFragmentViewModel.ExhibitionItemAction.EXHIBITION -> targetValue == "1"
        ExhibitionFragmentViewModel.ExhibitionItemAction.SHOPPING_GUIDE -> targetValue == "2"
    }

    /**
     * A null entry counts as outside the period, so it is dropped.
     */
    private fun isWithinPeriod(item: ExhibitionData?): Boolean {
        return item?.let {
            DateUtils.isBetween(
                it.sDtm,
                it.eDtm,
                "yyyy-MM-dd HH:mm:ss"
            )
        } ?: false
    }

    fun createItems(
        context: Context,
        uiState: ExhibitionFragmentViewModel.UiState,
        responseData: ResponseExhibitionData?,
        menuList: List<CategoryMenu>?,
        selectedIndex: Int = 0,
        type: ExhibitionFragmentViewModel.ExhibitionItemAction,
        footer: ExhibitionDataItem.FooterItem?
    ): List<ExhibitionDataItem> {

        return buildList<ExhibitionDataItem> {
            when (uiState) {
                is ExhibitionFragmentViewModel.UiState.Loading -> {}
                is ExhibitionFragmentViewModel.UiState.Error -> {
                    // The list is empty at this point, so the empty row gets id "0" and a footer
                    // gets "1".
                    add(createEmptyItem(size))
                    // The footer is rebuilt with an id equal to its position, replacing whatever
                    // id it was created with.
                    footer?.let { add(it.withId(id = size.toString())) }
                }

                is ExhibitionFragmentViewModel.UiState.Success -> {
                    // If the menus are missing or the response is null, a successful state shows
                    // only the footer.
                    if (!menuList.isNullOrEmpty() && responseData != null) {
                        // 메뉴들
                        menuList.forEachIndexed { index, menu -> add(createMenuItem(size, menu, index == selectedIndex, index >= 4)) }

                        add(createSortItem(size, type))

                        // An out-of-range selectedIndex still shows the menus and the sort row,
                        // but no entries.
                        menuList.getOrNull(selectedIndex)?.let { item ->

                            val cateCd = item.innerCateList?.map { it?.cateCd } ?: emptyList()

                            // A null data or list leaves this null, so no entries are added.
                            val list = responseData.data?.list?.filter {
                                cateCd.contains(it?.cateCd) && matchesType(type, it?.bbsTpCd)
                            }

                            val totalSpanCount = context.resources.getInteger(R.integer.TOTAL_COLUMNS)
                            val spanCount = context.resources.getInteger(R.integer.ITEM_COLUMNS)
                            // Integer division gives entries per row; for example, 30 total
                            // columns and 15 per item gives 2.
                            val spanSize = totalSpanCount / spanCount

                            // Row flags below use the size after this filter, so expired entries
                            // do not affect last-row detection.
                            val filtered = list?.filter { isWithinPeriod(it) }

                            // Entries in the final row are flagged as the last line. With 2 per
                            // row and 5 entries, only index 4 is flagged.
                            filtered?.forEachIndexed { index, data -> add(createDataItem(size, data, spanCount, (filtered.size - 1) / spanSize == index / spanSize)) }
                        }
                    }
                    // Placed after everything else, so its id equals the number of rows before it.
                    footer?.let { add(it.withId(id = size.toString())) }
                }
            }
        }
    }

    private fun createMenuItem(
        indexInCurrent: Int = 0,
        data: CategoryMenu?,
        isSelected: Boolean = false,
        isLastLine: Boolean,
    ): ExhibitionDataItem.ExhibitionMenuItem = ExhibitionDataItem.ExhibitionMenuItem(indexInCurrent.toString(), data = data, isSelected = isSelected, isLastLine = isLastLine)

    private fun createEmptyItem(indexInCurrent: Int = 0): ExhibitionDataItem.ExhibitionEmptyItem = ExhibitionDataItem.ExhibitionEmptyItem(indexInCurrent.toString())

    /**
     * The spanCount passed in comes from the ITEM_COLUMNS resource and replaces the default of 15.
     */
    private fun createDataItem(
        indexInCurrent: Int = 0,
        data: ExhibitionData?,
        spanCount: Int,
        lastLine: Boolean,
    ): ExhibitionDataItem.ExhibitionItem = ExhibitionDataItem.ExhibitionItem(indexInCurrent.toString(), spanCount, data, isLastLine = lastLine)

    private fun createSortItem(
        indexInCurrent: Int,
        type: ExhibitionFragmentViewModel.ExhibitionItemAction
    ): ExhibitionDataItem = ExhibitionDataItem.ExhibitionDataSortItem(indexInCurrent.toString(), type = type)

    /**
     * Public so callers can build the footer passed into createItems, which later replaces this id
     * with its position.
     */
    fun createFooterItem(indexInCurrent: Int = 0, item: FooterVo, isExpanded: Boolean = false): ExhibitionDataItem.FooterItem =
        ExhibitionDataItem.FooterItem(indexInCurrent.toString(), item = item, isExpand = isExpanded)

}
