/*
 * Declares Room operations on the `download` table, where rows are found by filename and the
 * highest id for a filename counts as the latest. Three @Transaction default methods combine these
 * calls, so each combination commits or rolls back as a whole.
 */
package com.minovo.android.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.entity.DownloadData

@Dao
interface DownloadDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDownloadData(data: DownloadData): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDownloadDataIgnore(data: DownloadData): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateData(data: DownloadData): Int

    /**
     * Returns null when no row has this filename.
     */
    @Query("SELECT * FROM download where filename = :fileName ORDER BY id DESC LIMIT 1")
    suspend fun queryLatestByFilename(fileName: String): DownloadData?

    @Query("DELETE FROM download where filename = :fileName")
    suspend fun deleteByFilename(fileName: String): Int?

    @Query("DELETE FROM download")
    suspend fun deleteAllDownloads(): Int?

    @Query("""
        DELETE FROM download 
        WHERE filename = :fileName 
        AND id NOT IN (
            SELECT id FROM download 
            WHERE filename = :fileName 
            ORDER BY id DESC 
            LIMIT 1
        )
    """)
    /**
     * Keeps only the highest-id row for the filename; for ids 2, 5 and 9, rows 2 and 5 are
     * deleted.
     */
    suspend fun deleteAllButLatest(fileName: String)

    @Transaction
    suspend fun insertAndCleanup(data: DownloadData): Long {
        val id = insertDownloadDataIgnore(data)
        deleteAllButLatest("ETOKEN")
        return id
    }

    @Transaction
    suspend fun insertAdultDataBase(data: DownloadData) {
        val exist = queryLatestByFilename("DIDLSKA")
        if (exist == null) {
            insertDownloadData(data)
        } else {
            // Reuse the existing row's id so the update overwrites it
            data.id = exist.id
            updateData(data)
        }
    }

    @Transaction
    suspend fun deleteAllToken() {
        deleteByFilename("ETOKEN")
        deleteByFilename("DIDLSKA")
    }
}
