package com.minovo.android.act.stepCount.viewpager.fragment.daily

import kotlinx.coroutines.flow.collectLatest

class DailyMonthCheckCollector(private val fragment: DailyStepCountFragment) {
    suspend fun run() {
        DailyStepCountFragment.stepCountViewModelOf(fragment).dailyMonthCheck.collectLatest(MonthCheckHandler(fragment)::emit)
    }
}
