/*
 * Stores and reads saved shopping-mall login rows in the SQLite table idpwd through Room, one SQL
 * statement per method. Each method borrows a connection from performSuspending. Reads are opened
 * read-only and outside a transaction, and writes are opened writable inside one. Positional
 * parameters are bound from 1 upward, and rows are turned into ShoppingMallLoginInfo objects by
 * resolving column indices by name. Full-row inserts and updates go through two statement adapters
 * that are built once in init and reused on every call. Every hand-prepared statement is closed in
 * a finally block, so a throwing bind or step still releases it.
 */
package com.minovo.android.db.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.entity.ShoppingMallLoginInfo
import kotlin.reflect.KClass

/**
 * Implements ShoppingMallLoginInfoDao over the RoomDatabase passed in, which supplies every
 * connection used below; the class keeps no row data of its own between calls.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class LoginInfoDaoImpl(
  private val `__db`: RoomDatabase,
) : ShoppingMallLoginInfoDao {
  /**
   * Writes a whole entity as a new row, or replaces the existing row when a uniqueness conflict
   * occurs; insertLoginInfo is its only user.
   */
  private val __insertAdapterOfShoppingMallLoginInfo: EntityInsertAdapter<ShoppingMallLoginInfo>

  /**
   * Rewrites every column of the row whose id equals the entity's id; updateLoginInfo is its only
   * user.
   */
  private val __updateAdapterOfShoppingMallLoginInfo:
      EntityDeleteOrUpdateAdapter<ShoppingMallLoginInfo>

  init {
    this.__insertAdapterOfShoppingMallLoginInfo = object :
        EntityInsertAdapter<ShoppingMallLoginInfo>() {
      // The eight placeholders follow the listed column order, so bind must fill indices 1 to 8 in
      // exactly that order. OR REPLACE deletes a conflicting row instead of failing the insert.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `idpwd` (`id`,`sitename`,`idstr`,`pwdstr`,`shopcode`,`snstype`,`userid`,`logintime`) VALUES (?,?,?,?,?,?,?,?)"

      // Each nullable property becomes SQL NULL when absent, otherwise its value; only id is
      // numeric, and it is widened from Int to Long for bindLong.
      protected override fun bind(statement: SQLiteStatement, entity: ShoppingMallLoginInfo) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id!!.toLong())
        }
        if (entity.siteName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.siteName)
        }
        if (entity.idStr == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.idStr)
        }
        if (entity.pwdStr == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.pwdStr)
        }
        if (entity.shopCode == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.shopCode)
        }
        if (entity.snsType == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.snsType)
        }
        if (entity.userId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.userId)
        }
        if (entity.loginTime == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.loginTime)
        }
      }
    }
    // Built in the same init block so both adapters exist before any DAO method can run.
    this.__updateAdapterOfShoppingMallLoginInfo = object :
        EntityDeleteOrUpdateAdapter<ShoppingMallLoginInfo>() {
      // Placeholders 1 to 8 carry the new column values and placeholder 9 carries the key in the
      // WHERE clause. For an entity with id 5 this runs SET id = 5, … WHERE id = 5. A null id
      // makes the WHERE test id = NULL, which matches no row, so nothing changes.
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `idpwd` SET `id` = ?,`sitename` = ?,`idstr` = ?,`pwdstr` = ?,`shopcode` = ?,`snstype` = ?,`userid` = ?,`logintime` = ? WHERE `id` = ?"

      // The first eight bindings mirror the insert adapter; the ninth binding exists only because
      // this query has the extra WHERE parameter.
      protected override fun bind(statement: SQLiteStatement, entity: ShoppingMallLoginInfo) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id!!.toLong())
        }
        if (entity.siteName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.siteName)
        }
        if (entity.idStr == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.idStr)
        }
        if (entity.pwdStr == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.pwdStr)
        }
        if (entity.shopCode == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.shopCode)
        }
        if (entity.snsType == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.snsType)
        }
        if (entity.userId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.userId)
        }
        if (entity.loginTime == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.loginTime)
        }
        // Binds the id a second time as the row key, so the row that is updated is the one whose
        // id equals the entity's current id.
        if (entity.id == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, entity.id!!.toLong())
        }
      }
    }
  }

  /**
   * Removes every row in idpwd and returns how many were deleted, or 0 for an empty table.
   */
  public override suspend fun deleteAllLoginInfo(): Int = performSuspending(__db, false, true)
      { _connection ->
    val _result: Int
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM idpwd")
    try {
      _stmt.step()
      // Read right after step on the same connection, so the count reflects this DELETE and not an
      // earlier statement.
      _result = getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
    _result
  }

  /**
   * Returns every row whose userid equals the argument. The list is empty when nothing matches,
   * and with no ORDER BY, SQLite decides the row order.
   */
  public override suspend fun getLoginInfoList(userid: String): List<ShoppingMallLoginInfo> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM idpwd WHERE userid = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // userid is the query's only parameter, so it goes to index 1.
      _stmt.bindText(_argIndex, userid)
      // Indices are looked up by name once, before the loop, and getColumnIndexOrThrow throws if a
      // column is missing. Because the query is SELECT *, the positions follow the table layout
      // rather than a fixed list.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfSiteName: Int = getColumnIndexOrThrow(_stmt, "sitename")
      val _columnIndexOfIdStr: Int = getColumnIndexOrThrow(_stmt, "idstr")
      val _columnIndexOfPwdStr: Int = getColumnIndexOrThrow(_stmt, "pwdstr")
      val _columnIndexOfShopCode: Int = getColumnIndexOrThrow(_stmt, "shopcode")
      val _columnIndexOfSnsType: Int = getColumnIndexOrThrow(_stmt, "snstype")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userid")
      val _columnIndexOfLoginTime: Int = getColumnIndexOrThrow(_stmt, "logintime")
      val _result: MutableList<ShoppingMallLoginInfo> = mutableListOf<ShoppingMallLoginInfo>()
      // Each step advances one row, and step returns false once the last row has been read.
      while (_stmt.step()) {
        val _item: ShoppingMallLoginInfo
        val _tmpId: Int?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          // The id is read as a 64-bit value and narrowed with toInt, so a stored value above
          // Int.MAX_VALUE would wrap.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        }
        val _tmpSiteName: String?
        if (_stmt.isNull(_columnIndexOfSiteName)) {
          _tmpSiteName = null
        } else {
          _tmpSiteName = _stmt.getText(_columnIndexOfSiteName)
        }
        val _tmpIdStr: String?
        if (_stmt.isNull(_columnIndexOfIdStr)) {
          _tmpIdStr = null
        } else {
          _tmpIdStr = _stmt.getText(_columnIndexOfIdStr)
        }
        val _tmpPwdStr: String?
        if (_stmt.isNull(_columnIndexOfPwdStr)) {
          _tmpPwdStr = null
        } else {
          _tmpPwdStr = _stmt.getText(_columnIndexOfPwdStr)
        }
        val _tmpShopCode: String?
        if (_stmt.isNull(_columnIndexOfShopCode)) {
          _tmpShopCode = null
        } else {
          _tmpShopCode = _stmt.getText(_columnIndexOfShopCode)
        }
        val _tmpSnsType: String?
        if (_stmt.isNull(_columnIndexOfSnsType)) {
          _tmpSnsType = null
        } else {
          _tmpSnsType = _stmt.getText(_columnIndexOfSnsType)
        }
        val _tmpUserId: String?
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        }
        val _tmpLoginTime: String?
        if (_stmt.isNull(_columnIndexOfLoginTime)) {
          _tmpLoginTime = null
        } else {
          _tmpLoginTime = _stmt.getText(_columnIndexOfLoginTime)
        }
        // Constructor arguments are positional, so this order must match the ShoppingMallLoginInfo
        // constructor.
        _item = ShoppingMallLoginInfo(_tmpId,_tmpSiteName,_tmpIdStr,_tmpPwdStr,_tmpShopCode,_tmpSnsType,_tmpUserId,_tmpLoginTime)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets logintime on every row that matches both userid and shopCode. Nothing is returned, and
   * zero matching rows is a silent no-op.
   */
  public override suspend fun updateLoginTime(
    loginTime: String,
    userid: String,
    shopCode: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE idpwd SET logintime = ? WHERE userid = ? and shopcode = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Binding order follows the SQL text: loginTime, then userid, then shopCode.
      _stmt.bindText(_argIndex, loginTime)
      _argIndex = 2
      _stmt.bindText(_argIndex, userid)
      _argIndex = 3
      _stmt.bindText(_argIndex, shopCode)
      // A single step executes an UPDATE, because it produces no result rows.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Looks up one row by sitename and userid, returning null when none matches. With LIMIT 1 and no
   * ORDER BY, which of several matching rows comes back is not fixed.
   */
  public override suspend fun findLoginInfoByShopName(siteName: String, userid: String) :
      ShoppingMallLoginInfo? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM idpwd WHERE sitename = ? and userid = ? LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, siteName)
      _argIndex = 2
      _stmt.bindText(_argIndex, userid)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfSiteName: Int = getColumnIndexOrThrow(_stmt, "sitename")
      val _columnIndexOfIdStr: Int = getColumnIndexOrThrow(_stmt, "idstr")
      val _columnIndexOfPwdStr: Int = getColumnIndexOrThrow(_stmt, "pwdstr")
      val _columnIndexOfShopCode: Int = getColumnIndexOrThrow(_stmt, "shopcode")
      val _columnIndexOfSnsType: Int = getColumnIndexOrThrow(_stmt, "snstype")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userid")
      val _columnIndexOfLoginTime: Int = getColumnIndexOrThrow(_stmt, "logintime")
      val _result: ShoppingMallLoginInfo?
      if (_stmt.step()) {
        val _tmpId: Int?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        }
        val _tmpSiteName: String?
        if (_stmt.isNull(_columnIndexOfSiteName)) {
          _tmpSiteName = null
        } else {
          _tmpSiteName = _stmt.getText(_columnIndexOfSiteName)
        }
        val _tmpIdStr: String?
        if (_stmt.isNull(_columnIndexOfIdStr)) {
          _tmpIdStr = null
        } else {
          _tmpIdStr = _stmt.getText(_columnIndexOfIdStr)
        }
        val _tmpPwdStr: String?
        if (_stmt.isNull(_columnIndexOfPwdStr)) {
          _tmpPwdStr = null
        } else {
          _tmpPwdStr = _stmt.getText(_columnIndexOfPwdStr)
        }
        val _tmpShopCode: String?
        if (_stmt.isNull(_columnIndexOfShopCode)) {
          _tmpShopCode = null
        } else {
          _tmpShopCode = _stmt.getText(_columnIndexOfShopCode)
        }
        val _tmpSnsType: String?
        if (_stmt.isNull(_columnIndexOfSnsType)) {
          _tmpSnsType = null
        } else {
          _tmpSnsType = _stmt.getText(_columnIndexOfSnsType)
        }
        val _tmpUserId: String?
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        }
        val _tmpLoginTime: String?
        if (_stmt.isNull(_columnIndexOfLoginTime)) {
          _tmpLoginTime = null
        } else {
          _tmpLoginTime = _stmt.getText(_columnIndexOfLoginTime)
        }
        _result =
            ShoppingMallLoginInfo(_tmpId,_tmpSiteName,_tmpIdStr,_tmpPwdStr,_tmpShopCode,_tmpSnsType,_tmpUserId,_tmpLoginTime)
      } else {
        // A false first step means the query found no row.
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Writes the entity through the insert adapter inside a write transaction and returns the row id
   * that SQLite reports for the inserted row.
   */
  public override suspend fun insertLoginInfo(entity: ShoppingMallLoginInfo): Long =
      performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfShoppingMallLoginInfo.insertAndReturnId(_connection,
        entity)
    _result
  }

  /**
   * Returns the number of rows the update adapter changed. That is 0 when no row has the entity's
   * id, including when the id is null.
   */
  public override suspend fun updateLoginInfo(entity: ShoppingMallLoginInfo): Int =
      performSuspending(__db, false, true) { _connection ->
    val _result: Int = __updateAdapterOfShoppingMallLoginInfo.handle(_connection, entity)
    _result
  }

  /**
   * Same lookup as findLoginInfoByShopName, but keyed on shopcode instead of sitename; it also
   * returns null on no match and an arbitrary one of several matches.
   */
  public override suspend fun findLoginInfoByShopCode(shopCode: String, userid: String):
      ShoppingMallLoginInfo? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM idpwd WHERE shopcode = ? and userid = ? LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // shopCode fills the first placeholder and userid the second, following the SQL text.
      _stmt.bindText(_argIndex, shopCode)
      _argIndex = 2
      _stmt.bindText(_argIndex, userid)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfSiteName: Int = getColumnIndexOrThrow(_stmt, "sitename")
      val _columnIndexOfIdStr: Int = getColumnIndexOrThrow(_stmt, "idstr")
      val _columnIndexOfPwdStr: Int = getColumnIndexOrThrow(_stmt, "pwdstr")
      val _columnIndexOfShopCode: Int = getColumnIndexOrThrow(_stmt, "shopcode")
      val _columnIndexOfSnsType: Int = getColumnIndexOrThrow(_stmt, "snstype")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userid")
      val _columnIndexOfLoginTime: Int = getColumnIndexOrThrow(_stmt, "logintime")
      val _result: ShoppingMallLoginInfo?
      if (_stmt.step()) {
        val _tmpId: Int?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        }
        val _tmpSiteName: String?
        if (_stmt.isNull(_columnIndexOfSiteName)) {
          _tmpSiteName = null
        } else {
          _tmpSiteName = _stmt.getText(_columnIndexOfSiteName)
        }
        val _tmpIdStr: String?
        if (_stmt.isNull(_columnIndexOfIdStr)) {
          _tmpIdStr = null
        } else {
          _tmpIdStr = _stmt.getText(_columnIndexOfIdStr)
        }
        val _tmpPwdStr: String?
        if (_stmt.isNull(_columnIndexOfPwdStr)) {
          _tmpPwdStr = null
        } else {
          _tmpPwdStr = _stmt.getText(_columnIndexOfPwdStr)
        }
        val _tmpShopCode: String?
        if (_stmt.isNull(_columnIndexOfShopCode)) {
          _tmpShopCode = null
        } else {
          _tmpShopCode = _stmt.getText(_columnIndexOfShopCode)
        }
        val _tmpSnsType: String?
        if (_stmt.isNull(_columnIndexOfSnsType)) {
          _tmpSnsType = null
        } else {
          _tmpSnsType = _stmt.getText(_columnIndexOfSnsType)
        }
        val _tmpUserId: String?
        if (_stmt.isNull(_columnIndexOfUserId)) {
          _tmpUserId = null
        } else {
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
        }
        val _tmpLoginTime: String?
        if (_stmt.isNull(_columnIndexOfLoginTime)) {
          _tmpLoginTime = null
        } else {
          _tmpLoginTime = _stmt.getText(_columnIndexOfLoginTime)
        }
        _result =
            ShoppingMallLoginInfo(_tmpId,_tmpSiteName,_tmpIdStr,_tmpPwdStr,_tmpShopCode,_tmpSnsType,_tmpUserId,_tmpLoginTime)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs the interface's own default body inside one Room transaction, so any DAO calls that body
   * makes commit together or roll back together if it throws.
   */
  public override suspend fun addShoppingMallLoginInfo(data: ShoppingMallLoginInfo): Unit =
      performInTransactionSuspending(__db, {
      super@LoginInfoDaoImpl.addShoppingMallLoginInfo(data)
    })

  /**
   * Deletes the rows that match both sitename and userid, and returns how many were removed, which
   * is 0 when none match.
   */
  public override suspend fun deleteLoginInfoByShop(siteName: String, userid: String): Int =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM idpwd WHERE sitename = ? and userid = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, siteName)
      _argIndex = 2
      _stmt.bindText(_argIndex, userid)
      _stmt.step()
      // Taken after step and before the statement closes, on the same connection, so it counts
      // only this DELETE.
      val _result: Int = getTotalChangedRows(_connection)
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * getTypes returns an empty list of classes.
   */
  public companion object {
    public fun getTypes(): List<KClass<*>> = emptyList()
  }
}
