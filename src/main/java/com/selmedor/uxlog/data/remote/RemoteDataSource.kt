/*
 * Sends a uxlog request through BaseUxlogService on the IO dispatcher. A successful response body
 * becomes a status string, and an error result passes through unchanged.
 */
package com.selmedor.uxlog.data.remote

import com.selmedor.uxlog.domain.model.UxlogRequestModel
import com.selmedor.uxlog.domain.model.UxlogResponseModel
import com.selmedor.uxlog.domain.model.toStringStatus
import com.selmedor.uxlog.util.api.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoteDataSource(
    private val baseUxlogService: BaseUxlogService
) {
    suspend fun sendUxlog(model: UxlogRequestModel): ApiResult<String> =
        withContext(Dispatchers.IO) {
            // This when has no else branch, so any new ApiResult subtype needs its own branch
            // here.
            when (val response = baseUxlogService.sendUxLog(model = model)) {
                is ApiResult.Success -> {
                    ApiResult.Success(response.body.toStringStatus())
                }
                is ApiResult.GenericError -> {
                    response
                }
            }
        }
}
