/*
 * Room database implementation for the single `recentcate` table. It hands Room an open delegate
 * that creates and validates the schema, an invalidation tracker watching that table, and a DAO
 * built on first use. When a connection opens, the delegate calls back into initInternal so
 * table-change tracking starts on that connection. No auto-migrations or type converters are
 * declared.
 */
package com.minovo.android.db.room.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import com.minovo.android.db.room.dao.RecentCateDao

import kotlin.reflect.KClass

class RecentCategoryDatabase_Impl : RecentCategoryDatabase() {
    /**
     * Built on the first getCategoryDao call and reused after that, so every caller shares one DAO
     * bound to this database.
     */
    private val recentCateDao: Lazy<RecentCateDao> = lazy {
        RecentCategoryDatabase_Impl.buildRecentCateDao(this)
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return RecentCategoryOpenDelegate(this)
    }

    override fun clearAllTables() {
        // false because the table declares no foreign keys, so no foreign-key handling is needed
        // while clearing.
        performClear(false, "recentcate")
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps stay empty because the schema has no FTS shadow tables and no views; only
        // `recentcate` is tracked.
        val shadowTablesMap = LinkedHashMap<String, String>()
        val viewTables = LinkedHashMap<String, Set<String>>()
        return InvalidationTracker(this, shadowTablesMap, viewTables, "recentcate")
    }

    override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
        return mutableSetOf()
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        return LinkedHashMap<KClass<*>, List<KClass<*>>>().apply {
            // The DAO is listed with an empty list, meaning it needs no type converters.
            put(RecentCateDao::class, emptyList())
        }
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
        return mutableListOf()
    }

    override fun getCategoryDao(): RecentCateDao = recentCateDao.value

    companion object {
        fun buildRecentCateDao(database: RecentCategoryDatabase_Impl): RecentCateDao {
            return RecentCateDao.Impl(database)
        }

        fun initInternal(database: RecentCategoryDatabase_Impl, connection: SQLiteConnection) {
            // Called from the open delegate's onOpen, which ties tracking to the freshly opened
            // connection.
            database.internalInitInvalidationTracker(connection)
        }
    }
}
