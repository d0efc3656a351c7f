/*
 * Fetches the main GardaNix data for a version and server as a BaseResult.
 */
package com.minovo.android.repo.gardanix

import app.home.model.ResponseMainGardaNix
import com.minovo.android.model.base.BaseResult

interface GardaNixRepo {
    suspend fun getMainGardaNixData(version: String, server: String): BaseResult<ResponseMainGardaNix>
}
