/*
 * Serves banner creatives by wrapping a MarkupAd. preRequestAd creates the MarkupAd from adInfo,
 * and doRequestAd then registers this adapter as its error and event listener and loads it. The
 * call order matters because ndaAd stays null without preRequestAd and doRequestAd then does
 * nothing. Markup events are translated into the base adapter's callbacks, impressions pause or
 * resume the markup ad, and destroy releases it.
 */
package com.naver.gfpsdk.mediation

import mraid.MraidPlacementType
import app.ads.AdSize2
import ad.view.CreativeType
import ad.view.OmidManager
import ad.view.RenderType
import android.content.Context
import android.os.Bundle
import android.view.View
import com.naver.ads.NasLogger
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.mediation.nda.AdErrorListener
import com.naver.gfpsdk.internal.mediation.nda.AdEvent2
import com.naver.gfpsdk.internal.mediation.nda.MarkupAd
import com.naver.gfpsdk.internal.mediation.nda.MarkupAdRenderingOptions

@Provider(creativeType = [CreativeType.BANNER], renderType = [RenderType.NDA_BANNER, RenderType.NDA_BANNER_JS, RenderType.NDA_BANNER_JS_TAG])
class NdaBannerAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle
) : GfpBannerAdAdapter(context, adParam, ad, eventReporter, extraParameter), AdEvent2.AdEventListener, AdErrorListener {

    private var ndaAd: MarkupAd? = null

    /**
     * Pauses the markup ad only when the base class accepts the rendered impression. A viewable
     * impression later resumes it.
     */
    override fun adRenderedImpression(): Boolean {
        val adRenderedImpression = super.adRenderedImpression()
        if (adRenderedImpression) {
            ndaAd?.pause()
        }
        return adRenderedImpression
    }

    override fun adViewableImpression(): Boolean {
        val adViewableImpression = super.adViewableImpression()
        if (adViewableImpression) {
            ndaAd?.resume()
        }
        return adViewableImpression
    }

    /**
     * After destroy, ndaAd is null, so the null-safe calls elsewhere do nothing.
     */
    override fun destroy() {
        super.destroy()
        ndaAd?.destroy()
        ndaAd = null
    }

    override fun doRequestAd() {
        OmidManager.activate(context)

        ndaAd?.let {
            it.setAdErrorListener(this)
            it.setAdEventListener(this)
            // The boolean option is true only when the ad's render type equals NDA_BANNER_JS_TAG's
            // value, ignoring case.
            it.load(
                context, MarkupAdRenderingOptions(
                    clickHandler,
                    MraidPlacementType.INLINE,
                    RenderType.NDA_BANNER_JS_TAG.value.equals(ad.renderType, ignoreCase = true),
                    layoutType,
                    bannerAdOptions
                )
            )
        }
    }

    /**
     * The size is taken from the markup ad's adEventTracker, or null before the ad is created.
     */
    override fun getAdSize(): AdSize2? {
        return ndaAd?.adEventTracker
    }

    override fun getAdView(): View? {
        return ndaAd?.adViewContainer
    }

    override fun onAdError(error: GfpError) {
        NasLogger.logWarn(
            LOG_TAG,
            "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.errorType.code,
            error.errorSubCode,
            error.errorMessage
        )
        adError(error)
    }

    override fun onAdEvent(adEvent: AdEvent2) {
        val data = adEvent.data
        when (adEvent.type) {
            AdEvent2.AdEventType.MARKUP_AD_RESIZED -> adSizeChanged()
            // An unloaded markup ad destroys the whole adapter, which also drops ndaAd.
            AdEvent2.AdEventType.MARKUP_AD_UNLOADED -> destroy()
            AdEvent2.AdEventType.MARKUP_AD_LOADED -> adLoaded()
            AdEvent2.AdEventType.MARKUP_AD_META_CHANGED -> adMetaChanged(data)
            AdEvent2.AdEventType.AD_CLICKED -> adClicked()
            AdEvent2.AdEventType.AD_MUTED -> adMuted()
            else -> {
                NasLogger.logDebug(LOG_TAG, "other ad event ${adEvent.type.name}")
            }
        }
    }

    /**
     * A 1px impression counts as a rendered impression and pauses the ad when the base class
     * accepts it.
     */
    override fun onImpress1px() {
        adRenderedImpression()
    }

    @Throws(Exception::class)
    override fun preRequestAd() {
        super.preRequestAd()
        // The factory may throw; the exception propagates out of preRequestAd.
        ndaAd = MarkupAd.FACTORY.create(adInfo)
    }

    companion object {
        private val LOG_TAG = NdaBannerAdapter::class.java.simpleName
    }
}
