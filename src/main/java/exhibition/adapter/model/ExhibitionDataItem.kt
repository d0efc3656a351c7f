/*
 * Defines the closed set of row models the exhibition adapter shows, each with a string id and a
 * grid width through SpanItem. Widths default to 30 for full-width rows, 6 for menu rows and 15
 * for entries. Because the interface is sealed, a when over these types can cover every row kind.
 */
package exhibition.adapter.model

import app.exhibition.dto.CategoryMenu
import app.exhibition.dto.ExhibitionData
import com.minovo.android.act.main.mainFragment.exhibition.viewmodel.ExhibitionFragmentViewModel
import com.minovo.android.vo.FooterVo
import grid.SpanItem

sealed interface ExhibitionDataItem : SpanItem {
    /**
     * Every data class here overrides this default with its own constructor value.
     */
    override val spanCount: Int get() = 30

    data class ExhibitionMenuItem(
        override val id: String,
        override val spanCount: Int = 6,
        val data: CategoryMenu? = null,
        val isSelected: Boolean = false,
        val isLastLine: Boolean = false,
    ) : ExhibitionDataItem

    data class ExhibitionDataSortItem(
        override val id: String,
        override val spanCount: Int = 30,
        var type: ExhibitionFragmentViewModel.ExhibitionItemAction = ExhibitionFragmentViewModel.ExhibitionItemAction.ALL
    ) : ExhibitionDataItem

    data class ExhibitionEmptyItem(
        override val id: String,
        override val spanCount: Int = 30,
    ) : ExhibitionDataItem

    data class ExhibitionItem(
        override val id: String,
        override val spanCount: Int = 15,
        val data: ExhibitionData? = null,
        val isLastLine: Boolean = false,
    ) : ExhibitionDataItem

    data class FooterItem(
        override val id: String,
        override val spanCount: Int = 30,
        val item: FooterVo,
        val isExpand: Boolean = false
    ) : ExhibitionDataItem {
        /**
         * Keeps item and isExpand but does not pass spanCount, so the copy falls back to the
         * default of 30.
         */
        fun withId(id: String) = FooterItem(
            id = id,
            item = item,
            isExpand = isExpand
        )

        /**
         * Returns a new instance with the flag flipped and the same id, so callers must put the
         * result back into the list themselves.
         */
        fun toggleExpanded() = FooterItem(
            id = id,
            item = item,
            isExpand = !isExpand
        )
    }
}
