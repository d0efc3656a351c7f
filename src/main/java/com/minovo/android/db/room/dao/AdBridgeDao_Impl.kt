/*
 * Maps AdBridgeData entities to and from the `adbridge` SQLite table through a RoomDatabase. An
 * insert adapter builds an INSERT OR REPLACE statement and binds each entity property to a
 * positional parameter. Each query prepares a statement on a connection supplied by
 * performSuspending, reads or writes through it, and closes it in a finally block. Reads ask for a
 * read-only connection without a transaction; deletes and inserts ask for a writable one inside a
 * transaction. insertAdBridgeData wraps the interface's own default body in a transaction, so the
 * steps inside it commit or roll back together.
 */
package com.minovo.android.db.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.entity.AdBridge as AdBridgeData
import kotlin.reflect.KClass

@Suppress("unused")
public class AdBridgeDao_Impl(
  private val __db: RoomDatabase,
) : AdBridgeDao {
  /**
   * Shared by every insert through this DAO. With OR REPLACE, a row that clashes on a unique or
   * primary key is deleted and the new row is written, so a clash does not raise an error.
   */
  private val insertionAdapterOfAdBridgeData: EntityInsertAdapter<AdBridgeData> = object : EntityInsertAdapter<AdBridgeData>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `adbridge` (`id`,`utm_source`,`utm_medium`,`utm_campaign`,`g_kind`,`g_no`,`tgate`,`c_modelno`,`c_cate`,`c_tmp_id`,`tmp_id`,`model_no`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    // Parameter indexes are 1-based and must follow the column list in createQuery exactly;
    // reordering one side without the other writes values into the wrong columns. A null property
    // binds SQL NULL, not empty text.
    protected override fun bind(statement: SQLiteStatement, entity: AdBridgeData) {
      val _tmpId: Int? = entity.id
      if (_tmpId == null) {
        statement.bindNull(1)
      } else {
        // SQLite binds integers as 64-bit, so the Int id is widened before binding.
        statement.bindLong(1, _tmpId.toLong())
      }
      val _tmpUtmSource: String? = entity.utmSource
      if (_tmpUtmSource == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpUtmSource)
      }
      val _tmpUtmMedium: String? = entity.utmMedium
      if (_tmpUtmMedium == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpUtmMedium)
      }
      val _tmpUtmCampaign: String? = entity.utmCampaign
      if (_tmpUtmCampaign == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpUtmCampaign)
      }
      val _tmpGKind: String? = entity.gKind
      if (_tmpGKind == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpGKind)
      }
      val _tmpGNo: String? = entity.gNo
      if (_tmpGNo == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpGNo)
      }
      val _tmpTGate: String? = entity.tGate
      if (_tmpTGate == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpTGate)
      }
      val _tmpCModelNo: String? = entity.cModelNo
      if (_tmpCModelNo == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpCModelNo)
      }
      val _tmpCCate: String? = entity.cCate
      if (_tmpCCate == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpCCate)
      }
      val _tmpCTmpId: String? = entity.cTmpId
      if (_tmpCTmpId == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpCTmpId)
      }
      val _tmpTmpId: String? = entity.tmpId
      if (_tmpTmpId == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpTmpId)
      }
      val _tmpModelNo: String? = entity.modelNo
      if (_tmpModelNo == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpModelNo)
      }
    }
  }

  /**
   * The super@ call runs AdBridgeDao's default body rather than this override, so there is no
   * recursion, and every write that body makes shares one transaction.
   */
  public override suspend fun insertAdBridgeData(data: AdBridgeData): Unit = performInTransactionSuspending(__db) {
    super@AdBridgeDao_Impl.insertAdBridgeData(data)
  }

  public override suspend fun getLatestAdBridgeData(): AdBridgeData? {
    // Returns the row with the highest id; for ids 3, 7 and 5 it returns 7. SQLite sorts NULL
    // below every number, so a NULL-id row comes back only when no row has an id.
    val _sql: String = "SELECT * FROM adbridge ORDER BY id DESC LIMIT 1"
    // The arguments true, false ask for a read-only connection and no transaction.
    return performSuspending(__db, true, false) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // Columns are found by name, so the order of SELECT * does not matter; a missing column
          // throws instead of returning a partial entity.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfUtmSource: Int = getColumnIndexOrThrow(_stmt, "utm_source")
          val _columnIndexOfUtmMedium: Int = getColumnIndexOrThrow(_stmt, "utm_medium")
          val _columnIndexOfUtmCampaign: Int = getColumnIndexOrThrow(_stmt, "utm_campaign")
          val _columnIndexOfGKind: Int = getColumnIndexOrThrow(_stmt, "g_kind")
          val _columnIndexOfGNo: Int = getColumnIndexOrThrow(_stmt, "g_no")
          val _columnIndexOfTGate: Int = getColumnIndexOrThrow(_stmt, "tgate")
          val _columnIndexOfCModelNo: Int = getColumnIndexOrThrow(_stmt, "c_modelno")
          val _columnIndexOfCCate: Int = getColumnIndexOrThrow(_stmt, "c_cate")
          val _columnIndexOfCTmpId: Int = getColumnIndexOrThrow(_stmt, "c_tmp_id")
          val _columnIndexOfTmpId: Int = getColumnIndexOrThrow(_stmt, "tmp_id")
          val _columnIndexOfModelNo: Int = getColumnIndexOrThrow(_stmt, "model_no")
          val _result: AdBridgeData?
          if (_stmt.step()) {
            val _tmpId: Int?
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
            }
            val _tmpUtmSource: String?
            if (_stmt.isNull(_columnIndexOfUtmSource)) {
              _tmpUtmSource = null
            } else {
              _tmpUtmSource = _stmt.getText(_columnIndexOfUtmSource)
            }
            val _tmpUtmMedium: String?
            if (_stmt.isNull(_columnIndexOfUtmMedium)) {
              _tmpUtmMedium = null
            } else {
              _tmpUtmMedium = _stmt.getText(_columnIndexOfUtmMedium)
            }
            val _tmpUtmCampaign: String?
            if (_stmt.isNull(_columnIndexOfUtmCampaign)) {
              _tmpUtmCampaign = null
            } else {
              _tmpUtmCampaign = _stmt.getText(_columnIndexOfUtmCampaign)
            }
            val _tmpGKind: String?
            if (_stmt.isNull(_columnIndexOfGKind)) {
              _tmpGKind = null
            } else {
              _tmpGKind = _stmt.getText(_columnIndexOfGKind)
            }
            val _tmpGNo: String?
            if (_stmt.isNull(_columnIndexOfGNo)) {
              _tmpGNo = null
            } else {
              _tmpGNo = _stmt.getText(_columnIndexOfGNo)
            }
            val _tmpTGate: String?
            if (_stmt.isNull(_columnIndexOfTGate)) {
              _tmpTGate = null
            } else {
              _tmpTGate = _stmt.getText(_columnIndexOfTGate)
            }
            val _tmpCModelNo: String?
            if (_stmt.isNull(_columnIndexOfCModelNo)) {
              _tmpCModelNo = null
            } else {
              _tmpCModelNo = _stmt.getText(_columnIndexOfCModelNo)
            }
            val _tmpCCate: String?
            if (_stmt.isNull(_columnIndexOfCCate)) {
              _tmpCCate = null
            } else {
              _tmpCCate = _stmt.getText(_columnIndexOfCCate)
            }
            val _tmpCTmpId: String?
            if (_stmt.isNull(_columnIndexOfCTmpId)) {
              _tmpCTmpId = null
            } else {
              _tmpCTmpId = _stmt.getText(_columnIndexOfCTmpId)
            }
            val _tmpTmpId: String?
            if (_stmt.isNull(_columnIndexOfTmpId)) {
              _tmpTmpId = null
            } else {
              _tmpTmpId = _stmt.getText(_columnIndexOfTmpId)
            }
            val _tmpModelNo: String?
            if (_stmt.isNull(_columnIndexOfModelNo)) {
              _tmpModelNo = null
            } else {
              _tmpModelNo = _stmt.getText(_columnIndexOfModelNo)
            }
            // The arguments are positional and must match the order of AdBridgeData's constructor
            // parameters.
            _result = AdBridgeData(_tmpId,_tmpUtmSource,_tmpUtmMedium,_tmpUtmCampaign,_tmpGKind,_tmpGNo,_tmpTGate,_tmpCModelNo,_tmpCCate,_tmpCTmpId,_tmpTmpId,_tmpModelNo)
          } else {
            _result = null
          }
          return@performSuspending _result
        } finally {
          // Runs even when reading a column throws, so the prepared statement is never left open
          // on the connection.
          _stmt.close()
        }
      }
  }

  /**
   * Empties the table and returns the number of rows removed, e.g. 4 for a table of four rows and
   * 0 for an empty one.
   */
  public override suspend fun deleteAllAdBridgeData(): Int {
    val _sql: String = "DELETE FROM adbridge"
    return performSuspending(__db, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          _stmt.step()
          // Reads the change count of this same connection, so it must come after step and before
          // the connection is given back.
          return@performSuspending getTotalChangedRows(_connection)
        } finally {
          _stmt.close()
        }
      }
  }

  /**
   * Writes through the shared REPLACE adapter on a writable connection inside a transaction and
   * returns the rowid of the row written.
   */
  public override suspend fun insertAdBridgeRow(data: AdBridgeData): Long = performSuspending(__db, false,
      true) { _connection ->
      insertionAdapterOfAdBridgeData.insertAndReturnId(_connection, data)
    }

  public companion object {
    /**
     * Always returns an empty list of classes.
     */
    public fun getEmptyList(): List<KClass<*>> = emptyList()
  }
}
