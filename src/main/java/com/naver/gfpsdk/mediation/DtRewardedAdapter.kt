/*
 * Connects an Inneractive full-screen rewarded ad to the GfpRewardedAdAdapter lifecycle.
 * preRequestAd reads the spot and app IDs, and doRequestAd initializes through DtInitializer, then
 * creates a spot with a full-screen video controller and requests an ad. The request listener
 * attaches the event and reward listeners to the spot's selected controller before it reports the
 * load, and those listeners turn SDK callbacks into adapter events. The stored adSpot is the state
 * shared by the load callback, isLoaded, showAd and destroy.
 */
package com.naver.gfpsdk.mediation

import ad.view.CreativeType
import ad.view.InitCallback
import ad.view.ProductType
import ad.view.RenderType
import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import app.ads.AdError2
import app.ads.FillResult
import app.ads.GfpSdk
import app.ads.RewardItem2
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController
import com.fyber.inneractive.sdk.external.InneractiveUnitController
import com.naver.ads.NasLogger
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventReporter

@Provider(
    creativeType = [CreativeType.BANNER, CreativeType.VIDEO, CreativeType.NATIVE],
    productType = ProductType.REWARDED,
    renderType = [RenderType.DT],
)
class DtRewardedAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle,
) : GfpRewardedAdAdapter(context, adParam, ad, eventReporter, extraParameter) {
    /**
     * Filled in by preRequestAd, so doRequestAd must run after it or reading this lateinit
     * property throws.
     */
    @VisibleForTesting
    internal lateinit var appId: String

    @VisibleForTesting
    internal lateinit var spotId: String

    @VisibleForTesting
    internal var adSpot: InneractiveAdSpot? = null

    /**
     * Expiry is not tracked: the invalid expire constant is returned and isAdInvalidated is always
     * false.
     */
    override fun getExpirationDelay(): Long = GfpRewardedAdAdapter.INVALID_EXPIRE_TIME

    override fun isAdInvalidated(): Boolean = false

    override fun preRequestAd() {
        super.preRequestAd()
        // Both IDs are looked up in sdkRequestInfo through DtUtils, which validates them before
        // the request starts.
        spotId = DtUtils.getSpotId(adInfo.sdkRequestInfo)
        appId = DtUtils.getAppId(adInfo.sdkRequestInfo)
    }

    override fun doRequestAd() {
        DtInitializer.initialize(context, appId, object : InitCallback {
            override fun onSuccess() {
                // The initialization callback can arrive after the adapter is no longer active;
                // then no spot is created and nothing is reported.
                if (!isActive) {
                    NasLogger.logInfo(TAG, "Not activated but calling request is success")
                    return
                }

                // Mute and privacy settings are applied to the SDK before the spot exists and
                // before the request is issued.
                InneractiveAdManager.setMuteVideo(GfpSdk.sdkProperties.muteAudio)
                DtUtils.setGlobalPrivacyPolicy()

                val inneractiveAdSpot = InneractiveAdSpotManager.get().createSpot()
                // The listener is attached before requestAd so the request result has somewhere to
                // go.
                inneractiveAdSpot.setRequestListener(getRequestListener())

                val controller = InneractiveFullscreenUnitController()
                // showAd and the success listener later cast selectedUnitController to this
                // full-screen controller type.
                controller.addContentController(InneractiveFullscreenVideoContentController())

                inneractiveAdSpot.addUnitController(controller)
                inneractiveAdSpot.requestAd(InneractiveAdRequest(spotId))

                // The spot is kept for isLoaded, showAd, the success listener and destroy.
                adSpot = inneractiveAdSpot
                adRequested()
            }

            override fun onFailure(error: Throwable) {
                val errorMsg = DtInitializer.describeError(error)
                // An initialization failure is reported as a load error with the third-party init
                // sub code and the described cause.
                adError(GfpError.create(AdError2.LOAD_ERROR, "GFP_THIRD_PARTY_INIT_ERROR", errorMsg))
            }
        })
    }

    override fun destroy() {
        super.destroy()
        // Clearing the reference makes isLoaded return false and showAd take its error path
        // afterwards.
        adSpot?.destroy()
        adSpot = null
    }

    /**
     * False when no spot was created, or when the adapter has been destroyed.
     */
    override fun isLoaded(): Boolean = adSpot?.isReady ?: false

    override fun showAd(activity: Activity): Boolean {
        // The base class decides first whether showing may proceed.
        if (!super.showAd(activity)) {
            return false
        }
        // Null when there is no spot or when the selected controller is of another type, which
        // leads to the error branch.
        val controller = adSpot?.selectedUnitController as? InneractiveFullscreenUnitController
        return if (controller != null) {
            controller.show(activity)
            adStarted()
            true
        } else {
            adError(GfpError.create(AdError2.LOAD_ERROR, "GFP_INTERNAL_ERROR", "No eligible InneractiveFullscreenUnitController"))
            false
        }
    }

    fun getRequestListener(): InneractiveAdSpot.RequestListener = object : InneractiveAdSpot.RequestListener {
        override fun onInneractiveSuccessfulAdRequest(inneractiveAdSpot: InneractiveAdSpot?) {
            // The stored spot is used rather than the one passed to the callback.
            val unitController = adSpot?.selectedUnitController
            (unitController as? InneractiveFullscreenUnitController)
                ?.apply {
                    // Both listeners are set before adLoaded, so events and the reward from a
                    // later show reach the adapter.
                    setEventsListener(getAdEventListener())
                    setRewardedListener(getRewardListener())
                    adLoaded()
                }
                ?: run {
                    adError(GfpError.create(AdError2.LOAD_ERROR, "GFP_INTERNAL_ERROR", "No eligible InneractiveFullscreenUnitController"))
                }
        }

        override fun onInneractiveFailedAdRequest(
            inneractiveAdSpot: InneractiveAdSpot?,
            inneractiveErrorCode: InneractiveErrorCode?,
        ) {
            // DtUtils.getGfpError maps the SDK code, which may be null, to the error type, sub
            // code and fill result.
            adError(DtUtils.getGfpError(inneractiveErrorCode))
        }
    }

    fun getAdEventListener(): InneractiveFullscreenAdEventsListener {
        return object : InneractiveFullscreenAdEventsListener {
            override fun onAdDismissed(inneractiveAdSpot: InneractiveAdSpot?) {
                // The SDK gives no elapsed display time, so the invalid constant is passed.
                adClosed(GfpRewardedAdAdapter.INVALID_ELAPSED_TIME)
            }

            override fun onAdWillCloseInternalBrowser(inneractiveAdSpot: InneractiveAdSpot?) {
                NasLogger.logDebug(TAG, "onAdWillCloseInternalBrowser")
            }

            override fun onAdWillOpenExternalApp(inneractiveAdSpot: InneractiveAdSpot?) {
                NasLogger.logDebug(TAG, "onAdWillOpenExternalApp")
            }

            override fun onAdEnteredErrorState(
                inneractiveAdSpot: InneractiveAdSpot?,
                adDisplayError: InneractiveUnitController.AdDisplayError?,
            ) {
                // The message names the requested spot and the display error; either null part
                // appears as "null" in the text.
                adError(
                    GfpError(
                        AdError2.LOAD_ERROR,
                        "GFP_INTERNAL_ERROR",
                        "[Unit] ${inneractiveAdSpot?.requestedSpotId} [MSG] ${adDisplayError?.message}",
                        FillResult.ERROR,
                    )
                )
            }

            override fun onAdClicked(inneractiveAdSpot: InneractiveAdSpot?) {
                adClicked()
            }

            override fun onAdImpression(inneractiveAdSpot: InneractiveAdSpot?) {
                // The SDK impression callback counts as a viewable impression.
                adViewableImpression()
            }
        }
    }

    fun getRewardListener(): InneractiveFullScreenAdRewardedListener = InneractiveFullScreenAdRewardedListener {
        // Every reward callback completes the ad with the same fixed reward item.
        adCompleted(REWARD_ITEM)
    }

    companion object {
        private val TAG = DtRewardedAdapter::class.java.simpleName
        /**
         * Built from the DT render type value and an amount of 1.
         */
        private val REWARD_ITEM = RewardItem2(RenderType.DT.value, 1)
    }
}
