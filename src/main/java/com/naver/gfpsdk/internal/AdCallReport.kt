/*
 * Builds a readable text report and a JSON report of one recorded ad call from its sub-events, for
 * the ad inspector. The constructor keeps only the sub-events from the last AdParamEvent onward,
 * and every derived field reads that slice. Each ad in the response gets an AdReport built from
 * the events between its own AdEvent2 and the next one. The overall state, summary text, event
 * dump and toJson output are all assembled from these fields, and Finder.findEvent looks up a
 * recorded AdCallEvent and wraps it in a report.
 */
package com.naver.gfpsdk.internal

import androidx.annotation.VisibleForTesting
import json.JsonSerializable
import com.naver.gfpsdk.GfpAdInspector
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.mediation.GfpAdAdapter
import org.json.JSONArray
import org.json.JSONObject

internal class AdCallReport(private val adCallEvent: AdCallEvent) : EventPayload<AdCallEvent> {
    private val allEvents = adCallEvent.subEvents.toMutableList()
    /**
     * trailingEvents starts at the last AdParamEvent, e.g. sub-events [P1, X, P2, Y] give [P2, Y].
     * With no AdParamEvent the slice is empty, so the fields below are null or empty and
     * isEmptyResponse is true.
     */
    private val lastAdIndex = allEvents.indexOfLast { it is AdCallEvent.AdParamEvent }
    val trailingEvents = if (lastAdIndex == -1) emptyList() else allEvents.subList(lastAdIndex, allEvents.size)
    /**
     * The slice begins at the last AdParamEvent, so when it is non-empty this is always that
     * event.
     */
    val requestEvent = trailingEvents.filterIsInstance<AdCallEvent.AdParamEvent>().firstOrNull()
    val unitId = requestEvent?.adParam?.adUnitId
    val adParams: Map<String, Any?> = requestEvent?.adParam?.toMap() ?: emptyMap()

    val responseEvent = trailingEvents.filterIsInstance<AdCallEvent.AdapterSearchEvent<*>>().firstOrNull()
    val fillEvent = trailingEvents.filterIsInstance<AdCallEvent.AdCallRequestEvent>().firstOrNull()

    val waterfallEvent = trailingEvents.filterIsInstance<AdCallEvent.WaterfallEvent>().firstOrNull()
    val mediatorEvent = trailingEvents.filterIsInstance<AdCallEvent.AdResponseEvent>().firstOrNull()

    /**
     * True only when a response event exists but no waterfall event does, in which case
     * waterfallJson falls back to that response's raw JSON.
     */
    val isS2sResponse = waterfallEvent == null && mediatorEvent != null
    val waterfallJson = (waterfallEvent?.json ?: mediatorEvent?.responseJson)?.let { InspectorEvent.prettyJson(it) }

    val viewEvent = trailingEvents.filterIsInstance<AdCallEvent.VastRequestEvent>().firstOrNull()
    val errorEvent = trailingEvents.filterIsInstance<AdCallEvent.VastReceivedEvent>().firstOrNull()
    val errorDetail = errorEvent?.vastXmlPreview

    val ads = mediatorEvent?.responseObject?.ads ?: emptyList()
    val mediationErrors = trailingEvents.filterIsInstance<AdCallEvent.ErrorEvent>()
    val reporterEvents = trailingEvents.filterIsInstance<AdCallEvent.EventReporterEvent>()
    val adReports = ads.map { ad ->
        val adCallEvents = getEventsForAd(ad)
        // Index 0 of an ad's events is its own AdEvent2, so index 1 is the event right after it;
        // only an ErrorEvent in that position counts as the mediation error.
        AdReport(ad, adCallEvents.filterIsInstance<AdCallEvent.AdapterEvent<*>>(), (adCallEvents.getOrNull(1) as? AdCallEvent.ErrorEvent)?.error)
    }
    /**
     * singleOrNull needs exactly one match, so this is null when no ad was executed or when more
     * than one was.
     */
    val providerName = adReports.singleOrNull { it.executed }?.providerName
    private val renderedEvent = trailingEvents.filterIsInstance<AdCallEvent.AdapterStateEvent>().find { it.eventType == GfpAdAdapter.AdapterState.RENDERED }
    val renderedMediator = renderedEvent?.adapterClass?.let { MediatorType.fromAdapterClass(it) }
    val layoutReport = trailingEvents.filterIsInstance<AdCallEvent.LayoutReportEvent>().firstOrNull()
    val isEmptyResponse = ads.isEmpty()

    /**
     * Counts as cached only when the queries hold dc equal to "1"; a missing entry or any other
     * value is not cached.
     */
    val isCached = responseEvent?.queries?.get("dc") == "1"
    enum class AdState {
        NO_FILL, EMPTY, FILLED, CACHED
    }

    /**
     * The checks run in order, so a failure wins over an empty response and an empty response wins
     * over a cached one; a cached call with no ads reports EMPTY.
     */
    val state: AdState
        get() = when {
            isFailed() -> AdState.NO_FILL
            isEmptyResponse -> AdState.EMPTY
            isCached -> AdState.CACHED
            else -> AdState.FILLED
        }

    /**
     * Used as both the label and toString; the Type line reads the same AdParamEvent as
     * requestEvent.
     */
    private val summary = buildString {
        append("Type=${allEvents.filterIsInstance<AdCallEvent.AdParamEvent>().lastOrNull()?.mediatorTypes}").appendLine()
        append("AdUnit=$unitId").appendLine()
        (adParams["customParam"] as? Map<*, *>)?.let {
            if (it.isNotEmpty()) {
                appendLine("customParam=$it")
            }
        }
        // Events that describeEvent maps to null are dropped, so the list holds only mediation
        // errors and adapter events that have a label.
        appendLine("Event=${trailingEvents.mapNotNull { describeEvent(it) }}")
    }.trim()

    /**
     * Full text report: ids, summary, one block per AdReport, the waterfall JSON when present,
     * then the raw event's own string form.
     */
    private val eventDump = buildString {
        appendLine("EventId = ${adCallEvent.uuid}")
        appendLine("UnitId = ${unitId}")
        appendLine(summary)
        appendLine("\n------- Ad Summary start -------")
        adReports.forEach {
            appendLine(it)
        }
        appendLine("------- Ad Summary end -------\n")
        if (waterfallJson != null) {
            appendLine("------- WaterFall JSON start -------")
            appendLine(waterfallJson.trim())
            appendLine("------- WaterFall JSON end -------")
        }
        appendLine("\n------- Event dump start -------")
        appendLine(adCallEvent)
        appendLine("------- Event dump end -------\n")
        appendLine("------- End of report -------")
    }.trim()

    override fun getEvent() = adCallEvent

    /**
     * Returns eventDump, the full multi-line text report.
     */
    override fun getEventType() = eventDump

    override fun getLabel() = summary

    override fun toJson(): JSONObject {
        // org.json removes a key when it is put with a null value, so a missing unitId, provider
        // name, rendered mediator, layout report or waterfall JSON leaves its key out instead of
        // storing null.
        val json = super.toJson()
        json.put(AdCallReportKeys.unitIdKey, unitId)
        json.put(AdCallReportKeys.adParamKey, JSONObject(adParams))
        json.put(AdCallReportKeys.stateKey, state.name)
        json.put(AdCallReportKeys.isS2sResponseKey, isS2sResponse)
        // Parses the pretty-printed text back into a JSONObject so the output nests real JSON
        // rather than a string.
        json.put(AdCallReportKeys.waterfallOrS2sJsonKey, waterfallJson?.let { JSONObject(it) })
        json.put(AdCallReportKeys.adsKey, JSONArray(ads.map { it.toJson() }))
        json.put(AdCallReportKeys.adReportsKey, JSONArray(adReports.map { it.toJson() }))
        json.put(AdCallReportKeys.adProviderNameKey, providerName)
        json.put(AdCallReportKeys.renderedMediatorTypeKey, renderedMediator?.name)
        json.put(AdCallReportKeys.layoutReportKey, layoutReport?.toJson())
        json.put(AdCallReportKeys.isReceivedEmptyResponseKey, isEmptyResponse)
        json.put(AdCallReportKeys.mediationErrorsKey, JSONArray(mediationErrors.map { it.toJson() }))
        json.put(AdCallReportKeys.reporterEventsKey, JSONArray(reporterEvents.map { it.toJson() }))
        return json
    }

    override fun toString() = summary

    class AdReport(
        val ad: Ad,
        val adapterEvents: List<AdCallEvent.AdapterEvent<*>>,
        val mediationError: GfpError? = null,
    ) : JsonSerializable {
        val providerName = ad.adProviderName
        val sdkInfo = ad.adInfo?.sdkRequestInfo ?: emptyMap<String, String>()
        /**
         * True when at least one adapter event fell inside this ad's slice.
         */
        val executed = adapterEvents.isNotEmpty()
        val creativeType = ad.creativeType
        private val adapterError: GfpError? =
            adapterEvents.filterIsInstance<AdCallEvent.AdapterErrorEvent>().map { it.error }.firstOrNull()
        /**
         * A mediation error takes precedence over the first adapter error.
         */
        val error = mediationError ?: adapterError

        enum class ResolvedState {
            NOT_REQUESTED,
            FAIL,
            SUCCESS
        }

        /**
         * The error is checked first, so an ad is FAIL even if never executed, e.g. when an
         * ErrorEvent follows its start event and no adapter events do.
         */
        val resolvedState: ResolvedState = when {
            error != null -> ResolvedState.FAIL
            executed -> ResolvedState.SUCCESS
            else -> ResolvedState.NOT_REQUESTED
        }

        val message = when (resolvedState) {
            ResolvedState.SUCCESS -> "Success"
            ResolvedState.FAIL -> error?.errorMessage ?: "Error"
            ResolvedState.NOT_REQUESTED -> "Not requested"
        }

        /**
         * For a failed ad this gives the provider and state, an indented error message line, then
         * the creative type.
         */
        override fun toString() = buildString {
            append("$providerName : $resolvedState").appendLine()
            error?.let { appendLine("  └ ${it.errorMessage}") }
            append("CreativeType: $creativeType").appendLine()
        }.trim()

        override fun toJson(): JSONObject {
            val json = JSONObject()
            json.put(AdReportKeys.adKey, ad.toJson())
            json.put(AdReportKeys.providerNameKey, providerName)
            json.put(AdReportKeys.sdkInfoKey, JSONObject(sdkInfo))
            json.put(AdReportKeys.executedKey, executed)
            json.put(AdReportKeys.creativeTypeKey, creativeType)
            json.put(AdReportKeys.adapterEventsKey, JSONArray(adapterEvents.map { it.toJson() }))
            json.put(AdReportKeys.mediationErrorKey, mediationError?.toJson())
            json.put(AdReportKeys.adapterErrorKey, adapterError?.toJson())
            json.put(AdReportKeys.errorKey, error?.toJson())
            json.put(AdReportKeys.resolvedStateKey, resolvedState.name)
            json.put(AdReportKeys.messageKey, message)
            return json
        }

        @VisibleForTesting
        object AdReportKeys {
            const val adKey = "ad"
            const val providerNameKey = "providerName"
            const val sdkInfoKey = "sdkInfo"
            const val executedKey = "executed"
            const val creativeTypeKey = "creativeType"
            const val adapterEventsKey = "adapterEvents"
            const val mediationErrorKey = "mediationError"
            const val adapterErrorKey = "adapterError"
            const val errorKey = "error"
            const val resolvedStateKey = "resolvedState"
            const val messageKey = "message"
        }
    }

    /**
     * ErrorEvent is matched before AdapterEvent; adapter event types missing from LABELS yield
     * null.
     */
    private fun describeEvent(it: InspectorEvent.SubEvent): String? = when (it) {
        is AdCallEvent.ErrorEvent -> "mediation_error"
        is AdCallEvent.AdapterEvent<*> -> LABELS[it.eventType]
        else -> null
    }

    // Events from the ad's own start event up to (not including) the next ad's start event
    private fun getEventsForAd(ad: Ad): List<InspectorEvent.SubEvent> {
        // Ads are matched by equality, so two equal ads both get the slice that starts at the
        // first matching event.
        val startIndex = trailingEvents.indexOfFirst { it is AdCallEvent.AdEvent2 && it.ad == ad }
        if (startIndex == -1) return emptyList()
        // Index 0 always passes, keeping the start event, and the walk stops before the next
        // AdEvent2, e.g. [A1, X, E, A2, Y] gives [A1, X, E] for A1.
        return trailingEvents.subList(startIndex, trailingEvents.size).withIndex().takeWhile { (index, subEvent) ->
            index == 0 || subEvent !is AdCallEvent.AdEvent2
        }.map { it.value }
    }

    val rawEvent get() = event

    companion object Finder {

        /**
         * Short labels for the summary's Event list; the keys mix adapter states, event types and
         * error types, looked up by each event's eventType.
         */
        private val LABELS = mapOf(
            GfpAdAdapter.AdapterState.REQUESTED to "requested",
            GfpAdAdapter.AdapterState.LOADED to "loaded",
            GfpAdAdapter.AdapterState.RENDERED to "rendered",
            GfpAdAdapter.AdapterState.DESTROYED to "destroyed",
            GfpAdAdapter.AdapterEventType.OCCURRED_VIEWABLE_IMPRESSION to "impression",
            GfpAdAdapter.AdapterEventType.CLICKED to "clicked",
            GfpAdAdapter.AdapterErrorType.OCCURRED_LOAD_ERROR to "load_error",
            GfpAdAdapter.AdapterErrorType.OCCURRED_START_ERROR to "start_error"
        )

        /**
         * With a null id this wraps the most recently recorded AdCallEvent, otherwise the last one
         * whose uuid matches; returns null when nothing matches.
         */
        fun findEvent(eventId: String?) =
            GfpAdInspector.EventRecorder.allEvents.filterIsInstance<AdCallEvent>().let {
                if (eventId == null) it.lastOrNull() else it.lastOrNull { it.uuid == eventId }
            }?.let { AdCallReport(it) }
    }

    @VisibleForTesting
    object AdCallReportKeys {
        const val unitIdKey = "unitId"
        const val adParamKey = "adParam"
        const val stateKey = "state"
        const val isS2sResponseKey = "isS2SResponse"
        const val waterfallOrS2sJsonKey = "waterfallOrS2sJson"
        const val adsKey = "ads"
        const val adReportsKey = "adReports"
        const val adProviderNameKey = "adProviderName"
        const val renderedMediatorTypeKey = "renderedMediatorType"
        const val layoutReportKey = "layoutReport"
        const val isReceivedEmptyResponseKey = "isReceivedEmptyResponse"
        const val mediationErrorsKey = "mediationErrors"
        const val reporterEventsKey = "reporterEvents"
    }
}
