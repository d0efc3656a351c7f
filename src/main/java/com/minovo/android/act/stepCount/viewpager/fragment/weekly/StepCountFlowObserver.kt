/*
 * Collects the view model's stepCountStringFlow with collectLatest and hands each Int to one
 * StepCountTextUpdater created per observe call.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.weekly

import kotlinx.coroutines.flow.collectLatest

internal class StepCountFlowObserver(
    private val fragment: WeeklyStepCountFragment,
) {
    suspend fun observe() {
        fragment.viewModel.stepCountStringFlow.collectLatest(StepCountTextUpdater(fragment)::emit)
    }
}
