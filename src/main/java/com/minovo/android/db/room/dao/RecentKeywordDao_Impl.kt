/*
 * Implements RecentKeywordDao on recent_search_table with Room's connection helpers. An insert
 * adapter binds the eight columns of a RecentKeyword by position. Each query method prepares a
 * statement on a connection, steps it, and closes it in a finally block. Writes pass read-only
 * false and transaction true, while reads pass the reverse. Reads return at most the 15 rows with
 * the latest `date`, and deleteOldKeywords prunes the table to that same window.
 */
package com.minovo.android.db.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.entity.RecentKeyword
import kotlin.reflect.KClass

@Suppress("REDUNDANT_NULLABLE", "CAST_NEVER_SUCCEEDS", "ArrayInDataClass")
public class RecentKeywordDao_Impl(
  private val __db: RoomDatabase,
) : RecentKeywordDao {
  /**
   * Built once in init and reused by every insertKeyword call.
   */
  private val __insertionAdapterOfRecentKeyword: EntityInsertAdapter<RecentKeyword>
  init {
    this.__insertionAdapterOfRecentKeyword = object : EntityInsertAdapter<RecentKeyword>() {
      // On a constraint conflict, OR REPLACE removes the existing row instead of failing. The
      // placeholder order must match bind indices 1 to 8 below.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `recent_search_table` (`no`,`keyword`,`type`,`cte`,`date`,`img`,`url`,`subtitle`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RecentKeyword) {
        // A nullable field binds SQL NULL when it is null. Keyword, at index 2, is non-null and is
        // always bound as text.
        val _tmpNo: Int? = entity.no
        if (_tmpNo == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpNo.toLong())
        }
        statement.bindText(2, entity.keyword)
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpType)
        }
        val _tmpCte: String? = entity.cte
        if (_tmpCte == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpCte)
        }
        val _tmpDate: String? = entity.date
        if (_tmpDate == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDate)
        }
        val _tmpImg: String? = entity.img
        if (_tmpImg == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpImg)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpUrl)
        }
        val _tmpSubtitle: String? = entity.subtitle
        if (_tmpSubtitle == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpSubtitle)
        }
      }
    }
  }

  /**
   * Returns the rowid that the adapter reports for the inserted row.
   */
  public override suspend fun insertKeyword(keyword: RecentKeyword): Long = performSuspending(__db, false, true) { _connection ->
    return@performSuspending __insertionAdapterOfRecentKeyword.insertAndReturnId(_connection, keyword)
  }

  // Runs the interface's default implementation inside a transaction
  public override suspend fun addRecentKeyword(data: RecentKeyword): Boolean = performInTransactionSuspending(__db) {
    super@RecentKeywordDao_Impl.addRecentKeyword(data)
  }

  public override suspend fun deleteAllKeywords(): Int {
    val _sql: String = "DELETE FROM recent_search_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        // Reports how many rows the DELETE just removed, so the result is 0 on an empty table.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteOldKeywords(): Int {
    // Keeps the 15 newest rows by `date` and deletes the rest. For example, with 20 rows the 5
    // oldest go. `date` is text, so it is ordered lexically, the same way getRecentKeywords orders
    // it.
    val _sql: String = "DELETE FROM recent_search_table WHERE `no` NOT IN (SELECT `no` FROM recent_search_table ORDER BY `date` DESC LIMIT 15)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByKeyword(keyword: String) {
    // Removes every row whose keyword matches exactly and returns nothing, so the caller gets no
    // deletion count.
    val _sql: String = "DELETE FROM recent_search_table WHERE keyword = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, keyword)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getRecentKeywords(): List<RecentKeyword> {
    // Matches the pruning window in deleteOldKeywords, so the list never holds more than 15 items.
    val _sql: String = "SELECT * FROM recent_search_table ORDER BY date DESC LIMIT 15"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The columns are looked up by name once, before the loop, because SELECT * gives no fixed
        // order. A missing column throws here.
        val _columnIndexOfNo: Int = getColumnIndexOrThrow(_stmt, "no")
        val _columnIndexOfKeyword: Int = getColumnIndexOrThrow(_stmt, "keyword")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfCte: Int = getColumnIndexOrThrow(_stmt, "cte")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfImg: Int = getColumnIndexOrThrow(_stmt, "img")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _result: MutableList<RecentKeyword> = mutableListOf()
        while (_stmt.step()) {
          val _tmpNo: Int?
          if (_stmt.isNull(_columnIndexOfNo)) {
            _tmpNo = null
          } else {
            // SQLite gives back a Long, which is narrowed to the entity's Int.
            _tmpNo = _stmt.getLong(_columnIndexOfNo).toInt()
          }
          val _tmpKeyword: String
          // Read without a null check because the entity field is non-null.
          _tmpKeyword = _stmt.getText(_columnIndexOfKeyword)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpCte: String?
          if (_stmt.isNull(_columnIndexOfCte)) {
            _tmpCte = null
          } else {
            _tmpCte = _stmt.getText(_columnIndexOfCte)
          }
          val _tmpDate: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate)
          }
          val _tmpImg: String?
          if (_stmt.isNull(_columnIndexOfImg)) {
            _tmpImg = null
          } else {
            _tmpImg = _stmt.getText(_columnIndexOfImg)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          _result.add(RecentKeyword(_tmpNo,_tmpKeyword,_tmpType,_tmpCte,_tmpDate,_tmpImg,_tmpUrl,_tmpSubtitle))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getLatestKeyword(): String? {
    val _sql: String = "SELECT keyword FROM recent_search_table ORDER BY date DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: String?
        if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No extra classes, such as type converters, are needed by this DAO.
     */
    public fun getSupportedClasses(): List<KClass<*>> = emptyList()
  }
}
