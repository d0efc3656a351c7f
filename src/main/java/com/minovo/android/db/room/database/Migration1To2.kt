/*
 * Upgrades `step_count` from schema version 1 to 2 by adding two non-null integer columns in one
 * transaction; existing rows get -2 and 0.
 */
package com.minovo.android.db.room.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration1To2 : Migration(1, 2) {
	override fun migrate(database: SupportSQLiteDatabase) {
		database.beginTransaction()
		try {
			database.execSQL("ALTER TABLE `step_count` ADD COLUMN `initialStepCount` INTEGER NOT NULL DEFAULT -2")
			database.execSQL("ALTER TABLE `step_count` ADD COLUMN `totalDailyStepCount` INTEGER NOT NULL DEFAULT 0")
			// Reached only when both ALTERs succeed; otherwise endTransaction rolls both columns
			// back.
			database.setTransactionSuccessful()
		} catch (e: Exception) {
			e.printStackTrace()
		} finally {
			database.endTransaction()
		}
	}
}
