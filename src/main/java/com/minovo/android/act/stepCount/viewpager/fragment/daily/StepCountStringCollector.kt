/*
 * Collects stepCountStringFlow into a PageChangeHandler, so each Int reaches updateStepText;
 * collectLatest cancels a stale update when a newer value arrives.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.daily

import kotlinx.coroutines.flow.collectLatest

class StepCountStringCollector(private val fragment: DailyStepCountFragment) {
    suspend fun run() {
        fragment.stepCountViewModel.stepCountStringFlow.collectLatest(PageChangeHandler(fragment)::emit)
    }
}
