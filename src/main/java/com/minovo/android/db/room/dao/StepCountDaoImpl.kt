/*
 * Stores and reads StepCount rows in the SQLite table step_count through Room, always scoped by a
 * userId and uuid pair of text keys. Two adapters, built once, turn an entity into bound
 * parameters for inserts and updates. The query methods prepare their SQL inline, bind arguments
 * by 1-based position and copy each result row back into a StepCount. Every method runs through
 * performSuspending on the shared database: reads are read-only, writes run inside a transaction.
 * Entity properties map to differently named columns: dateTime to date, deviceId to userId,
 * deviceName to uuid, offset to initialStepCount and goal to totalDailyStepCount.
 */
package com.minovo.android.db.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.entity.StepCount
import kotlin.reflect.KClass

// Room-backed implementation of StepCountDao over the step_count table.
public class StepCountDaoImpl(
    __db: RoomDatabase,
) : StepCountDao {
    /**
     * The database handed to performSuspending by every method; assigned once in init and never
     * changed.
     */
    private val __db: RoomDatabase

    /**
     * Reused by every insertStepCount call; its bind order must stay in step with the column list
     * in its INSERT text.
     */
    private val insertAdapter: EntityInsertAdapter<StepCount>

    /**
     * Reused by every updateStepCount call; it binds seven SET values plus the WHERE id, eight
     * parameters in all.
     */
    private val updateAdapter: EntityDeleteOrUpdateAdapter<StepCount>

    init {
        // Inside init the bare name __db means the constructor parameter, so the this prefix is
        // what reaches the field.
        this.__db = __db
        this.insertAdapter =
            object : EntityInsertAdapter<StepCount>() {
                // An id of 0 becomes NULL so SQLite assigns a new row id.
                override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `step_count` (`id`,`stepCount`,`date`,`userId`,`uuid`,`initialStepCount`,`totalDailyStepCount`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

                // Positions 1 to 7 follow the INSERT column list: id, stepCount, date, userId,
                // uuid, initialStepCount, totalDailyStepCount.
                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: StepCount,
                ) {
                    // The Int properties widen to Long without loss, so any Int value is stored
                    // exactly.
                    statement.bindLong(
                        1,
                        entity.id
                            .toLong(),
                    )
                    statement.bindLong(
                        2,
                        entity.stepCount
                            .toLong(),
                    )
                    // bindText takes a non-null String, so each nullable text property is bound as
                    // SQL NULL when absent.
                    val _tmpDateTime: String? = entity.dateTime
                    if (_tmpDateTime == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpDateTime)
                    }
                    val _tmpDeviceId: String? = entity.deviceId
                    if (_tmpDeviceId == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, _tmpDeviceId)
                    }
                    val _tmpDeviceName: String? = entity.deviceName
                    if (_tmpDeviceName == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpDeviceName)
                    }
                    // offset is stored in initialStepCount and goal in totalDailyStepCount, the
                    // same pairing every reader uses.
                    statement.bindLong(
                        6,
                        entity.offset
                            .toLong(),
                    )
                    statement.bindLong(
                        7,
                        entity.goal
                            .toLong(),
                    )
                }
            }
        this.updateAdapter =
            object : EntityDeleteOrUpdateAdapter<StepCount>() {
                // With OR REPLACE, if the new values collide with another row's uniqueness
                // constraint, SQLite deletes that other row and the update proceeds instead of
                // failing.
                override fun createQuery(): String =
                    "UPDATE OR REPLACE `step_count` SET `id` = ?,`stepCount` = ?,`date` = ?,`userId` = ?,`uuid` = ?,`initialStepCount` = ?,`totalDailyStepCount` = ? WHERE `id` = ?"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: StepCount,
                ) {
                    // Parameters 1 to 7 repeat the insert's binding order; only position 8 is
                    // extra.
                    statement.bindLong(
                        1,
                        entity.id
                            .toLong(),
                    )
                    statement.bindLong(
                        2,
                        entity.stepCount
                            .toLong(),
                    )
                    val _tmpDateTime: String? = entity.dateTime
                    if (_tmpDateTime == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, _tmpDateTime)
                    }
                    val _tmpDeviceId: String? = entity.deviceId
                    if (_tmpDeviceId == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, _tmpDeviceId)
                    }
                    val _tmpDeviceName: String? = entity.deviceName
                    if (_tmpDeviceName == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpDeviceName)
                    }
                    statement.bindLong(
                        6,
                        entity.offset
                            .toLong(),
                    )
                    statement.bindLong(
                        7,
                        entity.goal
                            .toLong(),
                    )
                    // The entity's id feeds both SET id and WHERE id, so the row keeps its key; if
                    // no row has that id, nothing changes.
                    statement.bindLong(
                        8,
                        entity.id
                            .toLong(),
                    )
                }
            }
    }

    /**
     * Returns the matching row with the highest id, or null when the pair has no rows.
     */
    public override suspend fun getLatestStepCount(
        userId: String,
        uuid: String,
    ): StepCount? = performSuspending(__db, true, false) { _connection ->
        val _sql = "SELECT* FROM step_count WHERE userid = ? AND uuid = ? ORDER BY id DESC LIMIT 1"
        // use closes the prepared statement even if binding or mapping throws.
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex = 1
            // The SQL's userid matches the userId column because SQLite compares column names
            // without regard to case.
            _stmt.bindText(_argIndex, userId)
            _argIndex = 2
            _stmt.bindText(_argIndex, uuid)
            // Column positions are resolved by name once, before any row is read.
            // getColumnIndexOrThrow throws if a name is missing, which SELECT* rules out while the
            // table keeps all seven columns.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfStepCount = getColumnIndexOrThrow(_stmt, "stepCount")
            val _columnIndexOfDateTime = getColumnIndexOrThrow(_stmt, "date")
            // Column userId fills deviceId and uuid fills deviceName, mirroring how the adapters
            // store them.
            val _columnIndexOfDeviceId = getColumnIndexOrThrow(_stmt, "userId")
            val _columnIndexOfDeviceName = getColumnIndexOrThrow(_stmt, "uuid")
            val _columnIndexOfOffset = getColumnIndexOrThrow(_stmt, "initialStepCount")
            val _columnIndexOfGoal = getColumnIndexOrThrow(_stmt, "totalDailyStepCount")
            val _result: StepCount?
            if (_stmt.step()) {
                val _tmpId: Int
                // SQLite integers come back as Long and toInt keeps only the low 32 bits: a stored
                // 4294967301 would read as 5.
                _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                val _tmpStepCount: Int
                _tmpStepCount = _stmt.getLong(_columnIndexOfStepCount).toInt()
                val _tmpDateTime: String?
                if (_stmt.isNull(_columnIndexOfDateTime)) {
                    _tmpDateTime = null
                } else {
                    _tmpDateTime = _stmt.getText(_columnIndexOfDateTime)
                }
                val _tmpDeviceId: String?
                if (_stmt.isNull(_columnIndexOfDeviceId)) {
                    _tmpDeviceId = null
                } else {
                    _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
                }
                val _tmpDeviceName: String?
                if (_stmt.isNull(_columnIndexOfDeviceName)) {
                    _tmpDeviceName = null
                } else {
                    _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName)
                }
                val _tmpOffset: Int
                _tmpOffset = _stmt.getLong(_columnIndexOfOffset).toInt()
                val _tmpGoal: Int
                _tmpGoal = _stmt.getLong(_columnIndexOfGoal).toInt()
                _result = StepCount(
                    id = _tmpId,
                    stepCount = _tmpStepCount,
                    dateTime = _tmpDateTime,
                    deviceId = _tmpDeviceId,
                    deviceName = _tmpDeviceName,
                    offset = _tmpOffset,
                    goal = _tmpGoal,
                )
            } else {
                _result = null
            }
            _result
        }
    }

    /**
     * Removes every row of the pair and returns how many were removed, 0 when none matched.
     */
    public override suspend fun deleteStepCount(
        userId: String,
        uuid: String,
    ): Int = performSuspending(__db, false, true) { _connection ->
        val _sql = "DELETE FROM step_count WHERE userid = ? AND uuid = ?"
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex = 1
            _stmt.bindText(_argIndex, userId)
            _argIndex = 2
            _stmt.bindText(_argIndex, uuid)
            // step runs the DELETE once. getTotalChangedRows must come right after it on the same
            // connection, since it reports the rows changed by the latest statement there.
            _stmt.step()
            getTotalChangedRows(_connection)
        }
    }

    /**
     * The date argument is compared with the first eight characters of each stored date. Rows that
     * share that prefix but differ later are summed together, and an argument longer than eight
     * characters matches nothing.
     */
    public override suspend fun getStepCountSum(
        userId: String,
        uuid: String,
        date: String,
    ): Int? = performSuspending(__db, true, false) { _connection ->
        val _sql = "SELECT SUM(stepCount) AS stepCount FROM step_count WHERE userid = ? AND uuid = ? AND SUBSTR(date, 1, 8) = ?"
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex = 1
            _stmt.bindText(_argIndex, userId)
            _argIndex = 2
            _stmt.bindText(_argIndex, uuid)
            _argIndex = 3
            _stmt.bindText(_argIndex, date)
            val _result: Int?
            if (_stmt.step()) {
                val _tmp: Int?
                if (_stmt.isNull(0)) {
                    _tmp = null
                } else {
                    // A total beyond Int range wraps through toInt, as in the row readers.
                    _tmp = _stmt.getLong(0).toInt()
                }
                _result = _tmp
            } else {
                _result = null
            }
            _result
        }
    }

    /**
     * Returns how many rows the update changed, 0 when no row carries the entity's id.
     */
    public override suspend fun updateStepCount(obj: StepCount): Int = performSuspending(__db, false, true) { _connection ->
        this.updateAdapter.handle(_connection, obj)
    }

    /**
     * Returns the row id of the inserted row; because of OR REPLACE, a row that conflicts with it
     * is deleted first instead of the insert failing.
     */
    public override suspend fun insertStepCount(obj: StepCount): Long = performSuspending(__db, false, true) { _connection ->
        this.insertAdapter.insertAndReturnId(_connection, obj)
    }

    /**
     * Deletes rows whose date begins with a number smaller than beforeDate. A stored date
     * beginning 12345678 casts to 12345678, so beforeDate 12345679 deletes it and 12345678 keeps
     * it. A prefix with no leading digits casts to 0, so it is deleted for any positive
     * beforeDate; a NULL date compares as NULL and is never deleted.
     */
    public override suspend fun deleteStepCountBefore(
        beforeDate: Int,
        userId: String,
        uuid: String,
    ): Int = performSuspending(__db, false, true) { _connection ->
        val _sql = "DELETE FROM step_count WHERE CAST(SUBSTR(date, 1, 8) AS INTEGER) < ? AND userid = ? AND uuid = ?"
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex = 1
            // beforeDate is bound as an integer, so the comparison with the cast prefix is
            // numeric, not textual.
            _stmt.bindLong(_argIndex, beforeDate.toLong())
            _argIndex = 2
            _stmt.bindText(_argIndex, userId)
            _argIndex = 3
            _stmt.bindText(_argIndex, uuid)
            // As in deleteStepCount, the change count is read only after step has run the DELETE.
            _stmt.step()
            getTotalChangedRows(_connection)
        }
    }

    /**
     * Unlike getStepCountSum, this matches the whole date string exactly. If several rows match,
     * only the first one stepped is returned.
     */
    public override suspend fun getStepCountByDate(
        userId: String,
        uuid: String,
        date: String,
    ): StepCount? = performSuspending(__db, true, false) { _connection ->
        val _sql = "SELECT * FROM step_count WHERE userid = ? AND uuid = ? AND date = ?"
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex = 1
            _stmt.bindText(_argIndex, userId)
            _argIndex = 2
            _stmt.bindText(_argIndex, uuid)
            _argIndex = 3
            _stmt.bindText(_argIndex, date)
            // The same name-to-property mapping as getLatestStepCount; both readers must change
            // together if a column is renamed.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfStepCount = getColumnIndexOrThrow(_stmt, "stepCount")
            val _columnIndexOfDateTime = getColumnIndexOrThrow(_stmt, "date")
            val _columnIndexOfDeviceId = getColumnIndexOrThrow(_stmt, "userId")
            val _columnIndexOfDeviceName = getColumnIndexOrThrow(_stmt, "uuid")
            val _columnIndexOfOffset = getColumnIndexOrThrow(_stmt, "initialStepCount")
            val _columnIndexOfGoal = getColumnIndexOrThrow(_stmt, "totalDailyStepCount")
            val _result: StepCount?
            if (_stmt.step()) {
                val _tmpId: Int
                _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                val _tmpStepCount: Int
                _tmpStepCount = _stmt.getLong(_columnIndexOfStepCount).toInt()
                val _tmpDateTime: String?
                if (_stmt.isNull(_columnIndexOfDateTime)) {
                    _tmpDateTime = null
                } else {
                    _tmpDateTime = _stmt.getText(_columnIndexOfDateTime)
                }
                val _tmpDeviceId: String?
                if (_stmt.isNull(_columnIndexOfDeviceId)) {
                    _tmpDeviceId = null
                } else {
                    _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
                }
                val _tmpDeviceName: String?
                if (_stmt.isNull(_columnIndexOfDeviceName)) {
                    _tmpDeviceName = null
                } else {
                    _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName)
                }
                val _tmpOffset: Int
                _tmpOffset = _stmt.getLong(_columnIndexOfOffset).toInt()
                val _tmpGoal: Int
                _tmpGoal = _stmt.getLong(_columnIndexOfGoal).toInt()
                _result = StepCount(
                    id = _tmpId,
                    stepCount = _tmpStepCount,
                    dateTime = _tmpDateTime,
                    deviceId = _tmpDeviceId,
                    deviceName = _tmpDeviceName,
                    offset = _tmpOffset,
                    goal = _tmpGoal,
                )
            } else {
                _result = null
            }
            _result
        }
    }

    /**
     * Returns every row of the pair in whatever order SQLite produces, since the query has no
     * ORDER BY; the list is empty when none match.
     */
    public override suspend fun getStepCounts(
        userId: String,
        uuid: String,
    ): List<StepCount> = performSuspending(__db, true, false) { _connection ->
        val _sql = "SELECT * FROM step_count WHERE userid = ? AND uuid = ? "
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex = 1
            _stmt.bindText(_argIndex, userId)
            _argIndex = 2
            _stmt.bindText(_argIndex, uuid)
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfStepCount = getColumnIndexOrThrow(_stmt, "stepCount")
            val _columnIndexOfDateTime = getColumnIndexOrThrow(_stmt, "date")
            val _columnIndexOfDeviceId = getColumnIndexOrThrow(_stmt, "userId")
            val _columnIndexOfDeviceName = getColumnIndexOrThrow(_stmt, "uuid")
            val _columnIndexOfOffset = getColumnIndexOrThrow(_stmt, "initialStepCount")
            val _columnIndexOfGoal = getColumnIndexOrThrow(_stmt, "totalDailyStepCount")
            val _result: MutableList<StepCount> = mutableListOf()
            // Each step moves to the next row, and the loop ends when step returns false, so an
            // empty result never enters the body.
            while (_stmt.step()) {
                val _item: StepCount
                val _tmpId: Int
                _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                val _tmpStepCount: Int
                _tmpStepCount = _stmt.getLong(_columnIndexOfStepCount).toInt()
                val _tmpDateTime: String?
                if (_stmt.isNull(_columnIndexOfDateTime)) {
                    _tmpDateTime = null
                } else {
                    _tmpDateTime = _stmt.getText(_columnIndexOfDateTime)
                }
                val _tmpDeviceId: String?
                if (_stmt.isNull(_columnIndexOfDeviceId)) {
                    _tmpDeviceId = null
                } else {
                    _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
                }
                val _tmpDeviceName: String?
                if (_stmt.isNull(_columnIndexOfDeviceName)) {
                    _tmpDeviceName = null
                } else {
                    _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName)
                }
                val _tmpOffset: Int
                _tmpOffset = _stmt.getLong(_columnIndexOfOffset).toInt()
                val _tmpGoal: Int
                _tmpGoal = _stmt.getLong(_columnIndexOfGoal).toInt()
                _item = StepCount(
                    id = _tmpId,
                    stepCount = _tmpStepCount,
                    dateTime = _tmpDateTime,
                    deviceId = _tmpDeviceId,
                    deviceName = _tmpDeviceName,
                    offset = _tmpOffset,
                    goal = _tmpGoal,
                )
                // A fresh StepCount is built per row, so the returned list shares no instances
                // between entries.
                _result.add(_item)
            }
            _result
        }
    }

    public companion object {
        // This DAO needs no type converters.
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
