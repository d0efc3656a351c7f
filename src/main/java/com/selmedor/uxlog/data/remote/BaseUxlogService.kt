/*
 * Retrofit interface that posts a uxlog request to the server and returns the reply wrapped as
 * ApiResult.
 */
package com.selmedor.uxlog.data.remote

import com.selmedor.uxlog.UxlogRequestManager
import com.selmedor.uxlog.domain.model.UxlogRequestModel
import com.selmedor.uxlog.domain.model.UxlogResponseModel
import com.selmedor.uxlog.util.api.ApiResult
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface BaseUxlogService {
    /**
     * The User-Agent default is read from UxlogRequestManager on each call that omits it.
     */
    @POST("/v1/app/uxlog")
    suspend fun sendUxLog(
        @Header("User-Agent") userAgent: String = UxlogRequestManager.userAgent,
        @Body model: UxlogRequestModel
    ): ApiResult<UxlogResponseModel>

}
