/*
 * Collects the view model's weekTitleFlow with collectLatest and routes each string to a
 * WeeklyDateCollector, which drops empty values.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.weekly

import kotlinx.coroutines.flow.collectLatest

internal class WeeklyDateObserver(
    private val fragment: WeeklyStepCountFragment,
) {
    suspend fun observe() {
        fragment.viewModel.weekTitleFlow.collectLatest(WeeklyDateCollector(fragment)::emit)
    }
}
