/*
 * Shows an APS banner: preRequestAd reads the first requested size and the bid id, doRequestAd
 * creates a DTBAdView that fetches with that bid and wraps it in a FrameLayout of matching size,
 * and getAdView exposes that container. The view reports back through the DTBAdBannerListener
 * callbacks, which forward load, failure, click and impression to the base adapter on a background
 * executor. preRequestAd must run before doRequestAd because it fills the lateinit fields read
 * there.
 */
package com.naver.gfpsdk.mediation

import ad.view.CreativeType
import ad.view.RenderType
import ads.util.Preconditions2
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import app.ads.AdError2
import app.ads.AdSize2
import com.amazon.device.ads.DTBAdBannerListener
import com.amazon.device.ads.DTBAdUtil
import com.amazon.device.ads.DTBAdView
import com.naver.ads.NasLogger
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventReporter
import tasks.Task2
import tasks.TaskExecutors
import tasks.Tasks

@Provider(creativeType = [CreativeType.BANNER], renderType = [RenderType.APS])
internal class ApsBannerAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameter: Bundle
) : GfpBannerAdAdapter(context, adParam, ad, eventReporter, extraParameter), DTBAdBannerListener {

    /**
     * Bid id passed to fetchAd; set in preRequestAd, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @VisibleForTesting
    internal lateinit var bidInfo: String

    @VisibleForTesting
    internal var dtbAdView: DTBAdView? = null

    @VisibleForTesting
    internal var dtbAdViewContainer: FrameLayout? = null

    @VisibleForTesting
    internal lateinit var size: AdSize2

    override fun getAdSize(): AdSize2 = size

    override fun getAdView(): View? {
        return dtbAdViewContainer
    }

    override fun preRequestAd() {
        super.preRequestAd()
        // Only the first requested size is used; the non-empty check guards first(), which would
        // throw on an empty list.
        val adSize = Preconditions2.checkNotEmpty(adInfo.requestSizes, "Empty requestSizes.").first()
        size = AdSize2(adSize.width, adSize.height, false)
        val requestParams = adParam.apsParam
        // apsParam may be null; its requestId becomes the bid id, and the check rejects a null or
        // empty value.
        bidInfo = Preconditions2.checkNotNullOrEmpty(requestParams?.requestId, "Empty bidInfo.")
    }

    override fun doRequestAd() {
        try {
            // The adapter itself is the listener, and fetchAd runs before the view is stored, so a
            // throw from fetchAd leaves dtbAdView unassigned.
            val dtbAdView = DTBAdView(context, this).also { dtbAdView ->
                dtbAdView.fetchAd(bidInfo)
            }.also { dtbAdView ->
                this.dtbAdView = dtbAdView
            }
            val frameLayout = FrameLayout(context).apply {
                // Width and height go through DTBAdUtil.sizeToDevicePixels, so a 320 by 50 request
                // gives a child of that size in device pixels.
                addView(
                    dtbAdView,
                    DTBAdUtil.sizeToDevicePixels(size.width),
                    DTBAdUtil.sizeToDevicePixels(size.height)
                )
            }.also { frameLayout ->
                dtbAdViewContainer = frameLayout
            }
            adRequested()
        } catch (e: Exception) {
            NasLogger.logError(TAG, "Failed to construct AdView: %s", e.message)
            adError(
                GfpError.create(
                    AdError2.LOAD_ERROR,
                    "GFP_THIRD_PARTY_INIT_ERROR",
                    e.message
                )
            )
        }
    }

    override fun destroy() {
        super.destroy()
        dtbAdView?.destroy()
        // Clearing both references makes getAdView return null after destroy.
        dtbAdView = null
        dtbAdViewContainer = null
    }

    companion object {

        private const val TAG = "ApsBannerAdapter"
    }

    private fun <T> runInBackground(block: () -> T): Task2<T> {
        return Tasks.submitOn({ block() }, TaskExecutors.background())
    }

    override fun onAdLoaded(view: View?) {
        runInBackground {
            adLoaded()
        }
    }

    override fun onAdFailed(view: View?) {
        runInBackground {
            // Every failure the view reports is treated as no fill.
            adError(GfpError.create(AdError2.LOAD_NO_FILL_ERROR, "GFP_NO_FILL"))
        }
    }

    override fun onAdClicked(view: View?) {
        runInBackground {
            adClicked()
        }
    }

    override fun onImpressionFired(view: View?) {
        runInBackground {
            adRenderedImpression()
        }
    }

    override fun onAdOpen(view: View?) {
        // Open, leave-application and close events are only logged.
        NasLogger.logDebug(TAG, "onAdOpen")
    }

    override fun onAdLeftApplication(view: View?) {
        NasLogger.logDebug(TAG, "onAdLeftApplication")
    }

    override fun onAdClosed(view: View?) {
        NasLogger.logDebug(TAG, "onAdClosed")
    }
}
