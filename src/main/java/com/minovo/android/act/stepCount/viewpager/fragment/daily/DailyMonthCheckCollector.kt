/*
 * Passes each dailyMonthCheck value to a MonthCheckHandler via collectLatest, which drops an
 * in-progress check once a newer value arrives.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.daily

import kotlinx.coroutines.flow.collectLatest

class DailyMonthCheckCollector(private val fragment: DailyStepCountFragment) {
    suspend fun run() {
        fragment.stepCountViewModel.dailyMonthCheck.collectLatest(MonthCheckHandler(fragment)::emit)
    }
}
