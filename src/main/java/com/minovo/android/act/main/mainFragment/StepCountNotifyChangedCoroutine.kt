/*
 * Redraws only the step-count row, whose index is kept in a shared Ref.IntRef where -1 means there
 * is no such row.
 */
package com.minovo.android.act.main.mainFragment

import app.adapter2.MainAdapter
import kotlin.jvm.internal.Ref

fun MainHomePresenter.stepCountNotifyChangedCoroutine(stepCountPosition: Ref.IntRef, adapter: MainAdapter?) {
    if (stepCountPosition.element != -1) adapter?.notifyItemChanged(stepCountPosition.element)

}
