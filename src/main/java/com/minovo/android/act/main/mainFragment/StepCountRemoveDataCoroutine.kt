/*
 * Drops the step-count row at the shared index when it is not -1, then passes that index and the
 * new info to updateStepItem.
 */
package com.minovo.android.act.main.mainFragment

import app.adapter2.MainAdapter
import kotlin.jvm.internal.Ref
import step.StepItem.StepInfoItem

fun MainHomePresenter.stepCountRemoveDataCoroutine(
    stepCountPosition: Ref.IntRef,
    adapter: MainAdapter?,
    data: StepInfoItem
) {
    // 위치 제거
    if (stepCountPosition.element != -1) adapter?.items?.removeAt(stepCountPosition.element)
            // This call is not guarded by the if, so it also runs with -1.
            updateStepItem(adapter, data, stepCountPosition.element)

}
