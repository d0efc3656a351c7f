/*
 * Builds and holds a native normal ad and its optional OMID visibility tracker. createAsync runs
 * createNativeAd in a task: it accepts only banner or feed native styles, resolves an optional
 * slots type, builds the slot ads, waits for the resolved ad, picks a media renderer and wraps it
 * all in a NativeNormalAdRenderer. createForTemplate builds the same type from a TemplateSlot with
 * an image renderer and no expiry. The tracker has its own order: createVisibilityTracker makes
 * it, startTrackingVisibility starts or updates it, invokeOmidImpression reports the impression,
 * and finishTrackingVisibility (also run by destroy) ends and clears it.
 */
package com.naver.gfpsdk.internal.mediation.nda

import ad.view.AdStyleType
import ad.view.GfpNativeVideoOptions
import ad.view.OmidVisibilityTracker
import ad.view.SlotsType
import ads.util.Preconditions2
import android.content.Context
import android.view.View
import androidx.annotation.VisibleForTesting
import app.ads.R
import com.naver.ads.NasLogger
import com.naver.gfpsdk.NativeAdOptions
import com.naver.gfpsdk.internal.AdInfo2
import com.naver.gfpsdk.internal.AutoPlayConfig
import com.naver.gfpsdk.internal.Style
import com.naver.gfpsdk.internal.VideoAdCommonParam
import com.naver.gfpsdk.internal.VideoAdRequestParams
import com.naver.gfpsdk.mediation.NativeAdResolveResult
import errors.MessageFormatter
import tasks.Task2
import tasks.Tasks
import com.naver.gfpsdk.internal.mediation.nda.slots.RichMediaSlotsAd

/**
 * adType holds the ad meta key from the ad info; it goes to the presenter and is returned again by
 * getExtra, while description and style are exposed to callers as given.
 */
class NativeNormalAd internal constructor(
    resolvedAd: ResolvedAd2,
    resolveResult: NativeAdResolveResult,
    expireTimeMillis: Long,
    tag: String?,
    val description: String?,
    renderer: NativeNormalAdRenderer,
    val style: Style?,
    private val adType: String?
) : NativeAdPresenter<NativeNormalAdRenderingOptions>(resolvedAd, resolveResult, expireTimeMillis, tag, renderer, adType) {

    private val nativeNormalAdRenderer: NativeNormalAdRenderer = renderer

    @VisibleForTesting
    var visibilityTracker: OmidVisibilityTracker? = null

    /**
     * The first call on a tracker that has not started registers each obstruction under its list
     * position (0, 1, 2 and so on) and then starts tracking the view; later calls only pass the
     * new view and obstructions to updateAdView.
     */
    fun startTrackingVisibility(view: View?, obstructionViews: Set<View?>) {
        NasLogger.logDebug(TAG, "startTrackingVisibility")
        visibilityTracker?.let {
            if (!it.isStarted) {
                obstructionViews.forEachIndexed { index, obstructionView ->
                    it.addServiceObstruction(obstructionView, index)
                }
                it.startTracking(view)
            } else {
                it.updateAdView(view, obstructionViews)
            }
        }
    }

    override fun destroy() {
        // Tracking is ended and the tracker dropped before the presenter's own teardown runs.
        finishTrackingVisibility()
        super.destroy()
    }

    override fun getExtra(): String? {
        return adType
    }

    fun finishTrackingVisibility() {
        NasLogger.logDebug(TAG, "finishTrackingVisibility")
        visibilityTracker?.finishTracking()
        // Clearing the field lets a later createVisibilityTracker build a fresh tracker.
        visibilityTracker = null
    }

    fun invokeOmidImpression() {
        NasLogger.logDebug(TAG, "invokeOmidImpression")
        visibilityTracker?.trackImpression()
    }

    /**
     * Keeps a tracker that has already started and builds a new one only when there is none or it
     * has not started yet; any exception is logged as a warning and not rethrown, so the field
     * keeps its previous value.
     */
    fun createVisibilityTracker() {
        runCatching {
            val tracker = visibilityTracker
            if (tracker == null || !tracker.isStarted) {
                val renderingOptions = resolvedAd.omidVendor()
                if (renderingOptions != null) {
                    visibilityTracker =
                        OmidVisibilityTracker.createNativeDisplayTracker(renderingOptions)
                } else {
                    NasLogger.logDebug(TAG, "Doesn't create visibility tracker(OmidVendor is null)")
                }
            }
        }.onFailure {
            NasLogger.logWarn(TAG, MessageFormatter.appendMessage(it, StringBuilder("Failed to create visibility tracker: ")))
        }
    }

    companion object {
        /**
         * Ad meta keys that createRenderer checks when there is no slots type: the first picks the
         * no-control video renderer, the second the parallax image renderer.
         */
        @VisibleForTesting
        const val NORMAL_VIDEO_STYLE = "NORMAL_VIDEO_IMAGE2MOTION"
        @VisibleForTesting
        const val NORMAL_IMAGE_FEED_STYLE = "NORMAL_IMAGE_FEED_INTERACTION"
        const val TAG = "NativeNormalAd"


        /**
         * Maps the slots type to its renderer: SLIDE_HORIZONTAL_ONE_LINE gives
         * VerticalTwoPartMediaRenderer, AUTO_TRANSITION gives UseCaseModule, and every other type
         * gives RichMediaSlotsAd. A constructor failure is logged and yields null, with no image
         * fallback.
         */
        private fun createSlotRenderer(
            slotsType: SlotsType,
            resolvedAd: ResolvedAd2,
            nativeAdOptions: NativeAdOptions,
            adInfo: AdInfo2,
            autoPlayConfig: AutoPlayConfig
        ): MediaRenderer? = runCatching {
            when (slotsType) {
                SlotsType.SLIDE_HORIZONTAL_ONE_LINE -> VerticalTwoPartMediaRenderer(adInfo, resolvedAd, nativeAdOptions, autoPlayConfig, slotsType)
                SlotsType.AUTO_TRANSITION -> UseCaseModule(resolvedAd, nativeAdOptions, slotsType)
                else -> RichMediaSlotsAd(resolvedAd, nativeAdOptions, slotsType)
            }
        }.onFailure {
            NasLogger.logWarn(TAG, "Failed to create SlotRenderer. type=$slotsType, detail=%s", it)
        }.getOrNull()

        @VisibleForTesting
        fun createRenderer(
            slotsType: SlotsType?,
            resolvedAd: ResolvedAd2,
            nativeAdOptions: NativeAdOptions,
            adInfo: AdInfo2,
            autoPlayConfig: AutoPlayConfig
        ): MediaRenderer? = if (slotsType != null) {
            createSlotRenderer(slotsType, resolvedAd, nativeAdOptions, adInfo, autoPlayConfig)
        } else {
            runCatching {
                when (adInfo.getAdMetaInfo()?.key) {
                    NORMAL_VIDEO_STYLE -> {
                        NoControlOutStreamVideoRenderer(resolvedAd)
                    }

                    NORMAL_IMAGE_FEED_STYLE -> {
                        ImageRenderer(resolvedAd, ParallaxImageView.Factory())
                    }

                    else -> {
                        OutStreamVideoRenderer(
                            resolvedAd, applyCreativeId(adInfo, nativeAdOptions), autoPlayConfig
                        )
                    }
                }
            }.onFailure {
                NasLogger.logDebug(TAG, MessageFormatter.appendMessage(it, StringBuilder("Failed to create OutStreamVideoRenderer(")))
            }.getOrNull()
                // Falls back to an image renderer when the media renderer could not be created.
                ?: runCatching {
                    ImageRenderer(
                        resolvedAd, AspectRatioImageView.Factory()
                    )
                }.onFailure {
                    NasLogger.logDebug(TAG, MessageFormatter.appendMessage(it, StringBuilder("Failed to create ImageRenderer(")))
                }.getOrNull()
        }

        @VisibleForTesting
        fun applyCreativeId(adInfo: AdInfo2, nativeAdOptions: NativeAdOptions): GfpNativeVideoOptions {
            nativeAdOptions.videoOptions.qoeTrackingInfo?.creativeId = adInfo.creativeId
            return nativeAdOptions.videoOptions
        }

        @JvmStatic
        fun createAsync(
            context: Context,
            adInfo: AdInfo2,
            nativeAdOptions: NativeAdOptions,
            autoPlayConfig: AutoPlayConfig,
            videoAdCommonParam: VideoAdCommonParam,
            forceOmsdkEnabled: Boolean = false
        ): Task2<NativeNormalAd> {
            return Tasks.submit {
                createNativeAd(adInfo, videoAdCommonParam, nativeAdOptions, forceOmsdkEnabled, autoPlayConfig, context)
            }
        }

        private fun createNativeAd(
            adInfo: AdInfo2,
            videoAdCommonParam: VideoAdCommonParam,
            nativeAdOptions: NativeAdOptions,
            forceOmsdkEnabled: Boolean,
            autoPlayConfig: AutoPlayConfig,
            context: Context,
        ): NativeNormalAd {
            val adStyleType = adInfo.getAdStyleType()
            // Any style type other than BANNER_NATIVE or FEED_NATIVE fails here, before anything
            // else is built.
            Preconditions2.checkArgument(
                AdStyleType.BANNER_NATIVE == adStyleType || AdStyleType.FEED_NATIVE == adStyleType,
                "Not supported ad style type. $adStyleType."
            )

            val assetFilter = adInfo.getAssetFilter()
            val type = adInfo.getAdStyle()?.type
            val adMetaInfo = adInfo.getAdMetaInfo()
            val key = adMetaInfo?.key

            // A slots type is resolved only when the ad style has a type. The catch clauses turn a
            // failed checkNotNull (no matching SlotsType) into GFP_NOT_SUPPORTED_SLOTS_TYPE, and a
            // failed checkState (slots the type does not support) into GFP_INVALID_SLOTS_RESPONSE.
            val slotsType = type?.let {
                // Slots Type
                var slotsType: SlotsType? = null
                try {
                    slotsType = Preconditions2.checkNotNull(SlotsType.find(it, key))
                    Preconditions2.checkState(slotsType.isSupported(adInfo.slots))
                    slotsType
                } catch (e: NullPointerException) {
                    throw LoadException(
                        "GFP_NOT_SUPPORTED_SLOTS_TYPE",
                        "Not supported slots type. $type"
                    )
                } catch (e: IllegalStateException) {
                    throw LoadException(
                        "GFP_INVALID_SLOTS_RESPONSE",
                        "Invalid slots response for $slotsType."
                    )
                }
            }
            // Each slot ad gets its position and the total count, so three ads become slots 0, 1
            // and 2, each with size 3.
            val slotsAds = mutableListOf<Ad>()
            if (slotsType != null) {
                // Slots Ad
                val ads = slotsType.ads(adInfo.slots)
                val size = ads.size
                slotsAds += ads.mapIndexed { index, ad ->
                    NativeAdPresenter.createSlot(ad, index, size, nativeTheme(nativeAdOptions), slotsType)
                }
            }

            val nativeData = adInfo.requireNativeData()
            // Blocks the task thread until the resolved ad is ready; a null result fails
            // checkNotNull.
            val resolvedAd = Preconditions2.checkNotNull(
                Tasks.await(
                    NativeAdPresenter.createNativeAd(
                        nativeData,
                        nativeAdOptions,
                        NativeAdPresenter.defaultImageRequestFactory,
                        VideoAdRequestParams(
                            isAppInForeground = true,
                            isInteractionRequired = true,
                            videoAdCommonParam = videoAdCommonParam,
                            isAutoPlay = adInfo.nativeData?.media?.mediaViewEnabled
                                ?.not()
                                ?: true
                        ),
                        assetFilter,
                        slotsType,
                        slotsAds.toList(),
                        adInfo.omid,
                        forceOmsdkEnabled
                    )
                )
            )

            val renderer = createRenderer(slotsType, resolvedAd, nativeAdOptions, adInfo, autoPlayConfig)
            // A missing renderer is accepted only when auto play is off; otherwise error throws
            // IllegalStateException and no ad is built.
            if (nativeAdOptions.isAutoPlayEnabled && renderer == null) {
                error("MediaRenderer is required.")
            }

            val expireTimeMillis = adInfo.expireTimeMillis
            // The landing URL becomes the tag and the meta key becomes adType; a blank or missing
            // main image URL makes the description fall back to the string resource.
            return NativeNormalAd(
                resolvedAd = resolvedAd,
                resolveResult = NativeAdResolveResult.NOT_PREMIUM,
                expireTimeMillis = expireTimeMillis,
                tag = nativeData.getLandingUrl(),
                description = nativeData.getMainImageUrl()?.takeIf { it.isNotBlank() }
                    ?: context.resources.getString(R.string.ad__native_image_ad_desc),
                renderer = NativeNormalAdRenderer(
                    resolvedAd,
                    adInfo.toAdAction(context),
                    nativeTheme(nativeAdOptions),
                    renderer,
                    null
                ),
                style = nativeData.ext?.defaultStyle,
                adType = key,
            )

        }

        @JvmStatic
        fun createForTemplate(
            resolvedAdForTemplate: TemplateSlot,
            nativeAdOptions: NativeAdOptions
        ): NativeNormalAd {
            // Template ads are never premium and never expire (-1); tag and description come from
            // the main_image and icon slot URLs and are null when a slot is missing, there is no
            // ad action, and the item count is the template's slot count.
            val resolveResult = NativeAdResolveResult.NOT_PREMIUM
            val imageUrl = resolvedAdForTemplate.getSlot("main_image")?.url
            val iconUrl = resolvedAdForTemplate.getSlot("icon")?.url
            val renderer =
                ImageRenderer(resolvedAdForTemplate, AspectRatioImageView.Factory())
            return NativeNormalAd(
                resolvedAd = resolvedAdForTemplate,
                resolveResult = resolveResult,
                expireTimeMillis = -1L,
                tag = imageUrl,
                description = iconUrl,
                renderer = NativeNormalAdRenderer(
                    resolvedAdForTemplate,
                    null,
                    nativeTheme(nativeAdOptions),
                    renderer,
                    null,
                    itemCount = resolvedAdForTemplate.slotCount()
                ),
                style = null,
                adType = null,
            )
        }
    }
}
