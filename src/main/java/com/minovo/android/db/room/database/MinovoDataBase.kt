/*
 * Defines the Room database for five entities and hands out one shared instance, built on the
 * first getDatabase call with the application context. The builder registers an empty 4→5
 * migration and a 5→6 migration; any other upgrade path falls back to recreating the database. The
 * 5→6 migration creates four tables with raw SQL and copies rows into each from the legacy
 * DatabaseHelper store. Only after all four copies does it call clearLegacyStore on that store.
 * Insert failures are caught and printed rather than rethrown.
 */
package com.minovo.android.db.room.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.minovo.android.db.room.dao.AdBridgeDao
import com.minovo.android.db.room.dao.DownloadDataDao
import com.minovo.android.db.room.dao.RecentKeywordDao
import com.minovo.android.db.room.dao.RecentProductDao
import com.minovo.android.db.room.dao.ShoppingMallLoginInfoDao
import com.minovo.android.vo.AdBridgeDataVo
import app.database.DatabaseHelper
import app.entity.AdBridge
import app.entity.DownloadData
import app.entity.RecentKeyword
import app.entity.RecentProduct
import app.entity.ShoppingMallLoginInfo

/**
 * Version 6 is the end of createMigration, so raising it needs a new migration, or the destructive
 * fallback will drop existing data on upgrade.
 */
@Database(entities = [RecentKeyword::class, ShoppingMallLoginInfo::class, AdBridge::class, DownloadData::class, RecentProduct::class], version = 6)
abstract class MinovoDataBase : RoomDatabase() {
    /**
     * Room generates these abstract properties; each returns the DAO of its declared type,
     * whatever the property is called.
     */
    abstract val recentDao: ShoppingMallLoginInfoDao
    abstract val adBridgeDao: RecentKeywordDao
    abstract val idPwdDao: DownloadDataDao
    abstract val downloadDao: RecentProductDao
    abstract val searchDao: AdBridgeDao

    companion object {
        /**
         * File name of the SQLite database given to the builder; the table-name constants below
         * are spliced into the migration's raw SQL.
         */
        const val DATABASE_NAME = "minovo.db"
        const val IDPWD_TABLE = "idpwd"
        const val RECENT_SEARCH_TABLE = "recent_search_table"
        const val DOWNLOAD_TABLE = "download"
        const val ETOKEN_KEY = "ETOKEN"
        const val DIDLSKA_KEY = "DIDLSKA"
        const val RECENT_TABLE = "recent"
        const val ADBRIDGE_TABLE = "adbridge"

        /**
         * An empty migration still gives Room a path, so a version 4 database goes 4→5→6 and keeps
         * its data instead of hitting the destructive fallback.
         */
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate (database: SupportSQLiteDatabase) {
                // 无表结构变更
            }
        }

        /**
         * Volatile makes a write from one thread visible to the unsynchronized first read in
         * getDatabase on other threads.
         */
        @Volatile
        private var INSTANCE: MinovoDataBase? = null

        @JvmStatic
        fun getDatabase (context: Context): MinovoDataBase {
            // Double-checked locking: the second null check inside the lock stops two threads that
            // both saw null from building two databases.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also {
                    INSTANCE = it
                }
            }
        }

        private fun buildDatabase (context: Context): MinovoDataBase {
            // The application context is used so the singleton does not hold the caller's context;
            // fallbackToDestructiveMigration applies only when no registered migration chain
            // reaches version 6.
            return Room.databaseBuilder(
                context.applicationContext, MinovoDataBase::class.java, DATABASE_NAME)
                .addMigrations(MIGRATION_4_5)
                .addMigrations(createMigration(context.applicationContext))
                .fallbackToDestructiveMigration()
                .build()
        }


        /********************************************************新旧版本合并 START**************************************************/

        /**
         * 版本5升到版本6
         */
        private fun createMigration (ctx: Context) = object : Migration(5, 6) {
            // Each create call reads from the legacy helper while copying, so the legacy store
            // must still be intact when these four run.
            override fun migrate (db: SupportSQLiteDatabase) {
                createIdPwdTable(db, ctx)
                createDownloadTable(db, ctx)
                createRecentTable(db, ctx)
                createAdBridgeTable(db, ctx)
                // Runs last because the preceding calls read from the legacy store.
                clearLegacyStore(ctx)
            }
        }

        /**
         * A failure here is only printed, so the migration still completes and the legacy store is
         * left as it was.
         */
        private fun clearLegacyStore (context: Context) {
            try {
                var instance = DatabaseHelper.getInstance(context)
                instance.dropAllTables()
                instance.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        private fun createRecentTable (db: SupportSQLiteDatabase, context: Context) {

            // IF NOT EXISTS keeps the statement from failing if a table with this name is already
            // present.
            db.execSQL("""
         CREATE TABLE IF NOT EXISTS $RECENT_TABLE (
             id INTEGER PRIMARY KEY AUTOINCREMENT,
             name TEXT,
             code TEXT,
             imgurl TEXT,
             url TEXT,
    adult TEXT
         )
     """.trimIndent())
            // The !! on the helper throws outside any catch here, so a null instance aborts the
            // whole migration.
            insertRecentData(db, DatabaseHelper.getInstance(context)!!, context)

        }

        private fun createDownloadTable (db: SupportSQLiteDatabase, context: Context) {

            // desc is quoted with backticks because DESC is an SQL keyword.
            db.execSQL("""
         CREATE TABLE IF NOT EXISTS $DOWNLOAD_TABLE (
             id INTEGER PRIMARY KEY AUTOINCREMENT,
             filename TEXT,
             `desc` TEXT,
             version TEXT,
             userid TEXT,
             DDWx2 TEXT,
             stempstringt121 TEXT,
             tempstring111 TEXT,
    tempstring5443 TEXT,
    tempboolean2232 INTEGER,
    tempboolean311 TEXT,
    crealname TEXT DEFAULT ''
         )
     """.trimIndent())
            // Same as the other create calls: a null helper throws and aborts the migration.
            insertDownloadData(db, DatabaseHelper.getInstance(context)!!)
        }

        private fun createIdPwdTable (db: SupportSQLiteDatabase, context: Context) {

            // Column names here are lowercase; the insert later writes userId and loginTime, which
            // match because SQLite column names are case-insensitive.
            db.execSQL("""
CREATE TABLE IF NOT EXISTS $IDPWD_TABLE (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    sitename TEXT,
    idstr TEXT,
    pwdstr TEXT,
    shopcode TEXT,
    snstype TEXT,
    userid TEXT,
    logintime TEXT
)""".trimIndent())
            // Copies legacy id/password rows right after creating the table.
            insertIdPwdData(db, DatabaseHelper.getInstance(context)!!)
        }

        private fun createAdBridgeTable (db: SupportSQLiteDatabase,
                                         context: Context) {

            // No trimIndent here; SQLite ignores the extra whitespace and tabs.
            db.execSQL("""CREATE TABLE IF NOT EXISTS $ADBRIDGE_TABLE (
	id INTEGER PRIMARY KEY AUTOINCREMENT,
	utm_source TEXT,
	utm_medium TEXT,
	utm_campaign TEXT,
	g_kind TEXT,
	g_no TEXT,
	tgate TEXT,
	c_modelno TEXT,
	c_cate TEXT,
	c_tmp_id TEXT,
	tmp_id TEXT,
	model_no TEXT
)""")
            insertAdBridgeData(db, DatabaseHelper.getInstance(context)!!, context)
        }


        private fun insertAdBridgeData (db: SupportSQLiteDatabase,
                                        dbHelper: DatabaseHelper,
                                        context: Context?) {

            // A null result inserts nothing; otherwise exactly one row is written.
            val data: AdBridgeDataVo? = dbHelper.readAdBridgeVo(context)
            data?.let {
                try {
                    // Values are bound by position, so their order must match the column list.
                    db.execSQL("INSERT INTO $ADBRIDGE_TABLE (utm_source, utm_medium, utm_campaign, g_kind, g_no, tgate, c_modelno, c_cate, c_tmp_id, tmp_id, model_no) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                        arrayOf(data.utmSource,
                    data.utmMedium,
                    data.utmCampaign,
                    data.gKind,
                    data.gNo,
                    data.tgate,
                    data.cModelNo,
                    data.cCate,
                    data.cTmpId,
                    data.tmpId,
                    data.modelNo))


                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                    }catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        }

        private fun insertDownloadData (db: SupportSQLiteDatabase, dbHelper: DatabaseHelper) {
            // Read outside the try, so an exception from the read itself is not caught here.
            var downloadList = dbHelper.readDownloads()
            try {
                // A null list makes !! throw, which the outer catch prints, so no download rows
                // are copied and the migration continues.
                downloadList!!.forEach {
                    try {
                        // Legacy fields land in differently named columns, for example token goes
                        // to desc, cId to DDWx2 and userIdMd5 to tempboolean311, so both lists
                        // must stay in the same order.
                        db.execSQL(
                            "INSERT INTO $DOWNLOAD_TABLE (filename, `desc`, version, userid, DDWx2, stempstringt121, tempstring111, tempstring5443, tempboolean2232, tempboolean311, crealname) " +
                                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", arrayOf(
                                it.fileName,
                                it.token,
                                it.version,
                                it.userIdOrEmpty,
                                it.cId,
                                it.socialLoginType,
                                it.socialLoginId,
                                it.nicknameOrEmpty,
                                it.socialLoginCertify,
                                it.userIdMd5,
                                it.realNameOrEmpty
                            )
                        );

                    } catch (e: java.lang.Exception){
                        e.printStackTrace()
                    }
                }

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        private fun insertIdPwdData (db: SupportSQLiteDatabase, dbHelper: DatabaseHelper) {
            var idpwdList = dbHelper.readIdPasswords()

            // A null list leaves the table empty.
            if (idpwdList == null)
                return;
            try {
                idpwdList.forEach {
                    // Rows with a null or empty userId or loginTime are skipped and not copied.
                    if (it.userId.isNullOrEmpty() || it.loginTime.isNullOrEmpty()) {

                    } else {
                        try {
                            // A failing row is printed and the loop moves on to the next one.
                            db.execSQL(
                                "INSERT INTO $IDPWD_TABLE (sitename, idstr, pwdstr, shopcode, snstype, userId, loginTime) VALUES (?, ?, ?, ?, ?, ?, ?)",
                                arrayOf(it.siteName,
                                    it.idStr,
                                    it.pwdStr,
                                    it.shopCode,
                                    it.snsType,
                                    it.userId,
                                    it.loginTime)
                            );
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        private fun insertRecentData (db: SupportSQLiteDatabase,
                                      dbHelper: DatabaseHelper,
                                      context: Context?) {
            // The context and 30 are passed straight to the helper's read.
            var recentList = dbHelper.readRecent(context, 30)
            if (recentList == null)
                return
            try {
                // All rows go in one transaction, so the commit comes once at the end rather than
                // after each row.
                db.beginTransaction()
                recentList!!.forEach {
                    // Each row has its own catch, so one bad row does not stop the loop; with 30
                    // rows and one failure, 29 are committed.
                    try {
                        db.execSQL(
                            "INSERT INTO $RECENT_TABLE (name, code, imgurl, url, adult) VALUES (?, ?, ?, ?, ?)",
                            arrayOf(
                                it.name,
                                it.code,
                                it.imgurl,
                                it.url,
                                it.adult
                            )
                        );
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Reached only if the loop finishes.
                db.setTransactionSuccessful()
            } catch (e: Exception) {
                // Reached only if something outside the per-row catch throws, which skips marking
                // the transaction successful.
                e.printStackTrace()
            } finally {
                // endTransaction commits if the transaction was marked successful and rolls the
                // inserts back otherwise.
                db.endTransaction()
            }
        }
        /********************************************************新旧版本合并 END**************************************************/
    }
}
