/*
 * Keeps recent search keywords capped at 15, newest date first. addRecentKeyword runs as one
 * transaction: it deletes any row with the same keyword, inserts the new row, then deletes every
 * row outside the 15 newest by date, so repeating a keyword moves it to the top instead of
 * duplicating it.
 */
package com.minovo.android.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.entity.RecentKeyword

@Dao
interface RecentKeywordDao {
    
    @Query("SELECT * FROM recent_search_table ORDER BY date DESC LIMIT 15")
    suspend fun getRecentKeywords(): List<RecentKeyword>
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertKeyword(keyword: RecentKeyword): Long
    
    @Query("DELETE FROM recent_search_table WHERE keyword = :keyword")
    suspend fun deleteByKeyword(keyword: String)
    
    @Query("DELETE FROM recent_search_table WHERE `no` NOT IN (SELECT `no` FROM recent_search_table ORDER BY `date` DESC LIMIT 15)")
    suspend fun deleteOldKeywords(): Int
    
    @Transaction
    suspend fun addRecentKeyword(data: RecentKeyword): Boolean {
        // 중복 제거 후 새로 추가
        deleteByKeyword(data.keyword)
        // Inserted after the delete, so the REPLACE strategy only acts on conflicts other than the
        // keyword itself.
        val result = insertKeyword(data)
        
        // 15개 초과 시 오래된 것 삭제
        deleteOldKeywords()
        
        // Success means insertKeyword returned a positive row id; the count from deleteOldKeywords
        // is not used.
        return result > 0
    }
    
    @Query("DELETE FROM recent_search_table")
    suspend fun deleteAllKeywords(): Int
    
    @Query("SELECT keyword FROM recent_search_table ORDER BY date DESC LIMIT 1")
    suspend fun getLatestKeyword(): String?
}
