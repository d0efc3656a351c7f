/*
 * Runs one Google Ad Manager request through an AdLoader that can come back as either a banner
 * view or a native ad, and reports whichever arrives to the base combined adapter. preRequestAd
 * must run before doRequestAd, because it fills the unit id and sizes that the loader needs. A
 * banner goes to onAdManagerAdViewLoaded, which calls adLoaded at once. A native ad goes to
 * DfpNativeApi.prepare with this adapter as its callback, so loading completes later in
 * onPrepared. destroy releases whichever of the two objects is held.
 */
package com.naver.gfpsdk.mediation

import ad.view.CreativeType
import ad.view.RenderType
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import app.ads.AdError2
import app.ads.AdSize2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.formats.AdManagerAdViewOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.naver.ads.NasLogger
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventReporter

@Provider(
    creativeType = [CreativeType.COMBINED],
    renderType = [RenderType.DFP]
)
class DfpCombinedAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle
) : GfpCombinedAdAdapter(context, adParam, ad, eventReporter, extraParameter),
    NativeNormalApi.Callback {

    /**
     * Set only in preRequestAd; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adUnitId: String
    private lateinit var adSizes: Array<AdSize>
    private var adLoader: AdLoader? = null

    @VisibleForTesting
    internal var nativeAd: NativeAd? = null

    @VisibleForTesting
    internal var adManagerAdView: AdManagerAdView? = null

    override fun preRequestAd() {
        super.preRequestAd()
        // Pairs the two adInfo values and destructures them at once; the sizes limit which banner
        // sizes the loader may return.
        val (sdkRequestInfo, requestSizes) = adInfo.sdkRequestInfo to adInfo.requestSizes
        adUnitId = DfpUtils.getAdUnitId(sdkRequestInfo)
        adSizes = DfpUtils.getAdSizes(requestSizes)
    }

    override fun doRequestAd() {
        // Registering both forAdManagerAdView and forNativeAd lets one request fill with either
        // format; adSizes is spread as varargs into the banner registration.
        val builder = AdLoader.Builder(context, adUnitId)
            .forAdManagerAdView({ adManagerAdView ->
                onAdManagerAdViewLoaded(adManagerAdView)
            }, *adSizes)
            .forNativeAd { nativeAd ->
                onNativeAdLoaded(nativeAd)
            }
            .withAdManagerAdViewOptions(AdManagerAdViewOptions.Builder().build())
            .withNativeAdOptions(DfpUtils.getNativeAdOptions(nativeAdOptions))
            .withAdListener(DfpCombinedAdListener())
            .build()
        // "gfp_no" falls back to -1 when the extra bundle lacks it.
        builder.loadAd(
            DfpUtils.getAdManagerAdRequest(
                context,
                adParam,
                adInfo.bidPrice,
                extraParameters.getInt("gfp_no", -1)
            )
        )

        adLoader = builder
        // adRequested follows loadAd; the load callbacks arrive after this returns.
        adRequested()
    }

    private fun onAdManagerAdViewLoaded(adManagerAdView: AdManagerAdView) {
        NasLogger.logDebug(
            logTag,
            "OnAdManagerAdViewLoadedListener.onAdManagerAdViewLoaded"
        )
        this.adManagerAdView = adManagerAdView
        // The web view's scroll bar is removed before adLoaded, so the view handed on is already
        // adjusted.
        DfpUtils.removeScrollBarInWebView(adManagerAdView)
        adLoaded()
    }

    private fun onNativeAdLoaded(nativeAd: NativeAd) {
        NasLogger.logDebug(logTag, "OnNativeAdLoadedListener.onNativeAdLoaded")
        this.nativeAd = nativeAd
        // adLoaded is not called here; the native path finishes only when prepare calls back
        // onPrepared, or onApiError on failure.
        DfpNativeApi.prepare(nativeAdOptions, nativeAd, this)
    }

    override fun destroy() {
        super.destroy()
        // Each field is nulled after destroy, so a second destroy call leaves both untouched.
        adManagerAdView?.destroy()
        adManagerAdView = null

        nativeAd?.destroy()
        nativeAd = null
    }

    override fun getBannerAdView(): View? {
        return adManagerAdView
    }

    override fun getBannerAdSize(): AdSize2? {
        // On the native path adManagerAdView is null and is passed through as is.
        return DfpUtils.getBannerAdSize(adManagerAdView)
    }

    /**
     * Completes the native load path started in onNativeAdLoaded, passing the prepared api to
     * adLoaded.
     */
    override fun onPrepared(nativeApi: NativeNormalApi) {
        adLoaded(nativeApi)
    }

    /**
     * Preparation errors reach the same adError path as load failures.
     */
    override fun onApiError(error: GfpError) {
        adError(error)
    }

    override fun onStartTrackingView() {
        startTrackingView()
    }

    override fun onTrackViewSuccess(adView: View) {
        trackViewSuccess(adView)
    }

    override fun onUntrackView() {
        untrackView()
    }

    @VisibleForTesting
    inner class DfpCombinedAdListener : AdListener() {
        override fun onAdImpression() {
            // Google's impression is reported here as a rendered impression.
            adRenderedImpression()
        }

        override fun onAdClicked() {
            adClicked()
        }

        override fun onAdLoaded() {
            // Only logs; success is signalled by the per-format callbacks registered in
            // doRequestAd.
            NasLogger.logDebug(logTag, "onAdLoaded")
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            // Every load failure maps to LOAD_NO_FILL_ERROR, with the SDK's numeric code carried
            // as a string.
            adError(
                GfpError(
                    AdError2.LOAD_NO_FILL_ERROR,
                    adError.code.toString(),
                    adError.message,
                    DfpUtils.getStatType(adError)
                )
            )
        }
    }

    companion object {
        private val logTag = DfpCombinedAdapter::class.java.simpleName
    }
}
