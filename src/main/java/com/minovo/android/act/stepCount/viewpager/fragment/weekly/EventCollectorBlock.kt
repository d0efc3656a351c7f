/*
 * Starts two separate collectors in the given scope, one for the weekly chart list and one for
 * step info.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.weekly

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class EventCollectorBlock(
    private val fragment: WeeklyStepCountFragment,
) {
    /**
     * Each observe call suspends while its flow is being collected, so each needs its own launch
     * to make both run at once.
     */
    fun observe(scope: CoroutineScope) {
        scope.launch {
            WeeklyAdapterObserver(fragment).observe()
        }

        scope.launch {
            StepInfoObserver(fragment).observe()
        }
    }
}
