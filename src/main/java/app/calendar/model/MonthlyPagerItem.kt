/*
 * Sealed pager item type for one month page, holding an id, that month's step records and its
 * built calendar cells.
 */
package app.calendar.model

import com.minovo.android.vo.StepCountData
import adapter.BaseAdapterItem

sealed interface MonthlyPagerItem : BaseAdapterItem {

    data class MonthlyPagerData(
        override val id: String = "0",
        val data: List<StepCountData>? = null,
        val adapterData: List<CalendarAdapterItem>? = null
    ) : MonthlyPagerItem
}
