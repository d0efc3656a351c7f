package app.ads

import com.naver.ads.NasLogger
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.AdCallEvent
import com.naver.gfpsdk.internal.AdCallReport
import com.naver.gfpsdk.internal.InspectorEvent
import com.naver.gfpsdk.mediation.GfpAdAdapter
import java.util.Collections
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * `GfpResponseInfo` 는 광고 응답에 관한 다양한 정보와 지표를 담고 있는 클래스입니다.
 * 이 클래스는 광고 로드 지연, 어댑터 응답 정보, 에러 정보 등을 캡슐화하며,  
 * 광고 이벤트 데이터를 파싱하여 정보를 추출하는 기능을 제공합니다.
 * 또한, 데이터를 JSON 형식으로 변환하는 기능을 지원합니다.
 * 
 * 주요 기능:
 * - 광고 로드 및 어댑터 로드 시작 및 종료 시간 추적
 * - 광고 호출 지연, 어댑터 로드 지연 및 전체 로드 지연 계산
 * - 광고 이벤트 및 리포트 파싱을 통한 정보 추출
 * - JSON 형식으로 데이터 변환
 * 
 * [GfpResponseInfo] contains various information and metrics about the response of an ad.
 * It encapsulates ad load latency, adapter response info, error details, and provides
 * methods for parsing ad event data and extracting useful information.
 * Additionally, it includes features for converting the data into JSON format.
 * 
 * Key features:
 * - Tracks ad load start and end times, adapter load times
 * - Calculates ad call latency, adapter load latency, and total load latency
 * - Extracts information by parsing ad events and reports
 * - Converts the collected data to JSON format
 */
class GfpResponseInfo private constructor() {
    /**
     * Represents information about a specific adapter response.
     */
    data class AdapterResponse(
        val adapterName: String?,
        val requestTime: Long?,
        val loadedTime: Long?,
        val errorTime: Long?,
        val error: GfpError?,
    ) {
        /**
         * Returns 0 when either timestamp is missing, so 0 can also mean "unknown". For example, a
         * request at 1000 and an error at 1250 give 250. The result is not clamped.
         */
        fun getLoadErrorLatency(): Long =
            requestTime?.let { reqTime -> errorTime?.let { errTime -> errTime - reqTime } } ?: 0

        fun getLoadLatency(): Long =
            requestTime?.let { reqTime -> loadedTime?.let { loadTime -> loadTime - reqTime } } ?: 0

        @Throws(JSONException::class)
        fun toJSON() = JSONObject().apply {
            // The literal string "null" keeps the key present. Passing a real null to
            // JSONObject.put would remove the key.
            put("adapterName", adapterName ?: "null")
            put("loadLatency", getLoadLatency())
            put("loadErrorLatency", getLoadErrorLatency())
            put("error", error?.toJson() ?: "null")
        }

        /**
         * Never throws: a JSONException is replaced by ERROR_MESSAGE.
         */
        override fun toString() = try {
            toJSON().toString(2)
        } catch (e: JSONException) {
            ERROR_MESSAGE
        }
    }

    companion object {
        const val ERROR_MESSAGE = "Error forming toString output."
        const val TAG = "GfpResponseInfo"

        /**
         * Only these three event types yield an error. Any other type gives null, which
         * fillFromReport drops through mapNotNull.
         */
        private fun InspectorEvent.SubEvent.extractError(): GfpError? = when (this) {
            is AdCallEvent.ErrorEvent -> error
            is AdCallEvent.GfpErrorEvent -> error
            is AdCallEvent.AdapterErrorEvent -> error
            else -> null
        }

        /**
         * Parses the given event and returns a [GfpResponseInfo] containing relevant information.
         */
        @JvmStatic
        @JvmName("parse")
        internal fun parseEvent(event: AdCallEvent): GfpResponseInfo {
            // Never throws. On failure the error is logged and the object keeps whatever fields
            // were set before the failure.
            return GfpResponseInfo().also { responseInfo ->
                try {
                    // Wrapping the event lets both entry points share fillFromReport.
                    responseInfo.fillFromReport(AdCallReport(event))
                } catch (t: Throwable) {
                    NasLogger.logWarn(TAG, "failed to parse event: %s", t)
                }
            }
        }

        /**
         * Parses the given report and returns a [GfpResponseInfo] containing relevant information.
         */
        @JvmStatic
        @JvmName("parse")
        internal fun parseReport(report: AdCallReport): GfpResponseInfo {
            // Both factories have the JVM name "parse", so Java tells them apart only by parameter
            // type.
            return GfpResponseInfo().also { responseInfo ->
                try {
                    responseInfo.fillFromReport(report)
                } catch (t: Throwable) {
                    NasLogger.logWarn(TAG, "failed to parse event: %s", t)
                }
            }
        }
    }

    /**
     * The unique request ID for the ad request.
     */
    var requestId: String? = null
        /**
         * Setters are private, so only fillFromReport assigns these fields.
         */
        private set

    /**
     * The timestamp when the ad load started.
     */
    var loadStartTime: Long? = null
        private set

    /**
     * The timestamp when the ad call ended.
     */
    var adCallEndTime: Long? = null
        private set

    /**
     * The request timestamp of the last adapter response.
     */
    var adapterLoadStartTime: Long? = null
        private set

    /**
     * The loaded timestamp of the last adapter response.
     */
    var adapterLoadEndTime: Long? = null
        private set

    /**
     * The adapter name of the last adapter response.
     */
    var loadedAdapterName: String? = null
        private set

    /**
     * List of adapter responses received during the ad call.
     */
    var adapterResponses: List<AdapterResponse> = emptyList()
        get() = Collections.unmodifiableList(field)
        /**
         * Each read wraps the list in an unmodifiable view, so callers cannot change the stored
         * list.
         */
        private set

    /**
     * List of errors encountered during the ad call process.
     */
    var errors: List<GfpError> = emptyList()
        get() = Collections.unmodifiableList(field)
        private set

    /**
     * Calculates the ad call latency (time from load start to ad call completion).
     */
    fun getAdCallLatency(): Long {
        // Copying to locals allows the null check to smart-cast the mutable properties.
        val loadStart = loadStartTime
        val adCallEnd = adCallEndTime
        // For example, a load start at 1000 and an ad call end at 1300 give 300. If either value
        // is missing, the result is 0.
        return if (loadStart != null && adCallEnd != null) {
            adCallEnd - loadStart
        } else {
            0
        }
    }

    /**
     * Calculates the adapter load latency (time from the last adapter's request to its load completion).
     */
    fun getAdapterLoadLatency(): Long {
        val adapterLoadStart = adapterLoadStartTime
        val adapterLoadEnd = adapterLoadEndTime
        return if (adapterLoadStart != null && adapterLoadEnd != null) {
            adapterLoadEnd - adapterLoadStart
        } else {
            0
        }
    }

    /**
     * Calculates the total ad load latency (time from request start to adapter load completion).
     */
    fun getTotalLoadLatency(): Long {
        // Spans both the ad call and the adapter load. For example, a start at 1000 and an adapter
        // end at 1800 give 800.
        val loadStart = loadStartTime
        val adapterLoadEnd = adapterLoadEndTime
        return if (loadStart != null && adapterLoadEnd != null) {
            adapterLoadEnd - loadStart
        } else {
            0
        }
    }

    @Throws(JSONException::class)
    fun toJSON(): JSONObject = JSONObject().apply {
        put("requestId", requestId ?: "null")
        put("adCallLatency", getAdCallLatency())
        put("totalLoadLatency", getTotalLoadLatency())
        put("adapterLoadLatency", getAdapterLoadLatency())
        put("loadedAdapterName", loadedAdapterName ?: "null")

        val adapterResponsesJson = JSONArray()
        adapterResponses.forEach { response ->
            adapterResponsesJson.put(response.toJSON())
        }
        put("adapterResponses", adapterResponsesJson)

        val errorsJson = JSONArray()
        errors.forEach { error ->
            errorsJson.put(error.toJson())
        }
        put("errors", errorsJson)
    }

    override fun toString(): String = try {
        toJSON().toString(2)
    } catch (e: JSONException) {
        ERROR_MESSAGE
    }

    /**
     * Each report section is optional, and a missing section leaves its fields null. The errors
     * and adapterResponses lists are always replaced, never appended to.
     */
    internal fun fillFromReport(report: AdCallReport) {
        report.responseEvent?.let { responseEvent ->
            loadStartTime = responseEvent.createdAt
        }

        report.mediatorEvent?.let { mediatorEvent ->
            adCallEndTime = mediatorEvent.createdAt
            requestId = mediatorEvent.responseObject.requestId
        }

        errors = report.trailingEvents.mapNotNull { it.extractError() }

        // For each adapter report, the first event of any kind supplies the name. The first
        // REQUESTED and first LOADED events supply the times.
        val allAdapterResponses = report.adReports.map { adReport ->
            val adapterStartEvent = adReport.adapterEvents.firstOrNull()

            val adpRequestTime = adReport.adapterEvents.firstOrNull {
                it.eventType == GfpAdAdapter.AdapterState.REQUESTED
            }?.createdAt

            val adpLoadTime = adReport.adapterEvents.firstOrNull {
                it.eventType == GfpAdAdapter.AdapterState.LOADED
            }?.createdAt

            // Only the first matching event is examined. If it is not an AdapterErrorEvent, no error
            // time or error is recorded.
            val adpErrorEvent = adReport.adapterEvents.firstOrNull {
                it.eventType == GfpAdAdapter.AdapterErrorType.OCCURRED_LOAD_ERROR
            } as? AdCallEvent.AdapterErrorEvent

            AdapterResponse(
                adapterStartEvent?.adapterName,
                adpRequestTime,
                adpLoadTime,
                adpErrorEvent?.createdAt,
                adpErrorEvent?.error
            )
        }

        // Summary fields come from the last adapter response only. With no responses they stay
        // null, and adapter latencies read 0.
        allAdapterResponses.lastOrNull()?.let { last ->
            adapterLoadStartTime = last.requestTime
            loadedAdapterName = last.adapterName
            adapterLoadEndTime = last.loadedTime
        }

        adapterResponses = allAdapterResponses
    }
}
