/*
 * Launches two concurrent collectors in the given scope: step count values go to the text updater,
 * and week title strings go to the date collector.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.weekly

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StepCountEventObserver(
    private val fragment: WeeklyStepCountFragment,
) {
    /**
     * Each observe call suspends while it collects, which is why each one gets its own launch.
     */
    fun observe(scope: CoroutineScope) {
        scope.launch {
            StepCountFlowObserver(fragment).observe()
        }

        scope.launch {
            WeeklyDateObserver(fragment).observe()
        }
    }
}
