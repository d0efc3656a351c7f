/*
 * Base class for a mediated native ad. It gives defaults for the NativeAssetProvider text and
 * style getters and delegates view tracking to the tracker from getTracker. It reports progress
 * and failures through Callback. Both the tracked ad view and the friendly obstruction views are
 * held weakly. Obstruction views are gathered when trackView runs and dropped after untrackView,
 * so they must be registered before each track.
 */
package com.naver.gfpsdk.mediation

import ad.view.RenderType
import androidx.annotation.RestrictTo
import android.view.View
import android.view.ViewGroup
import app.ads.AdFeedbackOption
import app.ads.AdMuteFeedback
import app.ads.BackgroundColorProvider
import app.ads.AdError2
import app.ads.ImageAsset
import app.ads.MediaData
import app.ads.TextStyle
import com.naver.ads.NasLogger
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.DefaultLabelOption
import java.lang.ref.WeakReference

abstract class NativeNormalApi(val nativeAdOptions: GfpNativeAdOptions,
                               internal val callback: Callback) : NativeAssetProvider {
    /**
     * Restricted to the library group at the field level.
     */
    @field:RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    var inspectorEventId: String? = null
    abstract fun getMediaData(): MediaData
    abstract fun getMediaAltText(): String?
    abstract fun isAdInvalidated(): Boolean
    abstract fun getIconAltText(): String?
    abstract fun getRenderType(): RenderType
    override fun getNotice(): String? {
        return null
    }

    override fun getNoticeWithOption(): TextStyle? {
        return null
    }

    open fun getAdChoicesData(): AdFeedbackOption? {
        return null
    }

    open fun muteAd(feedback: AdMuteFeedback) {}

    /**
     * Called again by trackView, untrackView and innerAdViewClass on every use.
     */
    abstract fun getTracker(): NativeNormalAdTracker<out ViewGroup>
    val innerAdViewClass: Class<out View>
        get() = getTracker().innerAdViewClass
    /**
     * Weak references let registered views be collected; collected entries are skipped when views
     * are gathered.
     */
    val friendlyObstructionViews: MutableList<WeakReference<View>> = mutableListOf()

    fun registerFriendlyObstructionView(view: View) {
        friendlyObstructionViews.add(WeakReference(view))
    }

    fun collectFriendlyObstructionViews(): Set<View> {
        // A linked set keeps registration order and drops duplicates, so a view registered twice
        // is passed once.
        val views = linkedSetOf<View>()
        friendlyObstructionViews.forEach { weak -> weak.get()?.let { views.add(it) } }
        return views
    }

    /**
     * On success trackView calls onStartTrackingView and then onTrackViewSuccess; any exception
     * replaces the success call with onApiError.
     */
    interface Callback {
        fun onPrepared(api: NativeNormalApi)
        fun onStartTrackingView()
        fun onTrackViewSuccess(viewGroup: View)
        fun onUntrackView()
        fun onApiError(gfpError: GfpError)
    }

    private var trackedAdViewRef: WeakReference<GfpNativeAdView>? = null
    internal val trackedAdView: GfpNativeAdView?
        get() = trackedAdViewRef?.get()

    /**
     * Track GfpNativeAdView with links associated with it.
     *
     * @param adView     The GfpNativeAdView to track.
     * @param clickableViews map of links associated with it.
     */
    fun trackView(adView: GfpNativeAdView, clickableViews: Map<String, View>) {
        try {
            // A second trackView only logs a warning; the earlier view is replaced without being
            // untracked.
            if (trackedAdView != null) {
                NasLogger.logWarn(LOG_TAG, "A 'GfpNativeAdView' already exists that has been tracked.")
            }
            // The reference is set before tracking, so it stays set even if the tracker then
            // throws.
            trackedAdViewRef = WeakReference(adView)
            callback.onStartTrackingView()
            getTracker().trackView(adView, clickableViews, collectFriendlyObstructionViews())
            callback.onTrackViewSuccess(adView)
        } catch (e: Exception) {
            // Any exception, including reflection failures from the tracker or one thrown by a
            // callback, becomes a NATIVE_RENDERING_ERROR instead of propagating.
            val gfpError = GfpError.create(AdError2.NATIVE_RENDERING_ERROR, "GFP_FAILED_TO_RENDER_NATIVE_AD", e.message)
            callback.onApiError(gfpError)
        }
    }

    /**
     * Unregister a GfpNativeAdView from the current NativeAdApi proxy.
     *
     * @param adView GfpNativeAdView to clear.
     */
    fun untrackView(adView: GfpNativeAdView, removeInnerAdView: Boolean) {
        try {
            // A mismatch only logs a warning; the given view is still untracked and the stored
            // reference is cleared.
            if (trackedAdView != adView) {
                NasLogger.logWarn(LOG_TAG, "Attempt to 'untrackView' with a different View than previously tracked.")
            }
            trackedAdViewRef = null
            getTracker().untrackView(adView, removeInnerAdView)
            callback.onUntrackView()
        } catch (e: Exception) {
            val gfpError = GfpError.create(AdError2.NATIVE_RENDERING_ERROR, "GFP_FAILED_TO_UNTRACK", e.message)
            callback.onApiError(gfpError)
        }
        // This runs even when untracking failed, so later tracking must register obstruction views
        // again.
        friendlyObstructionViews.clear()
    }

    fun toTextWithOption(text: String?): TextStyle? {
        // Null text stays null; any other text is wrapped in the default label style.
        return text?.let { DefaultLabelOption(it) }
    }

    override fun getTitleWithOption(): TextStyle? {
        return toTextWithOption(getTitle())
    }

    override fun getBodyWithOption(): TextStyle? {
        return toTextWithOption(getBody())
    }

    override fun getAdvertiserNameWithOption(): TextStyle? {
        return toTextWithOption(getAdvertiserName())
    }

    override fun getCallToActionWithOption(): TextStyle? {
        return toTextWithOption(getCallToAction())
    }

    override fun getSocialContextWithOption(): TextStyle? {
        return toTextWithOption(getSocialContext())
    }

    /**
     * The base class has no extra assets, so all three extra lookups return null for every key.
     */
    override fun getExtraText(key: String): String? = null

    override fun getExtraImage(key: String): ImageAsset? = null

    override fun getExtraTextWithOption(key: String): TextStyle? = null

    open fun getVisualKey(): String? = null

    /**
     * Custom AdChoices is off unless a subclass overrides this.
     */
    open fun isCustomAdChoicesEnabled(): Boolean {
        return false
    }

    override fun getAdStyleOption(): BackgroundColorProvider? = null

    companion object {
        private const val LOG_TAG = "NativeNormalApi"
    }
}
