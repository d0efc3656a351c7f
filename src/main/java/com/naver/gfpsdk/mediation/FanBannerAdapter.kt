/*
 * Connects an Audience Network banner to the GFP banner adapter flow. preRequestAd reads the
 * placement id and bid payload from the request info and picks a FAN size from the first requested
 * size. doRequestAd then builds an AdView, starts a bid load with an inner listener and reports
 * the request. The listener forwards errors, loads, clicks and impressions to the base adapter,
 * and on load it records the size that getAdSize returns. preRequestAd must run before
 * doRequestAd, because the lateinit fields it fills are read there and in the listener.
 */
package com.naver.gfpsdk.mediation

import ad.view.CreativeType
import ad.view.RenderType
import ads.util.Preconditions2
import androidx.annotation.VisibleForTesting
import android.content.Context
import android.os.Bundle
import android.view.View
import app.ads.AdError2
import app.ads.AdSize2
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.AdSize2 as RequestSize
import errors.MessageFormatter

@Provider(
    creativeType = [CreativeType.BANNER],
    renderType = [RenderType.FAN]
)
internal class FanBannerAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle
) : GfpBannerAdAdapter(
    context,
    adParam,
    ad,
    eventReporter,
    extraParameter
) {

    /**
     * Set in preRequestAd and read in onAdLoaded, so a load callback before preRequestAd would hit
     * an uninitialized lateinit.
     */
    @VisibleForTesting
    internal lateinit var fanAdSize: AdSize
    /**
     * Stays null until onAdLoaded and is cleared again in destroy, so getAdSize returns null
     * before a load and after teardown.
     */
    @VisibleForTesting
    internal var gfpAdSize: AdSize2? = null

    @VisibleForTesting
    internal lateinit var bidPayload: String
    @VisibleForTesting
    internal lateinit var placementId: String

    @VisibleForTesting
    internal var adView: AdView? = null

    override fun preRequestAd() {
        super.preRequestAd()
        placementId = FanUtils.getPlacementId(adInfo.sdkRequestInfo)
        bidPayload = FanUtils.getBidPayload(adInfo.sdkRequestInfo)
        // A null from convertAdSize means the size list was empty or its first height matched no
        // supported FAN size.
        fanAdSize = Preconditions2.checkNotNull(convertAdSize(adInfo.requestSizes), "Invalid request sizes.")
        FanUtils.setGlobalPrivacyPolicy()
    }

    override fun doRequestAd() {
        // Only the AdView constructor runs inside runCatching; an exception from loadAd in
        // onSuccess is not turned into the init error below.
        runCatching {
            AdView(context, placementId, bidPayload)
        }.onSuccess { fbAdView ->
            fbAdView.loadAd(
                fbAdView.buildLoadAdConfig()
                    .withAdListener(FanBannerAdListener())
                    .withBid(bidPayload)
                    .build()
            )
            // The view is stored only after loadAd has been called, so getAdView returns null
            // until this point and when construction fails.
            adView = fbAdView
            adRequested()
        }.onFailure { throwable ->
            adError(
                GfpError.create(
                    AdError2.LOAD_ERROR,
                    "GFP_THIRD_PARTY_INIT_ERROR",
                    MessageFormatter.appendMessage(
                        throwable,
                        StringBuilder("Failed to construct AdView [MSG] ")
                    )
                )
            )
        }
    }

    override fun getAdSize(): AdSize2? {
        return gfpAdSize
    }

    override fun getAdView(): View? {
        return adView
    }

    override fun destroy() {
        super.destroy()
        // The FAN view is destroyed before the reference is dropped, so a second destroy call does
        // nothing to it.
        adView?.destroy()
        adView = null
        gfpAdSize = null
    }

    @VisibleForTesting
    internal fun convertAdSize(requestSizes: List<RequestSize>): AdSize? {
        // Only the first requested size counts, and only its height; the width is never compared.
        val requestSize = requestSizes.takeIf { it.isNotEmpty() }
            ?.get(0) ?: return null
        // For example, a request whose height equals AdSize.BANNER_HEIGHT_90.height maps to that
        // size, while a height matching none of the three, such as 100, gives null.
        return when (requestSize.height) {
            AdSize.BANNER_HEIGHT_50.height -> {
                AdSize.BANNER_HEIGHT_50
            }
            AdSize.BANNER_HEIGHT_90.height -> {
                AdSize.BANNER_HEIGHT_90
            }
            AdSize.RECTANGLE_HEIGHT_250.height -> {
                AdSize.RECTANGLE_HEIGHT_250
            }
            else -> {
                null
            }
        }
    }

    @VisibleForTesting
    internal inner class FanBannerAdListener : AdListener {
        override fun onError(ad: com.facebook.ads.Ad?, fanAdError: AdError?) {
            // Every FAN load error is reported as no-fill; a null error object gives the code text
            // "null".
            adError(
                GfpError.create(
                    AdError2.LOAD_NO_FILL_ERROR,
                    fanAdError?.errorCode.toString(),
                    fanAdError?.errorMessage,
                    FanUtils.getStatType(fanAdError)
                )
            )
        }

        override fun onAdLoaded(ad: com.facebook.ads.Ad?) {
            // The reported size comes from the FAN size chosen at request time, not from the
            // requested width.
            gfpAdSize = AdSize2(
                fanAdSize.width,
                fanAdSize.height,
                false
            )
            adLoaded()
        }

        override fun onAdClicked(ad: com.facebook.ads.Ad?) {
            adClicked()
        }

        override fun onLoggingImpression(ad: com.facebook.ads.Ad?) {
            // FAN's logging impression counts as a rendered impression here, unlike the
            // interstitial adapter, which reports it as viewable.
            adRenderedImpression()
        }
    }
}
