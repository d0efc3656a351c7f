/*
 * Base class for trackers that place a native ad's assets container inside a network-specific
 * ViewGroup before the subclass tracks it. trackView checks its inputs, finds the child tagged
 * KEY_INNER_AD_VIEW or builds one of innerAdViewClass by reflection, attaches it to the ad view
 * and passes it to internalTrackView. untrackView finds the same view by that tag, clears the ad
 * view's containers and then calls internalUntrackView. The tag is the only link between the two
 * calls.
 */
package com.naver.gfpsdk.mediation

import ads.util.Preconditions2
import ads.util.ViewUtils
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView
import java.lang.reflect.InvocationTargetException

abstract class NativeNormalAdTracker<T : ViewGroup>(val nativeAdOptions: GfpNativeAdOptions) {
    /**
     * Track GfpNativeAdView with links associated with it.
     *
     * @param adView             The GfpNativeAdView to track.
     * @param clickableViews map of links associated with it.
     */
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun trackView(adView: GfpNativeAdView, clickableViews: Map<String, View>, friendlyObstructionViews: Set<View>) {
        Preconditions2.requireNonNull(adView.context, "Context is null.")
        Preconditions2.requireNotEmpty(clickableViews, "Clickable views")

        val assetsContainer = Preconditions2.requireNonNull(adView.assetsContainer, "AssetsContainer is null.")

        if (!nativeAdOptions.isAutoPlayEnabled()) {
            // When auto play is off, an ad view that still has a media view fails this check
            // before any view is moved.
            Preconditions2.checkArgument(adView.mediaView == null, "MediaView is not needed because hasMediaView is set to false.")
        }

        var innerAdView: ViewGroup? = adView.findViewGroupWithTag(KEY_INNER_AD_VIEW)

        // An existing tagged view of exactly the subclass's class is reused as-is and is not
        // re-added; a missing one (null class) or one of another class takes the branch below.
        if (innerAdView?.javaClass != innerAdViewClass) {
            // Reuse the parent of the assets container if it already is an inner ad view.
            innerAdView = assetsContainer.parent as? ViewGroup

            // A parent that already carries the tag is reused instead of building a new wrapper.
            if (innerAdView?.tag != KEY_INNER_AD_VIEW) {
                // The container is detached first because ViewGroup.addView throws
                // IllegalStateException for a child that still has a parent.
                ViewUtils.removeFromParent(assetsContainer)
                // innerAdViewClass needs a constructor taking a single Context; reflection
                // failures surface as the exceptions declared on trackView.
                innerAdView = innerAdViewClass.getDeclaredConstructor(Context::class.java)
                    .newInstance(adView.context).apply {
                        tag = KEY_INNER_AD_VIEW
                        addView(assetsContainer)
                    }
            }
            adView.addView(innerAdView)
        }
        internalTrackView(adView, innerAdView as T, clickableViews, friendlyObstructionViews)
    }

    abstract fun internalTrackView(adView: GfpNativeAdView, viewGroup: T, clickableViews: Map<String, View>, friendlyObstructionViews: Set<View>)

    /**
     * Unregister a GfpNativeAdView from the current NativeAdApi proxy.
     *
     * @param adView GfpNativeAdView to clear.
     */
    fun untrackView(adView: GfpNativeAdView, removeInnerAdView: Boolean) {
        val innerAdView = adView.findViewGroupWithTag(KEY_INNER_AD_VIEW)
        // Only when asked does this drop the inner view and, with it, the assets container it
        // holds; otherwise the wrapper stays for reuse by the next trackView.
        if (removeInnerAdView) {
            innerAdView?.let {
                it.removeAllViews()
                adView.removeView(it)
            }
        }
        // These containers are emptied whatever removeInnerAdView says.
        adView.additionalContainer.removeAllViews()
        adView.adChoicesView?.removeAllViews()
        adView.mediaView?.removeAllViews()
        internalUntrackView(adView)
    }

    abstract fun internalUntrackView(viewGroup: GfpNativeAdView)

    /**
     * Must name a class with a single Context constructor, since trackView creates it by
     * reflection.
     */
    abstract val innerAdViewClass: Class<T>

    companion object {
        const val KEY_INNER_AD_VIEW = "gfp__ad__inner_ad_view"
    }
}
