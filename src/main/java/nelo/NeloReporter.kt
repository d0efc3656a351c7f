/*
 * Static facade that forwards each call to AdsSdkManager or NeloLogReporter. The config accessors
 * return the manager's application info, fallback config, resolved config and remote config, and
 * reportFlow starts a remote config load as a Task2. Error and message reports go straight to
 * NeloLogReporter. The Pairs variants first build a Map and then reuse the Map-taking method.
 */
package nelo

import annotations.PublicApi
import android.app.Activity
import app.properties.ApplicationInfo
import com.naver.ads.internal.AdsSdkManager
import com.naver.ads.internal.NeloLogReporter
import config.FallbackConfig
import config.RemoteConfig
import errors.ErrorCategory
import tasks.Task2

object NeloReporter {
    fun getEventSink(): ApplicationInfo {
        return AdsSdkManager.getApplicationInfo()
    }

    fun getLogSink(): FallbackConfig {
        return AdsSdkManager.getFallbackConfig()
    }

    fun getStatusSink(): FallbackConfig {
        return AdsSdkManager.resolveConfig()
    }

    /**
     * reportFlow and reportConfig are property getters, so every read calls the manager again
     * rather than caching.
     */
    @JvmStatic
    @PublicApi
    val reportFlow: Task2<RemoteConfig?>
        get() = AdsSdkManager.loadRemoteConfig()

    @JvmStatic
    @PublicApi
    val reportConfig: RemoteConfig
        get() = AdsSdkManager.getRemoteConfig()

    @JvmStatic
    @PublicApi
    fun getReportVersion(): String {
        return AdsSdkManager.getAppIdentifier()
    }

    @JvmStatic
    @PublicApi
    fun getCurrentActivity(): Activity? {
        return AdsSdkManager.getCurrentActivity()
    }

    @JvmStatic
    @PublicApi
    fun reportError(errorCategory: ErrorCategory, th: Throwable, data: Map<String, String>) {
        NeloLogReporter.reportError(errorCategory, th, data)
    }

    @JvmStatic
    @PublicApi
    fun reportErrorWithPairs(errorCategory: ErrorCategory, th: Throwable, vararg data: Pair<String, String>) {
        // mapOf keeps the last value when a key appears more than once.
        reportError(errorCategory, th, mapOf(*data))
    }

    @JvmStatic
    @PublicApi
    fun reportMessage(message: String, data: Map<String, String>) {
        NeloLogReporter.reportNormalLog(message, data)
    }

    @JvmStatic
    @PublicApi
    fun reportMessageWithPairs(message: String, vararg data: Pair<String, String>) {
        reportMessage(message, mapOf(*data))
    }
}
