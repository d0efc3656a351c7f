/*
 * Runs one ad load. It checks the adapter classes, starts a main-thread timeout, and gets a
 * waterfall response, either through a network call or handed in directly. It then queues the
 * response's ads, optionally preloads them, and turns the head of the queue into an adapter
 * through reflection. Results reach a MediationListener, while progress is logged through
 * InternalGfpSdk.logEvent and adCallEvent, and each picked ad gets its own EventReporter. The
 * queue, the extras Bundle, the timing fields and the reporter are shared across these steps.
 * requestMediation or startWithResponse must run first, because they set the listener, product
 * type and adapter classes that later steps read.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import ad.AdException
import ad.AdapterNotFoundException
import ad.view.BlacklistedProviderException
import ad.view.CreativeType
import ad.view.GfpAdException
import ad.MediationListener
import ad.view.ProductType
import ad.view.RenderType
import androidx.annotation.VisibleForTesting
import ads.ApiException
import ads.AdManager
import com.naver.ads.NasLogger
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.AdPreloader
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.mediation.GfpAdAdapter
import com.naver.gfpsdk.mediation.Provider
import com.naver.gfpsdk.mediation.SignalData
import com.naver.ads.network.Caller
import com.naver.ads.network.ParseException
import com.naver.ads.network.RequestState
import com.naver.ads.network.Response
import com.naver.ads.network.ServerException
import net.jalvovia.HttpRequest
import app.ads.AdError2
import app.ads.FillResult
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.CancellationException
import tasks.SignalBundleHolder
import tasks.Tasks
import tasks.VerificationSession
import ads.util.MainThreadTimer
import ads.util.Preconditions2

/**
 * T is the adapter type the listener receives. preloadEnabled marks the ad call as one made for
 * caching and also delays rendering until AdPreloader reports success.
 */
internal class MediationProcessor<T : GfpAdAdapter> constructor(
    private val context: Context,
    private val adParam: AdParam,
    private val adCallEvent: AdCallEvent,
    private val preloadEnabled: Boolean,
) {
    @VisibleForTesting
    var productType: ProductType? = null

    @VisibleForTesting
    var mediationListener: MediationListener<T>? = null
    /**
     * Null until a start method succeeds. Both the response time and the timeout latency are
     * measured from this value.
     */
    private var adCallRequestTime: Long? = null
    /**
     * A value of 0 means no response has been timed yet, and logEvent leaves the field out in that
     * case. For example, a request at 1000 and a response at 1350 store 350.
     */
    private var adCallResTime: Long = 0L
    /**
     * Copied from the response. It is used to report how long ago the ad was cached; it stays null
     * when the response carries no cache time.
     */
    private var cachedTimeMillis: Long? = null
    private var mediationLogListener: EventReporter.TrackingCallback? = null

    @VisibleForTesting
    val adQueue: Queue<Ad> = LinkedList()

    @VisibleForTesting
    val timeoutHandler = MainThreadTimer(Handler(Looper.getMainLooper()))

    @VisibleForTesting
    val extras = Bundle()
    /**
     * Its token and the holder's task are given to adCallClient when it is built. The task is
     * completed by the background signal job in requestMediation, and cancel() cancels this
     * session.
     */
    private val signalCollector = VerificationSession()
    private val signalScope = signalCollector.cancellationToken()
    private val signalBundleHolder = SignalBundleHolder(signalScope)

    @VisibleForTesting
    val adCallClient = RequestFactory.createAdRequest(adParam, signalBundleHolder.task, signalScope, isCallForCaching = preloadEnabled)

    /**
     * Waterfall-level event tracking from the latest non-empty response. Its trackerMap supplies
     * the GFP trackers in createEventReporter.
     */
    @VisibleForTesting
    var adConfig: EventTracking? = null

    @VisibleForTesting
    var adapterClasses: Set<Class<out T>> = emptySet()

    /**
     * Render types that are handled client-to-server. createAdapter rejects these before it
     * searches for an adapter class.
     */
    @VisibleForTesting
    var unsupportedRenderTypes: Set<RenderType> = emptySet()

    @VisibleForTesting
    var eventReporter: EventReporter? = null

    companion object AdapterMatcher {
        private val LOG_TAG: String = "r"
        const val EMPTY_ADS_MESSAGE = "Ads is empty."

        /**
         * Check that the [Provider] supports the [renderType] and [creativeType] and is declared for the
         * [productType] and [subRenderType].
         *
         * @return false if [provider] is null or any attribute does not match.
         */
        fun matchesProvider(
            provider: Provider?,
            renderType: RenderType,
            creativeType: CreativeType,
            productType: ProductType,
            subRenderType: SubRenderType,
        ): Boolean {
            // All four attributes must agree. Render and creative types only need to be members of
            // the provider's declared sets, but the product type and sub render type must be
            // equal. For example, a provider declaring renderType {A, B} matches a request for B.
            return (provider != null) &&
                    (renderType in provider.renderType) &&
                    (creativeType in provider.creativeType) &&
                    (provider.productType == productType) &&
                    (provider.renderSubType == subRenderType)
        }


        /**
         * Check that the [Provider] declared for [adapterClass] is matched to the [renderType], [creativeType],
         * [productType] and [subRenderType].
         */
        fun matchesAdapterClass(
            adapterClass: Class<out GfpAdAdapter>,
            renderType: RenderType,
            creativeType: CreativeType,
            productType: ProductType,
            subRenderType: SubRenderType,
        ): Boolean {
            // getAnnotation returns null for a class without @Provider, so such a class never
            // matches.
            return matchesProvider(adapterClass.getAnnotation(Provider::class.java), renderType, creativeType, productType, subRenderType)
        }
    }

    /**
     * Takes exactly one ad from the queue. Any failed property check, including a poll on an empty
     * queue, is reported as an internal error through reportLoadError. An EMPTY render type goes
     * down the no-fill path instead. This method never moves on to the next queued ad by itself.
     */
    @VisibleForTesting
    fun loadNextAd() {
        val currAd: Ad
        val finalRenderType: RenderType
        val finalCreativeType: CreativeType
        val finalProductType: ProductType
        val finalSubRenderType: SubRenderType
        try {
            currAd = Preconditions2.checkNotNull(adQueue.poll(), "Ad is null.")!!
            // The pick is logged before validation, so invalid ads are logged as picked too.
            notifyAdPicked(currAd)

            // Assigned before the checks so that the catch block reports through this ad's
            // trackers.
            eventReporter = createEventReporter(currAd)
            Preconditions2.checkNotNull(currAd.adInfo, "AdInfo is null.")
            finalRenderType = Preconditions2.checkNotNull(RenderType.parse(currAd.renderType), "Invalid render type.")!!
            finalCreativeType = Preconditions2.checkNotNull(CreativeType.fromValue(currAd.creativeType), "Invalid creative type.")!!
            finalProductType = Preconditions2.checkNotNull(productType, "Invalid product type.")!!
            // The sub render type comes from the "c2sSubRenderType" entry of sdkRequestInfo. If no
            // code resolves, the ad is rejected as invalid.
            finalSubRenderType = Preconditions2.checkNotNull(SubRenderType.fromCode(currAd.adInfo?.sdkRequestInfo?.get("c2sSubRenderType")), "Invalid sub render type.")!!
        } catch (e: Exception) {
            reportLoadError(GfpError.create(AdError2.INTERNAL_ERROR, "GFP_RECEIVED_INVALID_PROPERTY", e.message))
            return
        }

        // Checked only after every property is valid, so an ad with an EMPTY render type still
        // needs a valid creative type and sub render type.
        if (finalRenderType == RenderType.EMPTY) {
            failEmptyRenderType()
            return
        }
        try {
            // eventReporter was set above, so the !! cannot fail here. onAdapterReady fires before
            // onAdPicked, and if createAdapter throws, neither callback runs.
            mediationListener?.onAdapterReady(
                createAdapter(context, adParam, currAd, finalRenderType, finalCreativeType, finalProductType, finalSubRenderType, eventReporter!!)
            )
            mediationListener?.onAdPicked(currAd)
        } catch (e: AdException) {
            NasLogger.logWarn(LOG_TAG, e.message ?: "Not found adapter.")
            reportLoadError(e.error)
        }
    }

    /**
     * An empty queue becomes a no-fill failure here, instead of the invalid-property error that
     * loadNextAd would raise. Rendering starts here, either directly after a response or after a
     * successful preload.
     */
    fun startRenderingOrFail() {
        if (adQueue.isEmpty()) {
            failLoad(GfpError.create(AdError2.LOAD_NO_FILL_ERROR, "GFP_NO_FILL", EMPTY_ADS_MESSAGE))
        } else {
            loadNextAd()
        }
    }

    @VisibleForTesting
    fun createEventReporter(ad: Ad): EventReporter {
        // Both tracker sources fall back to an empty container, so a reporter is always built,
        // even for an ad without event tracking.
        val gfpTrackers = adConfig?.trackerMap?.withPostfix(ad.encrypted) ?: EventTrackerContainer()
        val providerTrackers = ad.eventTracking?.trackerMap ?: run {
            NasLogger.logDebug(LOG_TAG, "ad.eventTracking is null")
            EventTrackerContainer()
        }
        return EventReporter(gfpTrackers, providerTrackers, mediationLogListener)
    }

    /**
     * Creates [GfpAdAdapter] through information of [ad].
     */
    @VisibleForTesting
    @Throws(AdapterNotFoundException::class, BlacklistedProviderException::class)
    fun createAdapter(
        context: Context,
        adParam: AdParam,
        ad: Ad,
        renderType: RenderType,
        creativeType: CreativeType,
        productType: ProductType,
        subRenderType: SubRenderType,
        eventReporter: EventReporter,
    ): T {
        // The unsupported check comes first, so a C2S render type is refused even when a
        // registered adapter would match. When several classes match, find returns the first one
        // in the set's iteration order.
        try {
            if (unsupportedRenderTypes.contains(renderType)) {
                throw BlacklistedProviderException(renderType, creativeType, productType)
            }
            val adapterClass = adapterClasses.find { candidate ->
                matchesAdapterClass(candidate, renderType, creativeType, productType, subRenderType)
            } ?: throw AdapterNotFoundException(renderType, creativeType, productType, subRenderType)
            // Every adapter must declare a constructor taking (Context, AdParam, Ad,
            // EventReporter, Bundle), in exactly this order.
            return adapterClass.getDeclaredConstructor(
                Context::class.java,
                AdParam::class.java,
                Ad::class.java,
                EventReporter::class.java,
                Bundle::class.java,
            ).newInstance(context, adParam, ad, eventReporter, extras)
        } catch (e: AdException) {
            // Rethrown unchanged so that the specific exception type is not turned into the
            // generic one below.
            throw e
        } catch (throwable: Throwable) {
            NasLogger.logDebug(LOG_TAG, "failed to create adapter. cause: %s", throwable)
            // Any other failure, such as a missing constructor or a constructor that throws,
            // becomes the variant without a sub render type. The cause is only logged at debug
            // level.
            throw AdapterNotFoundException(renderType, creativeType, productType)
        }
    }

    @VisibleForTesting
    @Throws(GfpAdException::class)
    fun validateAdapterClasses(adapterClasses: Set<Class<out T>>): Set<Class<out T>> {
        // The start methods catch this exception and route it to failLoad before any timeout is
        // scheduled.
        if (adapterClasses.isEmpty()) {
            throw GfpAdException("There is no adapter available.", AdError2.INTERNAL_ERROR, "GFP_NOT_REGISTERED_PROVIDER")
        }
        return adapterClasses
    }

    @VisibleForTesting
    fun onCacheError(error: ApiException) {
        mediationListener?.onAdResultReceived(error)
    }

    /**
     * Starts mediation workflow with given [adCallResponse]. (Shortcut workflow)<br>
     * This method will try to create [GfpAdAdapter] with [adCallResponse], [adapterClasses] and [productType].
     */
    fun startWithResponse(
        productType: ProductType,
        adCallResponse: AdCallResponse,
        adapterClasses: Set<Class<out T>>,
        timeoutMillis: Long,
        mediationListener: MediationListener<T>,
    ) {
        try {
            this.mediationListener = mediationListener
            this.productType = productType
            this.adapterClasses = validateAdapterClasses(adapterClasses)
            this.unsupportedRenderTypes = collectC2sRenderTypes()
            adCallRequestTime = System.currentTimeMillis()
        } catch (e: GfpAdException) {
            NasLogger.logWarn(LOG_TAG, e.message)
            failLoad(e.gfpError)
            return
        }

        // Empty queries are logged because no HTTP request is built in this path.
        requestAdCall(emptyMap(), adapterClasses)
        // The timeout is armed before the response is handled, and it is not cancelled here.
        // Callers stop it through cancelTimeout or cancel.
        timeoutHandler.schedule(timeoutMillis) { reachedToRequestTimeout() }
        handleAdCallResponse(adCallResponse)
    }

    /**
     * Starts mediation workflow.
     */
    fun requestMediation(
        productType: ProductType,
        adapterClasses: Set<Class<out T>>,
        timeoutMillis: Long,
        mediationListener: MediationListener<T>,
    ) {
        try {
            this.mediationListener = mediationListener
            this.productType = productType
            this.adapterClasses = validateAdapterClasses(adapterClasses)
            unsupportedRenderTypes = collectC2sRenderTypes()
            adCallRequestTime = System.currentTimeMillis()
        } catch (e: GfpAdException) {
            NasLogger.logWarn(LOG_TAG, e.message)
            failLoad(e.gfpError)
            return
        }

        // Armed before any network work, so the timeout covers both signal collection and the ad
        // call.
        timeoutHandler.schedule(timeoutMillis) { reachedToRequestTimeout() }

        // Adapter signals are collected off the main thread. Completing the holder's task hands
        // them to the ad call, which was built with that task.
        Tasks.submitOnBackground {
            val adapterSignals = ProviderRegistry.collectSignalsForAdapters(SignalData(context, adParam.adUnitId, productType), adapterClasses)
            signalBundleHolder.task.complete(adapterSignals)
        }

        val requestParams = mapOf(
            "productType" to productType.value,
            "adapterClasses" to adapterClasses.joinToString(",") { it.name },
            "adUnitId" to adParam.adUnitId,
            "requestTimeoutMillis" to timeoutMillis,
        )
        InternalGfpSdk.logEvent("mediationProcessor.request", requestParams)
        adCallClient.enqueue(object : Caller.Callback<AdCallResponse> {
            override fun onResponse(call: Caller<AdCallResponse>, response: Response<AdCallResponse>) {
                // The body is passed to handleAdCallResponse as non-null, with no separate check.
                adCallEvent.logWaterfall(response)
                handleAdCallResponse(response.body)
            }

            override fun onFailure(call: Caller<AdCallResponse>, exception: Exception) {
                // Only a ParseException maps to the parse error. A CancellationException keeps the
                // request error but is given the internal stat code, and any other exception
                // counts as a network error.
                val (error, statCode) = when (exception) {
                    is ServerException -> AdError2.LOAD_REQUEST_WF_ERROR to "GFP_SERVER_ERROR"
                    is ParseException -> AdError2.LOAD_PARSE_WF_ERROR to "GFP_INTERNAL_ERROR"
                    is CancellationException -> AdError2.LOAD_REQUEST_WF_ERROR to "GFP_INTERNAL_ERROR"
                    else -> AdError2.LOAD_REQUEST_WF_ERROR to "GFP_NETWORK_ERROR"
                }
                NasLogger.logWarn(LOG_TAG, exception.message)
                failLoad(GfpError.create(error, statCode, exception.message))
            }

            // Runs when the raw HTTP request is built, which is when REQUESTED_AD_CALL gets logged
            // in this path.
            override fun onRequest(rawRequest: HttpRequest) {
                adCallEvent.logAdCallRequest(rawRequest)
                // Splits the query with no URL decoding. For example, "a=1&b&c=2=3" becomes {a=1,
                // b="", c=2}; text after a second "=" is dropped, and a repeated key keeps its
                // last value. A null query or any exception yields an empty map.
                val queries = kotlin.runCatching {
                    rawRequest.properties.uri.query?.let { query ->
                        query.split("&").associate { keyValue ->
                            val split = keyValue.split("=")
                            when {
                                split.size == 1 -> split[0] to ""
                                split.size >= 2 -> split[0] to split[1]
                                else -> "" to ""
                            }
                        }
                    }
                }.getOrNull().orEmpty()
                requestAdCall(queries, adapterClasses)
            }
        })
    }

    @VisibleForTesting
    private fun reportLoadError(error: GfpError) {
        onMediationError(error)
        eventReporter?.reportLoadError(EventReporterQueries.Builder().setError(error).apply {
            setResponseTimeMillis(0L)
            setAdCallResTimeMillis(adCallResTime)
            setElapsedTimeMillisFromCaching(cachedTimeMillis?.let { System.currentTimeMillis() - it })
        }.build())
        mediationListener?.onLoadError(error)
    }

    fun setMediationLogListener(mediationLogListener: EventReporter.TrackingCallback) {
        this.mediationLogListener = mediationLogListener
    }

    @VisibleForTesting
    private fun logEvent(eventType: MediationEventType, error: GfpError? = null) {
        // productType and adUnitId are always present, and productType is null before a start
        // method runs.
        val adResponseMap = mutableMapOf<String, Any?>(
            "productType" to productType?.value,
            "adUnitId" to adParam.adUnitId,
        )
        if (adCallResTime != 0L) {
            adResponseMap["adCallResTime"] = adCallResTime
        }
        error?.let {
            adResponseMap["errorCode"] = error.errorCode
            adResponseMap["errorSubCode"] = error.errorSubCode
            adResponseMap["errorMessage"] = error.errorMessage
        }

        // For example, REQUESTED_AD_CALL produces "mediationProcessor.requested_ad_call".
        val eventName = "mediationProcessor." + eventType.name.lowercase()
        InternalGfpSdk.logEvent(eventName, adResponseMap)
    }

    /**
     * Handles ad call response, prepares rendering ad with [Ad] if is not empty, otherwise
     * reports error for empty [Ad] from ad call response.
     */
    @VisibleForTesting
    private fun handleAdCallResponse(adCallResponse: AdCallResponse) {
        // Runs for every response, including ones that have no ads.
        InternalGfpSdk.resetIfExpired(adCallResponse.config)

        if (adCallResponse.ads.isEmpty().not()) {
            notifyAdCallResponse(adCallResponse)
            adConfig = adCallResponse.eventTracking
            // Any ads left from an earlier response are discarded.
            adQueue.clear()
            adQueue.addAll(adCallResponse.ads)
            adCallRequestTime?.let { adCallResTime = System.currentTimeMillis() - it }
            cachedTimeMillis = adCallResponse.cachedTimeMillis

            // These extras reach each adapter through the shared Bundle. The cached time is added
            // only when the response has one.
            extras.putLong("adcall_response_time", adCallResTime)
            extras.putInt("gfp_no", adCallResponse.randomNumber)
            extras.putInt("video_skip_min", adCallResponse.videoSkipMin)
            extras.putInt("video_skip_after", adCallResponse.videoSkipAfter)
            adCallResponse.cachedTimeMillis?.let { extras.putLong("cached_time_millis", it) }
            adCallResponse.config?.let { config ->
                extras.putParcelable("active_vew_impression_type", ActiveViewImpressionType.fromWaterfall(config.viewableImpConfig))
                config.autoPlayConfig?.let { extras.putParcelable("video_auto_play_config", it) }
            }

            // The listener sees the response before any onAdapterReady call.
            mediationListener?.onAdCallResponse(adCallResponse)

            if (preloadEnabled) {
                AdPreloader.preload(context, adCallResponse, object : AdManager.ShowCallback {
                    override fun onSuccess() {
                        startRenderingOrFail()
                    }

                    override fun onError(error: ApiException) {
                        onCacheError(error)
                    }
                })
            } else {
                startRenderingOrFail()
            }
        } else {
            NasLogger.logWarn(LOG_TAG, EMPTY_ADS_MESSAGE)
            // A response with no ads fails with INIT_ERROR. This is separate from the no-fill
            // error that startRenderingOrFail raises when the queue is empty.
            failLoad(
                GfpError.create(AdError2.INIT_ERROR, "GFP_RECEIVED_INVALID_PROPERTY", EMPTY_ADS_MESSAGE)
            )
        }
    }

    /**
     * Only logs. Network requests are made through adCallClient elsewhere.
     */
    private fun requestAdCall(queries: Map<String, String>, adapterClasses: Set<Class<out T>>) {
        logEvent(MediationEventType.REQUESTED_AD_CALL)
        adCallEvent.logAdapterSearch(queries, adapterClasses)
    }

    /**
     * Cancels mediation workflow and clears ad queue and timeout handler.
     */
    fun cancel() {
        InternalGfpSdk.logEvent(
            "mediationProcessor.cancel", mapOf(
                "productType" to productType?.value,
                "adUnitId" to adParam.adUnitId,
                "adCallResTime" to adCallResTime
            )
        )
        // The signal session is cancelled and onCancel sent only while the ad call is not
        // finished. The state below is cleared in every case, and with the listener nulled, any
        // later callbacks notify no one.
        if (RequestState.FINISHED != adCallClient.state) {
            signalCollector.cancel()
            mediationListener?.onCancel()
        }
        adQueue.clear()
        timeoutHandler.cancel()
        extras.clear()
        mediationLogListener = null
        mediationListener = null
        adConfig = null
        eventReporter = null
    }

    /**
     * Unlike cancel, this leaves the listener, timeout and extras in place.
     */
    fun clearAdQueue() {
        adQueue.clear()
    }

    fun cancelTimeout() {
        timeoutHandler.cancel()
    }

    @VisibleForTesting
    private fun failLoad(error: GfpError) {
        onMediationError(error)
        mediationListener?.onMediationFailed(error)
    }

    /**
     * Logs and notifies the received ad call response.
     */
    private fun notifyAdCallResponse(adCallResponse: AdCallResponse) {
        logEvent(MediationEventType.RECEIVED_AD_CALL_RESPONSE)
        adCallEvent.logAdResponse(adCallResponse)
    }

    /**
     * Logs and notifies the selected ad.

     * @param ad selected ad
     */
    private fun notifyAdPicked(ad: Ad) {
        logEvent(MediationEventType.TRIED_TO_PICK_ADAPTER)
        adCallEvent.logAd(ad)
    }

    /*
     * Render types handled client-to-server by the registered providers; no adapter is created for them.
     */
    private fun collectC2sRenderTypes(): Set<RenderType> = ProviderRegistry.allProviders.plus(ProviderRegistry.activeProviders)
        .mapNotNull { it.providerType.c2sRenderType }
        .toSet()

    /**
     * An EMPTY render type counts as a no-fill, yet it still fires the attached, rendered,
     * viewable and ack impression trackers. The ack event carries the NORMAL stat and the same
     * timing fields as a load error.
     */
    @VisibleForTesting
    private fun failEmptyRenderType() {
        val errorMessage = "Empty render type."
        val error = GfpError.create(AdError2.LOAD_NO_FILL_ERROR, "GFP_NO_FILL", errorMessage)
        onEmptyRenderType(error)

        eventReporter?.apply {
            reportAttached(EventReporterQueries.Builder().build())
            reportRenderedImpression(EventReporterQueries.Builder().build())
            reportViewableImpression(EventReporterQueries.Builder().build())
            reportAckImpression(EventReporterQueries.Builder().apply {
                setResponseTimeMillis(0L)
                setAdCallResTimeMillis(adCallResTime)
                setElapsedTimeMillisFromCaching(cachedTimeMillis?.let { System.currentTimeMillis() - it })
            }.setEventTrackingStatType(FillResult.NORMAL).build())
        }

        mediationListener?.onMediationFailed(error)
    }

    @VisibleForTesting
    internal fun reachedToRequestTimeout() {
        // The picked ad's trackers receive the time elapsed since the request started. For
        // example, a start at 10000 and a timeout at 13000 give 3000, and 0 is used if no start
        // time was recorded. Nothing is reported to trackers before an ad has been picked.
        val timeoutError = GfpError.create(AdError2.LOAD_REQUEST_TIMEOUT_ERROR, "GFP_REQUEST_TIMEOUT", stat = FillResult.TIMEOUT)

        eventReporter?.apply {
            val humanLatency = adCallRequestTime?.let { System.currentTimeMillis() - it } ?: 0L
            reportLoadError(
                EventReporterQueries(
                    error = timeoutError,
                    responseTimeMillis = humanLatency,
                    adCallResTimeMillis = adCallResTime,
                )
            )
        }

        // The in-flight ad call and any created adapter are not stopped; only the failure is
        // reported.
        failLoad(timeoutError)
    }

    fun onEmptyRenderType(error: GfpError) {
        logEvent(MediationEventType.REACHED_TO_EMPTY_RENDER_TYPE, error)
        adCallEvent.logFailure(error)
    }

    fun onMediationError(error: GfpError) {
        logEvent(MediationEventType.OCCURRED_MEDIATION_ERROR, error)
        adCallEvent.logError(error)
    }

    /**
     * [Enum] with mediation log event name.
     */
    internal enum class MediationEventType {
        REQUESTED_AD_CALL,
        RECEIVED_AD_CALL_RESPONSE,
        TRIED_TO_PICK_ADAPTER,
        OCCURRED_MEDIATION_ERROR,
        REACHED_TO_EMPTY_RENDER_TYPE;
    }
}
