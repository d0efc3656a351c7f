/*
 * Sends ad lifecycle events into a web ad as JavaScript calls through the base bridge's
 * attached-only injection methods. Impression notifications carry a callback: when the page
 * returns a non-blank result, a matching window.sdkInterface callback is invoked in a second
 * injection.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.graphics.Rect
import android.os.Build
import android.webkit.ValueCallback
import bridge.JavascriptBridgeBase
import java.util.Locale
import app.ads.GfpSdk
import ads.util.StringUtils

internal class NdaScriptBridge : JavascriptBridgeBase() {
    override val prefix: String
        get() = "gladmediator"

    /**
     * The rect is not used; only the percentage is forwarded.
     */
    fun exposureChanged(exposedPercentage: Double, rect: Rect?) {
        sendExposureChanged(exposedPercentage)
    }


    /**
     * The page's answer to isFluidWidth is handed to the callback as a string.
     */
    fun checkFluidWidth(callback: ValueCallback<String>) {
        injectJavascriptIfAttachedWithoutPrefix("javascript:window.sdkInterface.isFluidWidth()", callback)
    }

    fun notifyReady() {
        // Builds the ready payload as a single-quoted object literal with the protocol version,
        // SDK version, OS name and Android release.
        injectJavascriptIfAttached(
            "notifyReadyEvent({'version':'1.0'," +
                    "'sdkVersion':'" + GfpSdk.sdkProperties.sdkVersion + "'," +
                    "'os':'Android'," +
                    "'osVersion':'" + Build.VERSION.RELEASE + "'" +
                    "})"
        )
    }

    fun sendHostMeta(hostMeta: String) {
        injectJavascriptIfAttached("notifyHostMetaChanged($hostMeta)")
    }

    fun sendRenderedImpression() {
        injectJavascriptIfAttached("notifyRenderedImpression()") { s: String -> this.callRenderedCallback(s) }
    }

    fun sendViewableImpression() {
        injectJavascriptIfAttached("notifyViewableImpression()") { s: String -> this.callViewableCallback(s) }
    }


    fun sendExposureChanged(exposedPercentage: Double) {
        // A fixed locale keeps the decimal point valid in the generated script
        val percent =
            String.format(Locale.US, "%.1f", exposedPercentage)

        injectJavascriptIfAttached("notifyExposureChanged({'exposedPercentage':$percent})")
    }

    private fun callViewableCallback(result: String) {
        if (!StringUtils.isBlank(result)) {
            injectJavascriptIfAttachedWithoutPrefix("window.sdkInterface.viewableCallback()")
        }
    }

    private fun callRenderedCallback(result: String) {
        if (!StringUtils.isBlank(result)) {
            injectJavascriptIfAttachedWithoutPrefix("window.sdkInterface.renderedCallback()")
        }
    }
}
