/*
 * Records the sub-events of one ad call: each log method wraps its arguments in a sub-event class
 * and hands it to the inherited addSubEvent. Sub-events fall into two families. AdCallEventBase
 * covers call-level data such as params, request URI, waterfall, response, errors and event
 * reports. AdapterEvent covers things tied to one adapter; it keeps only the adapter's class and a
 * typed eventType. Each sub-event extends the parent's toJson with keys from its own nested keys
 * object and gives a short readable toString. The derived views mediatorTypes and isFailed are
 * recomputed from a copy of the sub-event list on every read.
 */
package com.naver.gfpsdk.internal

import ad.view.ViewLayoutReport
import android.view.View
import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.mediation.GfpAdAdapter
import com.naver.gfpsdk.mediation.GfpAdAdapter.AdapterErrorType
import com.naver.gfpsdk.mediation.GfpAdAdapter.AdapterEventType
import com.naver.gfpsdk.mediation.GfpAdAdapter.AdapterState
import net.jalvovia.HttpRequest
import com.naver.ads.network.Response
import org.json.JSONObject

internal class AdCallEvent : InspectorEvent() {

    override val type = EventType.AD_CALL

    /**
     * Uses the most recent AdParamEvent, so a later logAdParam call replaces what earlier ones
     * reported; yields an empty set when no params were logged.
     */
    val mediatorTypes: Set<MediatorType>
        get() = subEvents.toList()
            .filterIsInstance<AdParamEvent>()
            .lastOrNull()
            ?.mediatorTypes ?: emptySet()

    // Failed when an error occurred and every adapter event after the last error is a destroy.
    override fun isFailed(): Boolean {
        // Works on a copy so the index search and subList see one consistent list.
        val eventList = subEvents.toList()
        // Only ErrorEvent and AdapterErrorEvent set isError, so a GfpErrorEvent from logFailure
        // alone never makes the call count as failed.
        val lastErrorIndex = eventList.indexOfLast {
            it.isError
        }
        if (lastErrorIndex == -1) {
            return false
        }
        // Non-adapter sub-events after the error are dropped here and do not affect the result.
        val eventListAfterLastError =
            eventList.subList(lastErrorIndex + 1, eventList.size).filterIsInstance<AdapterEvent<*>>()
        // Only an AdapterStateEvent can equal DESTROYED; the String-typed adapter events never
        // match. An error with nothing adapter-related after it gives an empty list, and all() on
        // an empty list is true, so that counts as failed. For example, an error followed by a
        // VAST_REQUEST event gives false.
        return eventListAfterLastError.all {
            it.eventType == AdapterState.DESTROYED
        }
    }

    fun logVastReceived(adapter: GfpAdAdapter, vastXml: String) {
        addSubEvent {
            VastReceivedEvent(adapter, vastXml)
        }
    }

    fun logAdParam(adParam: AdParam, mediatorTypes: Set<MediatorType>) {
        addSubEvent {
            AdParamEvent(adParam, mediatorTypes)
        }
    }

    fun logError(error: GfpError) {
        addSubEvent {
            ErrorEvent(error)
        }
    }

    fun logAd(ad: Ad) {
        addSubEvent {
            AdEvent2(ad)
        }
    }

    fun logAdResponse(response: AdCallResponse) {
        addSubEvent {
            AdResponseEvent(response)
        }
    }

    fun logAdView(adapter: GfpAdAdapter, adView: View) {
        addSubEvent {
            LayoutReportEvent(adapter, ViewLayoutReport(adView))
        }
    }

    /**
     * reportArgs must carry an error, because AdapterErrorEvent reads it with !! and throws
     * otherwise.
     */
    fun logAdapterError(adapter: GfpAdAdapter, errorType: AdapterErrorType, reportArgs: EventReporterQueries) {
        addSubEvent {
            AdapterErrorEvent(adapter, errorType, reportArgs)
        }
    }

    fun logAdapterEvent(adapter: GfpAdAdapter, eventType: AdapterEventType, reportArgs: EventReporterQueries?) {
        addSubEvent {
            AdapterEventReportEvent(adapter, eventType, reportArgs)
        }
    }

    fun logAdapterState(adapter: GfpAdAdapter, state: AdapterState) {
        addSubEvent {
            AdapterStateEvent(adapter, state)
        }
    }

    fun logMediaFilePlayed(adapter: GfpAdAdapter, mediaFileUrl: String) {
        addSubEvent {
            MediaFilePlayedEvent(adapter, mediaFileUrl)
        }
    }

    /**
     * Passing no message selects the onSuccess branch of EventReporterEvent.toString.
     */
    fun logEventReport(url: String?) {
        addSubEvent {
            EventReporterEvent(url)
        }
    }

    /**
     * A null message is replaced with a fixed text, so the failure stays distinguishable from a
     * success, which is recognised by errorMessage being null.
     */
    fun logEventReportFailure(url: String?, errorMessage: String?) {
        addSubEvent {
            EventReporterEvent(url, errorMessage ?: "Event report failed.")
        }
    }

    fun <T : GfpAdAdapter> logAdapterSearch(queries: Map<String, String>, adapterClasses: Set<Class<out T>>) {
        addSubEvent {
            AdapterSearchEvent(queries, adapterClasses)
        }
    }

    /**
     * Only the serialized body text is kept; WaterfallEvent rebuilds JSON or an AdCallResponse
     * from it on demand.
     */
    fun logWaterfall(response: Response<AdCallResponse>) {
        addSubEvent {
            WaterfallEvent(response.body.toJson().toString())
        }
    }

    fun logAdCallRequest(request: HttpRequest) {
        addSubEvent {
            AdCallRequestEvent(request.properties.uri.toString())
        }
    }

    fun logFailure(error: GfpError) {
        addSubEvent {
            GfpErrorEvent(error)
        }
    }

    fun logVastRequest(adapter: GfpAdAdapter, vastUrl: String) {
        addSubEvent {
            VastRequestEvent(adapter, vastUrl)
        }
    }

    /**
     * Common parent for the call-level sub-events that are not tied to an adapter.
     */
    abstract class AdCallEventBase : SubEvent() {

    }

    class ErrorEvent(
        val error: GfpError,
    ) : AdCallEventBase() {

        override val isError = true

        override fun toJson(): JSONObject {
            return super.toJson().apply {
                put(ErrorEventKeys.ERROR, error.toJson())
            }
        }

        override fun toString(): String {
            return "GfpError: $error"
        }

        @VisibleForTesting
        object ErrorEventKeys {
            const val ERROR = "error"
        }
    }

    class GfpErrorEvent(
        val error: GfpError
    ) : AdCallEventBase() {

        override fun toJson(): JSONObject {
            return super.toJson().apply {
                put(GfpErrorEventKeys.ERROR, error.toJson())
            }
        }

        override fun toString(): String {
            return "GfpError: $error"
        }

        @VisibleForTesting
        object GfpErrorEventKeys {
            const val ERROR = "error"
        }
    }

    class EventReporterEvent(
        val url: String?,
        val errorMessage: String? = null,
    ) : AdCallEventBase() {

        val code: Int?
            get() = url?.let {
                ID_PATTERN
                    .find(it)
                    ?.groupValues
                    ?.get(1)
                    ?.toIntOrNull()
            }

        val simpleUrl: String?
            get() = url?.let {
                SIMPLE_URL_PATTERN
                    .find(it)
                    ?.groupValues
                    ?.get(1)
                    ?: it
            }

        /**
         * org.json's put drops the key when the value is null, so absent url, message or code
         * leave no field.
         */
        override fun toJson(): JSONObject {
            return super.toJson().apply {
                put(EventReporterEventKeys.URL, url)
                put(EventReporterEventKeys.ERROR_MESSAGE, errorMessage)
                put(EventReporterEventKeys.CODE, code)
                put(EventReporterEventKeys.SIMPLE_URL, simpleUrl)
            }
        }

        override fun toString(): String {
            val s = StringBuilder()
            if (errorMessage == null) {
                s.append("EventReporter: onSuccess() -> $code").appendLine()
            } else {
                s.append("EventReporter: onFailed() -> $errorMessage").appendLine()
            }
            s.append("  └ $url").appendLine()
            // trim removes the trailing newline added by the last appendLine.
            return s.toString().trim()
        }

        @VisibleForTesting
        object EventReporterEventKeys {
            const val URL = "url"
            const val ERROR_MESSAGE = "errorMessage"
            const val CODE = "code"
            const val SIMPLE_URL = "simpleUrl"
        }

        private companion object {
            val ID_PATTERN = """https?://[^/]+/.*/(\d+)/""".toRegex()
            val SIMPLE_URL_PATTERN = """^(?:https?://)?(.+)""".toRegex()
        }
    }

    class AdParamEvent(
        val adParam: AdParam,
        val mediatorTypes: Set<MediatorType>,
    ) : AdCallEventBase() {

        override fun toJson(): JSONObject {
            return super.toJson().apply {
                // wrap turns the param map into a JSONObject and the mediator set into a
                // JSONArray.
                put(AdParamEventKeys.AD_PARAM, JSONObject.wrap(adParam.toMap()))
                put(AdParamEventKeys.MEDIATOR_TYPES, JSONObject.wrap(mediatorTypes))
            }
        }

        override fun toString(): String {
            return "${adParam.describe()}\nmediatorTypes: $mediatorTypes\n".trim()
        }

        private fun AdParam.describe(): String {
            return "adParam: ${toMap()}"
        }

        @VisibleForTesting
        object AdParamEventKeys {
            const val AD_PARAM = "adParam"
            const val MEDIATOR_TYPES = "mediatorTypes"
        }
    }

    class AdResponseEvent(
        val responseObject: AdCallResponse,
    ) : AdCallEventBase() {

        /**
         * Pretty-printed text of the response, rebuilt from toJson on every access.
         */
        val responseJson: String
            get() = responseObject.toJson().toString(JSON_INDENT_SIZE)

        override fun toJson(): JSONObject {
            return super.toJson().apply {
                put(AdResponseEventKeys.RESPONSE, responseObject.toJson())
            }
        }

        override fun toString(): String {
            return "response: $responseObject"
        }

        @VisibleForTesting
        object AdResponseEventKeys {
            const val RESPONSE = "response"
        }
    }

    class AdapterSearchEvent<T : GfpAdAdapter>(
        val queries: Map<String, String>,
        val adapterClasses: Set<Class<out T>>,
    ) : AdCallEventBase() {

        override fun toJson(): JSONObject {
            return super.toJson().apply {
                put(
                    AdapterSearchEventKeys.QUERIES,
                    JSONObject(queries),
                )
                put(
                    AdapterSearchEventKeys.ADAPTER_CLASSES,
                    JSONObject.wrap(adapterClasses),
                )
            }
        }

        override fun toString(): String {
            return "query: $queries\nadapterClasses: $adapterClasses\n".trim()
        }

        @VisibleForTesting
        object AdapterSearchEventKeys {
            const val QUERIES = "queries"
            const val ADAPTER_CLASSES = "adapterClasses"
        }
    }

    class AdEvent2(
        val ad: Ad,
    ) : AdCallEventBase() {

        override fun toJson(): JSONObject {
            return super.toJson().apply {
                put(AdEventKeys.AD, ad.toJson())
            }
        }

        override fun toString(): String {
            return "Ad: $ad"
        }

        @VisibleForTesting
        object AdEventKeys {
            const val AD = "ad"
        }
    }

    class WaterfallEvent(
        val json: String,
    ) : AdCallEventBase() {

        override fun toJson(): JSONObject {
            return super.toJson().apply {
                // Re-parses the stored text, so invalid JSON here raises JSONException at
                // serialization time, not at logging time.
                put(WaterfallEventKeys.WATER_FALL, JSONObject(json))
            }
        }

        /**
         * Builds a fresh response from the stored text on each call; the result is nullable
         * because fromJson is.
         */
        fun parseAdResponse(): AdCallResponse? {
            return AdCallResponse.fromJson(JSONObject(json))
        }

        override fun toString(): String {
            return ("------- WaterFall JSON start -------\n" + json.trim() +
                "\n------- WaterFall JSON end -------\n").trim()
        }

        @VisibleForTesting
        object WaterfallEventKeys {
            const val WATER_FALL = "waterFall"
        }
    }

    class AdCallRequestEvent(
        val uri: String,
    ) : AdCallEventBase() {

        override fun toJson(): JSONObject {
            return super.toJson().apply {
                put(AdCallRequestEventKeys.URI, uri)
            }
        }

        override fun toString(): String {
            return "AdCall requested to: $uri"
        }

        @VisibleForTesting
        object AdCallRequestEventKeys {
            const val URI = "uri"
        }
    }

    /**
     * The adapter is only a constructor parameter: each event keeps its class and simple name, not
     * the adapter instance.
     */
    abstract class AdapterEvent<T>(
        adapter: GfpAdAdapter,
    ) : SubEvent() {

        val adapterClass: Class<out GfpAdAdapter> = adapter::class.java

        /**
         * Taken from Class.simpleName, which is empty for anonymous adapter classes.
         */
        val adapterName: String? = adapterClass.simpleName

        abstract val eventType: T

        override fun toJson(): JSONObject {
            return super.toJson().apply {
                put(AdapterEventKeys.ADAPTER_CLASS, adapterClass.name)
                put(AdapterEventKeys.ADAPTER_NAME, adapterName)
                // toString is used because eventType may be an enum or a plain String label.
                put(AdapterEventKeys.EVENT_TYPE, eventType.toString())
            }
        }

        @VisibleForTesting
        object AdapterEventKeys {
            const val ADAPTER_CLASS = "adapterClass"
            const val ADAPTER_NAME = "adapterName"
            const val EVENT_TYPE = "eventType"
        }
    }

    class AdapterStateEvent(
        adapter: GfpAdAdapter,
        override val eventType: AdapterState,
    ) : AdapterEvent<AdapterState>(adapter) {

        override fun toString(): String {
            return "$adapterName -> $eventType"
        }
    }

    class AdapterErrorEvent(
        adapter: GfpAdAdapter,
        override val eventType: AdapterErrorType,
        val reportArgs: EventReporterQueries,
    ) : AdapterEvent<AdapterErrorType>(adapter) {

        /**
         * Resolved at construction, so building the event fails immediately when reportArgs has no
         * error.
         */
        val error: GfpError = reportArgs.error!!
        override val isError = true

        override fun toJson(): JSONObject {
            return super.toJson().apply {
                put(AdapterErrorEventKeys.ERROR, error.toJson())
                put(AdapterErrorEventKeys.REPORT_ARGS, JSONObject.wrap(reportArgs.toMap()))
            }
        }

        override fun toString(): String {
            return "$adapterName -> $eventType: $error"
        }

        @VisibleForTesting
        object AdapterErrorEventKeys {
            const val ERROR = "error"
            const val REPORT_ARGS = "reportArgs"
        }
    }

    class AdapterEventReportEvent(
        adapter: GfpAdAdapter,
        override val eventType: AdapterEventType,
        val reportArgs: EventReporterQueries?,
    ) : AdapterEvent<AdapterEventType>(adapter) {

        override fun toJson(): JSONObject {
            return super.toJson().apply {
                // The ?. call skips toMap when no report args were given.
                put(AdapterEventReportKeys.REPORT_ARGS, JSONObject.wrap(reportArgs?.toMap()))
            }
        }

        override fun toString(): String {
            return "$adapterName -> $eventType: $reportArgs"
        }

        @VisibleForTesting
        object AdapterEventReportKeys {
            const val REPORT_ARGS = "reportArgs"
        }
    }

    class LayoutReportEvent(
        adapter: GfpAdAdapter,
        val layoutReport: ViewLayoutReport,
    ) : AdapterEvent<String>(adapter) {

        /**
         * Fixed label; the layout data itself was captured from the view in logAdView.
         */
        override val eventType = "LAYOUT_REPORT"

        override fun toJson(): JSONObject {
            return super.toJson().apply {
                put(LayoutReportEventKeys.LAYOUT_REPORT, layoutReport.toJson())
            }
        }

        override fun toString(): String {
            return layoutReport.toString()
        }

        @VisibleForTesting
        object LayoutReportEventKeys {
            const val LAYOUT_REPORT = "layoutReport"
        }
    }

    class VastReceivedEvent(
        adapter: GfpAdAdapter,
        val vastXml: String,
    ) : AdapterEvent<String>(adapter) {

        override val eventType = "VAST_RECEIVED"

        /**
         * Formatted by InspectorEvent.prettyXml on each access, while toString and toJson use the
         * raw XML.
         */
        val vastXmlPreview: String
            get() = InspectorEvent.prettyXml(vastXml)

        override fun toJson(): JSONObject {
            return super.toJson().apply {
                put(VastReceivedEventKeys.VAST_XML, vastXml)
            }
        }

        override fun toString() = vastXml

        @VisibleForTesting
        object VastReceivedEventKeys {
            const val VAST_XML = "vastXml"
        }
    }

    class VastRequestEvent(
        adapter: GfpAdAdapter,
        val vastUrl: String,
    ) : AdapterEvent<String>(adapter) {

        override val eventType = "VAST_REQUEST"

        override fun toJson(): JSONObject {
            return super.toJson().apply {
                put(VastRequestEventKeys.VAST_URL, vastUrl)
            }
        }

        override fun toString() = vastUrl

        @VisibleForTesting
        object VastRequestEventKeys {
            const val VAST_URL = "vastUrl"
        }
    }

    class MediaFilePlayedEvent(
        adapter: GfpAdAdapter,
        val mediaFileUrl: String,
    ) : AdapterEvent<String>(adapter) {

        override val eventType = "MEDIA_FILE_PLAYED"

        override fun toJson(): JSONObject {
            return super.toJson().apply {
                put(MediaFilePlayedEventKeys.MEDIA_FILE_URL, mediaFileUrl)
            }
        }

        override fun toString(): String {
            return mediaFileUrl
        }

        @VisibleForTesting
        object MediaFilePlayedEventKeys {
            const val MEDIA_FILE_URL = "mediaFileUrl"
        }
    }

    companion object {
        const val TAG = "AdCallEvent"
    }
}
