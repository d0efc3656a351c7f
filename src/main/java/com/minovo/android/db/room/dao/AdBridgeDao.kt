/*
 * Room DAO that keeps at most one row in the adbridge table when written through
 * insertAdBridgeData: it deletes every row and then inserts the new one in a single transaction,
 * and getLatestAdBridgeData reads back the row with the highest id, or null.
 */
package com.minovo.android.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import app.entity.AdBridge as AdBridgeData

@Dao
public interface AdBridgeDao {
  // Replaces all stored rows with the given one
  @Transaction
  public suspend fun insertAdBridgeData(`data`: AdBridgeData) {
    deleteAllAdBridgeData()
    insertAdBridgeRow(data)
  }

  @Query("SELECT * FROM adbridge ORDER BY id DESC LIMIT 1")
  public suspend fun getLatestAdBridgeData(): AdBridgeData?

  @Insert(onConflict = 1)
  public suspend fun insertAdBridgeRow(`data`: AdBridgeData): Long

  @Query("DELETE FROM adbridge")
  public suspend fun deleteAllAdBridgeData(): Int
}
