/*
 * Wraps six ApiService step-count calls so that each returns a BaseResult instead of throwing.
 * Every method switches to the injected dispatcher with withContext and calls the matching service
 * method once. A non-null result becomes Success, and a null result becomes SuccessNoData. An
 * UnknownHostException becomes a Failure built from error code "404", and any other Throwable
 * becomes a Failure built from that throwable. Only the constructor's service and dispatcher are
 * kept between calls, and no method depends on another having run first.
 */
package com.minovo.android.repo.step

import app.network.api.ApiService
import com.minovo.android.AppLog

import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.request.RequestStepDataBody
import com.minovo.android.model.response.ResponseException
import com.minovo.android.vo.ResponseStepCount
import com.minovo.android.vo.ResponseStepInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.IOException
import java.net.UnknownHostException

/**
 * Both constructor values are fixed for the object's lifetime. The service performs the requests,
 * and the dispatcher is the context every method suspends into while its request runs.
 */
class StepperRepoImpl (
                        private val service: ApiService,
                        private val dispatcher: CoroutineDispatcher): StepCountRepository {

    /**
     * Returns the parsed promotion info for the given token, pd and version, wrapped as described
     * for the whole class.
     */
    override suspend fun getStepCountPromotion(token: String, pd: String, version: String): BaseResult<ResponseStepInfo> {
        // The value of the try/catch expression becomes the result of withContext, which is what
        // the method returns.
        return withContext(dispatcher) {
            // The UnknownHostException handler must stay above the Throwable handler.
            // UnknownHostException is an IOException, so listed later it would be caught by the
            // general handler and reported through fromThrowable instead of code 404.
            try {
                val response = service.getStepCountPromotion(token,  pd, version)
                if (response != null) {
                    // Only a non-null parsed response reaches this log line. The null and failure
                    // paths do not log it.
                    AppLog.log("safeApiCall response : skip")
                    BaseResult.Success(response)
                } else {
                    BaseResult.SuccessNoData
                }
            } catch (e: UnknownHostException) {
                // An unreachable host is reported as a 404 failure
                AppLog.log("error : "+e)
                BaseResult.Failure(ResponseException.fromErrorCode("404"))
            } catch (e: Throwable) {
                // Only this path reaches AppLog; an unreachable host above is written to
                // AppLog alone.
                AppLog.log("error : ", e)
                if (e is IOException) {
                    BaseResult.Failure(ResponseException.fromThrowable(e))
                } else {
                    BaseResult.Failure(ResponseException.fromThrowable(e))
                }
            }
        }
    }




    /**
     * Takes the same arguments as getStepInfo but yields the unparsed response body instead of a
     * ResponseStepInfo.
     */
    override suspend fun getStepInfoString(token: String,  pd: String, isHome:String, version: String, from:String): BaseResult<ResponseBody> {
        return withContext(dispatcher) {
            try {
                // The from parameter is passed by name, while the other four are passed by
                // position.
                val response = service.getStepInfoString(token, pd, isHome, version, from = from)
                // A raw body is returned open for the caller to read and close
                if (response is ResponseBody) {
                    BaseResult.Success(response)
                } else {
                    BaseResult.SuccessNoData
                }
            } catch (e: UnknownHostException) {
                AppLog.log("error : "+e)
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

    /**
     * Returns the parsed form of the step info that getStepInfoString returns raw, using the same
     * five parameters.
     */
    override suspend fun getStepInfo(token: String,  pd: String, isHome:String, version: String, from:String): BaseResult<ResponseStepInfo> {
        return withContext(dispatcher) {
            try {
                val response = service.getStepInfo(token, pd, isHome, version, from = from)
                if (response != null) {
                    AppLog.log("safeApiCall response : skip")
                    BaseResult.Success(response)
                } else {
                    BaseResult.SuccessNoData
                }
            } catch (e: UnknownHostException) {
                AppLog.log("error : "+e)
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
    /**
     * Requests step counts between startDate and endDate. This is the only method whose service
     * call is named differently from itself.
     */
    override suspend fun getStepCountData(token: String,  pd: String, startDate:String, endDate:String, version: String): BaseResult<ResponseStepCount> {
        return withContext(dispatcher) {
            try {
                // The date strings are forwarded unchanged, with no parsing or range check here.
                val response = service.getStepCnt(token, pd, startDate, endDate, version)
                if (response != null) {
                    AppLog.log("safeApiCall response : skip")
                    BaseResult.Success(response)
                } else {
                    BaseResult.SuccessNoData
                }
            } catch (e: UnknownHostException) {
                AppLog.log("error : "+e)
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

    /**
     * Sends a RequestStepDataBody and returns the server's raw reply body.
     */
    override suspend fun postStepCountAllData(body: RequestStepDataBody, token: String,  pd: String, version: String): BaseResult<ResponseBody> {
        return withContext(dispatcher) {
            try {
                // In this service call the request body comes before token, pd and version. In
                // every other call token is the first argument.
                val response = service.postStepCountAllData(body, token , pd, version)
                // Unlike the parsed-response methods, a successful raw body is wrapped without the
                // skip log line.
                if (response is ResponseBody) {
                    BaseResult.Success(response)
                } else {
                    BaseResult.SuccessNoData
                }
            } catch (e: UnknownHostException) {
                AppLog.log("error : "+e)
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

    /**
     * Returns month-level step info as a ResponseStepInfo, the same type that getStepInfo returns.
     */
    override  suspend fun getMonthStepInfo(token: String,  pd: String, date: String, version: String): BaseResult<ResponseStepInfo> {
        return withContext(dispatcher) {
            try {
                // A single date string selects the month, and it is forwarded to the service
                // unchanged.
                val response = service.getMonthStepInfo(token, pd, date, version)
                if (response != null) {
                    AppLog.log("safeApiCall response : skip")
                    BaseResult.Success(response)
                } else {
                    BaseResult.SuccessNoData
                }
            } catch (e: UnknownHostException) {
                AppLog.log("error : "+e)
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

}
