/*
 * Forwards each Int from a flow straight to the fragment's updateStepText.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.daily

import kotlinx.coroutines.flow.FlowCollector

class PageChangeHandler(private val fragment: DailyStepCountFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) = fragment.updateStepText(value)
}
