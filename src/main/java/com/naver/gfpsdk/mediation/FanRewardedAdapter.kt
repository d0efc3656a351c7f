/*
 * Adapts a Meta rewarded video ad to the rewarded adapter base class. preRequestAd reads the
 * placement id and bid payload from the request info and applies the privacy policy. doRequestAd
 * then creates the RewardedVideoAd and loads it with this adapter as its listener, then reports
 * adRequested. Meta callbacks map onto base events for click, load, error, impression, completion
 * and close. showAd runs the base checks before showing the Meta ad, and didAdClosed makes sure a
 * close is reported only once.
 */
package com.naver.gfpsdk.mediation

import ad.view.CreativeType
import ad.view.ProductType
import ad.view.RenderType
import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.ads.AdError2
import app.ads.RewardItem2
import androidx.annotation.VisibleForTesting
import com.facebook.ads.AdError
import com.facebook.ads.AdExperienceType
import com.facebook.ads.RewardedVideoAd
import com.facebook.ads.RewardedVideoAdExtendedListener
import com.naver.ads.NasLogger
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventReporter
import java.util.concurrent.atomic.AtomicBoolean

@Provider(
    creativeType = [CreativeType.BANNER, CreativeType.VIDEO, CreativeType.NATIVE],
    productType = ProductType.REWARDED,
    renderType = [RenderType.FAN]
)
internal class FanRewardedAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle
) : GfpRewardedAdAdapter(context, adParam, ad, eventReporter, extraParameter),
    RewardedVideoAdExtendedListener {

    @VisibleForTesting
    internal var rewardedAd: RewardedVideoAd? = null
    @VisibleForTesting
    internal lateinit var placementId: String
    @VisibleForTesting
    internal lateinit var bidPayload: String

    /**
     * Shared by the close and activity-destroyed callbacks so that whichever fires first reports
     * the close.
     */
    @VisibleForTesting
    internal val didAdClosed = AtomicBoolean(false)

    override fun getExpirationDelay(): Long = NO_EXPIRATION_DELAY
    /**
     * Before a request and after destroy, rewardedAd is null, so both checks report false.
     */
    override fun isAdInvalidated(): Boolean = rewardedAd?.isAdInvalidated ?: false
    override fun isLoaded(): Boolean = rewardedAd?.isAdLoaded ?: false

    override fun destroy() {
        super.destroy()
        rewardedAd?.destroy()
        rewardedAd = null
    }

    override fun doRequestAd() {
        // Option type 1 selects the rewarded interstitial experience
        val type = if (1 == rewardedAdOptions.type) {
            AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL
        } else {
            AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED
        }
        // The new ad is stored before the load starts, so callbacks from the load find rewardedAd
        // set.
        this.rewardedAd = RewardedVideoAd(context, placementId).apply {
            loadAd(
                buildLoadAdConfig().withAdListener(this@FanRewardedAdapter)
                    .withAdExperience(type)
                    .withBid(bidPayload).build()
            )
        }
        adRequested()
    }

    override fun onAdClicked(ad: com.facebook.ads.Ad?) {
        adClicked()
    }

    override fun onAdLoaded(ad: com.facebook.ads.Ad?) {
        adLoaded()
    }

    override fun onError(ad: com.facebook.ads.Ad?, error: AdError?) {
        // An error after showAd was called counts as a rendering failure; an error before that,
        // such as during load, counts as no fill.
        val errorType = if (showAdCalled.get()) {
            AdError2.REWARDED_RENDERING_ERROR
        } else {
            AdError2.LOAD_NO_FILL_ERROR
        }
        adError(
            GfpError.create(
                errorType,
                error?.errorCode.toString(),
                error?.errorMessage,
                FanUtils.getStatType(error)
            )
        )
    }

    override fun onLoggingImpression(ad: com.facebook.ads.Ad?) {
        adViewableImpression()
    }

    override fun onRewardedVideoActivityDestroyed() {
        NasLogger.logInfo(LOG_TAG, "onRewardedVideoActivityDestroyed")
        // getAndSet(true) returns false only for the first caller, so if both this and
        // onRewardedVideoClosed fire, adClosed runs once. destroy still runs in each of them.
        if (!didAdClosed.getAndSet(true)) {
            adClosed(GfpRewardedAdAdapter.INVALID_ELAPSED_TIME)
        }
        rewardedAd?.destroy()
    }

    override fun onRewardedVideoClosed() {
        NasLogger.logInfo(LOG_TAG, "onRewardedVideoClosed")
        if (!didAdClosed.getAndSet(true)) {
            adClosed(GfpRewardedAdAdapter.INVALID_ELAPSED_TIME)
        }
        rewardedAd?.destroy()
    }

    override fun onRewardedVideoCompleted() {
        // The reward is fixed: type "FAN", amount 1, whatever the Meta ad reports.
        adCompleted(RewardItem2(RENDER_TYPE_NAME, REWARD_AMOUNT))
    }

    override fun preRequestAd() {
        super.preRequestAd()
        placementId = FanUtils.getPlacementId(adInfo.sdkRequestInfo)
        bidPayload = FanUtils.getBidPayload(adInfo.sdkRequestInfo)
        FanUtils.setGlobalPrivacyPolicy()
    }

    override fun showAd(activity: Activity?): Boolean {
        // When the base checks fail, the Meta ad is not touched and false is returned.
        if (!super.showAd(activity)) {
            return false
        }
        return rewardedAd?.let {
            // A failed show destroys the Meta ad and reports false without calling adStarted; a
            // null ad also yields false.
            if (it.show()) {
                adStarted()
                true
            } else {
                it.destroy()
                false
            }
        } ?: false
    }

    companion object {

        private const val NO_EXPIRATION_DELAY = -1L
        private const val RENDER_TYPE_NAME = "FAN"
        private const val REWARD_AMOUNT = 1

        val LOG_TAG: String = FanRewardedAdapter::class.java.simpleName
    }
}
