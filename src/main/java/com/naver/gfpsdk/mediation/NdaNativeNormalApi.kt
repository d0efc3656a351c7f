/*
 * Exposes a loaded NativeNormalAd through the NativeNormalApi surface that native ad views read.
 * Each text and image asset is looked up by a fixed key on every property read, so the values
 * reflect the ad's current labels and images rather than a snapshot. Because the constructor is
 * private, instances come only from prepare, which checks the ad and reports either onPrepared or
 * a no-fill onApiError to the callback. View tracking is delegated to an NdaNativeNormalAdTracker
 * built from the same options, ad and click handler.
 */
package com.naver.gfpsdk.mediation

import com.naver.ads.NasLogger
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.internal.mediation.nda.AdBackgroundColorProvider
import com.naver.gfpsdk.internal.mediation.nda.NativeNormalAd
import ad.view.RenderType
import app.ads.AdError2
import app.ads.AdFeedbackOption
import app.ads.AdMuteFeedback
import app.ads.BackgroundColorProvider
import app.ads.FillResult
import model.ImageAsset
import app.ads.MediaData
import app.ads.TextStyle
import ads.util.ClickHandler
import ads.util.Preconditions2

internal class NdaNativeNormalApi private constructor(
    nativeAdOptions: GfpNativeAdOptions,
    private val nativeAd: NativeNormalAd,
    clickHandler: ClickHandler,
    callback: NativeNormalApi.Callback
) : NativeNormalApi(nativeAdOptions, callback) {

    override val tracker = NdaNativeNormalAdTracker(nativeAdOptions, nativeAd, clickHandler)

    /**
     * Each text property is a getter, not a stored value. For example, advertiserName calls
     * getTextByKey("advertiser") on every read and is null when the ad has no label under that
     * key.
     */
    override val advertiserName: String? get() = getTextByKey("advertiser")

    override val advertiserNameWithOption: TextStyle? get() = getTextWithOptionByKey("advertiser")

    override val body: String? get() = getTextByKey("body")

    override val bodyWithOption: TextStyle? get() = getTextWithOptionByKey("body")

    override val callToAction: String? get() = getTextByKey("call_to_action")

    override val callToActionWithOption: TextStyle? get() = getTextWithOptionByKey("call_to_action")

    /**
     * Extra assets pass the caller's key through unchanged, so any key the ad defines beyond the
     * standard ones can be read.
     */
    override fun getExtraImage(key: String): ImageAsset? = getImageByKey(key)

    override fun getExtraText(key: String): String? = getTextByKey(key)

    override fun getExtraTextWithOption(key: String): TextStyle? = getTextWithOptionByKey(key)

    override val icon: ImageAsset? get() = getImageByKey("icon")

    /**
     * The icon alt text comes from the ad's description, not from a labelled text asset.
     */
    override val iconAltText: String? get() = nativeAd.description

    override val image: ImageAsset? get() = getImageByKey("main_image")

    override val mediaAltText: String? get() = nativeAd.mediaAltText

    override val mediaData: MediaData get() = nativeAd.mediaData

    override val notice: String? get() = getTextByKey("notice")

    override val noticeWithOption: TextStyle? get() = getTextWithOptionByKey("notice")

    override val socialContext: String? get() = getTextByKey("social_context")

    override val socialContextWithOption: TextStyle? get() = getTextWithOptionByKey("social_context")

    override val title: String? get() = getTextByKey("title")

    override val titleWithOption: TextStyle? get() = getTextWithOptionByKey("title")

    override val renderType = RenderType.NDA_NATIVE_NORMAL

    /**
     * A new AdBackgroundColorProvider is built on each read, from the current theme option and the
     * ad's templateAd.
     */
    override val adStyleOption: BackgroundColorProvider get() = AdBackgroundColorProvider(nativeAdOptions.getTheme(), nativeAd.templateAd)

    /**
     * The visual key is the ad's extra value.
     */
    override fun getVisualKey(): String? {
        return nativeAd.extra
    }

    override fun isAdInvalidated(): Boolean = nativeAd.isAdInvalidated

    /**
     * Ad choices data is returned only when isVideoStartMuted() is true; otherwise the call logs
     * and returns null. isCustomAdChoicesEnabled and muteAd use the same check, so all three
     * agree.
     */
    override fun getAdChoicesData(): AdFeedbackOption? {
        return if (nativeAdOptions.isVideoStartMuted()) {
            nativeAd.adChoicesData
        } else {
            NasLogger.logInfo(LOG_TAG, "Custom ad choices is not enabled.")
            null
        }
    }

    override fun isCustomAdChoicesEnabled(): Boolean {
        return nativeAdOptions.isVideoStartMuted()
    }

    override fun muteAd(feedback: AdMuteFeedback) {
        if (nativeAdOptions.isVideoStartMuted()) {
            nativeAd.muteAd(feedback)
        } else {
            NasLogger.logInfo(LOG_TAG, "Custom ad choices is not enabled.")
        }
    }

    /**
     * Converts the ad's image for the key with toImageAsset. A key with no image yields null
     * rather than an error.
     */
    fun getImageByKey(key: String): ImageAsset? {
        return nativeAd.getImageByKey(key)?.toImageAsset()
    }

    /**
     * Both text helpers read the same label. This one converts it with toOption into a TextStyle,
     * while getTextByKey returns only its textValue.
     */
    fun getTextWithOptionByKey(key: String): TextStyle? {
        return nativeAd.getLabelByKey(key)?.toOption()
    }

    fun getTextByKey(key: String): String? {
        return nativeAd.getLabelByKey(key)?.textValue
    }

    companion object {

        private const val LOG_TAG = "NdaNativeNormalApi"

        @JvmStatic
        internal fun prepare(nativeAdOptions: GfpNativeAdOptions, nativeAd: NativeNormalAd?, clickHandler: ClickHandler, callback: NativeNormalApi.Callback) {
            try {
                val checkedAd = Preconditions2.checkNotNull(nativeAd, "NdaNativeAd is null.")
                callback.onPrepared(NdaNativeNormalApi(nativeAdOptions, checkedAd, clickHandler, callback))
            } catch (e: Exception) {
                callback.onApiError(GfpError.factory.createWithStat(AdError2.LOAD_NO_FILL_ERROR, "GFP_NO_FILL",
                        e.message, FillResult.NO_FILL))
            }
        }
    }
}
