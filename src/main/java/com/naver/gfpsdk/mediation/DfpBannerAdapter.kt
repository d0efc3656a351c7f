/*
 * Serves banner ads through Google Ad Manager behind the GFP banner adapter. preRequestAd reads
 * the ad unit id and sizes from adInfo, and doRequestAd builds an AdManagerAdView from them and
 * starts the load. DfpBannerAdListener passes Ad Manager callbacks on to the base class's click,
 * impression, error and loaded reporting. preRequestAd must run before doRequestAd, since both
 * lateinit fields are read there.
 */
package com.naver.gfpsdk.mediation

import ad.view.CreativeType
import ad.view.RenderType
import android.content.Context
import android.os.Bundle
import android.view.View
import app.ads.AdError2
import app.ads.AdSize2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventReporter
import androidx.annotation.VisibleForTesting

@Provider(creativeType = [CreativeType.BANNER], renderType = [RenderType.DFP])
class DfpBannerAdapter(
    context: Context, adParam: AdParam, ad: Ad, eventReporter: EventReporter,
    extraParameter: Bundle
) : GfpBannerAdAdapter(context, adParam, ad, eventReporter, extraParameter) {
    private lateinit var adUnitId: String
    private lateinit var adSizes: Array<AdSize>

    @VisibleForTesting
    internal var adManagerAdView: AdManagerAdView? = null

    /**
     * The base class is torn down first. The Ad Manager view is then destroyed and the reference
     * cleared, so getAdView and getAdSize see null afterwards.
     */
    override fun destroy() {
        super.destroy()
        adManagerAdView?.destroy()
        adManagerAdView = null
    }

    public override fun doRequestAd() {
        val adView = AdManagerAdView(context).apply {
            setAdSizes(*adSizes)
            adUnitId = this@DfpBannerAdapter.adUnitId
            adListener = DfpBannerAdListener()
            // An absent "gfp_no" extra is passed as -1.
            val adManagerAdRequest = DfpUtils.getAdManagerAdRequest(
                context,
                adParam,
                adInfo.bidPrice,
                extraParameters.getInt("gfp_no", -1)
            )
            loadAd(adManagerAdRequest)
        }
        // The view is kept for getAdView, getAdSize and onAdLoaded, and adRequested reports the
        // request once loadAd has been called.
        adManagerAdView = adView
        adRequested()
    }

    override fun getAdView(): View? {
        return adManagerAdView
    }

    override fun getAdSize(): AdSize2? {
        return DfpUtils.getBannerAdSize(adManagerAdView)
    }

    public override fun preRequestAd() {
        super.preRequestAd()
        val (params, sizes) = Pair(adInfo.sdkRequestInfo, adInfo.requestSizes)
        this.adUnitId = DfpUtils.getAdUnitId(params)
        this.adSizes = DfpUtils.getAdSizes(sizes)
    }

    @VisibleForTesting
    inner class DfpBannerAdListener : AdListener() {
        override fun onAdClicked() {
            adClicked()
        }

        override fun onAdImpression() {
            adRenderedImpression()
        }

        /**
         * Every Ad Manager load failure is reported as LOAD_NO_FILL_ERROR, carrying Ad Manager's
         * numeric code as a string, its message, and a stat type derived from the error.
         */
        override fun onAdFailedToLoad(adError: LoadAdError) {
            this@DfpBannerAdapter.adError(
                GfpError(
                    AdError2.LOAD_NO_FILL_ERROR,
                    adError.code.toString(),
                    adError.message,
                    DfpUtils.getStatType(adError)
                )
            )
        }

        override fun onAdLoaded() {
            // The view is adjusted before adLoaded tells the base class that the ad is ready.
            DfpUtils.removeScrollBarInWebView(adManagerAdView)
            adLoaded()
        }
    }
}
