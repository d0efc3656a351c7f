/*
 * Drops the step-count row at its shared index when set, then calls updateStepItem with the header
 * item at a separate header index.
 */
package com.minovo.android.act.main.mainFragment

import app.adapter2.MainAdapter
import kotlin.jvm.internal.Ref
import step.StepItem.StepHeaderItem

fun MainHomePresenter.stepCountRemoveHeaderCoroutine(
    stepCountPosition: Ref.IntRef,
    adapter: MainAdapter?,
    data: StepHeaderItem,
    headerPosition: Ref.IntRef
) {
    // 위치 제거
    if (stepCountPosition.element != -1) adapter?.items?.removeAt(stepCountPosition.element)
    // This runs whether or not a row was removed above.
    updateStepItem(adapter, data, headerPosition.element)
}
