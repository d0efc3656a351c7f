/*
 * Runs an NDA ad web view by routing command URIs from the page to a listener or to two script
 * bridges. Dispatch goes first by URI scheme (mediator or ad-mute) and then by host, with
 * arguments read from query parameters. Both bridges attach to the web view at construction and
 * detach in destroy. On page load it signals readiness and sends host metadata. It then checks
 * fluid width when needed and injects the theme and the ad-mute listeners.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.BannerSize
import com.naver.ads.NasLogger
import ads.util.checkNotNull
import util.isStringTrue
import webview.AdWebView
import webview.AdWebViewController
import webview.AdWebViewRenderingOptions

internal class NdaAdWebViewController(
    context: Context,
    adWebViewContainer: FrameLayout,
    adWebView: AdWebView,
    internal val adWebViewRenderingOptions: AdWebViewRenderingOptions,
    private val ndaAdWebViewRenderingOptions: NdaAdWebViewRenderingOptions,
    private val listener: Listener
) : AdWebViewController(context, adWebViewContainer, adWebView) {

    private val webViewHelper = NdaScriptBridge()
    private val tracker = AdMuteBridge()

    /**
     * The bridges are attached here and detached only in destroy, so their lifetime matches this
     * controller's.
     */
    init {
        webViewHelper.attach(adWebView)
        tracker.attach(adWebView)
    }

    override fun handleCommand(uri: Uri) {
        // A scheme that matches neither known value falls to the else branch and is only logged.
        when (NdaAdWebViewScheme.fromValue(uri.scheme)) {
            NdaAdWebViewScheme.GLAD_MEDIATOR -> {
                handleMediatorCommand(uri)
            }

            NdaAdWebViewScheme.GLAD_AD_MUTE -> {
                handleAdMuteCommand(uri)
            }

            else -> {
                NasLogger.logWarn(LOG_TAG, "Internal error.")
            }
        }
    }

    private fun handleMediatorCommand(uri: Uri) {
        val queryParams = resolveQueryParams(uri)
        when (BridgeCommand.fromValue(uri.host)) {
            BridgeCommand.EXPOSURE_CHANGE_SETTING -> {
                // Any value that isStringTrue does not accept turns observation off.
                if (queryParams["enable"].isStringTrue()) {
                    webViewHelper.observe()
                } else {
                    webViewHelper.unobserve()
                }
            }

            BridgeCommand.AD_META_CHANGED -> {
                listener.onAdMetaChanged(queryParams)
            }

            BridgeCommand.RESIZE -> {
                try {
                    // Values are parsed as floats and then truncated, so "320.7" becomes 320. A
                    // non-numeric value throws, the catch below logs it, and onResize is not
                    // called.
                    val width = queryParams["width"].checkNotNull().toFloat().toInt()
                    val height = queryParams["height"].checkNotNull().toFloat().toInt()
                    listener.onResize(width, height)
                } catch (e: Exception) {
                    NasLogger.logWarn(LOG_TAG, e.message)
                }
            }

            BridgeCommand.NOT_SUPPORTED -> {
                NasLogger.logWarn(LOG_TAG, "${uri.host} is not supported GLAD Mediator command.")
            }
        }
    }

    fun handleAdMuteCommand(uri: Uri) {
        when (AdMuteEvent.fromValue(uri.host)) {
            AdMuteEvent.AD_MUTE_COMPLETED -> {
                listener.onAdMuted()
            }

            AdMuteEvent.TOUCH_STARTED -> {
                // During a touch in the ad-mute UI, the parent is asked not to intercept, so an
                // enclosing scroller does not take the gesture; TOUCH_ENDED lifts this.
                requestDisallowIntercept(true)
            }

            AdMuteEvent.TOUCH_ENDED -> {
                requestDisallowIntercept(false)
            }

            AdMuteEvent.NOT_SUPPORTED -> {
                NasLogger.logWarn(LOG_TAG, "${uri.host} is not supported GLAD AdMute command.")
            }
        }
    }

    fun startExposure() {
        webViewHelper.sendRenderedImpression()
    }

    fun requestDisallowIntercept(allow: Boolean) {
        // This does nothing when the web view has no parent. The flag is passed through unchanged:
        // true blocks interception and false restores it.
        adWebView.parent?.requestDisallowInterceptTouchEvent(allow)
    }

    fun stopExposure() {
        webViewHelper.sendViewableImpression()
    }

    override fun handlePageLoad() {
        webViewHelper.notifyReady()
        webViewHelper.sendHostMeta(ndaAdWebViewRenderingOptions.hostParam.metaParameter)
        // Only fluid-width banners ask the page. If the script answers true, the width becomes
        // MATCH_PARENT (-1) and the height stays at the configured ad size height.
        if (ndaAdWebViewRenderingOptions.layoutTypeRef == BannerSize.FLUID_WIDTH) {
            webViewHelper.checkFluidWidth { value ->
                if (value.isStringTrue()) {
                    listener.onResize(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        adWebViewRenderingOptions.adSize.height
                    )
                }
            }
        }
        // The theme and the mute listeners are injected after the ready signal and the host
        // metadata.
        tracker.injectAdTheme(ndaAdWebViewRenderingOptions.resolvedThemeRef.value)
        tracker.injectAdMuteListeners()
    }

    override fun destroy() {
        // Detaches both bridges that were attached in init.
        webViewHelper.detach()
        tracker.detach()
    }

    interface Listener {
        fun onResize(width: Int, height: Int)

        fun onAdMuted()

        fun onAdMetaChanged(queryParams: Map<String, String>)
    }

    companion object {
        private val LOG_TAG = NdaAdWebViewController::class.java.simpleName
    }
}
