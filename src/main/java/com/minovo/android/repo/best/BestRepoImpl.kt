/*
 * Fetches the best-tab items through the API service on the injected dispatcher and turns the
 * outcome into a BaseResult. A null response becomes SuccessNoData, any other response becomes
 * Success, and thrown errors become Failure, so callers get a result instead of an exception.
 */
package com.minovo.android.repo.best

import app.network.api.ApiService
import com.minovo.android.AppLog

import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.ResponseException
import com.minovo.android.model.response.ResponseMainBestTab
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.Closeable
import java.io.IOException
import java.net.UnknownHostException

class BestRepoImpl(private val service: ApiService, private val dispatcher: CoroutineDispatcher) : BestRepository {

    override suspend fun getBestItems(max: String?, spmCd: String): BaseResult<ResponseMainBestTab> {
        return withContext(dispatcher) {
            try {
                val response = service.getBestTabItems(max, spmCd)
                when {
                    response == null -> BaseResult.SuccessNoData
                    // a closeable body is closed once it has been wrapped
                    (response as Any) is ResponseBody -> (response as Closeable).use { BaseResult.Success(response) }
                    else -> {
                        // Responses that are not a ResponseBody are wrapped as they are, without
                        // being closed.
                        AppLog.log("safeApiCall response : skip")
                        BaseResult.Success(response)
                    }
                }
            } catch (e: UnknownHostException) {
                // UnknownHostException must be caught before the general handler because it is
                // also an IOException. Otherwise it would be built with fromThrowable instead of
                // the fixed error code.
                AppLog.log("error : $e")
                BaseResult.Failure(ResponseException.fromErrorCode("404"))
            } catch (e: Throwable){
                // Every other Throwable is turned into a Failure built from the exception itself,
                // whether or not it is an IOException.
                AppLog.log("error : ", e)
                when (e) {
                    is IOException -> BaseResult.Failure(ResponseException.fromThrowable(e))
                    else -> BaseResult.Failure(ResponseException.fromThrowable(e))
                }
            }
        }
    }
}
