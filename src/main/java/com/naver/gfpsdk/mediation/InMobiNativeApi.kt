/*
 * Exposes a loaded InMobiNative as a NativeNormalApi. Title, body and call to action are read live
 * from the InMobi object, and media type comes from its isVideo flag. The main image is a
 * transparent placeholder, and the icon is an asset loaded in advance. prepare is the entry point:
 * it checks the ad and icon URL, loads the icon through ResourceLoader, and builds the API only
 * when that load succeeds, handing it to callback.onPrepared. A thrown check and a failed icon
 * load both end in callback.onApiError as a no-fill error.
 */
package com.naver.gfpsdk.mediation

import ad.view.MediaDataImpl
import ad.view.RenderType
import ad.view.ResourceLoader
import ad.view.ResourceCallback
import ad.view.ResourceResponse
import ads.util.Preconditions2.checkNotEmpty
import ads.util.checkNotNull
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.ViewGroup
import androidx.core.net.toUri
import app.ads.AdError2.LOAD_NO_FILL_ERROR
import app.ads.ImageAsset
import app.ads.MediaData
import app.ads.MediaType
import app.ads.FillResult.NO_FILL
import app.image.ImageRequest
import com.inmobi.ads.InMobiNative
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.internal.ResourceRequest

internal class InMobiNativeApi(
    nativeAdOptions: GfpNativeAdOptions,
    private val nativeAd: InMobiNative,
    private val iconAsset: ImageAsset?,
    callback: NativeNormalApi.Callback
) : NativeNormalApi(nativeAdOptions, callback) {

    /**
     * A transparent placeholder drawable with no URI and scale 1.0.
     */
    private val mainImage = InMobiMainImage(ColorDrawable(Color.TRANSPARENT))
    /**
     * One tracker serves both getMediaData, which reads its aspect ratio, and getTracker.
     */
    private val adTracker = InMobiNativeAdTracker(nativeAdOptions, nativeAd)

    override fun getRenderType() = RenderType.INMOBI

    override fun getMediaData(): MediaData {
        // Comparing with true makes a null isVideo count as IMAGE.
        val mediaType = if (nativeAd.isVideo == true) MediaType.VIDEO else MediaType.IMAGE
        return MediaDataImpl(mediaType, adTracker.mediaAspectRatio)
    }

    override fun getIcon() = iconAsset

    override fun getImage(): ImageAsset = mainImage

    override fun getTitle() = nativeAd.adTitle

    override fun getBody() = nativeAd.adDescription

    /**
     * This wrapper supplies no icon alt text, advertiser name, social context or media alt text.
     */
    override fun getIconAltText(): String? = null

    override fun getCallToAction() = nativeAd.adCtaText

    override fun getAdvertiserName(): String? = null

    override fun getSocialContext(): String? = null

    override fun getMediaAltText(): String? = null

    override fun getTracker(): NativeNormalAdTracker<out ViewGroup> = adTracker

    /**
     * Always false, so this API never reports the ad as invalidated.
     */
    override fun isAdInvalidated() = false

    internal class InMobiMainImage(private val _drawable: Drawable) : ImageAsset {
        override fun getDrawable(): Drawable = _drawable
        override fun getUri(): Uri? = null
        override fun getScale() = 1.0
    }

    companion object {

        @JvmStatic
        internal fun prepare(nativeAdOptions: GfpNativeAdOptions, inMobiNativeAd: InMobiNative?, callback: Callback) {
            // Covers only the synchronous checks and request setup, since errors from the
            // asynchronous icon load arrive in onFailure below.
            runCatching {
                val nativeAd = checkNotNull(inMobiNativeAd, "Native ad is null.")
                // If this check throws, the runCatching block reports the failure as no-fill.
                checkNotEmpty(nativeAd.adIconUrl, null)
                val iconUrl = nativeAd.adIconUrl?.toUri()

                // The "icon" key tags this request, and onSuccess reads the image back with the
                // same string, so the two must match.
                val iconRequest = ImageRequest(checkNotNull(iconUrl), extra = ResourceRequest.createBundle("icon"))
                val resourceRequest = ResourceRequest(listOf(iconRequest))

                ResourceLoader.load(resourceRequest, object : ResourceCallback {
                    override fun onSuccess(
                        request: ResourceRequest,
                        response: ResourceResponse
                    ) {
                        val icon = response.getImage("icon")
                        // The API is constructed only after the icon load succeeds.
                        val nativeApi = InMobiNativeApi(nativeAdOptions, nativeAd, icon, callback)
                        callback.onPrepared(nativeApi)
                    }

                    override fun onFailure(request: ResourceRequest, exception: Exception) {
                        // An icon load failure is reported the same way as a synchronous failure,
                        // with code "GFP_NO_FILL" and stat type NO_FILL.
                        callback.onApiError(
                            GfpError.create(
                                LOAD_NO_FILL_ERROR,
                                "GFP_NO_FILL",
                                exception.message,
                                NO_FILL
                            )
                        )
                    }

                })
            }.onFailure {
                callback.onApiError(
                    GfpError.create(
                        LOAD_NO_FILL_ERROR,
                        "GFP_NO_FILL",
                        it.message,
                        NO_FILL
                    )
                )
            }
        }
    }
}
