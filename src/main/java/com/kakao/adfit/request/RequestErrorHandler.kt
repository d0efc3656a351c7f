/*
 * Turns failures from building or sending an ad request into ErrorResult values and sends
 * invalid-ad logs. Unexpected SDK failures are logged when logging is on and reported through
 * MatrixReporter in a coroutine on the caller's scope. HTTP failures are only debug-logged.
 */
package com.kakao.adfit.request

import com.kakao.adfit.ads.AdError
import com.kakao.adfit.ads.AdException
import com.kakao.adfit.common.matrix.MatrixReporter
import com.kakao.adfit.util.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RequestErrorHandler : RequestErrorListener {
    override fun handleThrowable(scope: CoroutineScope, e: Throwable): ErrorResult {
        // An AdException keeps its own error. Any other throwable becomes SDK_EXCEPTION, and only
        // that case is logged and reported.
        val error = if (e is AdException) e.error else AdError.SDK_EXCEPTION
        if (error == AdError.SDK_EXCEPTION) {
            if (Logger.isEnabled()) {
                Logger.e("Failed to create a AD request URL. [e = $e]", e)
            }
            scope.launch { MatrixReporter.report(e) }
        }
        return ErrorResult(error!!, "request error[${error.errorCode}]")
    }

    /**
     * Every exception passed here maps to SDK_EXCEPTION and is reported, with no check of its
     * type.
     */
    override fun handleException(scope: CoroutineScope, e: Exception): ErrorResult {
        if (Logger.isEnabled()) {
            Logger.e("Failed to create a new Call. [e = $e]", e)
        }
        scope.launch { MatrixReporter.report(e) }
        return ErrorResult(AdError.SDK_EXCEPTION, "request error[${AdError.SDK_EXCEPTION.errorCode}]")
    }

    override fun handleHttpFailure(e: Exception): ErrorResult {
        Logger.d("Failed to request a ad. [e = $e]")
        // The exception message is passed through as is, and "Unknown Error" is used when it is
        // null.
        return ErrorResult(AdError.HTTP_FAILED, e.message ?: "Unknown Error")
    }

    override fun reportInvalidResult(
        scope: CoroutineScope,
        result: AdResult,
        config: RequestConfig,
        failUrl: String?
    ) {
        if (result is ErrorResult) {
            // Only INVALID_AD results whose message does not contain "Invalid" are logged. A null
            // fail URL or ad unit id is replaced with "unknown" before sending in the background.
            if (result.error == AdError.INVALID_AD && !result.message.contains("Invalid")) {
                val failUrlValue = failUrl ?: "unknown"
                val message = result.message
                val adUnitId = config.adUnitId ?: "unknown"
                scope.launch {
                    InvalidAdLogSender(
                        adUnitId = adUnitId,
                        failUrl = failUrlValue,
                        message = message,
                    ).send()
                }
            }
        }
    }
}
