/*
 * Declares a separate single-entity Room database for RecentCate rows, stored in the file
 * app.minovo.cateDB. A process-wide accessor builds it once and reuses it, and it allows queries
 * on the main thread.
 */
package com.minovo.android.db.room.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.minovo.android.db.room.dao.RecentCateDao
import app.entity.RecentCate

@Database(
    entities = [RecentCate::class], version = 1
)
abstract class RecentCategoryDatabase : RoomDatabase() {
    abstract fun getCategoryDao(): RecentCateDao

    companion object {
        var instance: RecentCategoryDatabase? = null
        @Synchronized
        fun getDatabase(context: Context): RecentCategoryDatabase {
            // The fast path returns an already built instance. Otherwise the class lock lets only
            // one caller build the database and store it.
            instance?.let { return it }
            return synchronized(RecentCategoryDatabase::class) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    RecentCategoryDatabase::class.java,
                    "app.minovo.cateDB"
                )
                    .allowMainThreadQueries().build().also { instance = it }
            }
        }
    }
}
