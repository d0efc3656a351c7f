/*
 * Wraps a NativeSimpleAd as a NativeSimpleApi, and each accessor reads straight from the wrapped
 * ad with no caching. Instances come only from prepare in the companion. prepare checks the ad,
 * builds the API and passes it to the callback's onPrepared. Any exception in that path reaches
 * onApiError as a no-fill error instead. Tracking goes to an NdaNativeSimpleAdTracker built from
 * the same options, ad and click handler.
 */
package com.naver.gfpsdk.mediation

import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.internal.mediation.nda.NativeSimpleAd
import app.ads.AdError2
import app.ads.FillResult
import sdk.ImageAsset
import app.ads.MediaData
import app.ads.TextStyle
import ads.util.ClickHandler
import ads.util.Preconditions2

class NdaNativeSimpleApi private constructor(
    options: GfpNativeSimpleAdOptions,
    private val nativeAd: NativeSimpleAd,
    clickHandler: ClickHandler,
    callback: NativeSimpleApi.Callback
) : NativeSimpleApi(options, callback) {

    /**
     * Built during construction, so an exception thrown here also ends in prepare's catch block.
     */
    override val tracker: NativeSimpleAdTracker =
        NdaNativeSimpleAdTracker(options, nativeAd, clickHandler)

    override fun getExtraImage(key: String): ImageAsset? =
        nativeAd.getImageResource(key)?.image

    override fun getExtraText(key: String): String? =
        nativeAd.getLabelResource(key)?.text

    override fun getExtraTextWithOption(key: String): TextStyle? =
        nativeAd.getLabelResource(key)?.textStyle

    override fun getVisualKey(): String? =
        nativeAd.visualKey

    /**
     * The main image is looked up under the fixed key "main_image" and is null when the ad has no
     * such resource.
     */
    override fun getImage(): ImageAsset? =
        nativeAd.getImageResource("main_image")?.image

    override fun getMediaData(): MediaData =
        nativeAd.mediaData

    override fun getMediaAltText(): String? =
        nativeAd.mediaAltText

    override fun isAdInvalidated(): Boolean =
        nativeAd.isAdInvalidated

    companion object {

        internal fun prepare(
            nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
            nativeAd: NativeSimpleAd?,
            clickHandler: ClickHandler,
            callback: NativeSimpleApi.Callback
        ) {
            try {
                val validNativeAd = Preconditions2.checkNotNull(nativeAd, "NdaNativeSimpleAd is null.")
                callback.onPrepared(NdaNativeSimpleApi(nativeSimpleAdOptions, validNativeAd, clickHandler, callback))
            } catch (e: java.lang.Exception) {
                // Exceptions from the check, the constructor or onPrepared itself all become a
                // GFP_NO_FILL error carrying the exception message.
                callback.onApiError(
                    GfpError.create(
                        AdError2.LOAD_NO_FILL_ERROR, "GFP_NO_FILL", e.message,
                        FillResult.NO_FILL
                    )
                )
            }
        }
    }

}
