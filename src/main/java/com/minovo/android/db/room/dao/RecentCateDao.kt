/*
 * Stores and reads RecentCate rows in the recentcate table through Room: the interface declares
 * the queries, and Impl carries them out over SQLiteStatement. Writes go through performBlocking
 * as writable transactions, using prebuilt adapters for whole-entity insert, replace, delete and
 * update, or statements prepared per call for the two catecode-keyed writes. Reads run on a
 * read-only connection without a transaction, look up columns by name and map seqno, isLastItem
 * and isChecked onto id, enabled and pinned after the constructor runs. Every statement Impl
 * prepares itself is closed in a finally block, whether stepping succeeds or throws.
 */
package com.minovo.android.db.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.Update
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import app.entity.RecentCate
import kotlin.reflect.KClass

/**
 * Room reads the annotations here, while Impl carries its own copy of each SQL string, so a query
 * edited in one place stays unchanged in the other until it is edited there as well.
 */
@Dao
@JvmSuppressWildcards
interface RecentCateDao {

    /**
     * Only codes longer than three characters qualify, e.g. "1234" is kept but "123" is not; the
     * newest row is the one whose insert_date sorts highest under SQLite's comparison of the
     * stored values.
     */
    @Query("SELECT * FROM recentcate where LENGTH(catecode) > 3 order by insert_date desc LIMIT 1")
   fun getLatestRecentCategory(): RecentCate?
    @Query("SELECT * FROM recentcate where LENGTH(catecode) > 0 order by insert_date desc LIMIT 50")
   fun getRecentCategories(): List<RecentCate>


    /**
     * Same filter with no row cap; DISTINCT compares whole rows across all nine columns, so rows
     * that differ in any column, seqno included, are all returned.
     */
    @Query("SELECT DISTINCT * FROM recentcate where LENGTH(catecode) > 0 order by insert_date desc")
   fun getAllRecentCategories(): List<RecentCate>

    /**
     * The comparison is strict, so a row whose insert_date equals the argument is left out.
     */
    @Query("SELECT * FROM recentcate where insert_date > :insert_date order by insert_date desc ")
   fun getRecentCategoriesAfter(insert_date: String): List<RecentCate>

    /**
     * The return type is non-null: Impl throws when no row matches, and when several match it
     * returns whichever row SQLite yields first.
     */
    @Query("SELECT * FROM recentcate where catecode = :catecode")
   fun getRecentCategory(catecode: String): RecentCate

    /**
     * Finds the row by seqno, taken from the entity's id, and overwrites all nine columns.
     */
    @Update
   fun updateRecentCategory(recentCate: RecentCate)

    // Refreshes insert_date of an existing category
    @Query("UPDATE recentcate SET insert_date = :insert_date where catecode = :catecode")
   fun updateRecentCategoryDate(insert_date: String, catecode: String)

    /**
     * REPLACE removes any row that conflicts on a unique key before inserting, so saving an entity
     * that already exists overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
   fun saveRecentCategory(recentCate: RecentCate)

    /**
     * Default ABORT: one conflicting element throws, and because the whole list is inserted inside
     * a single transaction, none of the list is kept.
     */
    @Insert
   fun insertRecentCategories(insertarr: ArrayList<RecentCate>)

    /**
     * Matches only on seqno; the entity's other fields play no part in choosing the row.
     */
    @Delete
   fun deleteRecentCategory(recentCate: RecentCate)

    /**
     * Returns the number of rows removed, 0 when no row has the code.
     */
    @Query("DELETE FROM recentcate WHERE catecode = :catecode")
   fun deleteRecentCategoryByCode(catecode: String): Int

    /**
     * Carries out each declared query on the given database, keeping the four entity adapters
     * built in init for the lifetime of the instance.
     */
    class Impl(__db: RoomDatabase) : RecentCateDao {
        /**
         * Every method opens its connection through this database via performBlocking.
         */
        private val __db: RoomDatabase

        /**
         * INSERT OR REPLACE adapter, used only by saveRecentCategory.
         */
        private val __insertionAdapterOfRecentCate: EntityInsertAdapter<RecentCate>

        /**
         * INSERT OR ABORT adapter, used only by insertRecentCategories.
         */
        private val __insertionAdapterOfRecentCate_1: EntityInsertAdapter<RecentCate>

        /**
         * Delete adapter keyed on seqno, used by deleteRecentCategory.
         */
        private val __deletionAdapterOfRecentCate: EntityDeleteOrUpdateAdapter<RecentCate>

        /**
         * Update adapter keyed on seqno, used by updateRecentCategory.
         */
        private val __updateAdapterOfRecentCate: EntityDeleteOrUpdateAdapter<RecentCate>
        /**
         * Adapters are built once here, so each write reuses the same SQL text and binding order.
         */
        init {
            this.__db = __db
            this.__insertionAdapterOfRecentCate = object : EntityInsertAdapter<RecentCate>() {
                override fun createQuery(): String {
                    // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 is
                    // written with a NULL seqno rather than 0; an id of 7 is written as 7.
                    return "INSERT OR REPLACE INTO `recentcate` (`catecode`,`insert_date`,`daecate`,`jungcate`,`socate`,`micate`,`seqno`,`isLastItem`,`isChecked`) VALUES (?,?,?,?,?,?,nullif(?, 0),?,?)"
                }

                // Placeholder positions follow the column list in createQuery: 1 to 6 take the
                // text columns, 7 takes id, 8 and 9 take the two flags.
                override fun bind(statement: SQLiteStatement, entity: RecentCate) {
                    statement.bindText(1, entity.catecode)
                    statement.bindText(2, entity.insert_date)
                    statement.bindText(3, entity.daecate)
                    statement.bindText(4, entity.jungcate)
                    statement.bindText(5, entity.socate)
                    statement.bindText(6, entity.micate)
                    statement.bindLong(7, entity.id.toLong())
                    // Booleans are stored as integers, e.g. enabled = true binds 1 into isLastItem
                    // and pinned = false binds 0 into isChecked.
                    val _tmp: Int = if (entity.enabled) 1 else 0
                    statement.bindLong(8, _tmp.toLong())
                    val _tmp_1: Int = if (entity.pinned) 1 else 0
                    statement.bindLong(9, _tmp_1.toLong())
                }
            }
            this.__insertionAdapterOfRecentCate_1 = object : EntityInsertAdapter<RecentCate>() {
                override fun createQuery(): String {
                    // Same columns and binding as the REPLACE adapter; only the conflict clause
                    // differs, so a unique-key clash throws here.
                    return "INSERT OR ABORT INTO `recentcate` (`catecode`,`insert_date`,`daecate`,`jungcate`,`socate`,`micate`,`seqno`,`isLastItem`,`isChecked`) VALUES (?,?,?,?,?,?,nullif(?, 0),?,?)"
                }

                override fun bind(statement: SQLiteStatement, entity: RecentCate) {
                    statement.bindText(1, entity.catecode)
                    statement.bindText(2, entity.insert_date)
                    statement.bindText(3, entity.daecate)
                    statement.bindText(4, entity.jungcate)
                    statement.bindText(5, entity.socate)
                    statement.bindText(6, entity.micate)
                    statement.bindLong(7, entity.id.toLong())
                    val _tmp: Int = if (entity.enabled) 1 else 0
                    statement.bindLong(8, _tmp.toLong())
                    val _tmp_1: Int = if (entity.pinned) 1 else 0
                    statement.bindLong(9, _tmp_1.toLong())
                }
            }
            this.__deletionAdapterOfRecentCate = object : EntityDeleteOrUpdateAdapter<RecentCate>() {
                override fun createQuery(): String {
                    // The entity's id alone selects the row.
                    return "DELETE FROM `recentcate` WHERE `seqno` = ?"
                }

                override fun bind(statement: SQLiteStatement, entity: RecentCate) {
                    statement.bindLong(1, entity.id.toLong())
                }
            }
            this.__updateAdapterOfRecentCate = object : EntityDeleteOrUpdateAdapter<RecentCate>() {
                override fun createQuery(): String {
                    // Ten placeholders: nine SET values, then the WHERE key; both seqno slots take
                    // the same id, so the key is rewritten to its own value and only the other
                    // columns change.
                    return "UPDATE OR ABORT `recentcate` SET `catecode` = ?,`insert_date` = ?,`daecate` = ?,`jungcate` = ?,`socate` = ?,`micate` = ?,`seqno` = ?,`isLastItem` = ?,`isChecked` = ? WHERE `seqno` = ?"
                }

                override fun bind(statement: SQLiteStatement, entity: RecentCate) {
                    statement.bindText(1, entity.catecode)
                    statement.bindText(2, entity.insert_date)
                    statement.bindText(3, entity.daecate)
                    statement.bindText(4, entity.jungcate)
                    statement.bindText(5, entity.socate)
                    statement.bindText(6, entity.micate)
                    statement.bindLong(7, entity.id.toLong())
                    val _tmp: Int = if (entity.enabled) 1 else 0
                    statement.bindLong(8, _tmp.toLong())
                    val _tmp_1: Int = if (entity.pinned) 1 else 0
                    statement.bindLong(9, _tmp_1.toLong())
                    // Position 10 feeds the WHERE clause; an id with no matching row leaves the
                    // table unchanged.
                    statement.bindLong(10, entity.id.toLong())
                }
            }
        }

        override fun saveRecentCategory(recentCate: RecentCate) {
            // performBlocking(db, false, true) asks for a writable connection inside a
            // transaction, so a failure partway through rolls the write back.
            performBlocking(__db, false, true) { _connection ->
                __insertionAdapterOfRecentCate.insert(_connection, recentCate)
            }
        }

        override fun insertRecentCategories(insertarr: ArrayList<RecentCate>) {
            // The whole list goes in under one transaction, which is what makes the ABORT failure
            // all-or-nothing.
            performBlocking(__db, false, true) { _connection ->
                __insertionAdapterOfRecentCate_1.insert(_connection, insertarr)
            }
        }

        override fun deleteRecentCategory(recentCate: RecentCate) {
            performBlocking<Unit>(__db, false, true) { _connection ->
                __deletionAdapterOfRecentCate.handle(_connection, recentCate)
            }
        }

        override fun updateRecentCategory(recentCate: RecentCate) {
            performBlocking<Unit>(__db, false, true) { _connection ->
                __updateAdapterOfRecentCate.handle(_connection, recentCate)
            }
        }

        override fun updateRecentCategoryDate(insert_date: String, catecode: String) {
            // Written with ? placeholders; the named parameters of the annotation are bound by
            // position instead.
            val _sql: String = "UPDATE recentcate SET insert_date = ? where catecode = ?"
            performBlocking<Unit>(__db, false, true) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // Position 1 is the new insert_date and position 2 the catecode to match,
                    // following their order in the SQL.
                    _stmt.bindText(_argIndex, insert_date)
                    _argIndex = 2
                    _stmt.bindText(_argIndex, catecode)
                    // One step runs the update; a catecode with no row changes nothing and raises
                    // no error.
                    _stmt.step()
                } finally {
                    // Closing in finally releases the statement even when binding or stepping
                    // throws.
                    _stmt.close()
                }
            }
        }

        override fun deleteRecentCategoryByCode(catecode: String): Int {
            val _sql: String = "DELETE FROM recentcate WHERE catecode = ?"
            // Writable transaction, same as the other writes, so the change count below reads this
            // delete's own result.
            return performBlocking(__db, false, true) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _argIndex: Int = 1
                    _stmt.bindText(_argIndex, catecode)
                    _stmt.step()
                    // changes() is read right after the step on the same connection, before
                    // anything else writes; e.g. two rows sharing the code give 2, an unknown code
                    // gives 0.
                    getTotalChangedRows(_connection)
                } finally {
                    _stmt.close()
                }
            }
        }

        override fun getRecentCategories(): List<RecentCate> {
            val _sql: String = "SELECT * FROM recentcate where LENGTH(catecode) > 0 order by insert_date desc LIMIT 50"
            // performBlocking(db, true, false) uses a read-only connection without opening a
            // transaction.
            return performBlocking(__db, true, false) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // Column positions are looked up by name once, before the loop, and a missing
                    // column throws instead of reading the wrong index.
                    val _cursorIndexOfCatecode: Int = getColumnIndexOrThrow(_stmt, "catecode")
                    val _cursorIndexOfInsertDate: Int = getColumnIndexOrThrow(_stmt, "insert_date")
                    val _cursorIndexOfDaecate: Int = getColumnIndexOrThrow(_stmt, "daecate")
                    val _cursorIndexOfJungcate: Int = getColumnIndexOrThrow(_stmt, "jungcate")
                    val _cursorIndexOfSocate: Int = getColumnIndexOrThrow(_stmt, "socate")
                    val _cursorIndexOfMicate: Int = getColumnIndexOrThrow(_stmt, "micate")
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "seqno")
                    val _cursorIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "isLastItem")
                    val _cursorIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "isChecked")
                    // Starts empty, so a table with no qualifying rows yields an empty list rather
                    // than null.
                    val _result: MutableList<RecentCate> = ArrayList<RecentCate>()
                    // step advances one row per call and returns false after the last, ending the
                    // loop.
                    while (_stmt.step()) {
                        val _item: RecentCate
                        val _tmpCatecode: String = _stmt.getText(_cursorIndexOfCatecode)
                        val _tmpInsertDate: String = _stmt.getText(_cursorIndexOfInsertDate)
                        val _tmpDaecate: String = _stmt.getText(_cursorIndexOfDaecate)
                        val _tmpJungcate: String = _stmt.getText(_cursorIndexOfJungcate)
                        val _tmpSocate: String = _stmt.getText(_cursorIndexOfSocate)
                        val _tmpMicate: String = _stmt.getText(_cursorIndexOfMicate)
                        // The constructor takes only the six text columns; id, enabled and pinned
                        // are assigned afterwards from the remaining three.
                        _item = RecentCate(_tmpCatecode, _tmpInsertDate, _tmpDaecate, _tmpJungcate, _tmpSocate, _tmpMicate)
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                        _item.id = _tmpId
                        val _tmpEnabled: Boolean
                        // Any nonzero value maps to true, e.g. 2 gives true and 0 gives false.
                        _tmpEnabled = _stmt.getLong(_cursorIndexOfEnabled).toInt() != 0
                        _item.enabled = _tmpEnabled
                        val _tmpPinned: Boolean
                        _tmpPinned = _stmt.getLong(_cursorIndexOfPinned).toInt() != 0
                        _item.pinned = _tmpPinned
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }

        override fun getAllRecentCategories(): List<RecentCate> {
            val _sql: String = "SELECT DISTINCT * FROM recentcate where LENGTH(catecode) > 0 order by insert_date desc"
            // Row mapping matches getRecentCategories; only the query differs, with DISTINCT and
            // no LIMIT.
            return performBlocking(__db, true, false) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _cursorIndexOfCatecode: Int = getColumnIndexOrThrow(_stmt, "catecode")
                    val _cursorIndexOfInsertDate: Int = getColumnIndexOrThrow(_stmt, "insert_date")
                    val _cursorIndexOfDaecate: Int = getColumnIndexOrThrow(_stmt, "daecate")
                    val _cursorIndexOfJungcate: Int = getColumnIndexOrThrow(_stmt, "jungcate")
                    val _cursorIndexOfSocate: Int = getColumnIndexOrThrow(_stmt, "socate")
                    val _cursorIndexOfMicate: Int = getColumnIndexOrThrow(_stmt, "micate")
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "seqno")
                    val _cursorIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "isLastItem")
                    val _cursorIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "isChecked")
                    val _result: MutableList<RecentCate> = ArrayList<RecentCate>()
                    while (_stmt.step()) {
                        val _item: RecentCate
                        val _tmpCatecode: String = _stmt.getText(_cursorIndexOfCatecode)
                        val _tmpInsertDate: String = _stmt.getText(_cursorIndexOfInsertDate)
                        val _tmpDaecate: String = _stmt.getText(_cursorIndexOfDaecate)
                        val _tmpJungcate: String = _stmt.getText(_cursorIndexOfJungcate)
                        val _tmpSocate: String = _stmt.getText(_cursorIndexOfSocate)
                        val _tmpMicate: String = _stmt.getText(_cursorIndexOfMicate)
                        _item = RecentCate(_tmpCatecode, _tmpInsertDate, _tmpDaecate, _tmpJungcate, _tmpSocate, _tmpMicate)
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                        _item.id = _tmpId
                        val _tmpEnabled: Int
                        _tmpEnabled = _stmt.getLong(_cursorIndexOfEnabled).toInt()
                        _item.enabled = _tmpEnabled != 0
                        val _tmpPinned: Int
                        _tmpPinned = _stmt.getLong(_cursorIndexOfPinned).toInt()
                        _item.pinned = _tmpPinned != 0
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }

        override fun getRecentCategoriesAfter(insert_date: String): List<RecentCate> {
            val _sql: String = "SELECT * FROM recentcate where insert_date > ? order by insert_date desc "
            return performBlocking(__db, true, false) { _connection ->
                val _statement: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _argIndex: Int = 1
                    // The cutoff is bound before the first step, since the filter is applied when
                    // the statement runs.
                    _statement.bindText(_argIndex, insert_date)
                    val _cursorIndexOfCatecode: Int = getColumnIndexOrThrow(_statement, "catecode")
                    val _cursorIndexOfInsertDate: Int = getColumnIndexOrThrow(_statement, "insert_date")
                    val _cursorIndexOfDaecate: Int = getColumnIndexOrThrow(_statement, "daecate")
                    val _cursorIndexOfJungcate: Int = getColumnIndexOrThrow(_statement, "jungcate")
                    val _cursorIndexOfSocate: Int = getColumnIndexOrThrow(_statement, "socate")
                    val _cursorIndexOfMicate: Int = getColumnIndexOrThrow(_statement, "micate")
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_statement, "seqno")
                    val _cursorIndexOfEnabled: Int = getColumnIndexOrThrow(_statement, "isLastItem")
                    val _cursorIndexOfPinned: Int = getColumnIndexOrThrow(_statement, "isChecked")
                    val _result: MutableList<RecentCate> = ArrayList<RecentCate>()
                    while (_statement.step()) {
                        val _item: RecentCate
                        val _tmpCatecode: String = _statement.getText(_cursorIndexOfCatecode)
                        val _tmpInsertDate: String = _statement.getText(_cursorIndexOfInsertDate)
                        val _tmpDaecate: String = _statement.getText(_cursorIndexOfDaecate)
                        val _tmpJungcate: String = _statement.getText(_cursorIndexOfJungcate)
                        val _tmpSocate: String = _statement.getText(_cursorIndexOfSocate)
                        val _tmpMicate: String = _statement.getText(_cursorIndexOfMicate)
                        _item = RecentCate(_tmpCatecode, _tmpInsertDate, _tmpDaecate, _tmpJungcate, _tmpSocate, _tmpMicate)
                        val _tmpId: Int
                        _tmpId = _statement.getLong(_cursorIndexOfId).toInt()
                        _item.id = _tmpId
                        val _tmpEnabled: Int
                        _tmpEnabled = _statement.getLong(_cursorIndexOfEnabled).toInt()
                        _item.enabled = _tmpEnabled != 0
                        val _tmpPinned: Int
                        _tmpPinned = _statement.getLong(_cursorIndexOfPinned).toInt()
                        _item.pinned = _tmpPinned != 0
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _statement.close()
                }
            }
        }

        override fun getRecentCategory(catecode: String): RecentCate {
            val _sql: String = "SELECT * FROM recentcate where catecode = ?"
            return performBlocking(__db, true, false) { _connection ->
                val _statement: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _argIndex: Int = 1
                    _statement.bindText(_argIndex, catecode)
                    val _cursorIndexOfCatecode: Int = getColumnIndexOrThrow(_statement, "catecode")
                    val _cursorIndexOfInsertDate: Int = getColumnIndexOrThrow(_statement, "insert_date")
                    val _cursorIndexOfDaecate: Int = getColumnIndexOrThrow(_statement, "daecate")
                    val _cursorIndexOfJungcate: Int = getColumnIndexOrThrow(_statement, "jungcate")
                    val _cursorIndexOfSocate: Int = getColumnIndexOrThrow(_statement, "socate")
                    val _cursorIndexOfMicate: Int = getColumnIndexOrThrow(_statement, "micate")
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_statement, "seqno")
                    val _cursorIndexOfEnabled: Int = getColumnIndexOrThrow(_statement, "isLastItem")
                    val _cursorIndexOfPinned: Int = getColumnIndexOrThrow(_statement, "isChecked")
                    val _result: RecentCate
                    // Only the first row is read; any further matches are never stepped to.
                    if (_statement.step()) {
                        val _tmpCatecode: String = _statement.getText(_cursorIndexOfCatecode)
                        val _tmpInsertDate: String = _statement.getText(_cursorIndexOfInsertDate)
                        val _tmpDaecate: String = _statement.getText(_cursorIndexOfDaecate)
                        val _tmpJungcate: String = _statement.getText(_cursorIndexOfJungcate)
                        val _tmpSocate: String = _statement.getText(_cursorIndexOfSocate)
                        val _tmpMicate: String = _statement.getText(_cursorIndexOfMicate)
                        _result = RecentCate(_tmpCatecode, _tmpInsertDate, _tmpDaecate, _tmpJungcate, _tmpSocate, _tmpMicate)
                        val _tmpId: Int
                        _tmpId = _statement.getLong(_cursorIndexOfId).toInt()
                        _result.id = _tmpId
                        val _tmpEnabled: Int
                        _tmpEnabled = _statement.getLong(_cursorIndexOfEnabled).toInt()
                        _result.enabled = _tmpEnabled != 0
                        val _tmpPinned: Int
                        _tmpPinned = _statement.getLong(_cursorIndexOfPinned).toInt()
                        _result.pinned = _tmpPinned != 0
                    } else {
                        // No row for the code ends in this exception instead of a null return.
                        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.minovo.android.db.room.entity.RecentCate'.")
                    }
                    _result
                } finally {
                    _statement.close()
                }
            }
        }

        /**
         * Unlike getRecentCategory, an empty result here returns null rather than throwing.
         */
        override fun getLatestRecentCategory(): RecentCate? {
            val _sql: String =
                "SELECT * FROM recentcate where LENGTH(catecode) > 3 order by insert_date desc LIMIT 1"
            return performBlocking(__db, true, false) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _cursorIndexOfCatecode: Int = getColumnIndexOrThrow(_stmt, "catecode")
                    val _cursorIndexOfInsertDate: Int = getColumnIndexOrThrow(_stmt, "insert_date")
                    val _cursorIndexOfDaecate: Int = getColumnIndexOrThrow(_stmt, "daecate")
                    val _cursorIndexOfJungcate: Int = getColumnIndexOrThrow(_stmt, "jungcate")
                    val _cursorIndexOfSocate: Int = getColumnIndexOrThrow(_stmt, "socate")
                    val _cursorIndexOfMicate: Int = getColumnIndexOrThrow(_stmt, "micate")
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "seqno")
                    val _cursorIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "isLastItem")
                    val _cursorIndexOfPinned: Int = getColumnIndexOrThrow(_stmt, "isChecked")
                    val _result: RecentCate?
                    if (_stmt.step()) {
                        val _tmpCatecode: String = _stmt.getText(_cursorIndexOfCatecode)
                        val _tmpInsertDate: String = _stmt.getText(_cursorIndexOfInsertDate)
                        val _tmpDaecate: String = _stmt.getText(_cursorIndexOfDaecate)
                        val _tmpJungcate: String = _stmt.getText(_cursorIndexOfJungcate)
                        val _tmpSocate: String = _stmt.getText(_cursorIndexOfSocate)
                        val _tmpMicate: String = _stmt.getText(_cursorIndexOfMicate)
                        val _item = RecentCate(_tmpCatecode, _tmpInsertDate, _tmpDaecate, _tmpJungcate, _tmpSocate, _tmpMicate)
                        val _tmpId: Int
                        _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
                        _item.id = _tmpId
                        val _tmpEnabled: Boolean
                        _tmpEnabled = _stmt.getLong(_cursorIndexOfEnabled).toInt() != 0
                        _item.enabled = _tmpEnabled
                        val _tmpPinned: Boolean
                        _tmpPinned = _stmt.getLong(_cursorIndexOfPinned).toInt() != 0
                        _item.pinned = _tmpPinned
                        _result = _item
                    } else {
                        // Reached when no code is longer than three characters, including when the
                        // table is empty.
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }

        companion object {
            /**
             * Returns no converters, since every column is read and written as String, Int or
             * Boolean without conversion.
             */
            fun getRequiredConverters(): List<KClass<*>> {
                return emptyList()
            }
        }
    }
}
