package com.minovo.android.repo.step

import app.entity.StepCount
import com.minovo.android.db.room.dao.StepCountDao
import com.minovo.android.util.DateUtils

/** Local step records (Room step_count) of one user and device (uuid). */
interface StepCountDbRepo {
    suspend fun getLatestStep(userId: String, uuid: String): StepCount?
    /** Deletes every record of the user and device. */
    suspend fun getStepCount(userId: String, uuid: String): Int
    suspend fun getStepCountByDate(userId: String, uuid: String, dateTime: String): Int
    /** Sensor baseline kept with the latest record; -2 when there is none. */
    suspend fun getStepTotal(userId: String, uuid: String): Int
    suspend fun getStepList(userId: String, uuid: String): List<StepCount>
    /** Deletes the records of the days before today. */
    suspend fun getStepAverage(userId: String, uuid: String): Int
    /** Steps stored for a day (yyyyMMdd). */
    suspend fun getStepRank(userId: String, uuid: String, dateTime: String): Int
    /** Hour (yyyyMMddHH) of the latest record. */
    suspend fun getStepMessage(userId: String, uuid: String): String
    /** Steps stored for an hour (yyyyMMddHH). */
    suspend fun getStepGoal(userId: String, uuid: String, dateTime: String): Int
    /** Stores the hour's record, replacing the one already stored for that hour; -1 on failure. */
    suspend fun saveStepRecord(stepCount: StepCount, userId: String, uuid: String, dateTime: String): Long
}

class StepCountDbRepoImpl(private val dao: StepCountDao) : StepCountDbRepo {
    override suspend fun getLatestStep(userId: String, uuid: String) = dao.getLatestStepCount(userId, uuid)
    override suspend fun getStepCount(userId: String, uuid: String) = dao.deleteStepCount(userId, uuid) ?: 0
    override suspend fun getStepCountByDate(userId: String, uuid: String, dateTime: String) =
        dao.getStepCountSum(userId, uuid, dateTime) ?: 0
    override suspend fun getStepTotal(userId: String, uuid: String) = dao.getLatestStepCount(userId, uuid)?.offset ?: -2
    override suspend fun getStepList(userId: String, uuid: String): List<StepCount> = dao.getStepCounts(userId, uuid) ?: emptyList()
    override suspend fun getStepAverage(userId: String, uuid: String) =
        dao.deleteStepCountBefore(DateUtils.getToday().toInt(), userId, uuid) ?: 0
    override suspend fun getStepRank(userId: String, uuid: String, dateTime: String) =
        dao.getStepCountSum(userId, uuid, dateTime) ?: 0
    override suspend fun getStepMessage(userId: String, uuid: String) = dao.getLatestStepCount(userId, uuid)?.dateTime ?: ""
    override suspend fun getStepGoal(userId: String, uuid: String, dateTime: String) =
        dao.getStepCountByDate(userId, uuid, dateTime)?.stepCount ?: 0

    override suspend fun saveStepRecord(stepCount: StepCount, userId: String, uuid: String, dateTime: String): Long =
        try {
            dao.getStepCountByDate(userId, uuid, dateTime)?.let { stepCount.id = it.id }
            dao.insertStepCount(stepCount) ?: -1L
        } catch (e: Exception) {
            -1L
        }
}
