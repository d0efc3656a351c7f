/*
 * Room-backed implementation of RecentProductDao over the recent table. Each public method hands a
 * lambda to performSuspending, which supplies a SQLiteConnection, and a private helper prepares
 * the SQL, binds arguments, steps the statement and closes it in finally. Writes go through the
 * insert adapter or plain DELETE statements and report the row id or the number of changed rows.
 * Reads map each row's six columns into a RecentProduct, newest id first.
 */
package com.minovo.android.db.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import app.entity.RecentProduct
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

public class RecentProductDaoImpl(
  private val __db: RoomDatabase,
) : RecentProductDao {
  /**
   * Built once in init and reused for every insert; its INSERT OR REPLACE makes a row that
   * conflicts on a key or unique value replace the existing one instead of failing.
   */
  private val __insertionAdapterOfRecentProduct_1: EntityInsertAdapter<RecentProduct>

  init {
    this.__insertionAdapterOfRecentProduct_1 = object : EntityInsertAdapter<RecentProduct>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `recent` (`id`,`name`,`code`,`imgurl`,`url`,`adult`) VALUES (?,?,?,?,?,?)"

      // Fields are bound to placeholders 1 to 6 in the column order of the INSERT, and a null
      // property is stored as SQL NULL rather than rejected.
      protected override fun bind(statement: SQLiteStatement, entity: RecentProduct) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          // bindLong takes a Long, so the Int id is widened here without any loss.
          statement.bindLong(1, _tmpId.toLong())
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpCode: String? = entity.code
        if (_tmpCode == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpCode)
        }
        val _tmpImgUrl: String? = entity.imgUrl
        if (_tmpImgUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpImgUrl)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpUrl)
        }
        val _tmpAdult: String? = entity.adult
        if (_tmpAdult == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpAdult)
        }
      }
    }
  }

  private fun insertRecentProductRow(data: RecentProduct,
      __connection: SQLiteConnection): Long {
    // Returns the row id SQLite reports for the row just written.
    val _result: Long = __insertionAdapterOfRecentProduct_1.insertAndReturnId(__connection, data)
    return _result
  }

  private fun executeDeleteAll(sql: String, _connection: SQLiteConnection): Int {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      // step runs the DELETE once; getTotalChangedRows then reads how many rows that statement
      // removed, for example 37 for a table of 37 rows.
      _stmt.step()
      return getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Example: with 250 rows holding ids 1 to 250, the subquery keeps ids 51 to 250, so ids 1 to 50
   * are deleted and 50 is returned; with 200 rows or fewer nothing is deleted and the result is 0.
   */
  private fun executeTrimRecent(sql: String, _connection: SQLiteConnection): Int {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      _stmt.step()
      return getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  private fun executeDeleteByCode(sql: String, code: String,
      _connection: SQLiteConnection): Int {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      // The code fills the single placeholder; a code that matches no row deletes nothing and the
      // method returns 0.
      _stmt.bindText(_argIndex, code)
      _stmt.step()
      return getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  private fun queryRecentProducts(sql: String, limit: Int,
      _connection: SQLiteConnection): List<RecentProduct> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      // The limit fills the LIMIT placeholder, so a limit of 0 yields an empty list.
      _stmt.bindLong(_argIndex, limit.toLong())
      // Column positions are resolved by name once before the loop, so a missing column throws
      // here instead of on each row.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _cursorIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
      val _cursorIndexOfImgUrl: Int = getColumnIndexOrThrow(_stmt, "imgurl")
      val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _cursorIndexOfAdult: Int = getColumnIndexOrThrow(_stmt, "adult")
      val _result: MutableList<RecentProduct> = mutableListOf<RecentProduct>()
      // Each step moves to the next row in descending id order until none remain, so an empty
      // table returns an empty list.
      while (_stmt.step()) {
        val _item: RecentProduct
        val _tmpId: Int?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          // SQLite hands integers back as Long, so the id is narrowed to the entity's Int.
          _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
        }
        val _tmpName: String?
        if (_stmt.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_cursorIndexOfName)
        }
        val _tmpCode: String?
        if (_stmt.isNull(_cursorIndexOfCode)) {
          _tmpCode = null
        } else {
          _tmpCode = _stmt.getText(_cursorIndexOfCode)
        }
        val _tmpImgUrl: String?
        if (_stmt.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null
        } else {
          _tmpImgUrl = _stmt.getText(_cursorIndexOfImgUrl)
        }
        val _tmpUrl: String?
        if (_stmt.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(_cursorIndexOfUrl)
        }
        val _tmpAdult: String?
        if (_stmt.isNull(_cursorIndexOfAdult)) {
          _tmpAdult = null
        } else {
          _tmpAdult = _stmt.getText(_cursorIndexOfAdult)
        }
        // Arguments are passed by position in the order id, name, code, imgUrl, url, adult.
        _item = RecentProduct(_tmpId,_tmpName,_tmpCode,_tmpImgUrl,_tmpUrl,_tmpAdult)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun queryLatestRecentProduct(sql: String, _connection: SQLiteConnection): RecentProduct? {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _cursorIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
      val _cursorIndexOfImgUrl: Int = getColumnIndexOrThrow(_stmt, "imgurl")
      val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
      val _cursorIndexOfAdult: Int = getColumnIndexOrThrow(_stmt, "adult")
      val _result: RecentProduct?
      if (_stmt.step()) {
        val _tmpId: Int?
        if (_stmt.isNull(_cursorIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_cursorIndexOfId).toInt()
        }
        val _tmpName: String?
        if (_stmt.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _stmt.getText(_cursorIndexOfName)
        }
        val _tmpCode: String?
        if (_stmt.isNull(_cursorIndexOfCode)) {
          _tmpCode = null
        } else {
          _tmpCode = _stmt.getText(_cursorIndexOfCode)
        }
        val _tmpImgUrl: String?
        if (_stmt.isNull(_cursorIndexOfImgUrl)) {
          _tmpImgUrl = null
        } else {
          _tmpImgUrl = _stmt.getText(_cursorIndexOfImgUrl)
        }
        val _tmpUrl: String?
        if (_stmt.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _stmt.getText(_cursorIndexOfUrl)
        }
        val _tmpAdult: String?
        if (_stmt.isNull(_cursorIndexOfAdult)) {
          _tmpAdult = null
        } else {
          _tmpAdult = _stmt.getText(_cursorIndexOfAdult)
        }
        _result = RecentProduct(_tmpId,_tmpName,_tmpCode,_tmpImgUrl,_tmpUrl,_tmpAdult)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The flags mark this call as a write and run it inside a transaction.
   */
  public override suspend fun insertProduct(data: RecentProduct): Long = performSuspending(__db, false, true) {
      _connection ->
    insertRecentProductRow(data, _connection)
  }

  // Runs the interface's default implementation inside a transaction
  public override suspend fun addRecentProduct(data: RecentProduct): Boolean = performInTransactionSuspending(__db) {
    // As a result, every DAO call made by the default implementation commits together, or none
    // does if it throws.
    super@RecentProductDaoImpl.addRecentProduct(data)
  }

  /**
   * Removes every row and returns how many were deleted, 0 on an empty table.
   */
  public override suspend fun deleteAll(): Int = performSuspending(__db, false, true) { _connection ->
      executeDeleteAll("DELETE FROM recent", _connection)
  }

  // Keeps only the 200 newest rows
  public override suspend fun trimRecentProducts(): Int = performSuspending(__db, false, true) { _connection ->
      executeTrimRecent("DELETE FROM recent WHERE id NOT IN (SELECT id FROM recent ORDER BY id DESC LIMIT 200)", _connection)
  }

  /**
   * Every row with that code is removed, not just one, and the count of removed rows is returned.
   */
  public override suspend fun deleteByCode(code: String): Int = performSuspending(__db, false, true) {
      _connection ->
    executeDeleteByCode("DELETE FROM recent WHERE code = ?", code, _connection)
  }

  /**
   * Read-only and not wrapped in a transaction, unlike the write methods above.
   */
  public override suspend fun getRecentProducts(limit: Int): List<RecentProduct> = performSuspending(__db,
      true, false) { _connection ->
    queryRecentProducts("SELECT * FROM recent ORDER BY id DESC LIMIT ?", limit, _connection)
  }

  /**
   * Returns the row with the highest id, or null when the table is empty.
   */
  public override suspend fun getLatestProduct(): RecentProduct? = performSuspending(__db, true, false) {
      _connection ->
    queryLatestRecentProduct("SELECT * FROM recent ORDER BY id DESC LIMIT 1", _connection)
  }

  public companion object {
    /**
     * Empty because every column maps directly to Int or String through bindLong, bindText,
     * getLong and getText.
     */
    public fun getRequiredTypeConverters(): List<KClass<*>> = emptyList()
  }
}
