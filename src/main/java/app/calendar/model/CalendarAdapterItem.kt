/*
 * Sealed adapter item type for calendar grid cells; its only variant pairs a string id with an
 * optional DateItem.
 */
package app.calendar.model

import com.minovo.android.vo.DateItem
import adapter.BaseAdapterItem

sealed interface CalendarAdapterItem : BaseAdapterItem {

    /**
     * UI 모델 - 달력 UI용 데이터
     */
    data class CalendarAdapterDateData(
        override val id: String = "0",
        val data: DateItem? = null

    ) : CalendarAdapterItem
    
}
