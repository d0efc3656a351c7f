/*
 * Feeds each dailyChartData value to a SpecCollectHandler; collectLatest cancels an unfinished
 * handler call when newer data arrives.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.daily

import kotlinx.coroutines.flow.collectLatest

class DailyChartCollector(private val fragment: DailyStepCountFragment) {
    suspend fun run() {
        fragment.stepCountViewModel.dailyChartData.collectLatest(SpecCollectHandler(fragment)::emit)
    }
}
