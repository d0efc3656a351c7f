/*
 * Collects the stepper view model's stepInfoFlow into a StepInfoHandler, with collectLatest
 * dropping unfinished handling once newer info arrives.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.daily

import kotlinx.coroutines.flow.collectLatest

class StepInfoCollector(private val fragment: DailyStepCountFragment) {
    suspend fun run() {
        fragment.stepperViewModel.stepInfoFlow.collectLatest(StepInfoHandler(fragment)::emit)
    }
}
