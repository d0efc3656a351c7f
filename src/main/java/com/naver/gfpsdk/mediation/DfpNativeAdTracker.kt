/*
 * Binds the asset views of a GfpNativeAdView onto Google's NativeAdView, the inner view type
 * declared by innerAdViewClass. When the outer view has a media container, a new MediaView is
 * added inside it, and a hierarchy listener sizes the children Google inserts. The text, icon,
 * advertiser and call-to-action views are copied across, and the native ad is attached last.
 * Untracking does nothing, so the bindings stay in place.
 */
package com.naver.gfpsdk.mediation

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView

class DfpNativeAdTracker(
    nativeAdOptions: GfpNativeAdOptions,
    private val nativeAd: NativeAd
) : NativeNormalAdTracker<NativeAdView>(nativeAdOptions) {

    override fun internalTrackView(
        adView: GfpNativeAdView,
        innerAdView: NativeAdView,
        clickableViews: Map<String, View>,
        friendlyObstructionViews: Set<View>
    ) {
        val context = adView.context
        adView.mediaView?.let { mediaView ->
            val adMobMeaiaView = MediaView(context)
            mediaView.addView(adMobMeaiaView)
            // Images keep their aspect ratio; video content wraps its height.
            adMobMeaiaView.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View?, child: View?) {
                    // mediaContent is read as each child is added; if it is null, non-image
                    // children keep their layout unchanged.
                    val mediaContent = nativeAd.mediaContent
                    if (child is ImageView) {
                        child.adjustViewBounds = true
                    } else if (mediaContent?.hasVideoContent() == true) {
                        child?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }

                override fun onChildViewRemoved(parent: View?, child: View?) {
                }
            })
            innerAdView.mediaView = adMobMeaiaView
        }
        innerAdView.advertiserView = adView.advertiserView
        innerAdView.headlineView = adView.titleView
        innerAdView.bodyView = adView.bodyView
        innerAdView.callToActionView = adView.callToActionView
        innerAdView.iconView = adView.iconView
        // The native ad is assigned after every asset view is set, so the binding covers all of
        // them.
        innerAdView.nativeAd = nativeAd
    }

    /**
     * Nothing is undone here; the inner view keeps its assets and ad.
     */
    override fun internalUntrackView(adView: GfpNativeAdView) = Unit

    override val innerAdViewClass: Class<NativeAdView> get() {
        return NativeAdView::class.java
    }
}
