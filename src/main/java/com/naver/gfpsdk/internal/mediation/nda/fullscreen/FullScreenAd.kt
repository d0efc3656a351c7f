/*
 * Loads and shows full-screen NDA video ads, either rewarded or interstitial, from inline VAST
 * markup. On a background task, createFullScreenAdAsync builds one VideoAdsRequest from the ad
 * info and options, blocks until the resource request resolves, wraps the resolved VASTs in an
 * AdResourceStore, then picks a FullScreenType and a matching FullScreenVideoRenderer. Showing
 * needs an Activity registered earlier through the companion's registerActivity; showAd inflates
 * the full-screen layout into it and prepares rendering on its media view. Pause, resume, stop and
 * configuration changes reach the renderer only when it is a FullScreenVideoRenderer.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import ad.view.AdLoadable
import ad.view.ResourceCallback
import ad.view.ResourceResponse
import ads.util.ClickHandler
import ads.util.Preconditions2
import ads.video.LoadException
import ads.video.player.CompanionAdSlot
import ads.video.player.ResolvedAdView
import ads.video.player.ResolvedCompanionAdViewGroup
import app.ads.AdError2
import app.ads.GfpSdk
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.AdInfo2
import com.naver.gfpsdk.internal.NativeAsset
import com.naver.gfpsdk.internal.ResourceRequest
import com.naver.gfpsdk.internal.VideoAdCommonParam
import com.naver.gfpsdk.internal.mediation.nda.AdRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.AdResourceStore
import com.naver.gfpsdk.internal.mediation.nda.BaseAdRenderer
import com.naver.gfpsdk.internal.mediation.nda.FullScreenAdRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.InterstitialCompanionAdViewGroup
import com.naver.gfpsdk.internal.mediation.nda.MarkupAdRenderer
import com.naver.gfpsdk.internal.mediation.nda.NdaMediaView
import com.naver.gfpsdk.internal.mediation.nda.RenderableAd
import com.naver.gfpsdk.internal.mediation.nda.ResolvedAd2
import com.naver.gfpsdk.internal.mediation.nda.RewardVideoCompanionAdViewGroup
import com.naver.gfpsdk.internal.mediation.nda.VideoResource
import com.naver.gfpsdk.internal.services.adcall.InterstitialInfo
import com.naver.gfpsdk.mediation.nda.R
import java.util.concurrent.atomic.AtomicBoolean
import tasks.Task2
import tasks.TaskCompletionSource
import tasks.Tasks
import java.lang.ref.WeakReference

/**
 * Full screen NDA ad.
 */
class FullScreenAd(
    resolvedAd: ResolvedAd2,
    private val renderer: BaseAdRenderer<out AdRenderingOptions>,
    @get:VisibleForTesting
    val fullScreenType: FullScreenType
) : RenderableAd<AdRenderingOptions>(resolvedAd), AdLoadable {
    override var inspectorEventId: String? = null

    /**
     * The safe cast gives null for any renderer that is not a FullScreenVideoRenderer, so stopAd,
     * pauseAd, resumeAd and onConfigurationChanged do nothing in that case.
     */
    private val fullScreenRenderer get() = renderer as? FullScreenVideoRenderer

    /**
     * Generics are erased at runtime, so this cast cannot fail. prepareRendering must still pass
     * options of the kind the renderer really expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getRenderer(): BaseAdRenderer<AdRenderingOptions> = renderer as BaseAdRenderer<AdRenderingOptions>

    fun stopAd() {
        fullScreenRenderer?.stop()
    }

    /**
     * Only REWARD_MARKUP gets inline options; INTERSTITIAL_VIDEO and REWARD_VIDEO, through the
     * else branch, get full-screen options. Options of any other class make the cast throw, and
     * showAd catches that failure in its runCatching block.
     */
    override fun prepareRendering(context: Context, renderingOptions: AdRenderingOptions) {
        val options = when (fullScreenType) {
            FullScreenType.INTERSTITIAL_VIDEO -> {
                (renderingOptions as FullScreenAdRenderingOptions).toFullScreenOptions()
            }

            FullScreenType.REWARD_MARKUP -> {
                (renderingOptions as FullScreenAdRenderingOptions).toInlineOptions()
            }

            else -> {
                (renderingOptions as FullScreenAdRenderingOptions).toFullScreenOptions()
            }
        }
        super.prepareRendering(context, options)
    }

    /**
     * Requires an activity registered through registerActivity that is neither finishing nor
     * destroyed. The missing-activity path reports REWARDED_RENDERING_ERROR for interstitial ads
     * as well.
     */
    fun showAd(clickHandler: ClickHandler) {
        val activity = getActivity()
        if (activity == null) {
            getAdErrorListener()?.onAdError(
                GfpError.create(
                    AdError2.REWARDED_RENDERING_ERROR,
                    "GFP_INTERNAL_ERROR",
                    "Activity is null, destroyed, or finishing"
                )
            )
            return
        }
        // Failures while inflating, looking up views, casting or rendering are reported to the
        // error listener instead of being thrown to the caller.
        runCatching {
            activity.setContentView(R.layout.gfp__ad__fullscreen_ad_activity)

            val mediaView = activity.findViewById<NdaMediaView>(R.id.gfp__ad__fullscreen_ad_media_view)
            // The media view comes from the layout just inflated, so setContentView must run first
            // or findViewById finds nothing.
            prepareRendering(activity, FullScreenAdRenderingOptions(clickHandler, mediaView))
            val detectingOpenActionView = activity.findViewById<FullScreenAdInspectorOpenActionDetectLayer>(
                R.id.gfp__ad__fullscreen_ad_container
            )
            detectingOpenActionView.openActionListener = this
            if (fullScreenType == FullScreenType.REWARD_MARKUP) {
                // The renderer is cast to MarkupAdRenderer, and its web view container is added on
                // top of the detect layer. createFullScreenAd produces only the two video types,
                // so this branch runs only for an ad built directly with REWARD_MARKUP.
                detectingOpenActionView.addView((renderer as MarkupAdRenderer).getWebView()?.adWebViewContainer)
            }
        }.onFailure { e ->
            getAdErrorListener()?.onAdError(
                GfpError.create(
                    AdError2.REWARDED_RENDERING_ERROR,
                    "GFP_INTERNAL_ERROR",
                    e.message
                )
            )
        }
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        fullScreenRenderer?.onConfigurationChanged(newConfig)
    }

    fun resumeAd() {
        fullScreenRenderer?.resume()
    }

    fun pauseAd() {
        fullScreenRenderer?.pause()
    }

    companion object {
        const val ELAPSED_TIME_KEY = "elapsed_time"

        /**
         * The weak reference keeps this static holder from keeping the Activity alive. Registering
         * and clearing are synchronized, while reads in getActivity are not.
         */
        @Volatile
        private var activityRef: WeakReference<Activity>? = null
        private val loadingFlag: AtomicBoolean = AtomicBoolean(false)

        @JvmStatic
        @Throws(LoadException::class)
        fun fetchResolvedAd(
            adm: String,
            adInfo: AdInfo2,
            fullScreenAdOption: FullScreenAdOption
        ): Task2<ResolvedAd2> {
            // The adm string is treated as inline VAST XML, not as a URL to fetch.
            val source = VastRequestSource.XmlSource(adm)

            // When the SDK is muted the volume is 0, which sets adWillPlayMuted to true.
            val volume = if (GfpSdk.sdkProperties.isMuted()) 0f else 1f
            val a0 = fullScreenAdOption.videoAdCommonParam.vastMaxRedirect
            val d0 = adInfo.timeout
            // A timeout that is not positive falls back to 5000 ms: 0 or -1 gives 5000, while 3000
            // stays 3000.
            val l = if (d0 > 0L) d0 else 5000L // default 5sec
            val extraBundle = buildExtras(adInfo, fullScreenAdOption)
            // Companion ads are requested only for reward ads.
            val companionAdFlag =
                fullScreenAdOption.isRewardAd

            val request = VideoAdsRequest(
                source = source,
                adWillAutoPlay = true,
                adWillPlayMuted = volume == 0f,
                allowMultipleAds = false,
                maxRedirects = a0,
                vastLoadTimeout = l,
                useVideoClicks = false,
                extraBundle = extraBundle,
                companionAdFlag = companionAdFlag,
            )

            val resourceRequest = ResourceRequest(
                videoAdsRequests = listOf(request)
            )

            val completionSource = TaskCompletionSource<ResolvedAd2>()
            // The task completes once, from either onResponse or onError. createFullScreenAd
            // blocks on it with Tasks.await.
            ResourceRequest.submitDefault(resourceRequest, object : ResourceCallback {
                override fun onResponse(request: ResourceRequest, response: ResourceResponse) {

                    // The LinkedHashMap keeps the response's iteration order. Each VAST is keyed
                    // by its response key, and elapsedTime is null whenever nativeData or media is
                    // missing.
                    val cache: MutableMap<String, VideoResource> = LinkedHashMap()
                    runCatching {
                        for ((key, value) in response.vasts) {
                            cache[key] = VideoResource(
                                contentUrl = key,
                                elapsedTime = adInfo.nativeData?.media?.elapsedTime,
                                vastResource = value
                            )
                        }
                    }.onSuccess {
                        // The store's media type is always VIDEO, which is the case
                        // createFullScreenAd accepts.
                        completionSource.setResult(
                            AdResourceStore(
                                mediaType = NativeAsset.MediaType.VIDEO,
                                videoAdsRequests = resourceRequest.videoAdsRequests,
                                videoResources = cache,
                                config = adInfo.omid
                            )
                        )
                    }.onFailure { e ->
                        completionSource.setException(IllegalArgumentException(e.message))
                    }
                }

                // The exception is passed on unchanged, so Tasks.await in createFullScreenAd sees
                // the original failure.
                override fun onError(request: ResourceRequest, exception: Exception) {
                    completionSource.setException(exception)
                }
            }, false)
            return completionSource.task
        }

        @Throws(LoadException::class)
        internal fun createFullScreenAd(adInfo: AdInfo2, fullScreenAdOption: FullScreenAdOption): FullScreenAd {
            // The markup is trimmed before it is checked and used, so surrounding whitespace never
            // reaches the VAST request.
            val adm = Preconditions2.checkNotBlank(adInfo.adm.trim(), "Ad info(VAST) is blank.")
            // Tasks.await blocks the current thread until the resource request completes, which is
            // why createFullScreenAdAsync runs this off the caller's thread.
            val resolvedAd = Preconditions2.checkNotNull(
                Tasks.await(fetchResolvedAd(adm, adInfo, fullScreenAdOption))
            )

            loadingFlag.set(false)

            // Reward plus VIDEO gives REWARD_VIDEO, and non-reward plus VIDEO gives
            // INTERSTITIAL_VIDEO. Any other media type throws.
            val type = when {
                fullScreenAdOption.isRewardAd && resolvedAd.getMediaType() == NativeAsset.MediaType.VIDEO -> {
                    FullScreenType.REWARD_VIDEO
                }

                !fullScreenAdOption.isRewardAd && resolvedAd.getMediaType() == NativeAsset.MediaType.VIDEO -> {
                    FullScreenType.INTERSTITIAL_VIDEO
                }

                else -> throw IllegalArgumentException("Invalid full screen type. isRewardAd: ${fullScreenAdOption.isRewardAd}, mediaType: ${resolvedAd.getMediaType()}")
            }

            // The renderer receives the same type as the ad, so its view factories choose the same
            // interstitial or reward layout.
            return FullScreenAd(
                resolvedAd = resolvedAd,
                renderer = FullScreenVideoRenderer(resolvedAd, type, fullScreenAdOption),
                type
            )
        }

        /**
         * Create a FullScreenAd object from the given ad info object
         */
        @JvmStatic
        fun createFullScreenAdAsync(adInfo: AdInfo2, fullScreenAdOption: FullScreenAdOption): Task2<FullScreenAd> {
            return Tasks.submitOnBackground {
                FullScreenAd.createFullScreenAd(adInfo, fullScreenAdOption)
            }
        }

        @VisibleForTesting
        internal fun buildExtras(adInfo: AdInfo2, fullScreenAdOption: FullScreenAdOption): Bundle {
            val extras = Bundle()
            if (fullScreenAdOption.isRewardAd) {
                val rewardedInfo = adInfo.rewardedInfo
                if (rewardedInfo != null) {
                    extras.putBoolean("show_close_button", rewardedInfo.showCloseButton == 1)
                    extras.putLong("reward_grant", rewardedInfo.rewardGrantSec * 1000L)
                    extras.putBoolean("prevent_leave", rewardedInfo.preventLeave == 1)
                    if (rewardedInfo.s2sCallback != null) {
                        // The key is written only when a callback exists; its absence means there
                        // is none.
                        extras.putBoolean("exist_reward_callback", true)
                    }
                }
            }

            // Skip settings are added whenever interstitialInfo is present, whatever the value of
            // isRewardAd.
            fullScreenAdOption.interstitialInfo?.let {
                extras.putInt("skipAfter", it.skipAfter)
                extras.putInt("skipMin", it.skipMin)
            }

            extras.putLong(VideoAdCommonParam.VIDEO_LOAD_TIMEOUT_KEY, fullScreenAdOption.videoAdCommonParam.videoLoadTimeout)
            extras.putString("tag", "main_video")
            val adChoice = adInfo.adChoice
            // The privacy URL is added only when both adChoice and its privacy value are non-null.
            if (adChoice != null) {
                val adChoicePrivacy = adChoice.privacy
                if (adChoicePrivacy != null) {
                    extras.putString("alternative_privacy_url", adChoicePrivacy)
                }
            }
            return extras
        }

        /**
         * Clears the registered activity reference and sets it to null.
         */
        @JvmStatic
        @Synchronized
        fun clearActivity() {
            // Clearing the WeakReference drops only the reference itself; the Activity is not
            // affected.
            activityRef?.clear()
            activityRef = null
        }

        /**
         * Registers the given activity, replacing any previously registered one.
         */
        @JvmStatic
        @Synchronized
        fun registerActivity(activity: Activity) {
            // clearActivity runs under the same monitor, so it re-enters the lock safely from
            // here.
            clearActivity()
            activityRef = WeakReference(activity)
        }

        /**
         * Returns the registered activity while it is neither destroyed nor finishing;
         * otherwise clears the reference and returns null.
         */
        @JvmStatic
        fun getActivity(): Activity? =
            if (isActivityAvailable()) {
                // The availability check and this get are separate reads, so null can still be
                // returned if the activity is collected between them.
                activityRef?.get()
            } else {
                clearActivity()
                null
            }

        @JvmStatic
        private fun isActivityAvailable(): Boolean = with(activityRef?.get()) {
            // A null activity short-circuits before isDestroyed and isFinishing are read.
            this != null && !isDestroyed && !isFinishing
        }
    }

    enum class FullScreenType {
        REWARD_VIDEO, REWARD_MARKUP, INTERSTITIAL_VIDEO
    }

    /**
     * interstitialInfo defaults to null, and buildExtras then adds no skip keys.
     */
    data class FullScreenAdOption(
        val isRewardAd: Boolean, val videoAdCommonParam: VideoAdCommonParam,
        val interstitialInfo: InterstitialInfo? = null
    )

    internal class FullScreenViewFactory(
        private val fullScreenType: FullScreenType,
        private val fullScreenAdOption: FullScreenAdOption
    ) : ResolvedAdView.Factory {
        override fun create(context: Context): ResolvedAdView {
            // Only INTERSTITIAL_VIDEO gets the interstitial view group, which also receives the
            // options; every other type gets the reward view group.
            return if (fullScreenType == FullScreenType.INTERSTITIAL_VIDEO) {
                InterstitialVideoAdViewGroup(context, fullScreenAdOption)
            } else {
                RewardVideoAdViewGroup(context)
            }
        }
    }

    internal class FullScreenCompanionViewFactory(
        private val fullScreenType: FullScreenType,
    ) : ResolvedCompanionAdViewGroup.Factory(0) {
        override fun getResolvedCompanionAdViewGroup(
            context: Context,
            companionAdSlot: CompanionAdSlot,
            companion: ResolvedCompanion?,
            companionCreatives: List<ResolvedCompanion>
        ): ResolvedCompanionAdViewGroup {
            // This mirrors FullScreenViewFactory: INTERSTITIAL_VIDEO gets interstitial companions,
            // and every other type gets reward companions.
            return if (fullScreenType == FullScreenType.INTERSTITIAL_VIDEO)
                InterstitialCompanionAdViewGroup(context, companionAdSlot, companion, companionCreatives)
            else
                RewardVideoCompanionAdViewGroup(context, companionAdSlot, companion, companionCreatives)
        }
    }
}
