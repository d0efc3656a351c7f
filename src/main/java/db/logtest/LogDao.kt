/*
 * Room access to test log rows. Inserts replace rows that have a conflicting key, and deletes and
 * updates match by primary key. The two queries return either all rows or only the crawler-test
 * rows, newest insert first.
 */
package db.logtest

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * Test log table (test_log) of LogTestItemDatabase; TestLogDaoImpl is its generated implementation.
 */
@Dao
interface LogDao {

    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(insertarr: ArrayList<LogTestItemData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(trackingdetail: LogTestItemData)

    @Delete
    fun delete(trackingdetail: LogTestItemData)

    @Update
    fun update(trackingdetail: LogTestItemData)

    @Query("SELECT * FROM test_log ")
    fun getAll(): List<LogTestItemData>

    @Query("SELECT * FROM test_log WHERE err_cd = 'CRAWLER_TEST' order by insert_time desc")
    fun getCrawlerTestLogs(): List<LogTestItemData>
}
