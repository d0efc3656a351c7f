/*
 * Process-wide singleton for the encrypted step-count Room database at version 2, with a migration
 * from version 1. getDatabase picks the passphrase once per process: the fixed fallback string if
 * a saved flag says the key was already changed, otherwise the key from AppUtils. If building or
 * opening throws, it sets that flag, deletes the database file and rebuilds with the fallback
 * passphrase. INSTANCE and passphrase are shared and volatile so other threads see the cached
 * values.
 */
package com.minovo.android.db.room.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.minovo.android.AppLog
import com.minovo.android.db.room.dao.StepCountDao
import com.minovo.android.util.AppUtils
import com.minovo.android.util.MinovoPrefs
import com.minovo.android.util.ErrorLogger
import app.entity.StepCount
import java.io.File
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

@Database(entities = [StepCount::class], version = 2)
abstract class StepCountDataBase : RoomDatabase() {
	abstract fun getStepCountDao(): StepCountDao


	companion object {
		@Volatile
		private var INSTANCE: StepCountDataBase? = null

		@Volatile
		private var passphrase: String? = null
		private val MIGRATION_1_2 = Migration1To2()


		fun getDatabase(context: Context): StepCountDataBase {
			// Cached after the first call, so later calls skip the preference read.
			if (passphrase == null) {
				if (MinovoPrefs.getInstance(context)
						.getBooleanOr("is_change_db_key", false)
				) {
					passphrase = "STEP_COUNT_DB_PASSPHRASE"
				} else {
					passphrase = AppUtils.getRoomDatabasePassphrase(context)
				}
			}
			return try {
				// Double-checked locking: the second null check inside synchronized stops two
				// threads from building two instances.
				INSTANCE ?: synchronized(this) {
					INSTANCE ?: Room.databaseBuilder(
						context.applicationContext,
						StepCountDataBase::class.java,
						"step_count_database"
					)
						.openHelperFactory(SupportFactory(SQLiteDatabase.getBytes(passphrase?.toCharArray())))
						.addMigrations(
							MIGRATION_1_2
						)
						.build().also {
							// Forces the file open now, so a wrong key or a failed migration
							// throws here inside the try instead of on the first query.
							it.openHelper.writableDatabase
							INSTANCE = it
						}
				}
			} catch (e: Exception) {
				e.printStackTrace()

				// Persisted so later launches go straight to the fallback key and do not fail
				// again.
				MinovoPrefs.getInstance(context)
					.putBoolean("is_change_db_key", true)

				// Opening failed: delete the database file and rebuild it with the fallback key
				var dbFile: File = context.getDatabasePath("step_count_database")
				if (dbFile.exists()) {
					dbFile.delete()
					// Logs only whether a passphrase was set, never its value.
					ErrorLogger.getInstance(context).logError(
						"ROOM_DATA_BASE_DELETED",
						"exist key : ${passphrase != null}"
					)
					AppLog.logEvent("ROOM_DATA_BASE_DELETED")
				}

				passphrase = "STEP_COUNT_DB_PASSPHRASE"
				// This rebuild does not force the file open, so any error in it surfaces on first
				// use and is not caught here.
				INSTANCE ?: synchronized(this) {
					INSTANCE ?: Room.databaseBuilder(
						context.applicationContext,
						StepCountDataBase::class.java,
						"step_count_database"
					)
						.openHelperFactory(SupportFactory(SQLiteDatabase.getBytes(passphrase?.toCharArray()))).addMigrations(MIGRATION_1_2)
						.build().also {
							INSTANCE = it
						}
				}
			}
		}
	}
}
