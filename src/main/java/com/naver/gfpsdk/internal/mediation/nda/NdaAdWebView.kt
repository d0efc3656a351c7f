/*
 * Hosts an ad in a WebView and routes each URL load by its scheme. Data URLs load normally and
 * custom schemes go to the listener. Any other URL counts as a click only after a user tap. OMID
 * measurement is tied to the view's life: startOmidMeasurement creates the session, notifyAdLoaded
 * then records an impression on it, and destroyInternal finishes tracking.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.GestureDetector
import android.view.MotionEvent
import annotations.ExperimentalApi
import com.naver.ads.NasLogger
import ad.view.OmidManager
import ad.view.OmidVisibilityTracker
import webview.BaseAdWebView
import webview.RenderingOptions

@SuppressLint("ClickableViewAccessibility", "ViewConstructor")
internal class NdaAdWebView(context: Context, renderingOptions: RenderingOptions) :
    BaseAdWebView(context, renderingOptions) {

    /**
     * Set by a single tap and cleared once a navigation is handled as a click, so each tap
     * forwards at most one navigation as a click.
     */
    private var userTapped: Boolean = false

    @ExperimentalApi
    var omidSession: OmidVisibilityTracker? = null

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            userTapped = true
            return super.onSingleTapUp(e)
        }
    }

    /**
     * Long-press detection is off, and only onSingleTapUp sets userTapped.
     */
    private val gestureDetector: GestureDetector = GestureDetector(context, gestureListener).apply {
        isLongpressEnabled = false
    }

    init {
        // Lets ad media play without a user gesture.
        settings.mediaPlaybackRequiresUserGesture = false

        // The listener returns false so the WebView still handles every event, and the detector
        // only observes it.
        setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            val action = event.action
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_OUTSIDE
            ) {
                // When a gesture ends, parents may intercept touches again in case the page had
                // blocked them.
                parent?.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
    }

    override fun destroyInternal() {
        omidSession?.finishTracking()
        omidSession = null

        listener = null
    }

    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        // A null or blank URL is reported as handled, so nothing loads.
        if (url.isNullOrBlank()) {
            return true
        }

        val uri = Uri.parse(url)
        when (NdaAdWebViewScheme.fromValue(uri.scheme)) {
            NdaAdWebViewScheme.DATA_URL -> {
                return false
            }

            NdaAdWebViewScheme.MRAID,
            NdaAdWebViewScheme.GFP_TAG,
            NdaAdWebViewScheme.GLAD_MEDIATOR,
            NdaAdWebViewScheme.GLAD_AD_MUTE -> {
                // Custom schemes go to the listener as a parsed Uri, and the WebView does not load
                // them.
                adWebViewListener?.onCustomSchemeUri(uri)
            }

            NdaAdWebViewScheme.NOT_SUPPORTED -> {
                // Clicks are only forwarded after the user actually tapped the view
                if (userTapped) {
                    // The flag is cleared before handling, so even a failed click uses up the tap.
                    userTapped = false
                    val success = clickHandler.handleClick(context, url)
                    if (success) {
                        adWebViewListener?.onAdClicked()
                    }
                }
            }
        }

        // Every URL except a data URL is reported as handled, so the WebView never navigates to
        // it.
        return true
    }

    fun notifyAdLoaded() {
        // Does nothing unless startOmidMeasurement has created a session.
        omidSession?.trackImpression()
    }

    fun startOmidMeasurement() {
        NasLogger.logDebug(LOG_TAG, "[OMID] invokeOmidStartMeasurement")
        // When OMID is not activated, omidSession stays null, and the impression and finish calls
        // do nothing.
        if (OmidManager.isOmidActivated()) {
            omidSession = OmidVisibilityTracker.createHtmlDisplayTracker(this)
            omidSession?.startTracking()
        }
    }

    companion object {
        private val LOG_TAG: String = "v1"
    }
}
