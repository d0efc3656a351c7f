/*
 * Loads a Facebook Audience Network native ad from a bid payload and reports each outcome through
 * the GFP adapter callbacks. preRequestAd must run first, since doRequestAd reads the lateinit
 * placementId and bidPayload it sets. On load, the stored ad is dispatched by concrete type to
 * FanNativeApi or FanNativeBannerApi, which report back to this adapter. SDK errors, impressions
 * and clicks map to adError, adRenderedImpression and adClicked. destroy unregisters and destroys
 * the held ad and clears the field.
 */
package com.naver.gfpsdk.mediation

import ad.view.CreativeType
import ad.view.RenderType
import androidx.annotation.VisibleForTesting
import android.content.Context
import android.os.Bundle
import app.ads.AdError2
import app.ads.FillResult
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdBase.MediaCacheFlag
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.naver.ads.NasLogger
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad as GfpAd
import com.naver.gfpsdk.internal.EventReporter

@Provider(
    renderType = [RenderType.FAN],
    creativeType = [CreativeType.NATIVE]
)
internal class FanNativeAdapter(
    context: Context,
    adParam: AdParam,
    ad: GfpAd,
    eventReporter: EventReporter,
    extraParameter: Bundle
) : GfpNativeAdAdapter(
    context, adParam, ad, eventReporter, extraParameter
) {

    /**
     * Holds the ad as its base type because the payload may yield a NativeAd or a NativeBannerAd.
     * It is set only after loadAd is issued and cleared in destroy.
     */
    @VisibleForTesting
    internal var nativeAd: NativeAdBase? = null

    @VisibleForTesting
    internal lateinit var placementId: String

    @VisibleForTesting
    internal lateinit var bidPayload: String

    override fun preRequestAd() {
        super.preRequestAd()
        // Reading either field before this assignment would throw; inside doRequestAd that
        // exception is caught and reported as a load error.
        placementId = FanUtils.getPlacementId(adInfo.sdkRequestInfo)
        bidPayload = FanUtils.getBidPayload(adInfo.sdkRequestInfo)
        FanUtils.setGlobalPrivacyPolicy()
    }

    override fun destroy() {
        super.destroy()
        // Views registered by a tracker are unregistered before the ad itself is destroyed.
        nativeAd?.let {
            it.unregisterView()
            it.destroy()
        }
        nativeAd = null
    }

    override fun doRequestAd() {
        // Any exception while creating or loading the ad becomes a LOAD_ERROR carrying the
        // exception message. adRequested is reached only when nothing threw.
        runCatching {
            NativeAdBase.fromBidPayload(context, placementId, bidPayload).also { nativeAdBase ->
                nativeAdBase.loadAd(
                    nativeAdBase.buildLoadAdConfig()
                        .withAdListener(FanNativeAdListener())
                        .withMediaCacheFlag(MediaCacheFlag.ALL)
                        .withPreloadedIconView(-1, -1)
                        .withBid(bidPayload)
                        .build()
                )
                // onAdLoaded dispatches on this field rather than on its own ad parameter.
                this.nativeAd = nativeAdBase
            }
            adRequested()
        }.onFailure { cause ->
            adError(
                GfpError.create(
                    AdError2.LOAD_ERROR,
                    "GFP_INTERNAL_ERROR",
                    cause.message
                )
            )
        }
    }

    @VisibleForTesting
    inner class FanNativeAdListener : NativeAdListener {
        /**
         * Invoked when an ad is loaded and ready to be displayed
         */
        override fun onAdLoaded(ad: Ad) {
            // Anything other than the two supported types, including null after destroy, falls to
            // the no-fill branch.
            when (val nativeAdBase = nativeAd) {
                is NativeAd -> {
                    // The adapter is passed as the callback, so the prepared API or its error
                    // comes back here.
                    FanNativeApi.prepare(nativeAdOptions, nativeAdBase, this@FanNativeAdapter)
                }

                is NativeBannerAd -> {
                    FanNativeBannerApi.prepare(nativeAdOptions, nativeAdBase, this@FanNativeAdapter)
                }

                else -> {
                    adError(
                        GfpError(
                            AdError2.LOAD_NO_FILL_ERROR,
                            "GFP_NO_FILL",
                            "Native ad type is not of type NativeAd or NativeBannerAd.",
                            FillResult.NO_FILL
                        )
                    )
                }
            }
        }

        /**
         * Ad Error
         *
         * Invoked when an ad has failed to load
         */
        override fun onError(ad: Ad, adError: AdError) {
            // The call is qualified so it reaches the adapter's method rather than the parameter
            // of the same name. The SDK error code becomes the error code text, and FanUtils
            // derives the stat type from the SDK error.
            this@FanNativeAdapter.adError(
                GfpError(
                    AdError2.LOAD_NO_FILL_ERROR,
                    adError.errorCode.toString(),
                    adError.errorMessage,
                    FanUtils.getStatType(adError)
                )
            )
        }

        /**
         * Impression
         *
         * Invoked when the ad is logged to server
         */
        override fun onLoggingImpression(ad: Ad) {
            // Ad impression logged callback
            adRenderedImpression()
        }

        /**
         * Click Event
         *
         * Invoked when a user clicks on an ad
         */
        override fun onAdClicked(ad: Ad) {
            adClicked()
        }

        /**
         * Invoked when the ad's media has begun precaching
         */
        override fun onMediaDownloaded(ad: Ad) {
            NasLogger.logDebug(LOG_TAG, "onMediaDownloaded")
        }
    }

    companion object {
        /**
         * Tag used for the debug log in onMediaDownloaded.
         */
        val LOG_TAG: String = FanNativeAdapter::class.java.simpleName
    }
}
