/*
 * Turns one step sensor reading into today's total and the current hour's steps, then saves and
 * emits them. Baselines live in the view model's initialStepCount and initialHourStepCount (-1
 * means unset) and in the step_initial preference. Steps run in order: day reset, day baseline,
 * total, hour baseline, then save or rebuild the baselines from stored records.
 */
package com.minovo.android.act.stepCount.viewpager.viewmodel

import android.hardware.SensorEvent
import androidx.lifecycle.viewModelScope
import com.minovo.android.util.DateUtils
import com.minovo.android.util.PrefsManager
import com.minovo.android.util.Utilk

suspend fun StepCountFragmentViewModel.onSensorChanged(event: SensorEvent) {

    val currentSteps: Int = event.values[0].toInt()

    // Last stored hour string, compared below with today and with the current hour.
    val latestStepCountHHDate = stepCountUseCase.getStepText(userId, uuid)


    val todayDateString = DateUtils.getToday()
    val currentHHDateString = DateUtils.getCurrentHour()

    // A new day resets the stored baseline and the saved step data
    if (!DateUtils.isToday(latestStepCountHHDate)) {
        PrefsManager.putInt(context, "step_initial", currentSteps)
        PrefsManager.putInt(context, "step_saved_data", 0)
        PrefsManager.putBoolean(context, "send_notification", false)
        initialStepCount = currentSteps
    }

    if (initialStepCount == -1) {
        initialStepCount = currentSteps
        PrefsManager.putInt(context, "step_initial", currentSteps)
    }

    var totalStepCount = PrefsManager.getInt(context, "step_saved_data", 0)
    // Example: saved 100, baseline 5000 and reading 5030 give a total of 130.
    totalStepCount += (currentSteps - initialStepCount)

    // The sensor counter went below the baseline (e.g. after a reboot)
    if (totalStepCount < 0) {
        initialStepCount = currentSteps
        PrefsManager.putInt(context, "step_initial", currentSteps)
        totalStepCount = 0
    }

    // Within the same hour the hour baseline is kept; otherwise the current total becomes it, so
    // the new hour starts at zero.
    initialHourStepCount =
        if (currentHHDateString == latestStepCountHHDate) initialHourStepCount else totalStepCount
    if (initialHourStepCount == -1) {
        initialHourStepCount = totalStepCount
    }



    if (totalStepCount - initialHourStepCount >= 0) {
        Utilk.saveStepCountCoroutine(
            context,
            totalStepCount - initialHourStepCount,
            currentHHDateString,
            userId,
            initialStepCount,
            currentSteps,
            stepCountUseCase,
            initialHourStepCount
        )
    } else {
        val latestTodayStepCount =
            stepCountUseCase.getStepCountByPeriod(userId, uuid, todayDateString)
        val latestHourStepCount =
            stepCountUseCase.getStepRecordCount(userId, uuid, currentHHDateString)
        // A new hour yields -1, so the next call sets the hour baseline from the total again.
        initialHourStepCount =
            if (currentHHDateString == latestStepCountHHDate) latestTodayStepCount - latestHourStepCount else -1
        val latestTotalStepCount = stepCountUseCase.getStepTotal(userId, uuid)
        val latestiniStepCount = PrefsManager.getInt(context, "step_initial", -1)

        // Unless getStepTotal returned -2, the larger of it and the stored baseline becomes the
        // day baseline.
        initialStepCount =
            if ((latestTotalStepCount != -2) && (latestiniStepCount < latestTotalStepCount)) latestTotalStepCount else latestiniStepCount
    }

    if (getCurrentDailyIndex() == 0) {
        _stepCountStringFlow.emit(totalStepCount)
    }

}
