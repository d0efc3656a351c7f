/*
 * Tracks an InMobi native ad by placing InMobi's primary view inside the ad's media view. Tracking
 * posts the first render so it runs later on the media view's message queue. A layout listener is
 * then attached, and it re-renders the view whenever the media view's width changes. Untracking
 * cancels the posted render and detaches the listener; both are held in fields for that purpose.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.inmobi.ads.InMobiNative
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView
import ads.util.Preconditions2
import androidx.annotation.VisibleForTesting

internal class InMobiNativeAdTracker(nativeAdOptions: GfpNativeAdOptions, private val inMobiNative: InMobiNative) : NativeNormalAdTracker<FrameLayout>(nativeAdOptions) {
    private var layoutChangeListener: View.OnLayoutChangeListener? = null
    private var pendingAttach: Runnable? = null
    /**
     * Stays -1 until a primary view is rendered.
     */
    internal var mediaAspectRatio = -1f

    override fun internalTrackView(
        adView: GfpNativeAdView,
        innerAdView: FrameLayout,
        clickableViews: Map<String, View>,
        friendlyObstructionViews: Set<View>,
    ) {
        val context = adView.context
        // Tracking cannot proceed without a media view; checkNotNull is applied to it with this
        // message.
        val mediaView = Preconditions2.checkNotNull(adView.mediaView, "InMobi native ad requires media view.")

        // The runnable is kept so that untracking can cancel it if it has not run yet.
        mediaView.post(Runnable { attachLayoutListener(context, mediaView) }.also { pendingAttach = it })

        for ((key, clickableView) in clickableViews) {
            // Views keyed "main_image" get no click listener. Every other clickable view reports
            // the click and opens the landing page through InMobi.
            if (key != "main_image") clickableView.setOnClickListener { reportAdClick(it) }
        }
    }

    private fun attachLayoutListener(context: Context, mediaView: GfpMediaView) {
        renderPrimaryView(context, mediaView)
        OnLayoutChangeListener(context, mediaView).also {
            layoutChangeListener = it
            mediaView.addOnLayoutChangeListener(it)
        }
    }

    @VisibleForTesting
    internal fun renderPrimaryView(context: Context, mediaView: GfpMediaView) {
        val (containerWidth, containerHeight) = mediaView.width to mediaView.height
        // If InMobi returns no view, the media view is left unchanged.
        var primaryView = inMobiNative.getPrimaryViewOfWidth(context, null, mediaView, containerWidth) ?: return
        mediaAspectRatio = containerWidth.toFloat() / containerHeight
        // The ratio is matched only when the media view has a positive fixed height in its layout
        // params.
        if ((mediaView.layoutParams?.height ?: 0) > 0) {
            // Make the aspect ratio of primary view the same as that of mediaView.
            val viewSize = primaryView.layoutParams.run { width to height }
            val viewRatio = viewSize.second.toFloat() / viewSize.first
            mediaAspectRatio = viewRatio
            if (containerHeight.toFloat() / containerWidth != viewRatio) {
                // Request the primary view again with a width matching the container height at the view's ratio.
                inMobiNative.getPrimaryViewOfWidth(context, null, mediaView, (containerHeight / viewRatio).toInt())?.let {
                    primaryView = it
                }
            }
        }
        // The cast assumes InMobi's view carries FrameLayout.LayoutParams, and centering places it
        // in the middle of the media view.
        primaryView.layoutParams = (primaryView.layoutParams as FrameLayout.LayoutParams).also {
            it.gravity = Gravity.CENTER
        }
        // Old children are cleared first, so repeated renders leave exactly one primary view.
        mediaView.removeAllViews()
        mediaView.addView(primaryView)
    }

    override fun internalUntrackView(adView: GfpNativeAdView) {
        // Drops the posted attach if it has not run yet.
        adView.mediaView?.removeCallbacks(pendingAttach)
        pendingAttach = null
        adView.mediaView?.removeOnLayoutChangeListener(layoutChangeListener)
        layoutChangeListener = null
    }

    override val innerAdViewClass: Class<FrameLayout> get() = FrameLayout::class.java

    private fun reportAdClick(view: View?) {
        inMobiNative.reportAdClickAndOpenLandingPage()
    }

    @VisibleForTesting
    inner class OnLayoutChangeListener(
        private val context: Context,
        private val mediaView: GfpMediaView,
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            val width = right - left
            val oldWidth = oldRight - oldLeft
            // Only width changes trigger a re-render, so a move from 0..720 to 0..1080 renders
            // again while a height-only change does not.
            if (width != oldWidth) {
                renderPrimaryView(context, mediaView)
            }
        }
    }
}
