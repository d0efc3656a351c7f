/*
 * Repository implementation that forwards uxlog sends straight to RemoteDataSource, with no
 * caching, retry or change to the result.
 */
package com.selmedor.uxlog.data.repository

import com.selmedor.uxlog.data.remote.RemoteDataSource
import com.selmedor.uxlog.domain.model.UxlogRequestModel
import com.selmedor.uxlog.util.api.ApiResult

internal class BaseRepositoryImpl(
    private val remoteDataSource: RemoteDataSource
) : BaseRepository {
    override suspend fun sendUxlog(model: UxlogRequestModel): ApiResult<String> =
        remoteDataSource.sendUxlog(model)
}
