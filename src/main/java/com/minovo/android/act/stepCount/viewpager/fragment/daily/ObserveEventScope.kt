/*
 * Starts four collectors in the caller's scope, each in its own coroutine, so one suspended
 * collection never blocks the others and all stop when that scope is cancelled.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.daily

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ObserveEventScope(private val fragment: DailyStepCountFragment) {
    fun run(scope: CoroutineScope) {
        scope.launch { DailyFactoriesCollector(fragment).run() }
        scope.launch { StepInfoCollector(fragment).run() }
        scope.launch { DailyChartCollector(fragment).run() }
        scope.launch { DailyMonthCheckCollector(fragment).run() }
    }
}
