/*
 * Attaches a loaded Facebook Audience Network NativeAd to a GFP native ad view. It adds a new
 * MediaView inside the ad view's media container, sets the AdChoices view, and registers the ad
 * view, media view, icon and clickable views for interaction. When the ad has a positive aspect
 * ratio and the container height is not fixed, the media view height is derived from its measured
 * width. Carousels get this once after a post, and other creatives get it on every bounds change.
 * The layout listener is kept in a field so untracking can detach that same instance.
 */
package com.naver.gfpsdk.mediation

import ads.util.Preconditions2
import androidx.annotation.VisibleForTesting
import android.view.View
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAd.AdCreativeType
import com.facebook.ads.NativeAdLayout
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView
import kotlin.math.roundToInt

internal class FanNativeAdTracker(
    nativeAdOptions: GfpNativeAdOptions,
    override val nativeAd: NativeAd
) : FanNativeAdCommonTracker<NativeAd>(nativeAdOptions, nativeAd) {
    /**
     * Holds the exact listener added in internalTrackView so internalUntrackView can remove it. It
     * stays null for carousels, for fixed-height containers and for ads without a positive aspect
     * ratio.
     */
    @VisibleForTesting
    internal var mediaViewLayoutChangeListener: View.OnLayoutChangeListener? = null

    private fun applyAspectRatio(mediaView: MediaView) {
        // Height is the width divided by the aspect ratio, rounded. For example, a measured width
        // of 1080 with a ratio of 1.91 gives 565.4, so 565. It relies on the view having been
        // measured and on a ratio above zero, which every caller ensures.
        val height = (mediaView.measuredWidth / nativeAd.aspectRatio).roundToInt()
        mediaView.layoutParams.height = height
        mediaView.requestLayout()
    }

    override fun internalTrackView(
        adView: GfpNativeAdView,
        innerAdView: NativeAdLayout,
        clickableViews: Map<String, View>,
        friendlyObstructionViews: Set<View>
    ) {
        val context = adView.context
        // The media container is mandatory for this ad type, and a missing one is rejected here
        // with the given message before anything is added.
        val container = Preconditions2.checkNotNull(adView.mediaView, "Fan native ad requires media view.")
        // Set the Facebook ad choices icon in the ad
        setAdChoicesView(adView, innerAdView)
        // A fresh MediaView is created on each track call and hosted inside the GFP container.
        val mediaView = MediaView(context)
        container.addView(mediaView)
        adView.requestLayout()

        // Registering a click event
        nativeAd.registerViewForInteraction(
            /* container = */
            adView,
            /* mediaView = */
            mediaView,
            /* iconView = */
            adView.iconView,
            /* viewList = */
            clickableViews.values.toList()
        )

        // A negative layout height is WRAP_CONTENT or MATCH_PARENT, so a container with a fixed
        // pixel height is never resized.
        if (nativeAd.aspectRatio > 0 && container.layoutParams.height < 0) {
            if (nativeAd.adCreativeType == AdCreativeType.CAROUSEL) {
                // Posting defers the sizing until after the pending layout pass, when
                // measuredWidth is known; it runs only once.
                container.post {
                    applyAspectRatio(mediaView)
                }
            } else {
                mediaViewLayoutChangeListener = MediaViewLayoutChangeListener(
                    mediaView
                )
                container.addOnLayoutChangeListener(mediaViewLayoutChangeListener)
            }
        }
    }

    override fun internalUntrackView(adView: GfpNativeAdView) {
        super.internalUntrackView(adView)
        // This is the same container the listener was added to in internalTrackView.
        adView.mediaView?.removeOnLayoutChangeListener(mediaViewLayoutChangeListener)
        mediaViewLayoutChangeListener = null
    }

    inner class MediaViewLayoutChangeListener(
        private val fanMediaView: MediaView
    ) : View.OnLayoutChangeListener {

        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Reapplying only when the bounds actually moved stops the loop, because
            // applyAspectRatio requests another layout that fires this listener again with
            // unchanged bounds.
            if (!arrayOf(left, right, top, bottom)
                    .contentEquals(arrayOf(oldLeft, oldRight, oldTop, oldBottom))
            ) {
                applyAspectRatio(fanMediaView)
            }
        }
    }
}
