/*
 * Schema callbacks that Room runs for the step-count database at version 2. createAllTables builds
 * the full version-2 `step_count` table and stores the identity hash, and onValidateSchema checks
 * the table on disk against the expected layout after creation or migration. onOpen hands the
 * connection back to the database so invalidation tracking can start.
 */
package com.minovo.android.db.room.database

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class StepCountOpenDelegate constructor(
	val database: StepCountDataBase_Impl
) : RoomOpenDelegate(2, "fa5b9f1e0cdf2e110c202f93772ba7eb", "a1383a51353ca67cc7f011ce8f6d0558") {
	override fun createAllTables(connection: SQLiteConnection) {
		// Creates the version-2 layout directly, already including the two columns that
		// Migration1To2 adds to version-1 files.
		connection.execSQL(
			"CREATE TABLE IF NOT EXISTS `step_count` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stepCount` INTEGER NOT NULL, `date` TEXT, `userId` TEXT, `uuid` TEXT, `initialStepCount` INTEGER NOT NULL, `totalDailyStepCount` INTEGER NOT NULL)"
		)
		connection.execSQL(
			"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
		)
		// Row id 42 stores the identity hash; it must equal the first hash given to the
		// constructor.
		connection.execSQL(
			"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fa5b9f1e0cdf2e110c202f93772ba7eb')"
		)
	}

	override fun dropAllTables(connection: SQLiteConnection) {
		connection.execSQL(
			"DROP TABLE IF EXISTS `step_count`"
		)
	}

	override fun onCreate(connection: SQLiteConnection) {
	}

	override fun onOpen(connection: SQLiteConnection) {
		StepCountDataBase_Impl.initInternal(database, connection)
	}

	override fun onPostMigrate(connection: SQLiteConnection) {
	}

	override fun onPreMigrate(connection: SQLiteConnection) {
		// Runs before migrations such as Migration1To2 so that leftover FTS sync triggers cannot
		// fire while tables change.
		dropFtsSyncTriggers(
			connection
		)
	}

	override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
		val _columnsStepCount = LinkedHashMap<String, TableInfo.Column>()
		_columnsStepCount.put(
			"id"
		,	TableInfo.Column("id", "INTEGER", true, 1, null, 1)
		)
		_columnsStepCount.put(
			"stepCount"
		,	TableInfo.Column("stepCount", "INTEGER", true, 0, null, 1)
		)
		// date, userId and uuid are the only nullable columns (notNull false), matching the table
		// created above.
		_columnsStepCount.put(
			"date"
		,	TableInfo.Column("date", "TEXT", false, 0, null, 1)
		)
		_columnsStepCount.put(
			"userId"
		,	TableInfo.Column("userId", "TEXT", false, 0, null, 1)
		)
		_columnsStepCount.put(
			"uuid"
		,	TableInfo.Column("uuid", "TEXT", false, 0, null, 1)
		)
		// Both NOT NULL integers must also be present in upgraded files; Migration1To2 adds them
		// with that constraint.
		_columnsStepCount.put(
			"initialStepCount"
		,	TableInfo.Column("initialStepCount", "INTEGER", true, 0, null, 1)
		)
		_columnsStepCount.put(
			"totalDailyStepCount"
		,	TableInfo.Column("totalDailyStepCount", "INTEGER", true, 0, null, 1)
		)
		val _foreignKeysStepCount = LinkedHashSet<TableInfo.ForeignKey>()
		val _indicesStepCount = LinkedHashSet<TableInfo.Index>()
		val _infoStepCount = TableInfo(
			"step_count"
		,	_columnsStepCount
		,	_foreignKeysStepCount
		,	_indicesStepCount
		)
		val _existingStepCount = TableInfo.read(connection, "step_count")
		// A mismatch returns a failure holding both layouts, which is how a migration that left
		// the table wrong is reported.
		if (!_infoStepCount.equals(_existingStepCount)) {
			return RoomOpenDelegate.ValidationResult(
				false
			,	"step_count(com.minovo.android.db.room.entity.StepCount).\n Expected:\n" + _infoStepCount + "\n Found:\n" + _existingStepCount
			)
		}
		return RoomOpenDelegate.ValidationResult(
			true
		,	null
		)
	}
}
