/*
 * Collects stepperViewModel's stepInfoFlow with collectLatest and passes each ResponseStepInfo,
 * null included, to one StepInfoCollector created per observe call.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.weekly

import kotlinx.coroutines.flow.collectLatest

internal class StepInfoObserver(
    private val fragment: WeeklyStepCountFragment,
) {
    suspend fun observe() {
        fragment.stepperViewModel.stepInfoFlow.collectLatest(StepInfoCollector(fragment)::emit)
    }
}
