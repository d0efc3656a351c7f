/*
 * Orders StepCountData entries by stepCountDate, ascending, using compareValues, which ranks null
 * below any value.
 */
package com.minovo.android.act.stepCount.viewpager.viewmodel

import com.minovo.android.vo.StepCountData
import java.util.Comparator

class StepCountFragmentViewModelComparator : Comparator<StepCountData> {
    override fun compare(first: StepCountData, second: StepCountData): Int {
        return compareValues(first.stepCountDate, second.stepCountDate)
    }
}
