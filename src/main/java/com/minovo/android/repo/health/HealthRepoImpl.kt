/*
 * Loads health data and health tab data from ApiService and turns each outcome into a BaseResult
 * on the injected dispatcher. Both methods take the same path: the call runs inside withContext,
 * then a ResponseBody, another non-null value or null maps to Success or SuccessNoData, and a
 * thrown error maps to Failure. The methods share only the service and the dispatcher, so they can
 * be called in any order.
 */
package com.minovo.android.repo.health

import app.network.api.ApiService
import com.minovo.android.AppLog

import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.ResponseException
import com.minovo.android.vo.ResponseHealthData
import com.minovo.android.vo.ResponseHealthTab
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.IOException
import java.net.UnknownHostException

class HealthRepoImpl(private val service: ApiService, private val dispatcher: CoroutineDispatcher) :
    HealthRepository {

    /**
     * Passes url to the service unchanged, and every throwable is caught below, so this method
     * returns a BaseResult instead of throwing.
     */
    override suspend fun getHealthData(url: String): BaseResult<ResponseHealthData> {
        return withContext(dispatcher) {
            try {
                val response = service.getHealthData(url)

                when {
                    // use closes the body once Success is built, even if building it throws.
                    response is ResponseBody -> response.use {
                        BaseResult.Success(it)
                    }
                    response != null -> {
                        AppLog.log("safeApiCall response : skip")
                        BaseResult.Success(response)
                    }
                    else -> BaseResult.SuccessNoData
                }

            } catch (e: UnknownHostException) {
                // An unresolvable host is reported as a "404" failure.
                AppLog.log("error : $e")
                BaseResult.Failure(ResponseException.fromErrorCode("404"))
            } catch (e: Throwable) {
                AppLog.log("error : ", e)
                if (e is IOException) BaseResult.Failure(ResponseException.fromThrowable(e)) else BaseResult.Failure(
                    ResponseException.fromThrowable(e)
                )
            }
        }

    }

    /**
     * Calls the service with the fixed first argument "aos" and the given ver.
     */
    override suspend fun getHealthTab(ver: String): BaseResult<ResponseHealthTab> {
        return withContext(dispatcher) {
            try {
                val response = service.getHealthTab("aos",ver)
                when {
                    response is ResponseBody -> response.use {
                        BaseResult.Success(it)
                    }
                    response != null -> {
                        AppLog.log("safeApiCall response : skip")
                        BaseResult.Success(response)
                    }
                    else -> BaseResult.SuccessNoData
                }

            } catch (e: UnknownHostException) {
                AppLog.log("error : $e")
                // As in getHealthData, an unresolvable host gives an error-code Failure and not
                // one built from the exception.
                BaseResult.Failure(ResponseException.fromErrorCode("404"))
            } catch (e: Throwable) {
                // Only throwables other than UnknownHostException reach this catch, because that
                // case is caught first.
                AppLog.log("error : ", e)
                if (e is IOException) BaseResult.Failure(ResponseException.fromThrowable(e)) else BaseResult.Failure(
                    ResponseException.fromThrowable(e)
                )
            }
        }
    }
}
