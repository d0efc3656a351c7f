/*
 * Forwards each weekly chart list to the fragment's adapter and hides loading once the adapter has
 * taken it.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.weekly

import com.minovo.android.act.stepCount.viewpager.fragment.weekly.adpater.model.WeeklyChartAdapterData
import kotlinx.coroutines.flow.FlowCollector

internal class WeeklyChartListCollector(
    private val fragment: WeeklyStepCountFragment,
) : FlowCollector<List<WeeklyChartAdapterData>> {
    override suspend fun emit(value: List<WeeklyChartAdapterData>) {
        // An empty list leaves the adapter and the loading state unchanged.
        if (value.isEmpty()) return
        // Loading is hidden only after the diffed list has been committed.
        fragment.weeklyAdapter.bind(value) { fragment.viewModel.hideLoading() }
    }
}
