/*
 * Resets the saved initial step value to -1, then fetches the step average, which is only logged,
 * and today's step count for the user and device UUID. It stores that count and then calls the
 * optional done listener.
 */
package com.minovo.android.util

import android.content.Context
import com.minovo.android.AppLog
import com.minovo.android.usecase.stepper.StepDataSource

suspend fun setBootingDataCoroutine(context: Context, stepCountUseCase: StepDataSource, userId: String, doneListener: (() -> Unit)?) {
    PrefsManager.putInt(context, "step_initial", -1)
    val uuid = AppUtils.getUuid(context)
    // The !! throws if no UUID is returned, so nothing after this point runs in that case.
    val resetResult = stepCountUseCase.getStepAverage(userId, uuid!!)
    AppLog.log("resetResult : $resetResult")
    val stepSavedData = stepCountUseCase.getStepCountByDate(userId, uuid, DateUtils.getToday())
    PrefsManager.putInt(context, "step_saved_data", stepSavedData)
    doneListener?.invoke()
}
