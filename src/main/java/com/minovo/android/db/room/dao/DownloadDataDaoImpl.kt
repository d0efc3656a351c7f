/*
 * Stores and reads DownloadData rows in the SQLite table download through Room. Each public
 * suspend method passes a connection block to Room's performSuspending or
 * performInTransactionSuspending, which supplies the connection and, for writes, opens a
 * transaction around the block. The block calls a private companion helper that prepares the SQL,
 * binds parameters, steps, and closes the statement in a finally block. Inserts and updates go
 * through two adapters created once in init and shared by every call. Their bind methods map the
 * twelve entity properties onto twelve columns by position. Three methods run the interface's
 * default bodies inside a single transaction.
 */
package com.minovo.android.db.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import app.entity.DownloadData
import kotlin.reflect.KClass

/**
 * Every query runs on connections from the given RoomDatabase. The suppressions cover the
 * underscore-prefixed locals used by the row mappers.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class DownloadDataDaoImpl(
    private val database: RoomDatabase,
) : DownloadDataDao {
    /**
     * Created once and reused for every insert. It builds the INSERT OR REPLACE text and binds one
     * entity per call.
     */
    private val insertAdapter: EntityInsertAdapter<DownloadData>

    /**
     * Created once and reused for every update. The adapter's handle call returns how many rows
     * the UPDATE changed.
     */
    private val updateAdapter: EntityDeleteOrUpdateAdapter<DownloadData>

    /**
     * Both adapters are declared without initializers, so they must be assigned here before any
     * DAO method reads them through the companion helpers.
     */
    init {
        this.insertAdapter = DownloadInsertAdapter()
        this.updateAdapter = DownloadUpdateAdapter()
    }

    private class DownloadInsertAdapter : EntityInsertAdapter<DownloadData>() {
        /**
         * The OR REPLACE clause means that when a new row clashes with an existing row on a unique
         * or primary-key constraint, SQLite deletes the old row and inserts the new one instead of
         * failing. For example, inserting an entity whose id is already stored replaces that row.
         */
        override fun createQuery(): String = "INSERT OR REPLACE INTO `download` (`id`,`filename`,`desc`,`version`,`userid`,`DDWx2`,`stempstringt121`,`tempstring111`,`tempstring5443`,`tempboolean2232`,`tempboolean311`,`crealname`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        /**
         * Placeholders are numbered from 1 in the same order as the column list in createQuery.
         * Each nullable property is bound as SQL NULL when absent, so the two must be kept in step
         * if a column is added or reordered.
         */
        override fun bind(
            statement: androidx.sqlite.SQLiteStatement,
            entity: DownloadData,
        ) {
            val _tmpid: Int? = entity.id
            if (_tmpid == null) {
                statement.bindNull(1)
            } else {
                statement.bindLong(1, _tmpid.toLong())
            }
            val _tmpfileName: String? = entity.fileName
            if (_tmpfileName == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpfileName)
            }
            // The token property is written to the desc column. Property names and column names
            // differ from here on, so the index, not the name, ties each value to its column.
            val _tmptoken: String? = entity.token
            if (_tmptoken == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmptoken)
            }
            val _tmpversion: String? = entity.version
            if (_tmpversion == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpversion)
            }
            val _tmpuserId: String? = entity.userId
            if (_tmpuserId == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpuserId)
            }
            val _tmploginCookie: String? = entity.loginCookie
            if (_tmploginCookie == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmploginCookie)
            }
            val _tmpsocialLoginType: String? = entity.socialLoginType
            if (_tmpsocialLoginType == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpsocialLoginType)
            }
            val _tmpsocialLoginId: String? = entity.socialLoginId
            if (_tmpsocialLoginId == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpsocialLoginId)
            }
            val _tmpnickName: String? = entity.nickName
            if (_tmpnickName == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpnickName)
            }
            // socialLoginCertificate is an Int that is stored as an integer through bindLong. It
            // is read back with getLong().toInt() in executeFindLatestByFilename.
            val _tmpsocialLoginCertificate: Int? = entity.socialLoginCertificate
            if (_tmpsocialLoginCertificate == null) {
                statement.bindNull(10)
            } else {
                statement.bindLong(10, _tmpsocialLoginCertificate.toLong())
            }
            val _tmpuserMd5: String? = entity.userMd5
            if (_tmpuserMd5 == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpuserMd5)
            }
            val _tmpuserName: String? = entity.userName
            if (_tmpuserName == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, _tmpuserName)
            }
        }
    }

    private class DownloadUpdateAdapter : EntityDeleteOrUpdateAdapter<DownloadData>() {
        /**
         * The first twelve placeholders set every column, including id. The thirteenth selects the
         * row by its current id. If the update hits a constraint conflict, OR REPLACE deletes the
         * conflicting rows rather than aborting.
         */
        override fun createQuery(): String = "UPDATE OR REPLACE `download` SET `id` = ?,`filename` = ?,`desc` = ?,`version` = ?,`userid` = ?,`DDWx2` = ?,`stempstringt121` = ?,`tempstring111` = ?,`tempstring5443` = ?,`tempboolean2232` = ?,`tempboolean311` = ?,`crealname` = ? WHERE `id` = ?"

        /**
         * Indexes 1 to 12 follow the SET list in createQuery. Index 13 binds the WHERE id.
         */
        public override fun bind(
            statement: androidx.sqlite.SQLiteStatement,
            entity: DownloadData,
        ) {
            val _tmpid: Int? = entity.id
            if (_tmpid == null) {
                statement.bindNull(1)
            } else {
                statement.bindLong(1, _tmpid.toLong())
            }
            val _tmpfileName: String? = entity.fileName
            if (_tmpfileName == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpfileName)
            }
            val _tmptoken: String? = entity.token
            if (_tmptoken == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmptoken)
            }
            val _tmpversion: String? = entity.version
            if (_tmpversion == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpversion)
            }
            val _tmpuserId: String? = entity.userId
            if (_tmpuserId == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpuserId)
            }
            val _tmploginCookie: String? = entity.loginCookie
            if (_tmploginCookie == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmploginCookie)
            }
            val _tmpsocialLoginType: String? = entity.socialLoginType
            if (_tmpsocialLoginType == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpsocialLoginType)
            }
            val _tmpsocialLoginId: String? = entity.socialLoginId
            if (_tmpsocialLoginId == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpsocialLoginId)
            }
            val _tmpnickName: String? = entity.nickName
            if (_tmpnickName == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpnickName)
            }
            val _tmpsocialLoginCertificate: Int? = entity.socialLoginCertificate
            if (_tmpsocialLoginCertificate == null) {
                statement.bindNull(10)
            } else {
                statement.bindLong(10, _tmpsocialLoginCertificate.toLong())
            }
            val _tmpuserMd5: String? = entity.userMd5
            if (_tmpuserMd5 == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpuserMd5)
            }
            val _tmpuserName: String? = entity.userName
            if (_tmpuserName == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, _tmpuserName)
            }
            // id is bound a second time for the WHERE clause. When id is null, WHERE id = NULL
            // never matches in SQL, so handle reports 0 changed rows.
            val _tmp: Int? = entity.id
            if (_tmp == null) {
                statement.bindNull(13)
            } else {
                statement.bindLong(13, _tmp.toLong())
            }
        }
    }

    /**
     * The flags request a writable connection inside a transaction. The returned Long is the rowid
     * that the insert adapter reports for the inserted row.
     */
    override suspend fun insertDownloadData(data: DownloadData): Long = performSuspending(database, false, true) { c_ ->
        insertDownload(this@DownloadDataDaoImpl, data, c_)
    }

    /**
     * This method uses the same insert adapter and the same INSERT OR REPLACE statement as
     * insertDownloadData, so both methods behave identically.
     */
    override suspend fun insertDownloadDataIgnore(data: DownloadData): Long = performSuspending(database, false, true) { c_ ->
        insertDownloadEntity(this@DownloadDataDaoImpl, data, c_)
    }

    /**
     * Runs the update adapter in a write transaction. The result is the changed-row count, and it
     * is 0 when no row has the entity's id.
     */
    override suspend fun updateData(data: DownloadData): Int = performSuspending(database, false, true) { c_ ->
        executeUpdate(this@DownloadDataDaoImpl, data, c_)
    }

    /**
     * Runs the interface's default body inside one transaction. Every statement it issues then
     * commits together or rolls back together if one throws.
     */
    override suspend fun deleteAllToken(): Unit = performInTransactionSuspending(database) {
        super@DownloadDataDaoImpl.deleteAllToken()
    }

    /**
     * The filename is bound as text and matched by exact equality. The return value is the number
     * of rows deleted, which is 0 when none match.
     */
    override suspend fun deleteByFilename(filename: String): Int = performSuspending(database, false, true) { c_ ->
        executeDeleteByFilename("DELETE FROM download where filename = ?", filename, c_)
    }

    /**
     * Removes every row in the table in a write transaction. The return value is the number of
     * rows deleted.
     */
    override suspend fun deleteAllDownloads(): Int = performSuspending(database, false, true) { c_ ->
        executeDeleteAll("DELETE FROM download", c_)
    }

    /**
     * The interface's default body runs inside one transaction, so its steps cannot be seen
     * half-done by other connections. The Long it returns is passed through unchanged.
     */
    override suspend fun insertAndCleanup(data: DownloadData): Long = performInTransactionSuspending(database) {
        super@DownloadDataDaoImpl.insertAndCleanup(data)
    }

    /**
     * Like insertAndCleanup, this wraps the interface's default body in a single transaction.
     */
    override suspend fun insertAdultDataBase(data: DownloadData): Unit = performInTransactionSuspending(database) {
        super@DownloadDataDaoImpl.insertAdultDataBase(data)
    }

    /**
     * Opens a read-only connection without a transaction. The query returns the row with the
     * highest id for this filename, or null when the filename has no rows.
     */
    override suspend fun queryLatestByFilename(filename: String): DownloadData? = performSuspending(database, true, false) { c_ ->
        executeFindLatestByFilename(
            "SELECT * FROM download where filename = ? ORDER BY id DESC LIMIT 1",
            filename,
            c_,
        )
    }

    /**
     * Deletes every row for the filename except the one with the highest id. For example, with ids
     * 3, 7 and 9 for the same filename, the subquery yields 9 and rows 3 and 7 are removed. If the
     * filename has no rows, nothing is deleted.
     */
    override suspend fun deleteAllButLatest(filename: String): Unit = performSuspending(database, false, true) { c_ ->
        executeDeleteOlderVersions(
            "\n        DELETE FROM download \n        WHERE filename = ? \n        AND id NOT IN (\n            SELECT id FROM download \n            WHERE filename = ? \n            ORDER BY id DESC \n            LIMIT 1\n        )\n    ",
            filename,
            c_,
        )
    }

    companion object {
        /**
         * Returns an empty list because every property is stored directly as text or integer, with
         * no type converter.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()

        /**
         * Runs a statement that takes no parameters. Closing in finally releases the prepared
         * statement even when step throws.
         */
        private fun executeDeleteAll(sql: String, conn: androidx.sqlite.SQLiteConnection): Int {
            val stmt = conn.prepare(sql)
            try {
                stmt.step()
                // getTotalChangedRows reads the change count from the connection, so it must run
                // right after this statement's step and before any other write on the same
                // connection.
                return getTotalChangedRows(conn)
            } finally {
                stmt.close()
            }
        }

        /**
         * Nothing is returned, so the number of deleted rows is not available to callers of
         * deleteAllButLatest.
         */
        private fun executeDeleteOlderVersions(
            sql: String,
            filename: String,
            conn: androidx.sqlite.SQLiteConnection,
        ) {
            val stmt = conn.prepare(sql)
            try {
                // The SQL contains two placeholders, one in the outer WHERE and one in the
                // subquery. The same filename must be bound to both, or the subquery would compare
                // against NULL and match no row.
                stmt.bindText(1, filename)
                stmt.bindText(2, filename)
                stmt.step()
            } finally {
                stmt.close()
            }
        }

        /**
         * Binds the filename, runs the DELETE, and then reads the change count before the
         * statement is closed.
         */
        private fun executeDeleteByFilename(sql: String, filename: String, conn: androidx.sqlite.SQLiteConnection): Int {
            val stmt = conn.prepare(sql)
            try {
                stmt.bindText(1, filename)
                stmt.step()
                return getTotalChangedRows(conn)
            } finally {
                stmt.close()
            }
        }

        /**
         * Maps at most one result row into a DownloadData. Columns are looked up by name, so the
         * mapping does not depend on the column order that SELECT * produces.
         */
        private fun executeFindLatestByFilename(sql: String, filename: String, conn: androidx.sqlite.SQLiteConnection): DownloadData? {
            val stmt = conn.prepare(sql)
            try {
                stmt.bindText(1, filename)
                // Column indexes are resolved once, before stepping. getColumnIndexOrThrow fails
                // immediately if the result set lacks any expected column, rather than returning a
                // partial entity.
                val colId = getColumnIndexOrThrow(stmt, "id")
                val colFilename = getColumnIndexOrThrow(stmt, "filename")
                val colDesc = getColumnIndexOrThrow(stmt, "desc")
                val colVersion = getColumnIndexOrThrow(stmt, "version")
                val colUserId = getColumnIndexOrThrow(stmt, "userid")
                val colDDWx2 = getColumnIndexOrThrow(stmt, "DDWx2")
                val colStempstringt121 = getColumnIndexOrThrow(stmt, "stempstringt121")
                val colTempstring111 = getColumnIndexOrThrow(stmt, "tempstring111")
                val colTempstring5443 = getColumnIndexOrThrow(stmt, "tempstring5443")
                val colTempboolean2232 = getColumnIndexOrThrow(stmt, "tempboolean2232")
                val colTempboolean311 = getColumnIndexOrThrow(stmt, "tempboolean311")
                val colCrealname = getColumnIndexOrThrow(stmt, "crealname")
                // step returns false when the query yields no row, and the method then returns
                // null. Only the first row is read, which matches LIMIT 1.
                return if (stmt.step()) {
                    val _tmpid: Int?
                    if (stmt.isNull(colId)) {
                        _tmpid = null
                    } else {
                        // The integer is read as a Long and narrowed with toInt. A stored value
                        // outside the Int range keeps only its low 32 bits.
                        _tmpid = stmt.getLong(colId).toInt()
                    }
                    val _tmpfileName: String?
                    if (stmt.isNull(colFilename)) {
                        _tmpfileName = null
                    } else {
                        _tmpfileName = stmt.getText(colFilename)
                    }
                    val _tmptoken: String?
                    if (stmt.isNull(colDesc)) {
                        _tmptoken = null
                    } else {
                        _tmptoken = stmt.getText(colDesc)
                    }
                    val _tmpversion: String?
                    if (stmt.isNull(colVersion)) {
                        _tmpversion = null
                    } else {
                        _tmpversion = stmt.getText(colVersion)
                    }
                    val _tmpuserId: String?
                    if (stmt.isNull(colUserId)) {
                        _tmpuserId = null
                    } else {
                        _tmpuserId = stmt.getText(colUserId)
                    }
                    val _tmploginCookie: String?
                    if (stmt.isNull(colDDWx2)) {
                        _tmploginCookie = null
                    } else {
                        _tmploginCookie = stmt.getText(colDDWx2)
                    }
                    val _tmpsocialLoginType: String?
                    if (stmt.isNull(colStempstringt121)) {
                        _tmpsocialLoginType = null
                    } else {
                        _tmpsocialLoginType = stmt.getText(colStempstringt121)
                    }
                    val _tmpsocialLoginId: String?
                    if (stmt.isNull(colTempstring111)) {
                        _tmpsocialLoginId = null
                    } else {
                        _tmpsocialLoginId = stmt.getText(colTempstring111)
                    }
                    val _tmpnickName: String?
                    if (stmt.isNull(colTempstring5443)) {
                        _tmpnickName = null
                    } else {
                        _tmpnickName = stmt.getText(colTempstring5443)
                    }
                    val _tmpsocialLoginCertificate: Int?
                    if (stmt.isNull(colTempboolean2232)) {
                        _tmpsocialLoginCertificate = null
                    } else {
                        // This column is read as an integer into socialLoginCertificate, matching
                        // how the insert and update adapters bind it with bindLong.
                        _tmpsocialLoginCertificate = stmt.getLong(colTempboolean2232).toInt()
                    }
                    val _tmpuserMd5: String?
                    if (stmt.isNull(colTempboolean311)) {
                        _tmpuserMd5 = null
                    } else {
                        // The tempboolean311 column is read as text into userMd5, matching the
                        // bindText call in both adapters.
                        _tmpuserMd5 = stmt.getText(colTempboolean311)
                    }
                    val _tmpuserName: String?
                    if (stmt.isNull(colCrealname)) {
                        _tmpuserName = null
                    } else {
                        _tmpuserName = stmt.getText(colCrealname)
                    }
                    DownloadData(
                        id = _tmpid,
                        fileName = _tmpfileName,
                        token = _tmptoken,
                        version = _tmpversion,
                        userId = _tmpuserId,
                        loginCookie = _tmploginCookie,
                        socialLoginType = _tmpsocialLoginType,
                        socialLoginId = _tmpsocialLoginId,
                        nickName = _tmpnickName,
                        socialLoginCertificate = _tmpsocialLoginCertificate,
                        userMd5 = _tmpuserMd5,
                        userName = _tmpuserName,
                    )
                } else {
                    null
                }
            } finally {
                stmt.close()
            }
        }

        /**
         * Takes the DAO explicitly because the companion has no access to instance fields
         * otherwise. It inserts through the shared adapter and returns the rowid.
         */
        private fun insertDownload(
            dao: DownloadDataDaoImpl,
            data: DownloadData,
            conn: androidx.sqlite.SQLiteConnection,
        ): Long = dao.insertAdapter.insertAndReturnId(conn, data)

        /**
         * Goes through the same insertAdapter call as insertDownload, with the same OR REPLACE
         * behaviour.
         */
        private fun insertDownloadEntity(
            dao: DownloadDataDaoImpl,
            data: DownloadData,
            conn: androidx.sqlite.SQLiteConnection,
        ): Long = dao.insertAdapter.insertAndReturnId(conn, data)

        /**
         * The adapter's handle binds the entity, steps the UPDATE, and returns the number of rows
         * it changed.
         */
        private fun executeUpdate(
            dao: DownloadDataDaoImpl,
            data: DownloadData,
            conn: androidx.sqlite.SQLiteConnection,
        ): Int = dao.updateAdapter.handle(conn, data)
    }
}
