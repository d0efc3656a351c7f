/*
 * Adapter item wrapping one year's month list, which CalendarProvider builds with ids "0" and "1".
 */
package calendar

import adapter.BaseAdapterItem

/**
 * 표현 아이템2
 *
 */
sealed interface CalendarItem:BaseAdapterItem {
    data class CalendarData(
        override val id:String = "0",
        val adapterData: List<DateItem2>? = null
    ):CalendarItem
}
