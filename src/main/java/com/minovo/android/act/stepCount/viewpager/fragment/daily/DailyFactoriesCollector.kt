/*
 * Streams dailyStepListFlow into DailyStepListCollector's emit with collectLatest, so only the
 * newest list finishes handling when lists arrive quickly.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.daily

import kotlinx.coroutines.flow.collectLatest

class DailyFactoriesCollector(private val fragment: DailyStepCountFragment) {
    suspend fun run() {
        fragment.stepCountViewModel.dailyStepListFlow.collectLatest(DailyStepListCollector(fragment)::emit)
    }
}
