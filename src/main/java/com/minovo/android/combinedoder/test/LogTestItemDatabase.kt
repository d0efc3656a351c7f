/*
 * Declares a Room database with one entity table, schema version 1, and exposes LogDao. The
 * companion builds a single instance on first request and returns that same instance afterwards.
 */
package com.minovo.android.combinedoder.test

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import db.logtest.LogDao
import db.logtest.LogTestItemData

@Database(entities = [LogTestItemData::class], version = 1)
abstract class LogTestItemDatabase : RoomDatabase() {

    companion object {

        private var INSTANCE: LogTestItemDatabase? = null

        @Synchronized
        fun getDatabase(context: Context): LogTestItemDatabase? {
            // The first caller builds the instance and later callers reuse it. The application
            // context is used so the instance keeps no activity alive.
            if (INSTANCE == null) {
                synchronized(LogTestItemDatabase::class) {
                    INSTANCE = Room.databaseBuilder(
                        context.applicationContext,
                        LogTestItemDatabase::class.java,
                        "logtest-database"
                    ).allowMainThreadQueries().build()
                }
            }
            return INSTANCE

        }
    }

    abstract fun getTestLogDao(): LogDao

}
