/*
 * Serves interstitial ads from the Inneractive SDK inside the mediation adapter framework.
 * preRequestAd must run before doRequestAd, because it fills the lateinit spotId and appId from
 * the request info. doRequestAd first makes sure the SDK is initialized. Once that succeeds, it
 * builds an ad spot with a fullscreen unit controller, attaches requestListener and requests the
 * ad. A successful load wires adEventListener onto the selected fullscreen controller, and showAd
 * displays through that same controller. destroy releases the spot and clears the reference, so
 * isLoaded then reports false.
 */
package com.naver.gfpsdk.mediation

import ad.view.CreativeType
import ad.view.InitCallback
import ad.view.ProductType
import ad.view.RenderType
import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.ads.AdError2
import app.ads.FillResult
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController
import com.fyber.inneractive.sdk.external.InneractiveUnitController
import com.naver.ads.NasLogger
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventReporter
import androidx.annotation.VisibleForTesting
import app.ads.GfpSdk

@Provider(
    creativeType = [CreativeType.BANNER, CreativeType.VIDEO, CreativeType.NATIVE],
    productType = ProductType.INTERSTITIAL,
    renderType = [RenderType.DT]
)
class DtInterstitialAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle
) : GfpInterstitialAdAdapter(context, adParam, ad, eventReporter, extraParameter) {

    @VisibleForTesting
    internal var adSpot: InneractiveAdSpot? = null

    @VisibleForTesting
    internal lateinit var spotId: String

    @VisibleForTesting
    internal lateinit var appId: String

    /**
     * With no spot, for example before a request or after destroy, the ad counts as not loaded.
     */
    override fun isLoaded(): Boolean = adSpot?.isReady ?: false

    /**
     * Loaded ads are never reported as invalidated, and no expiry time is given, so the adapter
     * relies on the spot's own readiness.
     */
    override fun isAdInvalidated(): Boolean = false

    override fun getExpirationDelay(): Long = GfpInterstitialAdAdapter.INVALID_EXPIRE_TIME.toLong()

    companion object {
        private val logTag = DtInterstitialAdapter::class.java.simpleName
    }

    override fun destroy() {
        super.destroy()
        adSpot?.destroy()
        adSpot = null
    }

    @Throws(Exception::class)
    override fun preRequestAd() {
        super.preRequestAd()

        // Both values are read here rather than in doRequestAd, so that a missing or malformed id
        // throws from this method before any SDK work starts.
        spotId = DtUtils.getSpotId(adInfo.sdkRequestInfo)
        appId = DtUtils.getAppId(adInfo.sdkRequestInfo)
    }

    override fun doRequestAd() {
        val initCallback = object : InitCallback {
            override fun onSuccess() {
                // If the adapter is no longer active when initialization finishes, no spot is
                // created and neither adRequested nor an error is reported.
                if (!isActive()) {
                    NasLogger.logInfo(logTag, "Not activated but calling request is success")
                    return
                }

                // The mute flag is a global SDK setting, so it is applied again on every request
                // to follow the current sdk properties.
                InneractiveAdManager.setMuteVideo(GfpSdk.sdkProperties.muteAudio)
                DtUtils.setGlobalPrivacyPolicy()

                // The spot is stored only after the request has been issued.
                adSpot = InneractiveAdSpotManager.get().createSpot().apply {
                    // The requestListener getter builds a fresh listener object on each access;
                    // this spot keeps the one created here.
                    setRequestListener(this@DtInterstitialAdapter.requestListener)
                    addUnitController(
                        InneractiveFullscreenUnitController().apply {
                            addContentController(
                                InneractiveFullscreenVideoContentController()
                            )
                        }
                    )
                    val adRequest = InneractiveAdRequest(this@DtInterstitialAdapter.spotId)
                    requestAd(adRequest)
                }

                adRequested()
            }

            // An initialization failure is reported as a load error, and DtInitializer supplies
            // the description of the cause.
            override fun onFailure(error: Throwable) {
                adError(
                    GfpError.create(
                        AdError2.LOAD_ERROR,
                        "GFP_THIRD_PARTY_INIT_ERROR",
                        DtInitializer.describeError(error)
                    )
                )
            }
        }

        DtInitializer.initialize(context, appId, initCallback)
    }

    override fun showAd(activity: Activity): Boolean {
        // The base class check runs first; when it refuses, nothing is shown and no error is
        // raised here.
        if (!super.showAd(activity)) {
            return false
        }
        val fullscreenUnitController: InneractiveFullscreenUnitController? =
            (adSpot?.selectedUnitController as? InneractiveFullscreenUnitController)
        // show and adStarted happen only when the spot's selected controller is a fullscreen one.
        // Otherwise, for example when adSpot is null, a rendering error is reported and false is
        // returned.
        return fullscreenUnitController?.run {
            show(activity)
            adStarted()
            true
        } ?: run {
            adError(
                GfpError.create(
                    AdError2.INTERSTITIAL_RENDERING_ERROR,
                    "GFP_INTERNAL_ERROR",
                    "No eligible InneractiveFullscreenUnitController"
                )
            )
            false
        }
    }

    val adEventListener: InneractiveFullscreenAdEventsListener
        get() {
            return object : InneractiveFullscreenAdEventsListener {
                override fun onAdImpression(inneractiveAdSpot: InneractiveAdSpot?) {
                    adViewableImpression()
                }

                override fun onAdClicked(inneractiveAdSpot: InneractiveAdSpot?) {
                    adClicked()
                }

                override fun onAdWillOpenExternalApp(inneractiveAdSpot: InneractiveAdSpot?) {
                    NasLogger.logDebug(logTag, "onAdWillOpenExternalApp")
                }

                /**
                 * A display error is reported as a load error with FillResult.ERROR. A null spot
                 * or error still produces a message, with "null" in place of the missing part.
                 */
                override fun onAdEnteredErrorState(
                    inneractiveAdSpot: InneractiveAdSpot?,
                    adDisplayError: InneractiveUnitController.AdDisplayError?
                ) {
                    adError(
                        GfpError(
                            AdError2.LOAD_ERROR,
                            "GFP_INTERNAL_ERROR",
                            "[Unit] ${inneractiveAdSpot?.requestedSpotId} " +
                                    "[MSG] ${adDisplayError?.message}",
                            FillResult.ERROR
                        )
                    )
                }

                override fun onAdWillCloseInternalBrowser(inneractiveAdSpot: InneractiveAdSpot?) {
                    NasLogger.logDebug(logTag, "onAdWillCloseInternalBrowser")
                }

                override fun onAdDismissed(inneractiveAdSpot: InneractiveAdSpot?) {
                    // The SDK gives no display duration, so the close is reported with the
                    // invalid-elapsed-time constant.
                    adClosed(GfpInterstitialAdAdapter.INVALID_ELAPSED_TIME)
                }
            }
        }

    val requestListener: InneractiveAdSpot.RequestListener
        get() {
            return object : InneractiveAdSpot.RequestListener {
                override fun onInneractiveSuccessfulAdRequest(inneractiveAdSpot: InneractiveAdSpot?) {
                    (adSpot?.selectedUnitController as? InneractiveFullscreenUnitController)
                        ?.run {
                            setEventsListener(adEventListener)
                            adLoaded()
                            true
                        } ?: run {
                        adError(
                            GfpError.create(
                                AdError2.LOAD_ERROR,
                                "GFP_INTERNAL_ERROR",
                                "No eligible InneractiveFullscreenUnitController"
                            )
                        )
                    }
                }

                override fun onInneractiveFailedAdRequest(
                    inneractiveAdSpot: InneractiveAdSpot?,
                    inneractiveErrorCode: InneractiveErrorCode?
                ) {
                    // DtUtils maps the SDK error code, which may be null, to the framework's
                    // error.
                    adError(DtUtils.getGfpError(inneractiveErrorCode))
                }
            }
        }
}
