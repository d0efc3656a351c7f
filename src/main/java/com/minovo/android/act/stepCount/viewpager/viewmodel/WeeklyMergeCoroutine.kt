/*
 * Joins two weekly chart lists into a new list, with list1's items first and then list2's.
 */
package com.minovo.android.act.stepCount.viewpager.viewmodel

import com.minovo.android.act.stepCount.viewpager.fragment.weekly.adpater.model.WeeklyChartAdapterData as WeeklyChart

fun mergeWeeklyLists(list1: List<WeeklyChart>, list2: List<WeeklyChart>):List<WeeklyChart>{
    return buildList {
        addAll(list1)
        addAll(list2)
    }
}
