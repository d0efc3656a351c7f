/*
 * Writes each non-empty week title string into the binding's stepCount; an empty string is skipped
 * and the value already shown stays.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.weekly

import kotlinx.coroutines.flow.FlowCollector

internal class WeeklyDateCollector(
    private val fragment: WeeklyStepCountFragment,
) : FlowCollector<String> {
    override suspend fun emit(dateStr: String) {
        if (dateStr.isNotEmpty()) {
            fragment.binding.stepCount = dateStr
        }
    }
}
