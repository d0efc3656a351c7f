/*
 * Room database implementation for the `step_count` table. It creates the open delegate for schema
 * creation and validation, an invalidation tracker for the table and a DAO built on first use. The
 * delegate's onOpen calls initInternal to start change tracking on each new connection, and no
 * auto-migrations or converters are declared.
 */
package com.minovo.android.db.room.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import com.minovo.android.db.room.dao.StepCountDao
import com.minovo.android.db.room.dao.StepCountDaoImpl
import kotlin.reflect.KClass

class StepCountDataBase_Impl : StepCountDataBase() {
	/**
	 * Created on the first getStepCountDao call and reused after that, so all callers share one
	 * StepCountDaoImpl.
	 */
	private val stepCountDao: Lazy<StepCountDao> = lazy { StepCountDataBase_Impl.buildStepCountDao(this) }

	override fun createOpenDelegate(): RoomOpenDelegate {
		return StepCountOpenDelegate(this)
	}

	override fun clearAllTables() {
		// false because step_count declares no foreign keys.
		performClear(false, "step_count")
	}

	override fun createInvalidationTracker(): InvalidationTracker {
		// Empty because there are no FTS shadow tables or views; only step_count is tracked.
		val shadowTablesMap = LinkedHashMap<String, String>()
		val viewTables = LinkedHashMap<String, Set<String>>()
		return InvalidationTracker(this, shadowTablesMap, viewTables, "step_count")
	}

	override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
		return mutableSetOf()
	}

	override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
		return LinkedHashMap<KClass<*>, List<KClass<*>>>().apply {
			// An empty list means the DAO needs no type converters.
			put(StepCountDao::class, emptyList())
		}
	}

	override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
		return mutableListOf()
	}

	override fun getStepCountDao(): StepCountDao = stepCountDao.value

	companion object {
		fun buildStepCountDao(database: StepCountDataBase_Impl): StepCountDaoImpl {
			return StepCountDaoImpl(database)
		}

		fun initInternal(database: StepCountDataBase_Impl, connection: SQLiteConnection) {
			database.internalInitInvalidationTracker(connection)
		}
	}
}
