/*
 * Implements LogDao over a RoomDatabase, mapping LogTestItemData objects to rows of the test_log
 * table. Three statement adapters, built once per instance, hold the SQL for insert, delete and
 * update and bind each entity's fields to its placeholders. Every write method runs its adapter
 * through performBlocking as a read-write call inside a transaction. The two query methods run
 * read-only, map each row back to a LogTestItemData by column name, and close the statement when
 * done.
 */
package com.minovo.android.combinedoder.test

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import db.logtest.LogDao
import db.logtest.LogTestItemData
import kotlin.reflect.KClass

class TestLogDaoImpl(private val __db: RoomDatabase) : LogDao {
    /**
     * The five placeholders bind in the column-list order idx, insert_time, err_cd, msg, shopcode.
     * nullif turns an idx of 0 into NULL, so an entity with idx 0 is inserted with no explicit key
     * value. OR REPLACE makes a row whose key conflicts with an existing one replace that row
     * instead of failing.
     */
    private val __insertAdapterOfLogTestItemData = object : EntityInsertAdapter<LogTestItemData>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `test_log` (`idx`,`insert_time`,`err_cd`,`msg`,`shopcode`) VALUES (nullif(?, 0),?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: LogTestItemData) {
            statement.bindLong(1, entity.idx.toLong())
            statement.bindText(2, entity.insert_time)
            statement.bindText(3, entity.err_cd)
            statement.bindText(4, entity.msg)
            statement.bindText(5, entity.shopcode)
        }
    }
    /**
     * Rows are matched by idx alone, so the entity's other fields play no part in which row is
     * deleted.
     */
    private val __deleteAdapterOfLogTestItemData = object : EntityDeleteOrUpdateAdapter<LogTestItemData>() {
        override fun createQuery(): String = "DELETE FROM `test_log` WHERE `idx` = ?"

        override fun bind(statement: SQLiteStatement, entity: LogTestItemData) {
            statement.bindLong(1, entity.idx.toLong())
        }
    }
    /**
     * OR ABORT makes a constraint violation fail the statement. idx is bound twice: once in SET,
     * at position 1, and again for the WHERE match, at position 6, so the row keeps its key.
     */
    private val __updateAdapterOfLogTestItemData = object : EntityDeleteOrUpdateAdapter<LogTestItemData>() {
        override fun createQuery(): String =
            "UPDATE OR ABORT `test_log` SET `idx` = ?,`insert_time` = ?,`err_cd` = ?,`msg` = ?,`shopcode` = ? WHERE `idx` = ?"

        override fun bind(statement: SQLiteStatement, entity: LogTestItemData) {
            statement.bindLong(1, entity.idx.toLong())
            statement.bindText(2, entity.insert_time)
            statement.bindText(3, entity.err_cd)
            statement.bindText(4, entity.msg)
            statement.bindText(5, entity.shopcode)
            statement.bindLong(6, entity.idx.toLong())
        }
    }

    /**
     * The whole list is written inside one transaction rather than one transaction per item.
     */
    override fun insertAll(insertarr: ArrayList<LogTestItemData>) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfLogTestItemData.insert(_connection, insertarr)
        }
    }

    override fun insert(trackingdetail: LogTestItemData) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfLogTestItemData.insert(_connection, trackingdetail)
        }
    }

    override fun delete(trackingdetail: LogTestItemData) {
        performBlocking(__db, false, true) { _connection ->
            __deleteAdapterOfLogTestItemData.handle(_connection, trackingdetail)
        }
    }

    override fun update(trackingdetail: LogTestItemData) {
        performBlocking(__db, false, true) { _connection ->
            __updateAdapterOfLogTestItemData.handle(_connection, trackingdetail)
        }
    }

    /**
     * Returns an empty list when the table has no rows.
     */
    override fun getAll(): List<LogTestItemData> {
        val _sql = "SELECT * FROM test_log "
        return performBlocking(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                // Column positions come from the result's column names before the loop, so a
                // missing column throws before any row is read.
                val _columnIndexOfIdx = getColumnIndexOrThrow(_stmt, "idx")
                val _columnIndexOfInsertTime = getColumnIndexOrThrow(_stmt, "insert_time")
                val _columnIndexOfErrCode = getColumnIndexOrThrow(_stmt, "err_cd")
                val _columnIndexOfMessageAlt = getColumnIndexOrThrow(_stmt, "msg")
                val _columnIndexOfShopCodeAlt = getColumnIndexOrThrow(_stmt, "shopcode")
                val _result = mutableListOf<LogTestItemData>()
                while (_stmt.step()) {
                    val _item: LogTestItemData
                    val _tmpIdx: Int
                    // The key is read as a Long and narrowed to Int, so values outside the Int
                    // range would wrap.
                    _tmpIdx = _stmt.getLong(_columnIndexOfIdx).toInt()
                    val _tmpInsertTime: String
                    _tmpInsertTime = _stmt.getText(_columnIndexOfInsertTime)
                    val _tmpErrCode: String
                    _tmpErrCode = _stmt.getText(_columnIndexOfErrCode)
                    val _tmpMessageAlt: String
                    _tmpMessageAlt = _stmt.getText(_columnIndexOfMessageAlt)
                    val _tmpShopCodeAlt: String
                    _tmpShopCodeAlt = _stmt.getText(_columnIndexOfShopCodeAlt)
                    _item = LogTestItemData(_tmpIdx,_tmpInsertTime,_tmpErrCode,_tmpMessageAlt,_tmpShopCodeAlt)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override fun getCrawlerTestLogs(): List<LogTestItemData> {
        // Only rows whose err_cd equals CRAWLER_TEST are returned. They are sorted by insert_time
        // descending, which compares the values as text, so the order is newest first only if the
        // stored time format sorts that way.
        val _sql = "SELECT * FROM test_log WHERE err_cd = 'CRAWLER_TEST' order by insert_time desc"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                val _columnIndexOfIdx = getColumnIndexOrThrow(_stmt, "idx")
                val _columnIndexOfInsertTime = getColumnIndexOrThrow(_stmt, "insert_time")
                val _columnIndexOfErrCode = getColumnIndexOrThrow(_stmt, "err_cd")
                val _columnIndexOfMessageAlt = getColumnIndexOrThrow(_stmt, "msg")
                val _columnIndexOfShopCodeAlt = getColumnIndexOrThrow(_stmt, "shopcode")
                val _result = mutableListOf<LogTestItemData>()
                while (_stmt.step()) {
                    val _item: LogTestItemData
                    val _tmpIdx: Int
                    _tmpIdx = _stmt.getLong(_columnIndexOfIdx).toInt()
                    val _tmpInsertTime: String
                    _tmpInsertTime = _stmt.getText(_columnIndexOfInsertTime)
                    val _tmpErrCode: String
                    _tmpErrCode = _stmt.getText(_columnIndexOfErrCode)
                    val _tmpMessageAlt: String
                    _tmpMessageAlt = _stmt.getText(_columnIndexOfMessageAlt)
                    val _tmpShopCodeAlt: String
                    _tmpShopCodeAlt = _stmt.getText(_columnIndexOfShopCodeAlt)
                    _item = LogTestItemData(_tmpIdx,_tmpInsertTime,_tmpErrCode,_tmpMessageAlt,_tmpShopCodeAlt)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    companion object {
        /**
         * Returns an empty list.
         */
        fun getSupportedClasses(): List<KClass<*>> = emptyList()
    }
}
