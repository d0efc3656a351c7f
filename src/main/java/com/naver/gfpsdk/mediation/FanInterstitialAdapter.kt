/*
 * Connects an Audience Network interstitial to the GFP interstitial adapter. The adapter is itself
 * the FAN extended listener. preRequestAd reads the placement id and bid payload, doRequestAd
 * creates and loads the ad, and showAd shows it once the base check passes. The FAN callbacks map
 * to load, click, impression, start, close and error events. An atomic flag makes sure only one
 * close is reported.
 */
package com.naver.gfpsdk.mediation

import ad.view.CreativeType
import ad.view.ProductType
import ad.view.RenderType
import androidx.annotation.VisibleForTesting
import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.ads.AdError2
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdExtendedListener
import com.naver.ads.NasLogger
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventReporter
import java.util.concurrent.atomic.AtomicBoolean

@Provider(
    creativeType = [
        CreativeType.BANNER,
        CreativeType.VIDEO,
        CreativeType.NATIVE
    ],
    productType = ProductType.INTERSTITIAL,
    renderType = [RenderType.FAN]
)
internal class FanInterstitialAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle
) : GfpInterstitialAdAdapter(
    context,
    adParam,
    ad,
    eventReporter,
    extraParameter
),
    InterstitialAdExtendedListener {

    companion object {
        val LOG_TAG = FanInterstitialAdapter::class.java.simpleName

        /**
         * Negative sentinel that getExpirationDelay always returns.
         */
        internal const val UNSET_EXPIRATION_DELAY: Long = -1
    }

    @VisibleForTesting
    internal lateinit var bidPayload: String
    @VisibleForTesting
    internal lateinit var placementId: String

    /**
     * Lets only the first of onInterstitialDismissed and onInterstitialActivityDestroyed report a
     * close.
     */
    @VisibleForTesting
    internal val didAdClosed = AtomicBoolean(false)
    @VisibleForTesting
    internal var interstitialAd: InterstitialAd? = null

    override fun preRequestAd() {
        super.preRequestAd()
        placementId = FanUtils.getPlacementId(adInfo.sdkRequestInfo)
        bidPayload = FanUtils.getBidPayload(adInfo.sdkRequestInfo)
        FanUtils.setGlobalPrivacyPolicy()
    }

    override fun doRequestAd() {
        // Unlike the banner, construction runs without a catch here, so a constructor exception
        // propagates out of doRequestAd.
        interstitialAd = createAndLoadInterstitialAd()
        adRequested()
    }

    @VisibleForTesting
    internal fun createAndLoadInterstitialAd(): InterstitialAd =
        InterstitialAd(context, placementId)
            .also { fanInterstitialAd ->
                fanInterstitialAd.loadAd(
                    fanInterstitialAd.buildLoadAdConfig()
                        .withAdListener(this@FanInterstitialAdapter)
                        .withBid(bidPayload)
                        .build()
                )
            }

    override fun destroy() {
        super.destroy()
        interstitialAd?.destroy()
        interstitialAd = null
    }

    /**
     * False when no ad has been created or after destroy has nulled the reference.
     */
    override fun isLoaded() = interstitialAd?.isAdLoaded ?: false

    override fun isAdInvalidated() = interstitialAd?.isAdInvalidated ?: false

    override fun getExpirationDelay(): Long {
        return UNSET_EXPIRATION_DELAY
    }

    override fun showAd(activity: Activity): Boolean {
        // If the base showAd check fails, the FAN ad is never touched.
        if (!super.showAd(activity)) {
            return false
        }
        return interstitialAd?.let {
            val result = it.show()
            // A failed show destroys the FAN ad but keeps the reference, so isLoaded and
            // isAdInvalidated still query that destroyed instance.
            if (!result) {
                it.destroy()
            }
            result
        } ?: false
    }

    override fun onError(ad: com.facebook.ads.Ad?, fanAdError: AdError?) {
        adError(
            GfpError(
                if (showAdCalled.get()) {
                    AdError2.INTERSTITIAL_RENDERING_ERROR
                } else {
                    AdError2.LOAD_NO_FILL_ERROR
                },
                fanAdError?.errorCode.toString(),
                fanAdError?.errorMessage.toString(),
                FanUtils.getStatType(fanAdError)
            )
        )
    }

    override fun onAdLoaded(ad: com.facebook.ads.Ad?) {
        adLoaded()
    }

    override fun onAdClicked(ad: com.facebook.ads.Ad?) {
        adClicked()
    }

    override fun onLoggingImpression(ad: com.facebook.ads.Ad?) {
        // FAN's logging impression is reported as viewable here, while the banner reports it as
        // rendered.
        adViewableImpression()
    }

    override fun onInterstitialDisplayed(ad: com.facebook.ads.Ad?) {
        adStarted()
    }

    override fun onInterstitialDismissed(ad: com.facebook.ads.Ad?) {
        NasLogger.logDebug(LOG_TAG, "onInterstitialDismissed")
        // getAndSet flips the flag in one atomic step. For example, a dismiss followed by an
        // activity destroy yields exactly one adClosed call.
        if (!didAdClosed.getAndSet(true)) {
            // The close is reported without a measured display time.
            adClosed(GfpInterstitialAdAdapter.INVALID_ELAPSED_TIME)
        }
    }

    override fun onInterstitialActivityDestroyed() {
        NasLogger.logDebug(LOG_TAG, "onInterstitialActivityDestroyed")
        if (!didAdClosed.getAndSet(true)) {
            adClosed(GfpInterstitialAdAdapter.INVALID_ELAPSED_TIME)
        }
    }

    /**
     * Rewarded Video Extended Listener functions
     */
    override fun onRewardedAdCompleted() {
        // The rewarded callbacks from the extended listener are only logged and trigger no adapter
        // event.
        NasLogger.logDebug(LOG_TAG, "onRewardedAdCompleted")
    }

    override fun onRewardedAdServerSucceeded() {
        NasLogger.logDebug(LOG_TAG, "onRewardedAdServerSucceeded")
    }

    override fun onRewardedAdServerFailed() {
        NasLogger.logDebug(LOG_TAG, "onRewardedAdServerFailed")
    }
}
