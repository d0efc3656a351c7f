/*
 * Adapts the Google Mobile Ads rewarded format to the GFP rewarded adapter lifecycle. preRequestAd
 * must run before doRequestAd because it fills adUnitId. The load callback stores the RewardedAd,
 * and showAd then displays it with a full-screen callback that turns click, impression, show,
 * dismissal and show-failure events into GFP events. The reward earned during show is forwarded
 * through adCompleted, and dismissal clears the stored ad so isLoaded turns false.
 */
package com.naver.gfpsdk.mediation

import androidx.annotation.VisibleForTesting
import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.naver.ads.NasLogger
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventReporter
import app.ads.RewardItem2
import app.ads.AdError2
import ad.view.CreativeType
import ad.view.ProductType
import ad.view.RenderType

@Provider(creativeType = [CreativeType.BANNER, CreativeType.VIDEO, CreativeType.NATIVE], productType = ProductType.REWARDED, renderType = [RenderType.DFP])
class DfpRewardedAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle
) : GfpRewardedAdAdapter(context, adParam, ad, eventReporter, extraParameter) {

    /**
     * Set only by a successful load and cleared on dismissal; it is the only state isLoaded
     * checks.
     */
    @VisibleForTesting
    internal var rewardedAd: RewardedAd? = null

    /**
     * Read in doRequestAd; reading it before preRequestAd assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adUnitId: String

    override fun preRequestAd() {
        super.preRequestAd()
        adUnitId = DfpUtils.getAdUnitId(adInfo.sdkRequestInfo)
    }

    override fun doRequestAd() {
        val context = context
        // Both the load and the adRequested notification sit inside the block handed to
        // DfpUtils.setVideoMuted.
        DfpUtils.setVideoMuted(context) {
            // gfp_no falls back to -1 when the extras lack it; the load result arrives later
            // through DfpRewardedAdLoadCallback.
            RewardedAd.load(context, adUnitId, DfpUtils.getAdManagerAdRequest(context, adParam, adInfo.bidPrice, extraParameters.getInt("gfp_no", -1)), DfpRewardedAdLoadCallback())
            adRequested()
        }
    }

    override fun showAd(activity: Activity): Boolean {
        // Returns true only when the base check passes and an ad has been loaded; otherwise it
        // returns false and nothing is shown.
        if (super.showAd(activity)) {
            rewardedAd?.let {
                // The callback is attached before show so that show-related events reach this
                // adapter.
                it.fullScreenContentCallback = DfpFullScreenContentCallback()
                it.show(activity) { rewardItem: RewardItem ->
                    onUserEarnedReward(rewardItem)
                }
                return true
            }
        }
        return false
    }

    private fun onUserEarnedReward(rewardedItem: RewardItem) {
        val rewardType = rewardedItem.type
        val rewardAmount = rewardedItem.amount
        NasLogger.logDebug(LOG_TAG, "onUserEarnedReward: type[$rewardType], amount[$rewardAmount]")
        // Converts the SDK reward into the GFP reward type and reports completion with it.
        adCompleted(RewardItem2(rewardType, rewardAmount))
    }

    /**
     * Returns the INVALID_EXPIRE_TIME marker rather than a real delay.
     */
    override fun getExpirationDelay(): Long {
        return INVALID_EXPIRE_TIME
    }

    override fun isLoaded(): Boolean {
        return rewardedAd != null
    }

    override fun isAdInvalidated(): Boolean {
        return false
    }

    private inner class DfpRewardedAdLoadCallback : RewardedAdLoadCallback() {

        /**
         * Storing the ad before adLoaded means isLoaded is already true when listeners learn of
         * the load.
         */
        override fun onAdLoaded(ad: RewardedAd) {
            rewardedAd = ad
            adLoaded()
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            val code = loadAdError.code
            val domain = loadAdError.domain
            val message = loadAdError.message
            NasLogger.logWarn(LOG_TAG, "onAdFailedToLoad: code = $code, domain = $domain, message = $message")
            // Every load failure is reported as a no-fill error, with the numeric code kept as a
            // string and a stat type derived by DfpUtils.
            adError(
                GfpError(
                        AdError2.LOAD_NO_FILL_ERROR,
                        loadAdError.code.toString(),
                        loadAdError.message,
                        DfpUtils.getStatType(loadAdError)
                    )
            )
        }
    }

    private inner class DfpFullScreenContentCallback : FullScreenContentCallback() {

        override fun onAdClicked() {
            adClicked()
        }

        override fun onAdDismissedFullScreenContent() {
            NasLogger.logInfo(LOG_TAG, "onAdDismissedFullScreenContent")
            // Clearing the ad makes isLoaded false and makes a later showAd return false; the
            // close is reported with INVALID_ELAPSED_TIME instead of a measured time.
            rewardedAd = null
            adClosed(INVALID_ELAPSED_TIME)
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            val code = adError.code
            val domain = adError.domain
            val message = adError.message
            NasLogger.logWarn(LOG_TAG, "onAdFailedToShowFullScreenContent: code = $code, domain = $domain, message = $message")
            // Show failures use REWARDED_RENDERING_ERROR, unlike load failures; the qualified this
            // calls the adapter's adError.
            this@DfpRewardedAdapter.adError(
                GfpError(
                        AdError2.REWARDED_RENDERING_ERROR,
                        adError.code.toString(),
                        adError.message,
                        DfpUtils.getStatType(adError)
                    )
            )
        }

        /**
         * The SDK impression callback is reported as a viewable impression.
         */
        override fun onAdImpression() {
            adViewableImpression()
        }

        override fun onAdShowedFullScreenContent() {
            NasLogger.logInfo(LOG_TAG, "onAdShowedFullScreenContent")
            adStarted()
        }
    }

    companion object {

        private val LOG_TAG = DfpRewardedAdapter::class.java.simpleName
    }
}
