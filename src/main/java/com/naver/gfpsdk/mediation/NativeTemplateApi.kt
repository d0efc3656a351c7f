/*
 * Renders a normal native ad through a template view while exposing it through the simple
 * native-ad interface. The callback object handed to the superclass forwards every event to
 * nativeNormalApi's callback, and the asset getters return nativeNormalApi's values. trackView
 * chooses a template factory by visual key, builds the template inside a GfpNativeAdView
 * container, puts that container into the simple ad view's media view, and hands it to
 * nativeNormalApi for tracking. A visibility observer created there reports interest changes to
 * the template view, which is held weakly. untrackView detaches the observer, clears the reference
 * and restores the media view.
 */
package com.naver.gfpsdk.mediation

import ads.util.Preconditions2
import app.ads.AdError2
import app.ads.BackgroundColorProvider
import app.ads.GfpSdk
import app.ads.ImageAsset
import app.ads.MediaData
import app.ads.TextStyle
import app.ads.ThemeUtils
import app.ads.R
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpMediaView
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdView
import com.naver.gfpsdk.mediation.nativetemplate.SplashNativeTemplateAdView
import visibility.ViewObserverEntry
import visibility.ViewVisibilityObserver
import android.content.Context
import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference

internal class NativeTemplateApi(
    nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
    private val nativeNormalApi: NativeNormalApi,
) : NativeSimpleApi(nativeSimpleAdOptions, object : NativeSimpleApi.Callback {
    override fun onApiError(error: GfpError) {
        nativeNormalApi.callback.onApiError(error)
    }

    /**
     * Reports nativeNormalApi as the prepared API rather than the NativeSimpleApi passed in, so
     * listeners receive the normal API object.
     */
    override fun onPrepared(nativeApi: NativeSimpleApi) {
        nativeNormalApi.callback.onPrepared(nativeNormalApi)
    }

    override fun onStartTrackingView() {
        nativeNormalApi.callback.onStartTrackingView()
    }

    override fun onTrackViewSuccess(adView: View) {
        nativeNormalApi.callback.onTrackViewSuccess(adView)
    }

    override fun onUntrackView() {
        nativeNormalApi.callback.onUntrackView()
    }
}) {

    // Assigned once in init from the simple options and returned by getTracker.
    private val adTracker: NativeTemplateAdTracker
    // Read by onUserShowInterest. The callback does nothing once this is cleared by untrackView or
    // the referent has been collected.
    private var templateAdViewRef: WeakReference<NativeTemplateAdView>? = null
    // Kept so untrackView can detach the observer that trackView started. It is replaced on each
    // successful pass through trackView.
    private var interestSubscription: ViewVisibilityObserver? = null

    override fun getAdStyleOption(): BackgroundColorProvider? =
        nativeNormalApi.getAdStyleOption()

    override fun getExtraImage(key: String): ImageAsset? {
        return nativeNormalApi.getExtraImage(key)
    }

    override fun getExtraText(key: String): String? {
        return nativeNormalApi.getExtraText(key)
    }

    override fun getExtraTextWithOption(key: String): TextStyle? {
        return nativeNormalApi.getExtraTextWithOption(key)
    }

    override fun getImage(): ImageAsset? =
        nativeNormalApi.getImage()

    override fun getMediaAltText(): String? =
        nativeNormalApi.getMediaAltText()

    override fun getMediaData(): MediaData =
        nativeNormalApi.getMediaData()

    override fun getTrackedAdView(): GfpNativeSimpleAdView? =
        null

    override fun getTracker(): NativeSimpleAdTracker =
        adTracker

    override fun getVisualKey(): String? =
        nativeNormalApi.getVisualKey()

    override fun isAdInvalidated(): Boolean =
        nativeNormalApi.isAdInvalidated()

    override fun registerFriendlyObstructionView(view: View) {
        nativeNormalApi.registerFriendlyObstructionView(view)
    }

    override fun trackView(adView: GfpNativeSimpleAdView) {
        val context = adView.context

        // Created outside the try block so the tracking call after it can use the container once
        // rendering succeeds.
        val adContainer = GfpNativeAdView(context)
        try {
            val visualKey = nativeNormalApi.getVisualKey()
            // A missing simpleOptions makes this throw. The catch below then reports the exception
            // as a native rendering error instead of letting it propagate.
            val simpleOptions = Preconditions2.checkNotNull(nativeSimpleAdOptions.simpleOptions, "NativeTemplateOptions is required.")
            // find factory for visual key
            // if not found, find factory for default visual key
            var factory = simpleOptions.nativeTemplateAdViewFactories[visualKey]
            // Lookup order: the factory for the exact visual key, then the "default_visual_key"
            // entry, then a built-in factory. For example, an unregistered key with no default
            // entry falls through to getBuiltinNativeTemplateAdViewFactory.
            val fallbackFactory = simpleOptions.nativeTemplateAdViewFactories["default_visual_key"]
            if (factory == null) {
                factory = fallbackFactory ?: getBuiltinNativeTemplateAdViewFactory(visualKey, simpleOptions.nativeAdOptions)
            }

            val nativeTemplateAdView = factory.create(context)
            // The template must be a ViewGroup so it can be observed, added to the container and
            // used as the assets container. Any other result aborts rendering through the catch
            // below.
            if (nativeTemplateAdView !is ViewGroup) {
                throw IllegalStateException("NativeTemplateAdView must be View.")
            }

            // The third argument is the Boolean from isOptionsValid, which is true when the
            // resolved theme is dark.
            val renderingOptions = NativeTemplateAdView.RenderingOptions(
                visualKey,
                nativeNormalApi.getMediaData(),
                isOptionsValid(context)
            )

            // Stored before the observer starts so that a visibility callback can already find the
            // view.
            templateAdViewRef = WeakReference(nativeTemplateAdView)

            // The callback runs the companion's onUserShowInterest with this instance and the same
            // rendering options that are passed to bind.
            val visibilityObserver = with(ViewVisibilityObserver) { nativeTemplateAdView.observeRatioVisibleOnce(0.5, 1000) { previous, current ->
                onUserShowInterest(this@NativeTemplateApi, renderingOptions, previous, current)
            } }
            visibilityObserver.observe()
            interestSubscription = visibilityObserver

            nativeTemplateAdView.bind(adContainer, nativeNormalApi, renderingOptions)

            val assetsContainer = adContainer.assetsContainer
            // If bind did not set an assets container, the template view itself becomes the assets
            // container.
            if (assetsContainer == null) {
                adContainer.assetsContainer = nativeTemplateAdView
            }
            // apply default ad icon alt text
            var iconAltText = nativeNormalApi.getIconAltText()
            if (iconAltText == null) {
                iconAltText = context.getString(R.string.ad__native_image_ad_desc)
            }
            val iconView = adContainer.iconView
            if (iconView != null) {
                iconView.contentDescription = iconAltText
            }

            // Removing first means the template ends up as exactly one child of adContainer,
            // whether or not bind already attached it.
            adContainer.removeView(nativeTemplateAdView)
            adContainer.addView(nativeTemplateAdView)

            val mediaView = adView.mediaView
            // The media view is stretched to fill its parent while the template is shown.
            // untrackView sets it back to WRAP_CONTENT.
            mediaView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            mediaView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            mediaView.removeAllViews()
            mediaView.addView(adContainer)
        } catch (e: Exception) {
            callback.onApiError(
                GfpError.create(
                    AdError2.NATIVE_RENDERING_ERROR,
                    "GFP_FAILED_TO_RENDER_NATIVE_AD",
                    e.message
                )
            )
            return
        }

        // Outside the try block, so exceptions thrown while tracking propagate to the caller
        // instead of becoming a rendering error.
        nativeNormalApi.trackView(adContainer, adContainer.clickableViews)
    }

    override fun untrackView(adView: GfpNativeSimpleAdView) {
        interestSubscription?.onDetached()
        interestSubscription = null

        templateAdViewRef = null

        val mediaView = adView.mediaView
        // The container must be located before removeAllViews below, which would detach it from
        // the media view.
        val adContainer = findAdView(mediaView)

        // additional container를 먼저 empty 한다.
        val additionalContainer = adView.additionalContainer
        additionalContainer.removeAllViews()

        mediaView.removeAllViews()
        mediaView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        mediaView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // When no container is found, for example because trackView failed before inserting one,
        // nativeNormalApi is not asked to untrack.
        if (adContainer != null) {
            nativeNormalApi.untrackView(adContainer, true)
        }
    }

    // Returns the first direct GfpNativeAdView child of the media view, or null when there is
    // none.
    private fun findAdView(mediaView: GfpMediaView): GfpNativeAdView? {
        val childCount = mediaView.childCount
        for (i in 0 until childCount) {
            val child = mediaView.getChildAt(i)
            if (child is GfpNativeAdView) {
                return child
            }
        }
        return null
    }

    private fun isOptionsValid(context: Context): Boolean {
        // Theme precedence: the simple options' own theme, then the nested native ad options'
        // theme, then the SDK-wide theme.
        val theme = nativeSimpleAdOptions.theme
            ?: nativeSimpleAdOptions.simpleOptions?.nativeAdOptions?.getTheme()
            ?: GfpSdk.sdkProperties.theme
        return ThemeUtils.isDark(theme.resolvedTheme, context)
    }

    companion object {

        @JvmStatic
        fun getBuiltinNativeTemplateAdViewFactory(visualKey: String?, nativeAdOptions: GfpNativeAdOptions): NativeTemplateAdView.Factory {
            return when(visualKey) {
                NORMAL_IMAGE_CUSTOM_KEY -> SplashNativeTemplateAdView.Factory()
                else ->
                    when(nativeAdOptions.isAutoPlayEnabled()) {
                        true -> DefaultNativeTemplateAdView.Factory()
                        else -> DefaultNativeBannerTemplateAdView.Factory()
                    }
            }
        }

        /**
         * Forwards only whether the current entry is visible; true or false goes to the template
         * view. Nothing happens if the weak reference is empty.
         */
        private fun onUserShowInterest(callbackApi: NativeTemplateApi, renderingOptions: NativeTemplateAdView.RenderingOptions, previousEntry: ViewObserverEntry, entry: ViewObserverEntry) {
            val nativeTemplateAdView = callbackApi.templateAdViewRef?.get()
            if (!entry.isVisible()) {
                nativeTemplateAdView?.onUserShowInterestChanged(false, callbackApi.nativeNormalApi, renderingOptions)
            } else {
                nativeTemplateAdView?.onUserShowInterestChanged(true, callbackApi.nativeNormalApi, renderingOptions)
            }
        }

        const val NORMAL_IMAGE_CUSTOM_KEY = "NORMAL_IMAGE_CUSTOM"
    }

    init {
        adTracker = NativeTemplateAdTracker(nativeSimpleAdOptions)
        // Copies the normal API's inspector event id so that both APIs report under the same id.
        inspectorEventId = nativeNormalApi.inspectorEventId
    }

}
