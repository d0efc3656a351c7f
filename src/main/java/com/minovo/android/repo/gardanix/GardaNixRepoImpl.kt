/*
 * Fetches the main data through the API service on the injected dispatcher and turns the outcome
 * into a BaseResult. A non-null response becomes Success and a null response becomes
 * SuccessNoData. Any thrown error becomes a Failure that carries a ResponseException, and an
 * unreachable host is mapped to error code "404".
 */
package com.minovo.android.repo.gardanix

import app.home.model.ResponseMainGardaNix
import app.network.api.ApiService
import com.minovo.android.AppLog

import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.ResponseException
import java.io.Closeable
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class GardaNixRepoImpl(
    private val service: ApiService,
    private val dispatcher: CoroutineDispatcher
) : GardaNixRepo {
    override suspend fun getMainGardaNixData(
        version: String,
        server: String
    ): BaseResult<ResponseMainGardaNix> = withContext(dispatcher) {
        try {
            val response = service.getGardaNix(version, server)
            if ((response as Any?) is ResponseBody) {
                // Closeable responses are closed once wrapped
                (response as Closeable).use { BaseResult.Success(response) }
            } else if (response != null) {
                AppLog.log("safeApiCall response : skip")
                BaseResult.Success(response)
            } else {
                // A null response gives SuccessNoData rather than a Failure.
                BaseResult.SuccessNoData
            }
        } catch (e: UnknownHostException) {
            // An unreachable host is reported as a 404
            AppLog.log("error : $e")
            BaseResult.Failure(ResponseException.fromErrorCode("404"))
        } catch (e: Throwable) {
            AppLog.log("error : ", e)
            if (e is IOException) {
                BaseResult.Failure(ResponseException.fromThrowable(e))
            } else {
                BaseResult.Failure(ResponseException.fromThrowable(e))
            }
        }
    }
}
