/*
 * Loads and shows a banner through the Inneractive SDK on behalf of the GFP banner adapter base
 * class. preRequestAd reads the spot ID, app ID and first requested size from the request info. It
 * must run before doRequestAd, which initializes the SDK and then creates an ad spot whose request
 * listener binds the loaded ad into wrappedAdView and reports it loaded. The events listener then
 * forwards impressions, clicks and display errors, and destroy releases the spot and the
 * container.
 */
package com.naver.gfpsdk.mediation

import ad.view.CreativeType
import ad.view.InitCallback
import ad.view.RenderType
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.VisibleForTesting
import app.ads.AdError2
import app.ads.FillResult
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.fyber.inneractive.sdk.external.InneractiveUnitController
import com.naver.ads.NasLogger
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.AdSize2 as RequestSize

@Provider(creativeType = [CreativeType.BANNER], renderType = [RenderType.DT])
class DtBannerAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle
) : GfpBannerAdAdapter(context, adParam, ad, eventReporter, extraParameter) {

    /**
     * Created only after initialization succeeds; null before that and after destroy.
     */
    @VisibleForTesting
    internal var adSpot: InneractiveAdSpot? = null
    /**
     * Container created in doRequestAd that the unit controller binds the ad into; getAdView
     * returns it.
     */
    @VisibleForTesting
    internal var wrappedAdView: ViewGroup? = null
    @VisibleForTesting
    internal var gfpAdSize: app.ads.AdSize2? = null
    @VisibleForTesting
    internal lateinit var spotId: String
    @VisibleForTesting
    internal lateinit var appId: String

    companion object {
        private val TAG = DtBannerAdapter::class.java.simpleName
    }

    /**
     * Only the first requested size is used; an empty list gives null, and the size is never
     * marked full-screen width.
     */
    private fun pickFirstAdSize(sizes: List<RequestSize>): app.ads.AdSize2? {
        val selectedSize = sizes.firstOrNull()
        return if (selectedSize != null) {
            app.ads.AdSize2(
                selectedSize.width,
                selectedSize.height,
                false
            )
        } else {
            null
        }
    }

    /**
     * Base cleanup runs first; removeAllViews then detaches the bound ad from the container before
     * the reference is dropped.
     */
    override fun destroy() {
        super.destroy()
        adSpot?.destroy()
        adSpot = null
        gfpAdSize = null
        wrappedAdView?.removeAllViews()
        wrappedAdView = null
    }

    override fun doRequestAd() {
        DtInitializer.initialize(context, appId, object : InitCallback {
            override fun onSuccess() {
                // Initialization may finish after the adapter has been deactivated; then no spot
                // is created and nothing is reported.
                if (!isActive()) {
                    NasLogger.logWarn(TAG, "Not activated but calling request is success")
                    return
                }
                // The container must exist before the spot is requested, because the success
                // listener binds into it.
                wrappedAdView = RelativeLayout(context)
                DtUtils.setGlobalPrivacyPolicy()
                adSpot = InneractiveAdSpotManager.get().createSpot().apply {
                    this.setRequestListener(getBannerRequestListener())
                    this.addUnitController(InneractiveAdViewUnitController())
                    this.requestAd(InneractiveAdRequest(spotId))
                }
                // Reported as soon as the request is issued, before its result arrives.
                adRequested()
            }

            override fun onFailure(error: Throwable) {
                // Initialization failures become a LOAD_ERROR carrying the initializer's
                // description of the error.
                val msg = DtInitializer.describeError(error)
                adError(GfpError.create(AdError2.LOAD_ERROR, "GFP_THIRD_PARTY_INIT_ERROR", msg))
            }
        })
    }

    fun getAdEventListener(): InneractiveAdViewEventsListener {
        return object : InneractiveAdViewEventsListener {
            override fun onAdImpression(adSpot: InneractiveAdSpot) {
                adRenderedImpression()
            }

            override fun onAdClicked(adSpot: InneractiveAdSpot) {
                adClicked()
            }

            override fun onAdWillCloseInternalBrowser(adSpot: InneractiveAdSpot) {
                NasLogger.logInfo(TAG, "onAdWillCloseInternalBrowser")
            }

            override fun onAdWillOpenExternalApp(adSpot: InneractiveAdSpot) {
                NasLogger.logInfo(TAG, "onAdWillOpenExternalApp")
            }

            override fun onAdEnteredErrorState(
                adSpot: InneractiveAdSpot?,
                adDisplayError: InneractiveUnitController.AdDisplayError?
            ) {
                // A display error is reported with FillResult.ERROR; the message holds the spot ID
                // and the error text, each printed as null when missing.
                adError(
                    GfpError(
                        AdError2.LOAD_ERROR,
                        "GFP_INTERNAL_ERROR",
                        "[Unit] ${adSpot?.requestedSpotId} [MSG] ${adDisplayError?.message}",
                        FillResult.ERROR
                    )
                )
            }

            override fun onAdExpanded(adSpot: InneractiveAdSpot) {
                NasLogger.logInfo(TAG, "onAdExpanded")
            }

            override fun onAdCollapsed(adSpot: InneractiveAdSpot) {
                NasLogger.logInfo(TAG, "onAdCollapsed")
            }

            override fun onAdResized(adSpot: InneractiveAdSpot) {
                NasLogger.logInfo(TAG, "onAdResized")
            }
        }
    }

    override fun getAdSize(): app.ads.AdSize2? {
        // adSpot?.isReady != false holds when there is no spot or the spot is ready, so the chosen
        // size is withheld only while an existing spot is not ready.
        return if (adSpot?.isReady != false) gfpAdSize else null
    }

    override fun getAdView(): View? {
        return wrappedAdView
    }

    fun getBannerRequestListener(): InneractiveAdSpot.RequestListener {
        return object : InneractiveAdSpot.RequestListener {
            /**
             * Reads the adapter's own spot, not the callback argument. If that spot is gone or its
             * selected controller is not an InneractiveAdViewUnitController, the request is
             * reported as failed.
             */
            override fun onInneractiveSuccessfulAdRequest(adSpot: InneractiveAdSpot) {
                (this@DtBannerAdapter.adSpot?.selectedUnitController as? InneractiveAdViewUnitController)?.run {
                    // The events listener is attached before the view is bound and before adLoaded
                    // is reported.
                    this.setEventsListener(getAdEventListener())
                    this.bindView(wrappedAdView)
                    adLoaded()
                } ?: run {
                    adError(
                        GfpError.create(
                            AdError2.LOAD_ERROR,
                            "GFP_INTERNAL_ERROR",
                            "No eligible InneractiveAdViewUnitController"
                        )
                    )
                }
            }

            override fun onInneractiveFailedAdRequest(adSpot: InneractiveAdSpot, errorCode: InneractiveErrorCode) {
                // DtUtils maps the SDK error code to the GfpError passed to the base class.
                adError(DtUtils.getGfpError(errorCode))
            }
        }
    }

    override fun preRequestAd() {
        super.preRequestAd()
        // spotId and appId are lateinit, so reading them in doRequestAd before this runs throws
        // UninitializedPropertyAccessException.
        spotId = DtUtils.getSpotId(adInfo.sdkRequestInfo)
        appId = DtUtils.getAppId(adInfo.sdkRequestInfo)
        gfpAdSize = pickFirstAdSize(adInfo.requestSizes)
    }
}
