/*
 * Alarm data is fetched and sent through ApiService on an injected coroutine dispatcher, and each
 * reply is wrapped in a BaseResult. Every public method hands one service call to safeApiCall,
 * which runs it on that dispatcher. A null reply becomes SuccessNoData, any other reply becomes
 * Success, and a thrown error becomes Failure carrying a ResponseException. Most calls also pass
 * the fixed "alarm" and "list" arguments next to the caller's values.
 */
package com.minovo.android.repo.alarm

import app.network.api.ApiService
import com.minovo.android.AppLog

import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.AlarmData
import com.minovo.android.model.response.ResponseAlarm
import com.minovo.android.model.response.ResponseAlarmTitle
import com.minovo.android.model.response.ResponseException
import com.minovo.android.model.response.ResponseSetAlarm
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class AlarmRepoImpl(
  private val service: ApiService,
  private val dispatcher: CoroutineDispatcher
) : AlarmRepository {
    // Runs the call on the dispatcher, closes a ResponseBody after use and maps errors to Failure results
    private suspend inline fun <reified T>safeApiCall(noinline block: suspend () -> T?): BaseResult<T> =
        withContext(dispatcher) {
            try {
                // The ResponseBody case is tested before null and the generic case, so raw bodies
                // go through use while typed models are wrapped as they are.
                when (val response = block.invoke()) {
                    is ResponseBody -> BaseResult.Success(response.use { it })
                    null -> BaseResult.SuccessNoData
                    else -> {
                        AppLog.log("safeApiCall response : skip")
                        BaseResult.Success(response)
                    }
                }
            } catch (e: UnknownHostException) {
                AppLog.log("error : " + e)

                // Host lookup failures are caught before the general Throwable handler, so they
                // always map to error code "404" instead of a ResponseException built from the
                // throwable.
                val result = ResponseException.fromErrorCode("404")
                return@withContext BaseResult.Failure(result)
            } catch (e: Throwable) {
                AppLog.logError("error : ", e)

                // Both branches build the Failure with fromThrowable, so an IOException and any
                // other error produce the same kind of result.
                when (e) {
                    is IOException -> {
                        val result = ResponseException.fromThrowable(e)
                        return@withContext BaseResult.Failure(result)
                    }
                    else -> {
                        val result = ResponseException.fromThrowable(e)
                        return@withContext BaseResult.Failure(result)
                    }
                }

            }
        }

    override suspend fun setAlarm(
        t1: String,
        pd: String,
        prodId: String,
        ntcType: String,
        procType: String,
        stdPrice: String,
        ver: String
    ): BaseResult<ResponseSetAlarm> =  safeApiCall {
        service.getLowestNotiApply(pd, t1, prodId, ntcType, procType, stdPrice, ver)
    }

    override suspend fun getAlarm(
        t1: String,
        pd: String,
        nNo: Int,
        ver: String,
        pageNo: Int,
        size: Int
    ): BaseResult<ResponseAlarm> =  safeApiCall {
        // Results are paged by pageNo and size, in addition to the nNo and ver values.
        service.getAlarmDataList("alarm", "list", pd, t1, nNo, ver, pageNo, size)
    }

    override suspend fun getAlarmList(
        t1: String,
        pd: String,
        nNo: Int,
        ver: String,
        frwDt: String,
        prodType: String,
        prodNo: Int,
        mNo: Int
    ): BaseResult<List<AlarmData>?> =  safeApiCall {
        // If the service returns a null list, the caller gets SuccessNoData rather than
        // Success(null).
        service.getMoreAlarmDataList("alarm", "list", pd, t1, nNo, ver, frwDt, prodType, prodNo, mNo)
    }

    override suspend fun getAlarmTitles(
        t1: String,
        pd: String,
        ver: String
    ): BaseResult<List<ResponseAlarmTitle>?> =  safeApiCall {
        // Unlike the other calls, t1 is passed before pd here.
        service.getFentaTecTitle("alarm", "list", t1, pd, ver)
    }

    override suspend fun getAlarmStatus(
        mNo: Int,
        rNo: Int,
        t1: String,
        pd: String,
        ver: String
    ): BaseResult<ResponseBody?> =  safeApiCall {
        // Only this method declares a ResponseBody result, so only its replies take the
        // ResponseBody branch in safeApiCall.
        service.readAlarmData(mNo, rNo, t1, pd, "alarm", "list", ver)
    }
}
