/*
 * Sealed set of event types that a when over them can cover completely. Each event carries the ids
 * its action needs, and the two fetch events default to page 1.
 */
package com.minovo.android.act.main.alarm.viewpager.item.viewmodel

import com.minovo.android.model.response.AlarmData

sealed interface AlarmItemEvent {
    data class GetAlarmData(val nNo: Int, val pageNo: Int = 1) : AlarmItemEvent
    data class RefreshAlarmData(val nNo: Int, val pageNo: Int = 1): AlarmItemEvent

    /**
     * Carries both ids plus the page position the entry sits on.
     */
    data class ReadAlarmData(val mNo: Int, val rNo: Int, val pageIndex: Int) : AlarmItemEvent

    data class ChangeAlarmReadFlag(val mNo: Int) : AlarmItemEvent

    data class ChangeAlarmIsShowSubListFlag(val data: AlarmData) : AlarmItemEvent

}
