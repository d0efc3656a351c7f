/*
 * Averages the non-negative allStepCount values of the given entries and emits the result to
 * _stepCountStringFlow, emitting 0 when none remain.
 */
package com.minovo.android.act.stepCount.viewpager.viewmodel

import com.minovo.android.vo.StepCountData

suspend fun StepCountFragmentViewModel.createWeeklyStepCountData(dataList: List<StepCountData>) {

    val filter = dataList.filter { it.allStepCount >= 0 }
    var total = 0
    filter.forEach {
        val allStepCount = if(it.allStepCount >= 0) it.allStepCount else 0
        total += allStepCount
    }
    // Integer division guards against an empty list; for example 100, 205 and -1 give 305 / 2 =
    // 152.
    val allStepCount = if (total != 0 && filter.isNotEmpty()){
        total / filter.size
    }else{
        0
    }
    _stepCountStringFlow.emit(allStepCount)
}
