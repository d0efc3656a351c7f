/*
 * Renders the stored main markup in an NdaAdWebViewRenderer and turns its web view callbacks into
 * ad events, clicks, mutes and errors. render builds web view and NDA options from the markup and
 * rendering options. It publishes the new controller through webView, which MarkupAd reads, and
 * attaches the listener before filling in content. Any exception while creating or filling the web
 * view is reported as a load error. destroy detaches the listener, destroys the web view and
 * clears the reference.
 */
package com.naver.gfpsdk.internal.mediation.nda

import ads.util.checkNotNull
import android.content.Context
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.mediation.nda.AdEvent2.AdEventType.MARKUP_AD_LOADED
import com.naver.gfpsdk.internal.mediation.nda.AdEvent2.AdEventType.MARKUP_AD_META_CHANGED
import com.naver.gfpsdk.internal.mediation.nda.AdEvent2.AdEventType.MARKUP_AD_RESIZED
import com.naver.gfpsdk.internal.mediation.nda.AdEvent2.AdEventType.MARKUP_AD_UNLOADED
import com.naver.gfpsdk.internal.webview.AdWebViewError
import com.naver.gfpsdk.internal.webview.AdWebViewListener
import com.naver.gfpsdk.internal.webview.AdWebViewOptions
import app.ads.AdError2.INTERNAL_ERROR
import app.ads.AdError2.LOAD_ERROR

class MarkupWebViewRenderer(resolvedAd: ResolvedAd2) : AbstractNativeAdMediation<MarkupAdRenderingOptions>(resolvedAd) {
    /**
     * Construction fails if the store holds no "main_markup" resource.
     */
    private val mainMarkup = checkNotNull(resolvedAd.getMarkup("main_markup"), "Main markup is required.")
    /**
     * Only render assigns this and only destroy clears it.
     */
    var webView: NdaAdWebViewRenderer? = null
        private set

    override fun render(context: Context, renderingOptions: MarkupAdRenderingOptions, callback: AdRenderer.NativeAdCallback) {
        // The base render runs before any web view work; the listener below reads callback from
        // the base class.
        super.render(context, renderingOptions, callback)

        try {
            val webViewOptions = AdWebViewOptions(
                mainMarkup.baseUrl,
                mainMarkup.responseSize,
                renderingOptions.mraidPlacementType,
                renderingOptions.clickHandler
            )
            val ndaWebViewRenderingOptions = NdaAdWebViewRenderingOptions(
                renderingOptions.useJsTag,
                renderingOptions.layoutType,
                bannerHostParams(renderingOptions.bannerAdOptions),
                bannerTheme(renderingOptions.bannerAdOptions).resolvedTheme
            )
            val webViewController = NdaAdWebViewRenderer(context, webViewOptions, ndaWebViewRenderingOptions)
            // Published before filling content, so a web view that throws during fillContent is
            // still reachable by destroy.
            webView = webViewController
            // Attached before fillContent so events fired while the markup loads reach this
            // listener.
            webViewController.setControllerListener(WebViewListener())
            webViewController.fillContent(mainMarkup.markup)
        } catch (throwable: Throwable) {
            // A message containing "webview" in any letter case is reported as a missing WebView
            // provider. Any other failure is an internal error, and both use LOAD_ERROR.
            val (errorType, errorMessage) =
                if (throwable.message?.contains("webview", ignoreCase = true) == true) {
                    "GFP_MISSING_WEBVIEW_PROVIDER" to "Missing WebView provider."
                } else {
                    "GFP_INTERNAL_ERROR" to "Unable to create AdWebViewController."
                }
            onAdError(
                GfpError.create(
                    errorCode = LOAD_ERROR,
                    errorType = errorType,
                    errorMessage = errorMessage
                )
            )
        }
    }

    override fun destroy() {
        super.destroy()
        // Detached first so no listener event reaches this renderer while the web view is torn
        // down.
        webView?.setControllerListener(null)
        webView?.destroy()
        webView = null
    }

    /**
     * An inner class so it can use callback and the outer renderer's methods. Events sent through
     * callback are dropped while callback is null.
     */
    private inner class WebViewListener : AdWebViewListener {
        override fun onAdLoaded() {
            callback?.onAdEvent(createAdEvent(MARKUP_AD_LOADED))
        }

        override fun onAdUnloaded() {
            callback?.onAdEvent(createAdEvent(MARKUP_AD_UNLOADED))
        }

        override fun onAdError(errorCode: AdWebViewError) {
            // Used as an expression, so it must cover every AdWebViewError. Only FAILED_TO_LOAD
            // counts as a no-fill load error, and the rest are internal errors.
            val (error, errorType) = when (errorCode) {
                AdWebViewError.FAILED_TO_LOAD ->
                    LOAD_ERROR to "GFP_NO_FILL"
                AdWebViewError.WEBVIEW_NOT_AVAILABLE,
                AdWebViewError.RENDER_PROCESS_GONE_WITH_CRASH,
                AdWebViewError.RENDER_PROCESS_GONE_UNSPECIFIED -> INTERNAL_ERROR to "GFP_INTERNAL_ERROR"
            }
            // Qualified to reach the renderer's onAdError rather than this listener's method of
            // the same name, which would recurse.
            this@MarkupWebViewRenderer.onAdError(
                GfpError.create(
                    errorCode = error,
                    errorType = errorType,
                    errorMessage = errorCode.message
                )
            )
        }

        override fun onAdClicked() {
            // Qualified for the same reason as onAdError above.
            this@MarkupWebViewRenderer.onAdClicked()
        }

        override fun onAdMuted() {
            this@MarkupWebViewRenderer.onAdMuted()
        }

        override fun onAdResize() {
            callback?.onAdEvent(createAdEvent(MARKUP_AD_RESIZED))
        }

        override fun onAdMetaChanged(params: Map<String, String>) {
            // The meta params are passed unchanged as the event payload.
            callback?.onAdEvent(createAdEvent(MARKUP_AD_META_CHANGED, params))
        }
    }
}
