/*
 * Keeps two kinds of rows in the DownloadData table through the DAO, told apart by fileName:
 * "DIDLSKA" holds an adult flag and "ETOKEN" holds login token data. Each call switches to the
 * injected dispatcher. insertToken copies the provider's DownloadData fields into an entity, and
 * getToken maps the latest ETOKEN row back the other way.
 */
package com.minovo.android.repo.token

import app.entity.DownloadData
import app.provider.DownloadData as ProviderDownloadData
import com.minovo.android.db.room.dao.DownloadDataDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TokenDBRepoImpl(
    private val downloadDataDao: DownloadDataDao,
    private val dispatcher: CoroutineDispatcher,
) : TokenDbRepo {

    override suspend fun insertAdult(adult: String) {
        withContext(dispatcher) {
            downloadDataDao.insertAdultDataBase(
                DownloadData(
                    fileName = "DIDLSKA",
                    token = adult
                )
            )
        }
    }

    /**
     * Only a stored token of exactly "1" counts as true, so a missing row or any other value gives
     * false.
     */
    override suspend fun isAdult(): Boolean = withContext(dispatcher) {
        val result = downloadDataDao.queryLatestByFilename("DIDLSKA")
        result?.token == "1"
    }

    override suspend fun insertToken(data: ProviderDownloadData): Long {
        return withContext(dispatcher) {
            downloadDataDao.insertAndCleanup(
                DownloadData(
                    fileName = "ETOKEN",
                    token = data.token,
                    version = data.version.toString(),
                    userId = data.userId,
                    loginCookie = data.cId,
                    socialLoginType = data.socialLoginType,
                    socialLoginId = data.socialLoginId,
                    nickName = data.nickname,
                    socialLoginCertificate = data.socialLoginCertify,
                    userMd5 = data.userIdMd5,
                    userName = data.realName
                )
            )
        }
    }

    override suspend fun deleteAdult(): Int = withContext(dispatcher) {
        // A null count from the DAO is reported as 0 deleted rows.
        downloadDataDao.deleteByFilename("DIDLSKA") ?: 0
    }

    override suspend fun deleteToken() {
        withContext(dispatcher) {
            downloadDataDao.deleteAllToken()
        }
    }

    override suspend fun getToken(): ProviderDownloadData? = withContext(dispatcher) {
        val entity = downloadDataDao.queryLatestByFilename("ETOKEN")
        if (entity != null) {
            ProviderDownloadData().apply {
                token = entity.token
                // toLong throws NumberFormatException on non-numeric text, and a null version
                // becomes 0.
                version = entity.version?.toLong() ?: 0L
                userId = entity.userId
                nickname = entity.nickName
                cId = entity.loginCookie
                socialLoginId = entity.socialLoginId
                socialLoginType = entity.socialLoginType
                // A null certificate column becomes 0.
                socialLoginCertify = entity.socialLoginCertificate ?: 0
                // userIdMd5 is assigned only when the column is non-null, so a null keeps the
                // object's default.
                entity.userMd5?.let { userIdMd5 = it }
                realName = entity.userName
            }
        } else {
            null
        }
    }
}
