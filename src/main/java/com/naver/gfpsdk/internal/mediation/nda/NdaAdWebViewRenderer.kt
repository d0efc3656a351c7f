/*
 * Renders NDA ads in a web view and turns page events into listener callbacks. The Factory builds
 * one renderer per requested size. fillContentInternal binds an NdaAdWebViewController to the
 * container and web view, then loads the HTML with the OMID script injected. Commands from the
 * page are routed by URI scheme: gfp tag commands decide load success or failure, and the mediator
 * and mute schemes go to the controller. Success and error share the loadNotified flag, so only
 * the first outcome reaches the listener, and controller resize requests pass through updateSize.
 */
package com.naver.gfpsdk.internal.mediation.nda

import webview.AdRenderer
import webview.AdWebView
import webview.AdWebViewError
import webview.AdWebViewLayoutParams
import webview.AdWebViewRenderer
import webview.AdWebViewRenderingOptions
import mraid.MraidPlacementType
import ad.view.OmidManager
import ads.util.ClickHandler
import ads.util.ViewIntentClickHandler
import android.content.Context
import android.net.Uri
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.RelativeLayout
import androidx.annotation.VisibleForTesting
import app.ads.AdSize2
import app.ads.BannerSize
import com.naver.ads.NasLogger
import kotlin.jvm.JvmOverloads

internal class NdaAdWebViewRenderer(
    context: Context,
    adWebViewRenderingOptions: AdWebViewRenderingOptions,
    private val ndaAdWebViewRenderingOptions: NdaAdWebViewRenderingOptions
) : AdWebViewRenderer<NdaAdWebView>(
    context,
    adWebViewRenderingOptions
) {

    companion object {
        const val LOG_TAG = "w1"
    }

    /**
     * Set in fillContentInternal and cleared in destroy; while it is null, commands, page-load
     * handling and exposure calls are skipped.
     */
    @VisibleForTesting
    var controller: NdaAdWebViewController? = null

    /**
     * Starts at the requested size and changes only through updateSize, where the previous value
     * decides whether onAdResize fires.
     */
    @VisibleForTesting
    var adWebViewLayoutParams: AdWebViewLayoutParams = adWebViewRenderingOptions.adWebViewSize
        private set

    /**
     * Flags a MATCH_PARENT width in the third argument, e.g. params (MATCH_PARENT, 50) give
     * AdSize2(MATCH_PARENT, 50, true).
     */
    val spec: AdSize2
        get() = let {
            AdSize2(
                adWebViewLayoutParams.width,
                adWebViewLayoutParams.height,
                adWebViewLayoutParams.width == MATCH_PARENT
            )
        }

    /**
     * Each create call wraps the stored base URL, placement type and click handler with the given
     * size into new rendering options, so one factory yields renderers of different sizes sharing
     * the same NDA options.
     */
    class Factory @JvmOverloads constructor(
        private val baseUrl: String,
        private val mraidPlacementType: MraidPlacementType = MraidPlacementType.INLINE,
        private val clickHandler: ClickHandler = ViewIntentClickHandler(0),
        private val ndaAdWebViewRenderingOptions: NdaAdWebViewRenderingOptions
    ) : AdRenderer.AdWebViewFactory {

        override fun create(context: Context, adWebViewSize: AdWebViewLayoutParams): AdRenderer {
            return NdaAdWebViewRenderer(
                context,
                AdWebViewRenderingOptions(baseUrl, adWebViewSize, mraidPlacementType, clickHandler),
                ndaAdWebViewRenderingOptions
            )
        }
    }

    override fun createAdWebView(): NdaAdWebView {
        return NdaAdWebView(applicationContext, renderingOptions)
    }

    /**
     * Resolves the params to concrete width and height with the suggested context and centers the
     * container in its RelativeLayout parent. The listener is told only when the params differ
     * from the stored ones, so an identical resize request gives no callback.
     */
    fun updateSize(value: AdWebViewLayoutParams) {
        val (width, hight) = value.widthFor(suggestedContext) to
            value.heightFor(suggestedContext)

        this.adWebViewContainer.layoutParams = RelativeLayout.LayoutParams(width, hight).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }

        val previous = this.adWebViewLayoutParams

        this.adWebViewLayoutParams = value

        if (previous != value) {
            listener?.onAdResize()
        }
    }

    override fun handleConfigurationChange() {
        // no-op
    }

    override fun handleAdCommanded(uri: Uri) {
        // Any scheme not matched below is only logged, not reported as an error.
        when (NdaAdWebViewScheme.fromValue(uri.scheme)) {
            NdaAdWebViewScheme.GFP_TAG -> handleGfpTag(uri)
            NdaAdWebViewScheme.GLAD_MEDIATOR,
            NdaAdWebViewScheme.GLAD_AD_MUTE -> {
                controller?.handleCommand(uri)
            }
            else -> NasLogger.logInfo(LOG_TAG, "${uri.scheme} is not supported scheme.")
        }
    }

    override fun handleFailedToLoad(errorCode: AdWebViewError) {
        reportError(errorCode)
    }

    override fun handleSuccessToLoad() {
        // The controller hears of the page load before any load notification is sent.
        controller?.handlePageLoad()
        // With JS tags enabled, loading is reported by the tag's FINISH_LOAD command instead.
        if (!finishesOnPageLoad) {
            notifyAdLoaded()
        }
    }

    private var loadNotified = false
    /**
     * Fixed at construction; when true the load outcome comes from gfp tag commands, otherwise
     * from the page load itself.
     */
    private val finishesOnPageLoad = ndaAdWebViewRenderingOptions.isJsTagEnabled

    @VisibleForTesting
    fun handleGfpTag(uri: Uri) {
        // Without JS tags, gfp tag URIs are only logged, leaving the page load as the sole source
        // of the load result.
        if (!finishesOnPageLoad) {
            NasLogger.logInfo(LOG_TAG, "\"${uri.scheme} is not supported scheme.\"")
            return
        }

        // The URI host names the command: FINISH_LOAD reports success and FAIL_LOAD reports
        // FAILED_TO_LOAD.
        when (LoadEvent.parse(uri.host)) {
            LoadEvent.FINISH_LOAD -> {
                notifyAdLoaded()
            }
            LoadEvent.FAIL_LOAD -> {
                reportError(AdWebViewError.FAILED_TO_LOAD)
            }
            LoadEvent.NOT_SUPPORTED -> {
                NasLogger.logInfo(LOG_TAG, "${uri.host} is not supported JS-Tag command.")
            }
        }
    }

    @VisibleForTesting
    fun notifyAdLoaded() {
        // OMID measurement starts before the listener hears of the load; the flag then blocks any
        // later success or error report.
        if (!loadNotified) {
            adWebView?.startOmidMeasurement()
            listener?.onAdLoaded()
            loadNotified = true
        }
    }

    @VisibleForTesting
    fun reportError(errorCode: AdWebViewError) {
        // Shares the flag with notifyAdLoaded, so an error after a success is dropped, as is a
        // success after an error.
        if (!loadNotified) {
            listener?.onAdError(errorCode)
            loadNotified = true
        }
    }

    fun pauseAd() {
        controller?.startExposure()
    }

    fun stopAd() {
        controller?.stopExposure()
        adWebView?.notifyAdLoaded()
    }

    override fun destroy() {
        // The controller is destroyed and dropped before the base teardown, so later commands find
        // it null.
        controller?.destroy()
        controller = null
        super.destroy()
    }

    override fun fillContentInternal(adWebView: AdWebView, html: String) {
        // Creating the controller before loading the HTML puts it in place for the page-load and
        // command callbacks that the load triggers.
        controller = NdaAdWebViewController(
            suggestedContext,
            adWebViewContainer,
            adWebView,
            renderingOptions,
            ndaAdWebViewRenderingOptions,
            object : NdaAdWebViewController.Listener {
                override fun onResize(newWidth: Int, newHeight: Int) {
                    val updateWidth: () -> Boolean
                    val updateHeight: () -> Boolean

                    // Positive sizes are accepted on every axis; MATCH_PARENT only on fluid axes.
                    // Example: FLUID_WIDTH with (MATCH_PARENT, 0) keeps MATCH_PARENT width but
                    // falls back for height.
                    when (ndaAdWebViewRenderingOptions.layoutType) {
                        BannerSize.FIXED -> {
                            updateWidth = { newWidth > 0 }
                            updateHeight = { newHeight > 0 }
                        }
                        BannerSize.FLUID_WIDTH -> {
                            updateWidth = { newWidth == MATCH_PARENT || newWidth > 0 }
                            updateHeight = { newHeight > 0 }
                        }
                        BannerSize.FLUID_HEIGHT -> {
                            updateWidth = { newWidth > 0 }
                            updateHeight = { newHeight == MATCH_PARENT || newHeight > 0 }
                        }
                        BannerSize.FLUID -> {
                            updateWidth = { newWidth == MATCH_PARENT || newWidth > 0 }
                            updateHeight = { newHeight == MATCH_PARENT || newHeight > 0 }
                        }
                    }

                    // A rejected dimension falls back to the size the renderer was created with,
                    // not to the current size.
                    updateSize(
                        AdWebViewLayoutParams(
                            if (updateWidth()) {
                                newWidth
                            } else {
                                renderingOptions.adWebViewSize.width
                            },
                            if (updateHeight()) {
                                newHeight
                            } else {
                                renderingOptions.adWebViewSize.height
                            }
                        )
                    )
                }

                // Meta changes and mute events are passed unchanged to the renderer listener, if
                // one is set.
                override fun onAdMetaChanged(params: Map<String, String>) {
                    listener?.onAdMetaChanged(params)
                }

                override fun onAdMuted() {
                    listener?.onAdMuted()
                }
            }
        )

        // The markup goes through OmidManager.injectOmidScript before loading; measurement itself
        // starts later in notifyAdLoaded.
        adWebView.loadHtml(
            OmidManager.injectOmidScript(html)
        )
    }
}
