/*
 * Builds a native simple ad on a background task: create submits resolve, which turns an AdInfo2
 * into a resolved ad, picks a view renderer and an optional media extension, and wraps them in a
 * NativeSimpleAdRenderer held by the presenter. The ad style decides the path: banner-image ads
 * resolve straight from the native data and render as a center-cropped image, while other styles
 * go through NativeNormalAd, which the shopping template renderer needs. Whether a media extension
 * resolves sets the NativeAdResolveResult, and any exception in resolve is rethrown as
 * NativeAdResolveException carrying the result reached so far.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import ads.util.checkNotNull
import app.image2.LimitedBitmapDecoder
import com.naver.ads.NasLogger
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.internal.AdInfo2
import com.naver.gfpsdk.internal.AutoPlayConfig
import com.naver.gfpsdk.internal.MediaRequestFactory
import com.naver.gfpsdk.internal.NativeAsset
import com.naver.gfpsdk.internal.NativeData
import com.naver.gfpsdk.internal.VideoAdCommonParam
import com.naver.gfpsdk.internal.VideoAdRequestParams
import com.naver.gfpsdk.internal.mediation.nda.slots.RichMediaSlotsAd
import com.naver.gfpsdk.internal.mediation.nda.slots.SmartChannelSlotsView
import com.naver.gfpsdk.mediation.NativeAdResolveResult
import ad.view.AdStyleType
import ad.view.SlotsType
import androidx.annotation.VisibleForTesting
import annotations2.j0_2
import tasks.Task2
import tasks.Tasks

internal class NativeSimpleAd(
    resolvedAd: ResolvedAd2,
    resolveResult: NativeAdResolveResult,
    adExpiredTimestamp: Long,
    clickUrl: String?,
    renderer: NativeSimpleAdRenderer,
    private val visualKey: String?
) : NativeAdPresenter<NativeSimpleAdRenderingOptions>(
    resolvedAd, resolveResult, adExpiredTimestamp, clickUrl, renderer, visualKey
) {

    /**
     * Reports the visual key, which resolve takes from adInfo.adMetaInfo?.key; it is null when the
     * ad has no meta info.
     */
    override val extra: String?
        get() = visualKey

    companion object Factory {

        private const val LOG_TAG = "NativeSimpleAd"

        /**
         * One factory shared by every banner-image resolve in createNativeAd; its bitmap decoder
         * factory is built with enabled set to false.
         */
        private val defaultSpec = MediaRequestFactory(2.0, LimitedBitmapDecoder.Factory(enabled = false))

        @VisibleForTesting
        @j0_2
        fun createNativeAd(
            context: Context,
            adInfo: AdInfo2,
            autoPlayConfig: AutoPlayConfig,
            videoAdCommonParam: VideoAdCommonParam,
            nativeData: NativeData,
            nativeAdOptions: GfpNativeAdOptions,
            renderConfigurationRequired: Boolean = false
        ): Pair<ResolvedAd2, NativeNormalAd?> {
            // The style alone picks the path: BANNER_IMAGE resolves from nativeData without a
            // NativeNormalAd, so the second element of the pair is null, while every other style
            // creates a NativeNormalAd and reuses its resolvedAd.
            val adStyleType = adInfo.adStyleType
            val resolvedAd: ResolvedAd2?
            val localNativeNormalAd: NativeNormalAd?
            if (adStyleType == AdStyleType.BANNER_IMAGE) {
                val adParams = VideoAdRequestParams(true, true, videoAdCommonParam)
                // Waits for the task's result inside this call; create reaches this code through
                // Tasks.submitOnBackground.
                resolvedAd = Tasks.await(
                    NativeAdPresenter.createNativeAd(nativeData, defaultSpec, adParams, renderConfigurationRequired)
                )
                localNativeNormalAd = null
            } else {
                localNativeNormalAd = Tasks.await(
                    NativeNormalAd.createAsync(
                        context, adInfo, nativeAdOptions, autoPlayConfig, videoAdCommonParam, renderConfigurationRequired
                    )
                )
                // A null NativeNormalAd leaves resolvedAd null, which checkNotNull below rejects.
                resolvedAd = localNativeNormalAd?.resolvedAd
            }
            return resolvedAd.checkNotNull() to localNativeNormalAd
        }

        @VisibleForTesting
        @j0_2
        fun createRenderer(
            adInfo: AdInfo2,
            resolvedAd: ResolvedAd2,
            nativeNormalAd: NativeNormalAd?,
            nativeAdOptions: GfpNativeAdOptions,
            nativeSimpleBackgroundOption: NativeAdLayoutParams
        ): AdRenderer {
            val adStyleType: AdStyleType = adInfo.adStyleType
            // SlotsType comes from adStyle.type, and the slots branch is reached only for styles
            // other than BANNER_IMAGE, which is checked first.
            val slotsType = SlotsType.of(adInfo.adStyle?.type)

            return when {
                adStyleType === AdStyleType.BANNER_IMAGE -> {
                    val viewFactory = CenterCropImageView.CenterCropImageViewFactory()
                    ImageRenderer(resolvedAd, viewFactory)
                }
                slotsType === SlotsType.SLIDE_HORIZONTAL_1 -> {
                    RichMediaSlotsAd(
                        resolvedAd,
                        nativeAdOptions,
                        slotsType,
                        SmartChannelSlotsView.SmartChannelSlotsViewFactory(nativeSimpleBackgroundOption)
                    )
                }
                else -> {
                    // The fallback branch needs a visual key naming a ShoppingTemplateType, for
                    // example NORMAL_IMAGE_SHOPPINGLABEL selects SHOPPING_LABEL; a null or unknown
                    // key fails here, and resolve wraps that failure.
                    val visual = adInfo.adMetaInfo?.key.checkNotNull("Visual key is null.")
                    val viewRendererFactory = ShoppingTemplateType.fromAdTypeName(visual)
                        .checkNotNull("Invalid visual key: $visual")
                    // The template renderer is given the NativeNormalAd, so it cannot work with
                    // the null produced on the banner-image path.
                    NativeSimpleTemplateRenderer(
                        resolvedAd,
                        viewRendererFactory,
                        nativeAdOptions,
                        nativeNormalAd.checkNotNull("Can't initiate NativeSimpleTemplateRenderer due to nullable NativeAd")
                    )
                }
            }
        }

        @VisibleForTesting
        @j0_2
        fun createMediaExtension(mediaExt: NativeAsset.MediaExt?, videoAdCommonParam: VideoAdCommonParam): MediaExtensionRenderer<out CacheStore>? {
            // Returns null when there is no media ext or its extensions list is empty, so only a
            // non-empty ext reaches MediaExtensionRenderer.create.
            return mediaExt
                ?.takeIf { it.extensions.isNotEmpty() }
                ?.let {
                    MediaExtensionRenderer.create(it, videoAdCommonParam)
                }
        }

        @JvmStatic
        fun create(
            context: Context,
            adInfo: AdInfo2,
            nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
            autoPlayConfig: AutoPlayConfig,
            videoAdCommonParam: VideoAdCommonParam,
            renderConfigurationRequired: Boolean = false
        ): Task2<NativeSimpleAd> {
            // Runs resolve on a background thread and returns the task that yields the built ad.
            return Tasks.submitOnBackground {
                resolve(
                    nativeSimpleAdOptions,
                    adInfo,
                    context,
                    autoPlayConfig,
                    videoAdCommonParam,
                    renderConfigurationRequired
                )
            }
        }

        private fun resolve(
            nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
            adInfo: AdInfo2,
            context: Context,
            autoPlayConfig: AutoPlayConfig,
            commonParam: VideoAdCommonParam,
            renderConfigurationRequired: Boolean
        ): NativeSimpleAd {
            // Starts as NOT_PREMIUM and is changed only by the media extension step; the catch
            // block reports whatever value it holds when a failure happens, so errors before that
            // step report NOT_PREMIUM.
            var resolveResult: NativeAdResolveResult = NativeAdResolveResult.NOT_PREMIUM
            try {
                val adSlotType = NdaUtils.getAdSlotType(nativeSimpleAdOptions)
                val nativeData = adInfo.nativeData
                // Options for the inner native ad carry the slot type from the simple ad options
                // and have autoPlayEnabled forced to true.
                val nativeAdOptions = GfpNativeAdOptions.Builder()
                    .setAdSlotType(adSlotType)
                    .apply {
                        autoPlayEnabled = true
                    }
                    .build()
                val (resolvedAd, normalAd) = createNativeAd(
                    context,
                    adInfo,
                    autoPlayConfig,
                    commonParam,
                    nativeData,
                    nativeAdOptions,
                    renderConfigurationRequired
                )
                val layoutParams = NativeAdLayoutParams(
                    nativeData.ext,
                    adSlotType,
                    resolveResult,
                    nativeSimpleAdOptions.maxHeight,
                    nativeSimpleAdOptions.minHeight
                )
                val renderer = createRenderer(adInfo, resolvedAd, normalAd, nativeAdOptions, layoutParams)
                // A media extension failure is caught on its own instead of failing the whole ad:
                // the ad still resolves, but the result becomes PREMIUM_BUT_FAILED.
                val mediaExtensionResult = runCatching {
                    createMediaExtension(nativeData.media?.ext, commonParam)
                }
                mediaExtensionResult.exceptionOrNull()?.let { exception ->
                    NasLogger.logInfo(LOG_TAG, "Failed to resolve MediaExtensionAd(${exception.message})")
                    resolveResult = NativeAdResolveResult.PREMIUM_BUT_FAILED
                }

                val mediaExtension = mediaExtensionResult.getOrNull()
                // A non-null extension marks the ad PREMIUM; a null result without an exception,
                // such as a missing or empty ext, leaves NOT_PREMIUM.
                if (mediaExtension != null) {
                    resolveResult = NativeAdResolveResult.PREMIUM
                }
                // Only renderers other than the shopping template get an ad action built from
                // adInfo; the template renderer path receives null.
                val nativeAdAction = if (renderer !is NativeSimpleTemplateRenderer) {
                    adInfo.toAdAction(context)
                } else {
                    null
                }
                return NativeSimpleAd(
                    resolvedAd,
                    resolveResult,
                    adInfo.expireTimeMillis,
                    nativeData.getLandingUrl(),
                    NativeSimpleAdRenderer(
                        resolvedAd,
                        nativeAdAction,
                        adSlotType,
                        renderer,
                        mediaExtension,
                        layoutParams
                    ),
                    adInfo.adMetaInfo?.key
                )
            } catch (e: Exception) {
                // Any failure is wrapped with the resolve result reached so far, so a failure
                // after the extension step can carry PREMIUM or PREMIUM_BUT_FAILED.
                throw NativeAdResolveException(resolveResult, e)
            }
        }
    }
}
