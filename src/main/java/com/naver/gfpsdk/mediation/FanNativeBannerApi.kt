/*
 * Wraps a Meta NativeBannerAd as a native ad API. Its headline, body, call to action, advertiser
 * name and social context feed the text getters, while image, icon alt text and media alt text
 * always return null. The companion prepare checks the required fields first and only then builds
 * an instance and passes it to callback.onPrepared. Any exception from that step goes to
 * callback.onApiError as a no-fill error. The icon and tracker are built once per instance and
 * returned on every call.
 */
package com.naver.gfpsdk.mediation

import ad.view.MediaDataImpl
import ad.view.RenderType
import android.net.Uri
import app.ads.AdError2
import app.ads.FillResult
import app.ads.ImageAsset
import app.ads.MediaData
import app.ads.MediaType
import com.facebook.ads.NativeBannerAd
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpNativeAdOptions
import annotations.PublicApi
import ads.util.Preconditions2.requireNonNull

internal class FanNativeBannerApi(
    nativeAdOptions: GfpNativeAdOptions,
    nativeAd: NativeBannerAd,
    callback: Callback
) : NativeNormalApi(nativeAdOptions, callback) {

    private val nativeBannerAd: NativeBannerAd = nativeAd

    override fun getAdvertiserName(): String? = nativeBannerAd.advertiserName
    override fun getBody(): String? = nativeBannerAd.adBodyText
    override fun getCallToAction(): String? = nativeBannerAd.adCallToAction
    /**
     * The icon URL is parsed only when it is non-blank, so a missing or blank URL gives FanImage a
     * null Uri alongside the preloaded drawable.
     */
    private val icon: ImageAsset = FanImage(
        nativeAd.preloadedIconViewDrawable,
        nativeAd.adIcon?.url?.takeIf { it.isNotBlank() }?.let { Uri.parse(it) }
    )
    override fun getIcon() = icon
    override fun getIconAltText(): String? = null
    override fun getImage(): ImageAsset? = null
    override fun isAdInvalidated(): Boolean = nativeBannerAd.isAdInvalidated
    override fun getMediaAltText(): String? = null
    /**
     * Banner ads carry no media, so every call returns a new descriptor with the UNKNOWN type.
     */
    override fun getMediaData(): MediaData = MediaDataImpl(MediaType.UNKNOWN, -1f)
    val nativeAd: NativeBannerAd get() = nativeBannerAd
    override fun getRenderType(): RenderType = RenderType.FAN
    override fun getSocialContext(): String? = nativeBannerAd.adSocialContext
    override fun getTitle(): String? = nativeBannerAd.adHeadline
    private val tracker = FanNativeBannerAdTracker(nativeAdOptions, nativeAd)
    override fun getTracker() = tracker

    companion object {

        @PublicApi
        @JvmStatic
        internal fun prepare(
            nativeAdOptions: GfpNativeAdOptions,
            nativeAd: NativeBannerAd,
            callback: Callback
        ) {
            // If any check throws, the constructor is never reached. The exception message becomes
            // the error message with a NO_FILL result, so an ad missing a headline, body, call to
            // action or icon is never prepared.
            try {
                // Must be non null
                requireNonNull(nativeAd.adHeadline)
                requireNonNull(nativeAd.adBodyText)
                requireNonNull(nativeAd.adCallToAction)
                requireNonNull(nativeAd.adIcon)

                callback.onPrepared(FanNativeBannerApi(nativeAdOptions, nativeAd, callback))
            } catch (e: Exception) {
                callback.onApiError(
                    GfpError.create(
                        AdError2.LOAD_NO_FILL_ERROR,
                        "GFP_NO_FILL",
                        e.message,
                        FillResult.NO_FILL
                    )
                )
            }
        }
    }
}
