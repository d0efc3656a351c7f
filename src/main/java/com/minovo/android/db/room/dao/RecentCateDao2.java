/*
 * Room data-access interface for the recentcate table, where each row ties a catecode to an
 * insert_date string. Most reads sort newest first by insert_date, and the writes cover bulk
 * insert, upsert, date update, entity update and delete by entity or by code.
 */
package com.minovo.android.db.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.entity.RecentCate;

@Dao
public interface RecentCateDao2 {

    /**
     * DISTINCT compares whole rows, so only fully identical rows collapse; LENGTH(catecode) > 0
     * drops empty codes, and NULL codes too, since LENGTH(NULL) is NULL.
     */
    @Query("SELECT DISTINCT * FROM recentcate where LENGTH(catecode) > 0 order by insert_date desc")
    @NotNull
    List<RecentCate> getAllRecentCategories();

    @Query("SELECT * FROM recentcate where LENGTH(catecode) > 0 order by insert_date desc LIMIT 50")
    @NotNull
    List<RecentCate> getRecentCategories();

    /**
     * Stricter filter than the list queries: codes of three characters or fewer are skipped, and
     * null is returned when no row qualifies.
     */
    @Query("SELECT * FROM recentcate where LENGTH(catecode) > 3 order by insert_date desc LIMIT 1")
    @Nullable
    RecentCate getLatestRecentCategory();

    @Query("SELECT * FROM recentcate where insert_date > :insert_date order by insert_date desc ")
    @NotNull
    List<RecentCate> getRecentCategoriesAfter(@NotNull String insert_date);

    @Query("SELECT * FROM recentcate where catecode = :catecode")
    @Nullable
    RecentCate getRecentCategory(@NotNull String catecode);

    /**
     * Uses Room's default ABORT strategy, so one conflicting row makes the whole list insert fail.
     */
    @Insert
    void insertRecentCategories(@NotNull ArrayList<RecentCate> categories);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveRecentCategory(@NotNull RecentCate category);

    @Query("UPDATE recentcate SET insert_date = :insert_date where catecode = :catecode")
    void updateRecentCategoryDate(@NotNull String insert_date, @NotNull String catecode);

    @Delete
    void deleteRecentCategory(@NotNull RecentCate category);

    @Update
    void updateRecentCategory(@NotNull RecentCate category);

    /**
     * Returns the number of rows deleted, 0 when the code is absent.
     */
    @Query("DELETE FROM recentcate WHERE catecode = :catecode")
    int deleteRecentCategoryByCode(@NotNull String catecode);


}
