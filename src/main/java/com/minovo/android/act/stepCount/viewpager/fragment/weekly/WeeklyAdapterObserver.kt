/*
 * Collects the view model's weeklyChartListFlow with collectLatest and sends each list to a
 * WeeklyChartListCollector created once per call, suspending until collection stops.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.weekly

import kotlinx.coroutines.flow.collectLatest

internal class WeeklyAdapterObserver(
    private val fragment: WeeklyStepCountFragment,
) {
    suspend fun observe() {
        fragment.viewModel.weeklyChartListFlow.collectLatest(WeeklyChartListCollector(fragment)::emit)
    }
}
