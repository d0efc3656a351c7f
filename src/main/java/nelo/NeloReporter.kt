package nelo

import annotations.PublicApi
import android.app.Activity
import com.naver.ads.internal.g_2
import com.naver.ads.internal.h_2
import errors.ErrorCategory
import tasks.Task2
import report.EventSink
import report.ReportConfig
import report.ReportSink

object NeloReporter {
    fun getEventSink(): EventSink {
        return h_2.e
    }

    fun getLogSink(): ReportSink {
        return h_2.f
    }

    fun getStatusSink(): ReportSink {
        return h_2.h()
    }

    @JvmStatic
    @PublicApi
    val reportFlow: Task2<ReportConfig>
        get() = h_2.d()

    @JvmStatic
    @PublicApi
    val reportConfig: ReportConfig
        get() = h_2.d

    @JvmStatic
    @PublicApi
    fun getReportVersion(): String {
        return h_2.i()
    }

    @JvmStatic
    @PublicApi
    fun getCurrentActivity(): Activity? {
        return h_2.k()
    }

    @JvmStatic
    @PublicApi
    fun reportError(errorCategory: ErrorCategory, th: Throwable, data: Map<String, String>) {
        g_2.p(errorCategory, th, data)
    }

    @JvmStatic
    @PublicApi
    fun reportErrorWithPairs(errorCategory: ErrorCategory, th: Throwable, vararg data: Pair<String, String>) {
        // Duplicate keys keep the value of the last pair, because mapOf adds pairs in order.
        // Passing no pairs gives an empty map.
        reportError(errorCategory, th, mapOf(*data))
    }

    @JvmStatic
    @PublicApi
    fun reportMessage(message: String, data: Map<String, String>) {
        g_2.l(message, data)
    }

    @JvmStatic
    @PublicApi
    fun reportMessageWithPairs(message: String, vararg data: Pair<String, String>) {
        // A later pair overrides an earlier pair with the same key, as in reportErrorWithPairs.
        reportMessage(message, mapOf(*data))
    }
}
