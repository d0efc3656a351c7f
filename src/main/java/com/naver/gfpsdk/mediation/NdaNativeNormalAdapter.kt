/*
 * Loads an NDA native normal ad and connects it to the GFP native adapter flow. doRequestAd
 * activates OMID and starts NativeNormalAd.createAsync. When that task completes, bindNativeAd
 * stores the ad, registers this adapter as its error and event listener, and passes it to
 * NdaNativeNormalApi.prepare with this adapter as the callback. Load failures become LOAD_ERROR
 * GfpErrors. After that, ad events and errors come back through onAdEvent and onAdError into the
 * base class reporting methods, and destroy releases the stored ad.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import android.os.Bundle
import com.naver.ads.NasLogger
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.VideoAdCommonParam
import com.naver.gfpsdk.internal.mediation.nda.AdErrorListener
import com.naver.gfpsdk.internal.mediation.nda.AdEvent2
import com.naver.gfpsdk.internal.mediation.nda.AdEvent2.AdEventListener
import com.naver.gfpsdk.internal.mediation.nda.AdEvent2.AdEventType
import com.naver.gfpsdk.internal.mediation.nda.NativeNormalAd
import com.naver.gfpsdk.internal.mediation.nda.VastDocument
import ad.view.CreativeType
import ad.view.OmidManager
import ad.view.RenderType
import app.ads.AdError2
import tasks.Task2
import tasks.WrappedRuntimeException
import ads.util.ExceptionUtils
import ads.util.Preconditions2

@Provider(
    creativeType = [CreativeType.NATIVE],
    renderType = [RenderType.NDA_NATIVE_NORMAL]
)
class NdaNativeNormalAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameters: Bundle
) : GfpNativeAdAdapter(context, adParam, ad, eventReporter, extraParameters), AdEventListener, AdErrorListener {

    companion object {
        private const val LOG_TAG = "NdaNativeNormalAdapter"

        /**
         * Runs as the completion listener of the async load. Any exception raised in the try
         * block, such as from the null check or from prepare, becomes an adError call rather than
         * propagating out of the listener.
         */
        private fun bindNativeAd(adapter: NdaNativeNormalAdapter, task: Task2<*>) {
            try {
                val nda = task.result as NativeNormalAd?
                val nativeNormalAd = Preconditions2.checkNotNull(nda)
                // The ad is stored before the listeners are registered and before prepare runs, so
                // destroy and the event handlers can reach it even if preparing reports an error.
                adapter.nativeAd = nativeNormalAd
                // Event listeners
                nativeNormalAd.setAdErrorListener(adapter)
                nativeNormalAd.setAdEventListener(adapter)
                // Prepare API
                NdaNativeNormalApi.prepare(
                    nativeAdOptions = adapter.nativeAdOptions,
                    nativeAd = nativeNormalAd,
                    clickHandler = adapter.clickHandler,
                    callback = adapter
                )
            } catch (e: Exception) {
                // A WrappedRuntimeException is unwrapped so the underlying cause picks the sub
                // code. A VastDocument supplies its own errorCode; any other exception maps to
                // GFP_FAILED_TO_RESOLVE.
                var exception = ExceptionUtils.unwrap(e, WrappedRuntimeException::class.java)
                val errorCode = when (exception) {
                    is VastDocument -> exception.errorCode
                    else -> "GFP_FAILED_TO_RESOLVE"
                }
                adapter.adError(
                    GfpError.factory.createWithStat(
                        apiError = AdError2.LOAD_ERROR,
                        errorSubCode = errorCode,
                        errorMessage = exception.message
                    )
                )
            }
        }
    }

    /**
     * Null until bindNativeAd succeeds and again after destroy. Every use goes through ?., so
     * calls made before the load or after destroy do nothing to the ad.
     */
    private var nativeAd: NativeNormalAd? = null

    fun loadNativeAd() {
        val videoAdCommonParam = VideoAdCommonParam.fromBundle(extraParameters)
        NativeNormalAd.createAsync(
            context = context,
            adInfo = adInfo,
            nativeAdOptions = nativeAdOptions,
            autoPlayConfig = autoPlayConfig,
            videoAdCommonParam = videoAdCommonParam,
            diskCacheMode = diskCacheMode
        ).addOnCompleteListener { task ->
            bindNativeAd(this, task)
        }
        // The request is reported as soon as the load is started, without waiting for the async
        // task to complete.
        adRequested()
    }

    override fun destroy() {
        super.destroy()
        // Base cleanup runs first, then the loaded ad is destroyed and its reference cleared.
        nativeAd?.destroy()
        nativeAd = null
    }

    override fun doRequestAd() {
        // OMID is activated with the context before loading; adViewableImpression later forwards
        // the viewable impression to the ad through invokeOmidImpression.
        OmidManager.activate(context)
        loadNativeAd()
    }

    override fun hasAdditionalImpressionEvents(): Boolean = true

    override fun adViewableImpression() {
        super.adViewableImpression()
        nativeAd?.invokeOmidImpression()
    }

    override fun onAdError(error: GfpError) {
        NasLogger.logInfo(
            LOG_TAG,
            "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.errorType.code, error.errorSubCode, error.errorMessage
        )
        adError(error)
        // After an ad error, visibility tracking on the loaded ad is stopped, the same as after a
        // mute.
        nativeAd?.finishTrackingVisibility()
    }

    override fun onAdEvent(adEvent: AdEvent2) {
        when (adEvent.type) {
            AdEventType.AD_CLICKED -> adClicked()
            // The slot index arrives as a string in the event data. If it is absent, no slot click
            // is reported; otherwise it is parsed to an Int, so "2" becomes adSlotClicked(2).
            AdEventType.AD_SLOT_CLICKED -> (adEvent.data["slotIndex"] as String?)?.let { adSlotClicked(it.toInt()) }
            AdEventType.AD_MUTED -> {
                adMuted()
                nativeAd?.finishTrackingVisibility()
            }
            AdEventType.PRIVACY_CLICKED -> privacyClicked()
            AdEventType.LAZY_RENDER_MEDIA_FAILED -> lazyRenderMediaFailed()
            else -> NasLogger.logDebug(LOG_TAG, "Do not handle event: " + adEvent.type.name)
        }
    }

    override fun onImpress1px() {
        // A 1px impression from the ad is reported as the rendered impression.
        adRenderedImpression()
    }

}
