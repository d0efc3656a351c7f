/*
 * Month tab item built by MonthDataProvider: month is unpadded, date is yyyyMM01, and isSelected
 * is var so it can change after creation.
 */
package calendar

import adapter.BaseAdapterItem

/**
 * 표현 아이템
 * 년, 월, 일 표현
 */
sealed interface  DateItem2:BaseAdapterItem {

    data class MonthAdapterDateData(
        override val id: String = "0",
        val month: String = "",
        val date:String = "",
        val isEnable:Boolean =  false,
        var isSelected:Boolean = false
    ): DateItem2
}
