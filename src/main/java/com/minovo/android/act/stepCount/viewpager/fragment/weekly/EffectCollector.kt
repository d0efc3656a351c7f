/*
 * Forwards every StepCountViewState it collects straight to the fragment's showErrorDialog2, with
 * no filtering or change, so each emitted value reaches that method.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.weekly

import com.minovo.android.act.stepCount.viewpager.viewmodel.StepCountFragmentViewModel
import kotlinx.coroutines.flow.FlowCollector

class EffectCollector(
    private val fragment: WeeklyStepCountFragment,
) : FlowCollector<StepCountFragmentViewModel.StepCountViewState> {
    override suspend fun emit(effect: StepCountFragmentViewModel.StepCountViewState) {
        fragment.showErrorDialog2(effect)
    }
}
