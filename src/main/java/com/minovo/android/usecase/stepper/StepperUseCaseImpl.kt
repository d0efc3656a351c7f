/*
 * Serves step data by forwarding each StepDataSource call to one of two repositories.
 * StepCountDbRepo handles locally stored counts, totals, averages, messages and saved records, and
 * StepCountRepository handles server requests that return BaseResult wrappers. Nearly every method
 * is a single delegation that passes its arguments through unchanged and returns the repository's
 * nullable result. The only logic is in getStepSummary: it compares the given user with the one
 * saved in preferences, resets the stored step counters when the user has changed, and then saves
 * the new user id.
 */
package com.minovo.android.usecase.stepper

import android.content.Context

import app.entity.StepCount

import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.request.RequestStepDataBody
import com.minovo.android.repo.step.StepCountDbRepo
import com.minovo.android.repo.step.StepCountRepository
import com.minovo.android.util.AppUtils
import com.minovo.android.util.MinovoPrefs
import com.minovo.android.util.PrefsManager
import com.minovo.android.vo.ResponseStepCount
import com.minovo.android.vo.ResponseStepInfo

import okhttp3.ResponseBody

/**
 * sharedPrefManager is only read, for the saved user id. Writes go through
 * MinovoPrefs.getInstance(context), and context also feeds PrefsManager and AppUtils in the reset
 * path.
 */
class StepperUseCaseImpl(
    private val stepperRepository: StepCountRepository,
    private val stepCountDbRepository: StepCountDbRepo,
    private val sharedPrefManager: MinovoPrefs,
    private val context: Context
) : StepDataSource {

    override suspend fun getLatestStep(
        userId: String,
        uuid: String
    ): StepCount? {
        return stepCountDbRepository.getLatestStep(userId, uuid)
    }

    override suspend fun getStepCount(
        userId: String,
        uuid: String
    ): Int? {
        return stepCountDbRepository.getStepCount(userId, uuid)
    }

    override suspend fun getStepCountByDate(
        userId: String,
        uuid: String,
        dateTime: String
    ): Int? {
        return stepCountDbRepository.getStepCountByDate(userId, uuid, dateTime)
    }

    override suspend fun getStepInfoByDate(
        userId: String,
        uuid: String,
        dateTime: String
    ): BaseResult<ResponseStepInfo>? {
        // Step info for a date comes from the server's getStepCountPromotion call, not from the
        // local database.
        return stepperRepository.getStepCountPromotion(userId, uuid, dateTime)
    }

    override suspend fun getStepInfoString(
        userId: String,
        uuid: String,
        dateTime: String,
        deviceId: String,
        deviceName: String
    ): BaseResult<ResponseBody>? {
        // Unlike getStepInfo, this returns the raw ResponseBody, so the caller parses the payload
        // itself.
        return stepperRepository.getStepInfoString(userId, uuid, dateTime, deviceId, deviceName)
    }

    override suspend fun getStepInfo(
        userId: String,
        uuid: String,
        dateTime: String,
        deviceId: String,
        deviceName: String
    ): BaseResult<ResponseStepInfo>? {
        return stepperRepository.getStepInfo(userId, uuid, dateTime, deviceId, deviceName)
    }

    override suspend fun getStepCountInfo(
        userId: String,
        uuid: String,
        dateTime: String,
        deviceId: String,
        deviceName: String
    ): BaseResult<ResponseStepCount>? {
        return stepperRepository.getStepCountData(userId, uuid, dateTime, deviceId, deviceName)
    }

    override suspend fun getStepTotal(
        userId: String,
        uuid: String
    ): Int? {
        return stepCountDbRepository.getStepTotal(userId, uuid)
    }

    override suspend fun getStepList(
        userId: String,
        uuid: String
    ): List<StepCount>? {
        return stepCountDbRepository.getStepList(userId, uuid)
    }

    override suspend fun postStepData(
        body: RequestStepDataBody,
        userId: String,
        uuid: String,
        dateTime: String
    ): BaseResult<ResponseBody>? {
        // Uploads the whole request body, and the server's reply is returned as a raw
        // ResponseBody.
        return stepperRepository.postStepCountAllData(body, userId, uuid, dateTime)
    }

    override suspend fun getStepAverage(
        userId: String,
        uuid: String
    ): Int? {
        return stepCountDbRepository.getStepAverage(userId, uuid)
    }

    override suspend fun getStepSummary(
        userId: String
    ) {
        // The saved_user_id key ties the locally stored step counters to one user. Any stored
        // value other than userId triggers a reset, including the first run if nothing matching
        // was saved.
        val savedUserId = sharedPrefManager.getString("saved_user_id")
        if (savedUserId != userId) {
            resetStepCountData(userId)
        }
        // The new id is written only after the possible reset. If the reset throws, the old id
        // stays in place and the next call runs the reset again.
        MinovoPrefs.getInstance(context).putStringSafe("saved_user_id", userId)
    }

    override suspend fun getStepCountByPeriod(
        userId: String,
        uuid: String,
        dateTime: String
    ): Int? {
        // The count for a period is read from the DB repository's getStepRank query.
        return stepCountDbRepository.getStepRank(userId, uuid, dateTime)
    }

    override suspend fun getStepText(
        userId: String,
        uuid: String
    ): String? {
        return stepCountDbRepository.getStepMessage(userId, uuid)
    }

    override suspend fun getStepInfoByRange(
        userId: String,
        uuid: String,
        startDate: String,
        endDate: String
    ): BaseResult<ResponseStepInfo>? {
        // Range requests go to getMonthStepInfo with both ends of the range.
        return stepperRepository.getMonthStepInfo(userId, uuid, startDate, endDate)
    }

    override suspend fun getStepRecordCount(
        userId: String,
        uuid: String,
        dateTime: String
    ): Int? {
        // The record count is read through the DB repository's getStepGoal.
        return stepCountDbRepository.getStepGoal(userId, uuid, dateTime)
    }

    override suspend fun saveStepRecord(
        stepCount: StepCount,
        userId: String,
        uuid: String,
        dateTime: String
    ): Long? {
        // The nullable Long from the repository is returned unchanged.
        return stepCountDbRepository.saveStepRecord(stepCount, userId, uuid, dateTime)
    }

    private suspend fun resetStepCountData(userId: String) {
        // Sets step_initial to -1 and step_saved_data to 0, and turns step_count_enable on,
        // replacing the previous user's counter state in preferences.
        PrefsManager.putInt(context, "step_initial", -1)
        // Requires a stored device uuid. The !! throws NullPointerException when AppUtils.getUuid
        // returns null, which ends the reset after step_initial has already been changed.
        val uuid = AppUtils.getUuid(context)!!
        stepCountDbRepository.getStepAverage(userId, uuid)
        PrefsManager.putInt(context, "step_saved_data", 0)
        PrefsManager.putBoolean(context, "step_count_enable", true)
        stepCountDbRepository.getStepCount(userId, uuid)
    }
}

/**
 * Stores the hour's sensor steps (hourOfDay, yyyyMMddHH) as that hour's record, like
 * Utilk.saveStepCountCoroutine: offset keeps the sensor baseline (reading less the day's total),
 * goal the day's total. todayDate (yyyyMMdd) is not needed for the record.
 */
suspend fun StepDataSource.updateStepCount(
    todayDate: String,
    hourOfDay: String,
    hourSensorTotal: Int,
    totalSensorTotal: Int,
    currentCnt: Int,
    userId: String,
    uuid: String
): Long = saveStepRecord(
    StepCount(
        stepCount = hourSensorTotal,
        dateTime = hourOfDay,
        deviceId = userId,
        deviceName = uuid,
        offset = currentCnt - totalSensorTotal,
        goal = totalSensorTotal
    ),
    userId,
    uuid,
    hourOfDay
)
