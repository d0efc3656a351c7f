/*
 * Suspend calls that store, read and delete the downloaded token data (DownloadData) and an adult
 * flag.
 */
package com.minovo.android.repo.token

import app.provider.DownloadData

interface TokenDbRepo {
    suspend fun insertAdult(adult: String)
    suspend fun isAdult(): Boolean
    suspend fun insertToken(data: DownloadData): Long
    suspend fun deleteAdult(): Int
    suspend fun deleteToken()
    suspend fun getToken(): DownloadData?
}
