package com.minovo.android.act.stepCount.viewpager.fragment.weekly.adpater.model

import adapter.BaseAdapterItem
import com.minovo.android.vo.StepCountData

/** One page of the weekly chart pager. */
sealed class WeeklyChartAdapterData : BaseAdapterItem {
    /** The days of one week, newest first; the id is the newest day. */
    data class WeeklyChartData(val data: List<StepCountData>?) : WeeklyChartAdapterData() {
        override val id: String
            get() = data?.firstOrNull()?.stepCountDate.orEmpty()
    }
}
