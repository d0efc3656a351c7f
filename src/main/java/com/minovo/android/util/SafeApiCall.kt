/*
 * Wraps suspend calls so they return a BaseResult instead of throwing. safeApiCall reports null as
 * SuccessNoData, and safeCall reports null as a Failure. safeResponseCall turns a Retrofit
 * Response into Success(Unit), or into a Failure carrying the HTTP code and message. Thrown
 * exceptions become Failure values built through ResponseException.
 */
package com.minovo.android.util

import com.minovo.android.AppLog

import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.ResponseException
import okhttp3.ResponseBody
import java.io.IOException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * 안전한 API 호출 래퍼
 * ResponseBody는 호출자가 읽은 뒤 닫아야 함
 */
suspend inline fun <T> safeApiCall(
    block: suspend () -> T?
): BaseResult<T> {
    return try {
        when (val data = block()) {
            is ResponseBody -> {
                // ResponseBody and other values both become Success; the only difference is the
                // debug log line.
                BaseResult.Success(data)
            }
            null -> BaseResult.SuccessNoData
            else -> {
                AppLog.debug("safeApiCall response : skip")
                BaseResult.Success(data)
            }
        }
    } catch (e: Throwable) {
        // Rethrowing lets coroutine cancellation propagate instead of being reported as a Failure.
        if (e is CancellationException) throw e
        if (e is UnknownHostException) {
            AppLog.debug("error : $e")
            // A host lookup failure is reported as code "404" and is logged only at debug level.
            BaseResult.Failure(ResponseException.fromErrorCode("404"))
        } else if (e is IOException) {
            AppLog.logError("error : ", e)
            when(e){
                else -> BaseResult.Failure(ResponseException.fromThrowable(e))
            }
        } else {
            AppLog.logError("error : ", e)
            BaseResult.Failure(ResponseException.fromThrowable(e))
        }
    }
}

/**
 * Response 성공 여부만 BaseResult<Unit>으로 변환
 */
suspend inline fun safeResponseCall(
    block: suspend () -> retrofit2.Response<Unit>
): BaseResult<Unit> {
    return try {
        val response = block()
        if (response.isSuccessful) {
            BaseResult.Success(Unit)
        } else {
            // A non-2xx response, such as 500 "Internal Server Error", becomes a Failure with code
            // "500" and that message.
            BaseResult.Failure(ResponseException(response.code().toString(), response.message()))
        }
    } catch (e: Throwable) {
        when (e) {
            is IOException -> BaseResult.Failure(ResponseException.fromThrowable(e))
            is retrofit2.HttpException -> BaseResult.Failure(ResponseException(e.code().toString(), e.message()))
            else -> BaseResult.Failure(ResponseException.fromThrowable(e))
        }
    }
}

/**
 * null 결과는 실패로 처리하는 호출 래퍼
 */
suspend inline fun <T> safeCall(
    block: suspend () -> T?
): BaseResult<T> {
    return try {
        val data = block()
        AppLog.debug("safeCall response : $data")
        // Unlike safeApiCall, null here gives a Failure with a default ResponseException.
        if (data == null) {
            BaseResult.Failure(ResponseException())
        } else {
            BaseResult.Success(data)
        }
    } catch (e: Exception) {
        // Only Exception subclasses are caught here, so an Error thrown by block propagates.
        AppLog.debug("safeCall error : $e")
        when(e){
            is IOException -> {
                when(e){
                    else -> BaseResult.Failure(ResponseException.fromThrowable(e))
                }
            }
            else -> {
                BaseResult.Failure(ResponseException.fromThrowable(e))
            }
        }
    }
}
