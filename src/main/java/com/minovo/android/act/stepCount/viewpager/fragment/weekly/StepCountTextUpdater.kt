/*
 * Turns a step count into three display values on the fragment's binding: the count itself, a
 * calorie figure and a distance to one decimal place, each passed through AppUtils.normalize.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.weekly

import com.minovo.android.util.AppUtils
import kotlinx.coroutines.flow.FlowCollector

internal class StepCountTextUpdater(
    private val fragment: WeeklyStepCountFragment,
) : FlowCollector<Int> {

    companion object {
        /**
         * Calories per step: 12345 steps gives 493.8, which Math.round makes 494, and "%.0f"
         * prints as "494".
         */
        const val DEVIDE_CALORY = 0.04
        const val DEVIDE_DISTACNE = 0.0007
    }

    override suspend fun emit(steoCount: Int) {
        val stepoCountStr = steoCount.toString()

        fragment.binding.goalText(AppUtils.normalize(stepoCountStr))
        fragment.binding.stepTitle = AppUtils.normalize(
            String.format("%.0f", (Math.round(steoCount.toDouble() * DEVIDE_CALORY).toDouble()))
        )

        // rounded to one decimal place
        val roundedValue = Math.round((steoCount * DEVIDE_DISTACNE).times(10)).div(10.0)
        // Example: 12345 steps times 0.0007 is 8.6415, times 10 is 86.415, which rounds to 86, and
        // dividing by 10.0 gives "8.6".
        fragment.binding.distanceText(AppUtils.normalize(roundedValue.toString()))

    }
}
