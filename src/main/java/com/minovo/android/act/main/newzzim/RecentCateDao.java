package com.minovo.android.act.main.newzzim;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

import app.entity.RecentCate;

/**
 * The legacy DAO of the recentcate table (recently viewed categories); RecentCateDao_Impl runs it.
 */
@Dao
public interface RecentCateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RecentCate data);

    @Insert
    void insertAll(ArrayList<RecentCate> data);

    @Delete
    void delete(RecentCate data);

    @Update
    void update(RecentCate data);

    @Query("UPDATE recentcate SET insert_date = :insert_date where catecode = :code")
    void updateDate(String insert_date, String code);

    @Query("SELECT * FROM recentcate where LENGTH(catecode) > 0 order by insert_date desc LIMIT 50")
    List<RecentCate> getAll();

    /** Null when no row has this code. */
    @Query("SELECT * FROM recentcate where catecode = :catecode")
    RecentCate getcate(String catecode);

    /** The newest category of at least four code characters, or null. */
    @Query("SELECT * FROM recentcate where LENGTH(catecode) > 3 order by insert_date desc LIMIT 1")
    RecentCate getRecentcate();

    @Query("SELECT * FROM recentcate where insert_date > :cTime order by insert_date desc ")
    List<RecentCate> getFreqcate(String cTime);

    /** One row per six-character code prefix, newest first. */
    @Query("SELECT * FROM recentcate group by SUBSTR(catecode, 0,7) order by insert_date desc")
    List<RecentCate> getCategoryPageRecentCateItems();
}
