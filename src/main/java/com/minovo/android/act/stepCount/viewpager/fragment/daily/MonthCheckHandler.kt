/*
 * Reloads monthly data only when the month actually changes, using the fragment's displayText as
 * state shared across calls; a new month updates the label and sends a LoadMonthIntent with the
 * value reformatted to yyyyMM.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.daily

import com.minovo.android.act.stepCount.viewpager.viewmodel.StepCountFragmentViewModel
import com.minovo.android.util.AppUtils
import com.minovo.android.util.DateUtils
import kotlinx.coroutines.flow.FlowCollector

class MonthCheckHandler(private val fragment: DailyStepCountFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (AppUtils.isEmpty(value)) return
        val monthWithoutZero = DateUtils.getMonthWithoutZero(value)
        // Several days of one month give the same text, so they return here without another load
        // request.
        if (monthWithoutZero == fragment.displayText) return

        // Month changed: update the label and request that month's data
        fragment.displayText = monthWithoutZero
        fragment.binding.distanceLabel = fragment.displayText
        fragment.stepCountViewModel.emitIntent(
            StepCountFragmentViewModel.StepCountIntent.LoadMonthIntent(
                DateUtils.convertFromYyyyMmDd(value ?: "", "yyyyMM")
            )
        )
    }
}
