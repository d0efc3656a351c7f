/*
 * Calls the push-expiry API on the injected dispatcher and turns every outcome into a BaseResult
 * instead of a thrown exception. A ResponseBody or any other non-null response becomes Success. A
 * null response becomes SuccessNoData. An unknown host becomes a Failure with error code "404",
 * and any other Throwable becomes a Failure built from that throwable.
 */
package com.minovo.android.repo.push

import app.network.api.ApiService
import com.minovo.android.AppLog

import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.ResponseException
import com.minovo.android.vo.ResponseCheckPushExpired
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class PushRepoImpl(
        private val service: ApiService,
        private val dispatcher: CoroutineDispatcher
    ): PushRepository {
    @Suppress("UNCHECKED_CAST")
    override suspend fun checkPushExpired(pd: String): BaseResult<ResponseCheckPushExpired> {
        // The whole call runs inside withContext on the injected dispatcher, so the network
        // request happens there and not on the caller's context.
        return withContext(dispatcher) {
            try {
                // The response is held as Any? so that a raw ResponseBody, another object and null
                // can each be told apart before the unchecked cast.
                val response: Any? = service.checkPushExpired(pd);
                when (response) {
                    is ResponseBody -> {
                        response.use {
                            BaseResult.Success(response)
                        }
                    }
                    else -> {
                        if (response != null) {
                            AppLog.log("safeApiCall response : skip")
                            BaseResult.Success(response)
                        } else {
                            BaseResult.SuccessNoData
                        }
                    }
                } as BaseResult<ResponseCheckPushExpired>
            } catch (e: UnknownHostException) {
                // no network: reported as a "404" failure
                AppLog.log("error : $e")
                BaseResult.Failure(ResponseException.fromErrorCode("404"))
            } catch (e: Throwable) {
                AppLog.log("error : ", e)
                when (e) {
                    is IOException -> BaseResult.Failure(ResponseException.fromThrowable(e))
                    else -> BaseResult.Failure(ResponseException.fromThrowable(e))
                }
            }
        }

    }
}
