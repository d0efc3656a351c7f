/*
 * Declares the Room DAO for the `recent` product table, where a higher id counts as more recent.
 * addRecentProduct runs in one transaction and keeps one row per code. It replaces any earlier row
 * with the same code, then caps the table at 200 rows.
 */
package com.minovo.android.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.entity.RecentProduct

@Dao
interface RecentProductDao {

    @Query("SELECT * FROM recent ORDER BY id DESC LIMIT :max")
    suspend fun getRecentProducts(max: Int): List<RecentProduct>

    @Query("SELECT * FROM recent ORDER BY id DESC LIMIT 1")
    suspend fun getLatestProduct(): RecentProduct?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProduct(data: RecentProduct): Long

    @Query("DELETE FROM recent WHERE code = :code")
    suspend fun deleteByCode(code: String): Int

    @Transaction
    suspend fun addRecentProduct(data: RecentProduct): Boolean {
        // A null code becomes an empty string, so only rows whose code is empty are removed.
        deleteByCode(data.code?: "")
        val result = insertProduct(data)

        trimRecentProducts()

        // Reports true when the insert returned a positive rowid.
        return result > 0
    }

    @Query("DELETE FROM recent")
    suspend fun deleteAll(): Int

    @Query("DELETE FROM recent WHERE id NOT IN (SELECT id FROM recent ORDER BY id DESC LIMIT 200)")
    suspend fun trimRecentProducts(): Int
}
