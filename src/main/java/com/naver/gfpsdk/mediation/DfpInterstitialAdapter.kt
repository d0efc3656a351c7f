/*
 * Loads and shows a Google Ad Manager interstitial for the base interstitial adapter. preRequestAd
 * resolves the unit id, and doRequestAd loads inside the block given to DfpUtils.setVideoMuted.
 * The load callback stores the ad, and that stored ad decides isLoaded. showAd attaches a
 * full-screen callback and shows the stored ad. Dismissal clears it, so after closing isLoaded is
 * false and showAd returns false until another load stores a new ad.
 */
package com.naver.gfpsdk.mediation

import ad.view.CreativeType
import ad.view.ProductType
import ad.view.RenderType
import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import app.ads.AdError2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.naver.ads.NasLogger
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventReporter

@Provider(
    creativeType = [CreativeType.BANNER, CreativeType.VIDEO, CreativeType.NATIVE],
    productType = ProductType.INTERSTITIAL,
    renderType = [RenderType.DFP]
)
class DfpInterstitialAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle
) : GfpInterstitialAdAdapter(context, adParam, ad, eventReporter, extraParameter) {

    private lateinit var adUnitId: String

    @VisibleForTesting
    internal var interstitialAd: InterstitialAd? = null
    /**
     * Returns INVALID_EXPIRE_TIME, and isAdInvalidated always answers false.
     */
    override fun getExpirationDelay(): Long = INVALID_EXPIRE_TIME

    override fun preRequestAd() {
        super.preRequestAd()
        adUnitId = DfpUtils.getAdUnitId(adInfo.sdkRequestInfo)
    }

    override fun doRequestAd() {
        // Both the load and adRequested run inside this lambda, so adRequested is signalled only
        // when the block passed to setVideoMuted runs.
        DfpUtils.setVideoMuted(context) {
            InterstitialAd.load(
                context,
                adUnitId,
                DfpUtils.getAdManagerAdRequest(
                    context,
                    adParam,
                    adInfo.bidPrice,
                    extraParameters.getInt("gfp_no", -1)
                ),
                DfpInterstitialAdLoadCallback()
            )
            adRequested()
        }
    }

    override fun isLoaded(): Boolean = interstitialAd != null

    override fun isAdInvalidated(): Boolean = false

    override fun showAd(activity: Activity): Boolean {
        // Returns true only when the base check passes and an ad is stored; with no stored ad it
        // returns false even if the base check passed.
        if (super.showAd(activity)) {
            interstitialAd?.let { ad ->
                ad.fullScreenContentCallback = DfpFullScreenContentCallback()
                ad.show(activity)
                return true
            }
        }
        return false
    }

    inner class DfpInterstitialAdLoadCallback : InterstitialAdLoadCallback() {
        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            this@DfpInterstitialAdapter.interstitialAd = interstitialAd
            adLoaded()
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            adError(
                GfpError(
                    if (showAdCalled.get()) {
                        AdError2.INTERSTITIAL_RENDERING_ERROR
                    } else {
                        AdError2.LOAD_NO_FILL_ERROR
                    },
                    adError.code.toString(),
                    adError.message,
                    DfpUtils.getStatType(adError)
                )
            )
        }
    }

    inner class DfpFullScreenContentCallback : FullScreenContentCallback() {

        override fun onAdClicked() {
            adClicked()
        }

        override fun onAdDismissedFullScreenContent() {
            NasLogger.logDebug(logTag, "onAdDismissedFullScreenContent")
            // Clearing the ad makes isLoaded false after the user closes it.
            interstitialAd = null
            // No elapsed time is measured, so INVALID_ELAPSED_TIME is passed.
            adClosed(INVALID_ELAPSED_TIME)
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            adError(
                GfpError(
                    AdError2.INTERSTITIAL_RENDERING_ERROR,
                    adError.code.toString(),
                    adError.message,
                    DfpUtils.getStatType(adError)
                )
            )
        }

        override fun onAdImpression() {
            // Unlike the combined adapter, this impression is reported as a viewable impression.
            adViewableImpression()
        }

        override fun onAdShowedFullScreenContent() {
            NasLogger.logDebug(logTag, "onAdShowedFullScreenContent")
            adStarted()
        }
    }

    companion object {
        private val logTag = DfpInterstitialAdapter::class.java.simpleName
    }
}
