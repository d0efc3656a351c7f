/*
 * Provides the Room-built form of MinovoDataBase: it declares a version-6 SQLite schema of five
 * tables, checks that schema on each open and hands out DAO implementations bound to this
 * database. Room calls createOpenDelegate to get a delegate. Its createAllTables builds the tables
 * and stores the identity hash in room_master_table, and its onValidateSchema compares each table
 * with the live database. createInvalidationTracker, clearAllTables, dropAllTables and
 * onValidateSchema all name the same five tables, so a table added to createAllTables has to be
 * added to each of them. DAO getters share one instance per DAO type through Lazy fields.
 */
package com.minovo.android.db.room.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.minovo.android.db.room.dao.AdBridgeDao
import com.minovo.android.db.room.dao.AdBridgeDao_Impl
import com.minovo.android.db.room.dao.DownloadDataDao
import com.minovo.android.db.room.dao.DownloadDataDaoImpl
import com.minovo.android.db.room.dao.LoginInfoDaoImpl
import com.minovo.android.db.room.dao.RecentKeywordDao
import com.minovo.android.db.room.dao.RecentKeywordDao_Impl
import com.minovo.android.db.room.dao.RecentProductDao
import com.minovo.android.db.room.dao.RecentProductDaoImpl
import com.minovo.android.db.room.dao.ShoppingMallLoginInfoDao
import kotlin.reflect.KClass

class MinovoDataBase_Impl : MinovoDataBase() {
    /**
     * Each Lazy field builds its DAO implementation from this database on first access and returns
     * that same instance afterwards. Kotlin's default lazy is synchronized, so concurrent first
     * calls still build only one instance. The link between a public property and a field is set
     * only by the getters at the end of the class.
     */
    val _recentSearchDao: Lazy<RecentKeywordDao> = lazy { RecentKeywordDao_Impl(this) }
    val _idPwdDao: Lazy<AdBridgeDao> = lazy { AdBridgeDao_Impl(this) }
    val _adBridgeDao: Lazy<DownloadDataDao> = lazy { DownloadDataDaoImpl(this) }
    val _downloadDao: Lazy<RecentProductDao> = lazy { RecentProductDaoImpl(this) }
    val _recentProductDao: Lazy<ShoppingMallLoginInfoDao> =
        lazy { LoginInfoDaoImpl(this) }
    /**
     * Room tracks writes only for the table names passed here, and they must match the tables
     * created in createAllTables. The shadow-table map and the view map are empty, which means no
     * FTS tables or views are involved. A write to one of these tables therefore notifies only
     * observers of that table.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = LinkedHashMap<String, String>()
        val viewTables = LinkedHashMap<String, Set<String>>()
        return InvalidationTracker(
            this, shadowTablesMap, viewTables, "recent_search_table", "idpwd", "adbridge",
            "download", "recent"
        )
    }

    public override fun clearAllTables() {
        // Deletes every row from the five tables and keeps their schema. The false flag tells Room
        // there are no foreign keys to handle, which agrees with the empty foreign-key sets that
        // onValidateSchema expects.
        performClear(false, "recent_search_table", "idpwd", "adbridge", "download", "recent")
    }

    public override fun createOpenDelegate(): RoomOpenDelegate {
        // Room compares version 6 with the stored database version to decide whether to create,
        // migrate or just open the database. The two hash strings are the identity hashes Room
        // checks against the one stored in room_master_table. The first of them is the value that
        // createAllTables writes there.
        val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(
            6,
            "f41b448a2c8d272d60af04714f7949c8", "216352bce77cbe161479f4c390ae399e"
        ) {
            // IF NOT EXISTS turns each statement into a no-op for a table that is already present.
            // Every column type, NOT NULL and DEFAULT written here must agree with the TableInfo
            // built for the same table in onValidateSchema, or the next open fails validation.
            public override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `recent_search_table` (`no` INTEGER PRIMARY KEY AUTOINCREMENT, `keyword` TEXT NOT NULL, `type` TEXT, `cte` TEXT, `date` TEXT, `img` TEXT, `url` TEXT, `subtitle` TEXT)"
                )
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `idpwd` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sitename` TEXT, `idstr` TEXT, `pwdstr` TEXT, `shopcode` TEXT, `snstype` TEXT, `userid` TEXT, `logintime` TEXT)"
                )
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `adbridge` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `utm_source` TEXT, `utm_medium` TEXT, `utm_campaign` TEXT, `g_kind` TEXT, `g_no` TEXT, `tgate` TEXT, `c_modelno` TEXT, `c_cate` TEXT, `c_tmp_id` TEXT, `tmp_id` TEXT, `model_no` TEXT)"
                )
                // crealname is the only column with a DEFAULT, and tempboolean2232 is stored as
                // INTEGER while tempboolean311 is TEXT. The download TableInfo repeats both
                // choices, with the default given as the same SQL literal.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `download` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `filename` TEXT, `desc` TEXT, `version` TEXT, `userid` TEXT, `DDWx2` TEXT, `stempstringt121` TEXT, `tempstring111` TEXT, `tempstring5443` TEXT, `tempboolean2232` INTEGER, `tempboolean311` TEXT, `crealname` TEXT DEFAULT '')"
                )
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `recent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `code` TEXT, `imgurl` TEXT, `url` TEXT, `adult` TEXT)"
                )
                // room_master_table holds the identity hash that Room reads on later opens to
                // detect a stored schema that no longer matches this code.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                )
                // The fixed id lets INSERT OR REPLACE overwrite the single row instead of adding a
                // new one each time the tables are created.
                connection.execSQL(
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f41b448a2c8d272d60af04714f7949c8')"
                )
            }

            // Drops only the five entity tables. room_master_table stays, and the INSERT OR
            // REPLACE in createAllTables overwrites its row when the tables are rebuilt.
            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL(
                    "DROP TABLE IF EXISTS `recent_search_table`"
                )
                connection.execSQL(
                    "DROP TABLE IF EXISTS `idpwd`"
                )
                connection.execSQL(
                    "DROP TABLE IF EXISTS `adbridge`"
                )
                connection.execSQL(
                    "DROP TABLE IF EXISTS `download`"
                )
                connection.execSQL("DROP TABLE IF EXISTS `recent`")
            }

            public override fun onCreate(connection: SQLiteConnection) {
            }

            public override fun onOpen(connection: SQLiteConnection) {
                // Attaches the tracker from createInvalidationTracker to this connection, so
                // writes through it are reported to observers of the five tables.
                internalInitInvalidationTracker(connection)
            }

            public override fun onPreMigrate(connection: SQLiteConnection) {
                // Removes any FTS sync triggers before migration steps alter tables. onPostMigrate
                // and onCreate add no work of their own.
                dropFtsSyncTriggers(connection)
            }

            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Checks the tables in a fixed order: recent_search_table, idpwd, adbridge, download,
            // recent. For each one it builds the expected TableInfo from column maps and empty
            // foreign-key and index sets, reads the real table, and compares the two with equals.
            // It returns at the first mismatch, so the message names only that table even if later
            // ones also differ. Example: if a stored download table lacked crealname, the first
            // three tables pass and the result is invalid, with a message quoting the expected and
            // found download schemas.
            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsRecentSearchTable: MutableMap<String, TableInfo.Column> =
                    LinkedHashMap<String, TableInfo.Column>()
                // The Column arguments are name, SQL type, not-null flag, primary-key position and
                // default value. Here no is the only key (position 1, all others 0) and keyword is
                // the only not-null column, as in its CREATE TABLE.
                _columnsRecentSearchTable.put("no", TableInfo.Column("no", "INTEGER", false, 1, null, 1))
                _columnsRecentSearchTable.put("keyword", TableInfo.Column("keyword", "TEXT", true, 0, null, 1))
                _columnsRecentSearchTable.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
                _columnsRecentSearchTable.put("cte", TableInfo.Column("cte", "TEXT", false, 0, null, 1))
                _columnsRecentSearchTable.put("date", TableInfo.Column("date", "TEXT", false, 0, null, 1))
                _columnsRecentSearchTable.put("img", TableInfo.Column("img", "TEXT", false, 0, null, 1))
                _columnsRecentSearchTable.put("url", TableInfo.Column("url", "TEXT", false, 0, null, 1))
                _columnsRecentSearchTable.put("subtitle", TableInfo.Column("subtitle", "TEXT", false, 0, null, 1))
                val _foreignKeysRecentSearchTable: MutableSet<TableInfo.ForeignKey> =
                    LinkedHashSet<TableInfo.ForeignKey>()
                val _indicesRecentSearchTable: MutableSet<TableInfo.Index> =
                    LinkedHashSet<TableInfo.Index>()
                val _infoRecentSearchTable: TableInfo = TableInfo(
                    "recent_search_table",
                    _columnsRecentSearchTable, _foreignKeysRecentSearchTable, _indicesRecentSearchTable
                )
                // Reads the actual columns, foreign keys and indices of the named table through
                // this connection, so the comparison reflects the stored database and not this
                // code.
                val _existingRecentSearchTable: TableInfo = TableInfo.read(connection, "recent_search_table")
                // Compare the expected table schema with the one found in the database
                if (!_infoRecentSearchTable.equals(_existingRecentSearchTable)) {
                    // The message pairs the table with its entity class and prints both schemas,
                    // so a failed open shows which column differs.
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "recent_search_table(com.minovo.android.db.room.entity.RecentKeyword).\n Expected:\n" + _infoRecentSearchTable + "\n Found:\n" + _existingRecentSearchTable
                    )
                }
                val _columnsIdpwd: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
                _columnsIdpwd.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
                _columnsIdpwd.put("sitename", TableInfo.Column("sitename", "TEXT", false, 0, null, 1))
                _columnsIdpwd.put("idstr", TableInfo.Column("idstr", "TEXT", false, 0, null, 1))
                _columnsIdpwd.put("pwdstr", TableInfo.Column("pwdstr", "TEXT", false, 0, null, 1))
                _columnsIdpwd.put("shopcode", TableInfo.Column("shopcode", "TEXT", false, 0, null, 1))
                _columnsIdpwd.put("snstype", TableInfo.Column("snstype", "TEXT", false, 0, null, 1))
                _columnsIdpwd.put("userid", TableInfo.Column("userid", "TEXT", false, 0, null, 1))
                _columnsIdpwd.put("logintime", TableInfo.Column("logintime", "TEXT", false, 0, null, 1))
                val _foreignKeysIdpwd: MutableSet<TableInfo.ForeignKey> = LinkedHashSet<TableInfo.ForeignKey>()
                val _indicesIdpwd: MutableSet<TableInfo.Index> = LinkedHashSet<TableInfo.Index>()
                val _infoIdpwd: TableInfo = TableInfo(
                    "idpwd",
                    _columnsIdpwd, _foreignKeysIdpwd, _indicesIdpwd
                )
                val _existingIdpwd: TableInfo = TableInfo.read(connection, "idpwd")
                if (!_infoIdpwd.equals(_existingIdpwd)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "idpwd(com.minovo.android.db.room.entity.ShoppingMallLoginInfo).\n Expected:\n" + _infoIdpwd + "\n Found:\n" + _existingIdpwd
                    )
                }
                val _columnsAdbridge: MutableMap<String, TableInfo.Column> =
                    LinkedHashMap<String, TableInfo.Column>()
                _columnsAdbridge.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
                _columnsAdbridge.put("utm_source", TableInfo.Column("utm_source", "TEXT", false, 0, null, 1))
                _columnsAdbridge.put("utm_medium", TableInfo.Column("utm_medium", "TEXT", false, 0, null, 1))
                _columnsAdbridge.put(
                    "utm_campaign", TableInfo.Column("utm_campaign", "TEXT", false, 0,
                        null, 1)
                )
                _columnsAdbridge.put("g_kind", TableInfo.Column("g_kind", "TEXT", false, 0, null, 1))
                _columnsAdbridge.put("g_no", TableInfo.Column("g_no", "TEXT", false, 0, null, 1))
                _columnsAdbridge.put("tgate", TableInfo.Column("tgate", "TEXT", false, 0, null, 1))
                _columnsAdbridge.put("c_modelno", TableInfo.Column("c_modelno", "TEXT", false, 0, null, 1))
                _columnsAdbridge.put("c_cate", TableInfo.Column("c_cate", "TEXT", false, 0, null, 1))
                _columnsAdbridge.put("c_tmp_id", TableInfo.Column("c_tmp_id", "TEXT", false, 0, null, 1))
                _columnsAdbridge.put("tmp_id", TableInfo.Column("tmp_id", "TEXT", false, 0, null, 1))
                _columnsAdbridge.put("model_no", TableInfo.Column("model_no", "TEXT", false, 0, null, 1))
                val _foreignKeysAdbridge: MutableSet<TableInfo.ForeignKey> = LinkedHashSet<TableInfo.ForeignKey>()
                val _indicesAdbridge: MutableSet<TableInfo.Index> = LinkedHashSet<TableInfo.Index>()
                val _infoAdbridge: TableInfo = TableInfo(
                    "adbridge",
                    _columnsAdbridge, _foreignKeysAdbridge, _indicesAdbridge
                )
                val _existingAdbridge: TableInfo = TableInfo.read(connection, "adbridge")
                if (!_infoAdbridge.equals(_existingAdbridge)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "adbridge(com.minovo.android.db.room.entity.AdBridge).\n Expected:\n" + _infoAdbridge + "\n Found:\n" + _existingAdbridge
                    )
                }
                val _columnsDownload: MutableMap<String, TableInfo.Column> =
                    LinkedHashMap<String, TableInfo.Column>()
                _columnsDownload.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
                _columnsDownload.put("filename", TableInfo.Column("filename", "TEXT", false, 0, null, 1))
                _columnsDownload.put("desc", TableInfo.Column("desc", "TEXT", false, 0, null, 1))
                _columnsDownload.put("version", TableInfo.Column("version", "TEXT", false, 0, null, 1))
                _columnsDownload.put("userid", TableInfo.Column("userid", "TEXT", false, 0, null, 1))
                _columnsDownload.put("DDWx2", TableInfo.Column("DDWx2", "TEXT", false, 0, null, 1))
                _columnsDownload.put(
                    "stempstringt121", TableInfo.Column(
                        "stempstringt121",
                        "TEXT", false, 0, null, 1
                    )
                )
                _columnsDownload.put(
                    "tempstring111",
                    TableInfo.Column("tempstring111", "TEXT", false, 0, null, 1)
                )
                _columnsDownload.put(
                    "tempstring5443",
                    TableInfo.Column("tempstring5443", "TEXT", false, 0, null, 1)
                )
                _columnsDownload.put(
                    "tempboolean2232",
                    TableInfo.Column("tempboolean2232", "INTEGER", false, 0, null, 1)
                )
                _columnsDownload.put(
                    "tempboolean311",
                    TableInfo.Column("tempboolean311", "TEXT", false, 0, null, 1)
                )
                // The default is given as the same SQL literal used in CREATE TABLE, so the
                // expected and found crealname columns compare equal.
                _columnsDownload.put(
                    "crealname", TableInfo.Column(
                        "crealname",
                        "TEXT", false, 0, "''", 1
                    )
                )
                val _foreignKeysDownload: MutableSet<TableInfo.ForeignKey> = LinkedHashSet<TableInfo.ForeignKey>()
                val _indicesDownload: MutableSet<TableInfo.Index> = LinkedHashSet<TableInfo.Index>()
                val _infoDownload: TableInfo = TableInfo(
                    "download",
                    _columnsDownload, _foreignKeysDownload, _indicesDownload
                )
                val _existingDownload: TableInfo =
                    TableInfo.read(connection, "download")
                if (!_infoDownload.equals(_existingDownload)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "download(com.minovo.android.db.room.entity.DownloadData).\n Expected:\n" + _infoDownload + "\n Found:\n" + _existingDownload
                    )
                }
                val _columnsRecent: MutableMap<String, TableInfo.Column> = LinkedHashMap<String, TableInfo.Column>()
                _columnsRecent.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
                _columnsRecent.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
                _columnsRecent.put("code", TableInfo.Column("code", "TEXT", false, 0, null, 1))
                _columnsRecent.put("imgurl", TableInfo.Column("imgurl", "TEXT", false, 0, null, 1))
                _columnsRecent.put("url", TableInfo.Column("url", "TEXT", false, 0, null, 1))
                _columnsRecent.put("adult", TableInfo.Column("adult", "TEXT", false, 0, null, 1))
                val _foreignKeysRecent: MutableSet<TableInfo.ForeignKey> = LinkedHashSet<TableInfo.ForeignKey>()
                val _indicesRecent: MutableSet<TableInfo.Index> = LinkedHashSet<TableInfo.Index>()
                val _infoRecent: TableInfo = TableInfo(
                    "recent", _columnsRecent,
                    _foreignKeysRecent, _indicesRecent
                )
                val _existingRecent: TableInfo = TableInfo.read(connection, "recent")
                if (!_infoRecent.equals(_existingRecent)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "recent(com.minovo.android.db.room.entity.RecentProduct).\n Expected:\n" + _infoRecent + "\n Found:\n" + _existingRecent
                    )
                }
                // Reached only when all five tables matched their expected schemas.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    /**
     * Maps each DAO interface to the converter classes that its implementation's companion call
     * returns. Room uses this map to check that every required converter was supplied when the
     * database was built.
     */
    public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> =
            LinkedHashMap<KClass<*>, List<KClass<*>>>()
        _typeConvertersMap.put(RecentKeywordDao::class, RecentKeywordDao_Impl.getSupportedClasses())
        _typeConvertersMap.put(AdBridgeDao::class, AdBridgeDao_Impl.getEmptyList())
        _typeConvertersMap.put(DownloadDataDao::class, DownloadDataDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(RecentProductDao::class, RecentProductDaoImpl.getRequiredTypeConverters())
        _typeConvertersMap.put(
            ShoppingMallLoginInfoDao::class,
            LoginInfoDaoImpl.getTypes()
        )
        return _typeConvertersMap
    }

    /**
     * The set is empty, so the builder does not need any AutoMigrationSpec instance.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> =
            LinkedHashSet<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * No auto-migrations are produced. Upgrading an older stored database to version 6 therefore
     * depends on Migration objects or fallback settings given to the builder.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
        return _autoMigrations
    }

    /**
     * Each getter returns its Lazy field's value, building the DAO on the first call. The pairing
     * is: searchDao reads _idPwdDao (AdBridgeDao_Impl), idPwdDao reads _adBridgeDao
     * (DownloadDataDaoImpl), adBridgeDao reads _recentSearchDao (RecentKeywordDao_Impl),
     * downloadDao reads _downloadDao (RecentProductDaoImpl), and recentDao reads _recentProductDao
     * (LoginInfoDaoImpl).
     */
    public override val searchDao: AdBridgeDao get() {
        return this._idPwdDao.value
    }

    public override val idPwdDao: DownloadDataDao get() {
        return this._adBridgeDao.value
    }

    public override val adBridgeDao: RecentKeywordDao get() {
        return this._recentSearchDao.value
    }

    public override val downloadDao: RecentProductDao get() {
        return this._downloadDao.value
    }

    public override val recentDao: ShoppingMallLoginInfoDao get() {
        return this._recentProductDao.value
    }
}
