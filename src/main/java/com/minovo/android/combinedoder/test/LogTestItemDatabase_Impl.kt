/*
 * Room's concrete form of LogTestItemDatabase. When Room opens the file it calls OpenCallback:
 * createAllTables on a new database, onValidateSchema to compare the real test_log table with the
 * expected one, and onOpen to start change tracking. The invalidation tracker watches test_log,
 * and getTestLogDao hands out one TestLogDaoImpl that is created lazily and bound to this
 * database.
 */
package com.minovo.android.combinedoder.test

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import db.logtest.LogDao

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_ELSE_IN_WHEN")
class LogTestItemDatabase_Impl : LogTestItemDatabase() {
  /**
   * The DAO is built on the first getTestLogDao call and then reused for the life of this database
   * object.
   */
  private val daoLazy: Lazy<LogDao> = lazy {
    createDao()
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = OpenCallback(this)
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only test_log is tracked. The maps are empty because there are no shadow or view tables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "test_log")
  }

  public override fun clearAllTables() {
    // Empties test_log, the only table in this schema.
    performClear(false, "test_log")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The converter list for LogDao comes from TestLogDaoImpl itself.
    _typeConvertersMap.put(LogDao::class, TestLogDaoImpl.getSupportedClasses())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = mutableListOf()

  public override fun getTestLogDao(): LogDao = daoLazy.value

  private fun createDao(): TestLogDaoImpl = TestLogDaoImpl(this)  

  private class OpenCallback(
    private val database: LogTestItemDatabase_Impl,
  ) : RoomOpenDelegate(1, "83c8cac645edac1f823a060300d235c5", "330e2398808eca1c768a46925f3a9c73") {
    public override fun createAllTables(connection: SQLiteConnection): Unit {
        // idx is an auto-incremented integer key, and every other column is non-null text.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `test_log` (`idx` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `insert_time` TEXT NOT NULL, `err_cd` TEXT NOT NULL, `msg` TEXT NOT NULL, `shopcode` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed row with id 42 records the schema's identity hash, so later opens can compare
        // it with the hash given above.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '83c8cac645edac1f823a060300d235c5')")
    }

    public override fun dropAllTables(connection: SQLiteConnection): Unit {
        connection.execSQL("DROP TABLE IF EXISTS `test_log`")
    }

    public override fun onCreate(connection: SQLiteConnection): Unit {
    }

    public override fun onOpen(connection: SQLiteConnection): Unit {
        // Runs on every open, so change tracking is in place before any DAO query.
        database.internalInitInvalidationTracker(connection)
    }

    public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        // Runs before any migration step.
        dropFtsSyncTriggers(connection)
    }

    public override fun onPostMigrate(connection: SQLiteConnection): Unit {
    }

    public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsTestLog: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are name, type, not-null, primary-key position, default value and origin.
        // idx has position 1, and the other columns use 0 because they are not part of the key.
        _columnsTestLog.put("idx", TableInfo.Column("idx", "INTEGER", true, 1, null, 1))
        _columnsTestLog.put("insert_time", TableInfo.Column("insert_time", "TEXT", true, 0, null, 1))
        _columnsTestLog.put("err_cd", TableInfo.Column("err_cd", "TEXT", true, 0, null, 1))
        _columnsTestLog.put("msg", TableInfo.Column("msg", "TEXT", true, 0, null, 1))
        _columnsTestLog.put("shopcode", TableInfo.Column("shopcode", "TEXT", true, 0, null, 1))
        val _foreignKeysTestLog: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTestLog: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTestLog: TableInfo = TableInfo("test_log", _columnsTestLog, _foreignKeysTestLog,
            _indicesTestLog)
        val _existingTestLog: TableInfo = TableInfo.read(connection, "test_log")
        // Any difference in columns, foreign keys or indices fails validation, and the message
        // prints both the expected and the found table.
        if (!_infoTestLog.equals(_existingTestLog)) {
          return RoomOpenDelegate.ValidationResult(false,
              "test_log(com.minovo.android.combinedoder.test.LogTestItemData).\n Expected:\n" + _infoTestLog +
              "\n Found:\n" + _existingTestLog)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
  }
}
