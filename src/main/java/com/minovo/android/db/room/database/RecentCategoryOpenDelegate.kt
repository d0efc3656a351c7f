/*
 * Schema callbacks that Room runs when opening the recent-category database at version 1.
 * createAllTables builds `recentcate` and the master table that stores the identity hash, and
 * onValidateSchema compares the expected table layout with the one on disk. onOpen passes the
 * connection back to the database so it can start invalidation tracking. The hash written into the
 * master table must equal the first hash given to the constructor.
 */
package com.minovo.android.db.room.database

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class RecentCategoryOpenDelegate constructor(
	val database: RecentCategoryDatabase_Impl
) : RoomOpenDelegate(1, "5db39bc7f03abc492c09a4658065a1f4", "e9b3820a3aae8171fb2a6abc0d04332e") {
	override fun createAllTables(connection: SQLiteConnection) {
		// seqno is the only primary key and autoincrements; every other column is NOT NULL with no
		// default, so inserts must supply all of them.
		connection.execSQL(
			"CREATE TABLE IF NOT EXISTS `recentcate` (`catecode` TEXT NOT NULL, `insert_date` TEXT NOT NULL, `daecate` TEXT NOT NULL, `jungcate` TEXT NOT NULL, `socate` TEXT NOT NULL, `micate` TEXT NOT NULL, `seqno` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isLastItem` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL)"
		)
		connection.execSQL(
			"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
		)
		// Row id 42 holds the identity hash; INSERT OR REPLACE overwrites it rather than failing
		// if the table is created again.
		connection.execSQL(
			"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5db39bc7f03abc492c09a4658065a1f4')"
		)
	}

	override fun dropAllTables(connection: SQLiteConnection) {
		// Drops only `recentcate`; the master table is left in place.
		connection.execSQL(
			"DROP TABLE IF EXISTS `recentcate`"
		)
	}

	override fun onCreate(connection: SQLiteConnection) {
	}

	override fun onOpen(connection: SQLiteConnection) {
		RecentCategoryDatabase_Impl.initInternal(this.database, connection)
	}

	override fun onPostMigrate(connection: SQLiteConnection) {
	}

	override fun onPreMigrate(connection: SQLiteConnection) {
		// Runs before any migration steps so that stale FTS sync triggers cannot fire while tables
		// change.
		dropFtsSyncTriggers(
			connection
		)
	}

	override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
		// Each Column takes the name, type affinity, NOT NULL flag, primary-key position (0 means
		// none), default value and source flag.
		val _columnsRecentcate = LinkedHashMap<String, TableInfo.Column>()
		_columnsRecentcate.put(
			"catecode"
		,	TableInfo.Column("catecode", "TEXT", true, 0, null, 1)
		)
		_columnsRecentcate.put(
			"insert_date"
		,	TableInfo.Column("insert_date", "TEXT", true, 0, null, 1)
		)
		_columnsRecentcate.put(
			"daecate"
		,	TableInfo.Column("daecate", "TEXT", true, 0, null, 1)
		)
		_columnsRecentcate.put(
			"jungcate"
		,	TableInfo.Column("jungcate", "TEXT", true, 0, null, 1)
		)
		_columnsRecentcate.put(
			"socate"
		,	TableInfo.Column("socate", "TEXT", true, 0, null, 1)
		)
		_columnsRecentcate.put(
			"micate"
		,	TableInfo.Column("micate", "TEXT", true, 0, null, 1)
		)
		// Primary-key position 1 marks seqno as the first and only key column.
		_columnsRecentcate.put(
			"seqno"
		,	TableInfo.Column("seqno", "INTEGER", true, 1, null, 1)
		)
		_columnsRecentcate.put(
			"isLastItem"
		,	TableInfo.Column("isLastItem", "INTEGER", true, 0, null, 1)
		)
		_columnsRecentcate.put(
			"isChecked"
		,	TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1)
		)
		val _foreignKeysRecentcate = LinkedHashSet<TableInfo.ForeignKey>()
		val _indicesRecentcate = LinkedHashSet<TableInfo.Index>()
		val _infoRecentcate = TableInfo(
			"recentcate"
		,	_columnsRecentcate
		,	_foreignKeysRecentcate
		,	_indicesRecentcate
		)
		// Reads the table layout as it actually exists on the opened connection.
		val _existingRecentcate = TableInfo.read(connection, "recentcate")
		// Any difference in columns, keys or indices fails validation, and the message carries
		// both the expected and the found layouts for diagnosis.
		if (!_infoRecentcate.equals(_existingRecentcate)) {
			return RoomOpenDelegate.ValidationResult(
				false
			,	"recentcate(com.minovo.android.db.room.entity.RecentCate).\n Expected:\n" + _infoRecentcate + "\n Found:\n" + _existingRecentcate
			)
		}
		return RoomOpenDelegate.ValidationResult(
			true
		,	null
		)
	}
}
