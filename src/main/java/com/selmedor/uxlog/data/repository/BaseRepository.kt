/*
 * Sends one uxlog request model, suspending until an ApiResult of String comes back.
 */
package com.selmedor.uxlog.data.repository

import com.selmedor.uxlog.domain.model.UxlogRequestModel
import com.selmedor.uxlog.util.api.ApiResult

interface BaseRepository {
    suspend fun sendUxlog(model: UxlogRequestModel): ApiResult<String>
}
