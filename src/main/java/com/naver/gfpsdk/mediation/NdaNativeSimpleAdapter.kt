/*
 * Loads an NDA native simple ad and connects it to the GFP native simple adapter flow. doRequestAd
 * starts NativeSimpleAd.createAsync. On completion, bindNativeAd stores the ad, registers this
 * adapter for errors, ad events and expandable events, copies the ad's resolveResult, and passes
 * the ad to NdaNativeSimpleApi.prepare with this adapter as the callback. Load failures become
 * LOAD_ERROR GfpErrors and keep a resolveResult when the failure provides one. Later events are
 * forwarded to the base class reporting methods until destroy releases the ad.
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
import com.naver.gfpsdk.internal.mediation.nda.NativeSimpleAd
import com.naver.gfpsdk.internal.mediation.nda.VastDocument
import ad.view.CreativeType
import ad.view.RenderType
import app.ads.AdError2
import app.ads.ExpandableAdEvent
import app.ads.ExpandableAdEvent.ExpandableAdEventListener
import tasks.Task2
import tasks.WrappedRuntimeException
import ads.util.ExceptionUtils
import ads.util.Preconditions2

@Provider(
    creativeType = [CreativeType.NATIVE],
    renderType = [RenderType.NDA_NATIVE_SIMPLE]
)
class NdaNativeSimpleAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventReporter,
    extraParameters: Bundle
) : GfpNativeSimpleAdAdapter(context, adParam, ad, eventReporter, extraParameters), AdEventListener, AdErrorListener,
    ExpandableAdEventListener {

    /**
     * Set by bindNativeAd on success and cleared by destroy. It is accessed with ?., so destroy
     * before the load completes does nothing to the ad.
     */
    private var nativeSimpleAd: NativeSimpleAd? = null

    fun loadNativeSimpleAd() {
        val videoAdCommonParam = VideoAdCommonParam.fromBundle(extraParameters)
        NativeSimpleAd.createAsync(
            context = context,
            adInfo = adInfo,
            nativeSimpleAdOptions = nativeSimpleAdOptions,
            autoPlayConfig = autoPlayConfig,
            videoAdCommonParam = videoAdCommonParam,
            diskCacheMode = diskCacheMode
        ).addOnCompleteListener {
            bindNativeAd(this, it)
        }
        // The request is reported right after the async load is started, not when it completes.
        adRequested()
    }

    /**
     * The start-tracking callback is forwarded to the base class's startTrackingView.
     */
    override fun onStartTrackingView() {
        startTrackingView()
    }

    override fun destroy() {
        super.destroy()
        // Base cleanup runs first, then the loaded ad is destroyed and its reference dropped.
        nativeSimpleAd?.destroy()
        nativeSimpleAd = null
    }

    override fun doRequestAd() {
        // Unlike the normal adapter, this adapter does not activate OMID before the load.
        loadNativeSimpleAd()
    }

    override fun hasAdditionalImpressionEvents(): Boolean = true

    override fun onAdError(error: GfpError) {
        NasLogger.logInfo(
            LOG_TAG,
            "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.errorType.code, error.errorSubCode, error.errorMessage
        )
        // Errors are reported as they arrive; unlike the normal adapter, visibility tracking is
        // not stopped here.
        adError(error)
    }

    override fun onAdEvent(adEvent: AdEvent2) {
        when (adEvent.type) {
            AdEventType.AD_CLICKED -> adClicked()
            // A mute is reported without stopping visibility tracking. Slot clicks are not handled
            // and fall through to the debug log.
            AdEventType.AD_MUTED -> adMuted()
            AdEventType.PRIVACY_CLICKED -> privacyClicked()
            AdEventType.LAZY_RENDER_MEDIA_FAILED -> lazyRenderMediaFailed()
            else -> NasLogger.logDebug(LOG_TAG, "Do not handle event: " + adEvent.type.name)
        }
    }

    override fun onExpandableAdEvent(event: ExpandableAdEvent) {
        // Expandable events are passed through unchanged.
        expandableAdEventFired(event)
    }

    override fun onImpress1px() {
        adRenderedImpression()
    }

    companion object {
        private const val LOG_TAG = "NdaNativeSimpleAdapter"

        /**
         * Runs as the completion listener of the load task. Any exception thrown in the try block
         * becomes an adError call instead of escaping the listener.
         */
        private fun bindNativeAd(adapter: NdaNativeSimpleAdapter, task: Task2<*>) {
            try {
                val nda = task.result as NativeSimpleAd?
                val nativeSimpleAd = Preconditions2.checkNotNull(nda)
                // The ad is stored before the listeners and prepare, so destroy can release it
                // even if preparing fails.
                adapter.nativeSimpleAd = nativeSimpleAd
                // Event listeners
                nativeSimpleAd.setAdErrorListener(adapter)
                nativeSimpleAd.setAdEventListener(adapter)
                // The expandable listener is the one registration the normal adapter does not
                // make. The ad's resolveResult is then copied onto the adapter before prepare
                // runs.
                nativeSimpleAd.setExpandableAdEventListener(adapter)
                // Resolve result
                adapter.resolveResult = nativeSimpleAd.resolveResult
                // Prepare API
                NdaNativeSimpleApi.prepare(
                    nativeSimpleAdOptions = adapter.nativeSimpleAdOptions,
                    nativeSimpleAd = nativeSimpleAd,
                    clickHandler = adapter.clickHandler,
                    callback = adapter
                )
            } catch (e: Exception) {
                // WrappedRuntimeException is unwrapped so the underlying cause is inspected. The
                // sub code defaults to GFP_FAILED_TO_RESOLVE. A VastDocument supplies both its own
                // errorCode and its resolveResult, which replaces any value set before the
                // failure.
                var exception = ExceptionUtils.unwrap(e, WrappedRuntimeException::class.java)
                var errorCode = "GFP_FAILED_TO_RESOLVE"
                if (exception is VastDocument) {
                    adapter.resolveResult = exception.resolveResult
                    errorCode = exception.errorCode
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
}
