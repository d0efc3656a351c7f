/*
 * Exposes a loaded FAN NativeAd through the NativeNormalApi getters. Text assets are read directly
 * from the ad on each call. The icon, cover image and tracker are built once at construction. The
 * creative type is mapped to a MediaType and paired with the ad's aspect ratio. The entry point is
 * prepare: it checks the required assets, then passes a new instance to onPrepared or reports a
 * no-fill error through onApiError.
 */
package com.naver.gfpsdk.mediation

import ad.view.MediaDataImpl
import ad.view.RenderType
import ads.util.Preconditions2
import android.net.Uri
import android.view.ViewGroup
import app.ads.AdError2
import app.ads.FillResult
import app.ads.ImageAsset
import app.ads.MediaData
import app.ads.MediaType
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAd.AdCreativeType
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpNativeAdOptions

internal class FanNativeApi(
    nativeAdOptions: GfpNativeAdOptions,
    val nativeAd: NativeAd,
    callback: NativeNormalApi.Callback
) : NativeNormalApi(
    nativeAdOptions, callback
) {

    /**
     * One tracker per API instance, so the layout listener and view registration stay tied to this
     * ad.
     */
    private val tracker: NativeNormalAdTracker<out ViewGroup> =
        FanNativeAdTracker(nativeAdOptions, nativeAd)

    override fun getTracker() = tracker

    override fun getRenderType(): RenderType = RenderType.FAN

    override fun getTitle(): String? = nativeAd.adHeadline

    override fun getBody(): String? = nativeAd.adBodyText

    override fun getAdvertiserName(): String? = nativeAd.advertiserName

    override fun getCallToAction(): String? = nativeAd.adCallToAction

    /**
     * Keeps the drawable preloaded by the adapter's withPreloadedIconView setting. A null or blank
     * icon URL leaves the URI null instead of parsing an empty string.
     */
    private val icon: ImageAsset = FanImage(
        /* drawable = */ nativeAd.preloadedIconViewDrawable,
        /* uri = */ nativeAd.adIcon?.url.takeIf { !it.isNullOrBlank() }?.let {
            Uri.parse(it)
        }
    )

    override fun getIcon() = icon

    /**
     * This is null when the cover image is absent or its URL is blank. prepare only checks that
     * the image object exists, so a blank URL still yields null here.
     */
    private val image: ImageAsset? = nativeAd.adCoverImage
        ?.url
        ?.takeIf { it.isNotBlank() }
        ?.let {
            FanImage(/* drawable = */ null, /* uri = */ Uri.parse(it))
        }

    override fun getImage() = image

    /**
     * Returns the [MediaData] of the native ad
     */
    override fun getMediaData(): MediaData =
        MediaDataImpl(
            mediaType = when (nativeAd.adCreativeType) {
                AdCreativeType.IMAGE -> MediaType.IMAGE
                AdCreativeType.VIDEO -> MediaType.VIDEO
                // Carousels become RICH_MEDIA; the tracker also sizes them with a single posted
                // pass instead of a layout listener.
                AdCreativeType.CAROUSEL -> MediaType.RICH_MEDIA
                AdCreativeType.UNKNOWN -> MediaType.UNKNOWN
                // An absent creative type is treated the same as UNKNOWN.
                null -> MediaType.UNKNOWN
            },
            aspectRatio = nativeAd.aspectRatio
        )

    override fun getSocialContext(): String? = nativeAd.adSocialContext

    /**
     * The FAN ad supplies no alt text for icon or media, so both getters return null.
     */
    override fun getIconAltText(): String? = null

    override fun getMediaAltText(): String? = null

    override fun isAdInvalidated() = nativeAd.isAdInvalidated

    companion object {
        @JvmStatic
        internal fun prepare(
            nativeAdOptions: GfpNativeAdOptions,
            nativeAd: NativeAd,
            callback: NativeNormalApi.Callback
        ) {
            // Failed checks and any exception from the constructor are all reported as NO_FILL
            // with the exception message.
            try {
                // Headline, body and call to action must be non-blank, and the icon and cover
                // image objects must exist. Advertiser name and social context are optional.
                Preconditions2.requireNotBlank(nativeAd.adHeadline)
                Preconditions2.requireNotBlank(nativeAd.adBodyText)
                Preconditions2.requireNotBlank(nativeAd.adCallToAction)

                Preconditions2.requireNonNull(nativeAd.adIcon)
                Preconditions2.requireNonNull(nativeAd.adCoverImage)

                callback.onPrepared(FanNativeApi(nativeAdOptions, nativeAd, callback))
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
