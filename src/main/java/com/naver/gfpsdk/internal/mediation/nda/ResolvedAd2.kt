/*
 * Declares the keyed lookups a renderer uses to fetch a resolved ad's assets, plus an adapter that
 * exposes them as a NativeAssetProvider. The adapter reads text and styled text through
 * getTextAsset and images through getMediaAsset. It maps fixed keys such as "title", "body",
 * "advertiser" and "icon" to the provider's named getters. A missing asset gives null, not an
 * error. The adapter uses no other lookup of this interface.
 */
package com.naver.gfpsdk.internal.mediation.nda

import ad.view.SlotsType
import app.ads.BackgroundColorProvider
import app.image.ImageRequest
import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.internal.NativeAsset
import com.naver.gfpsdk.internal.OmidVendor
import com.naver.gfpsdk.mediation.NativeAssetProvider
import app.ads.ImageAsset
import app.ads.TextStyle

/**
 * 렌더링에 사용할 광고 소재를 제공하는 인터페이스.
 */
internal interface ResolvedAd2 {
    val mediaType: NativeAsset.MediaType?

    fun getLinkAsset(key: String): VideoResource?
    fun getClickHandler(): OmidVendor?

    fun getTrackingAsset(key: String): ImageRequest?

    fun getOptionAsset(key: String): KeyedStateProvider?

    fun getTextAsset(key: String): LabelResource?

    fun getImageAsset(key: String): MarkupResource?

    fun getDataAsset(key: String): TrackingResource?

    fun getVideoRequest(key: String): VideoAdsRequest?

    fun getVideoAd(): SlotsType?

    fun getMediaAsset(key: String): ImageResource?
    fun getExtraAssets(): List<TemplateSlot>
    fun getActionAsset(key: String): PropertyResource?

    companion object {
        // JvmStatic lets Java call this extension as a static method, with the resolved ad as its
        // first argument.
        @JvmStatic
        fun ResolvedAd2.createNativeAssetProvider(): NativeAssetProvider {
            // Each call builds a new adapter with no cache, so every getter queries resolvedAd
            // again.
            return ResolvedAdAssetProvider(this)
        }

        private class ResolvedAdAssetProvider(private val resolvedAd: ResolvedAd2): NativeAssetProvider {
            /**
             * The plain and styled getters for one key read the same text asset; both are null
             * when it is absent.
             */
            private fun textWithOption(key: String): TextStyle? = resolvedAd.getTextAsset(key)?.toOption()
            private fun text(key: String): String? = resolvedAd.getTextAsset(key)?.text
            /**
             * Images come from getMediaAsset, not getImageAsset, converted with toAdsAsset.
             */
            private fun imageAsset(key: String): ImageAsset? = resolvedAd.getMediaAsset(key)?.toAdsAsset()


            /**
             * No style option is offered; this always returns null.
             */
            override fun getAdStyleOption(): BackgroundColorProvider? {
                return null
            }

            override fun getAdvertiserName(): String? = text("advertiser")

            override fun getAdvertiserNameWithOption(): TextStyle? = textWithOption("advertiser")

            override fun getBody(): String? = text("body")

            override fun getBodyWithOption(): TextStyle? = textWithOption("body")

            override fun getCallToAction(): String? = text("call_to_action")

            override fun getCallToActionWithOption(): TextStyle? = textWithOption("call_to_action")

            /**
             * Extra getters pass the caller's key through unchanged, so getExtraText("title")
             * returns the same as getTitle().
             */
            override fun getExtraImage(key: String): ImageAsset? = imageAsset(key)

            override fun getExtraText(key: String): String? = text(key)

            override fun getExtraTextWithOption(key: String): TextStyle? = textWithOption(key)

            override fun getIcon(): ImageAsset? = imageAsset("icon")

            /**
             * The main image is stored under "main_image".
             */
            override fun getImage(): ImageAsset? = imageAsset("main_image")

            override fun getNotice(): String? = text("notice")

            override fun getNoticeWithOption(): TextStyle? = textWithOption("notice")

            override fun getSocialContext(): String? = text("social_context")

            override fun getSocialContextWithOption(): TextStyle? = textWithOption("social_context")

            override fun getTitle(): String? = text("title")

            override fun getTitleWithOption(): TextStyle? = textWithOption("title")

        }
    }
}
