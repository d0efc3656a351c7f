/*
 * Turns a tracking event type into GET requests sent in the background. Each report method
 * converts its queries to a map and calls sendEvents. sendEvents reports the first container's
 * trackers for that type with those query parameters, then the provider container's trackers
 * without them. reportEvent filters and marks each tracker before handing its address to sendUri.
 * sendUri builds the URL and sets a GET method and User-Agent header, then enqueues the request
 * with a TrackingResponseCallback, which logs the outcome and forwards the request's uri to the
 * optional callback.
 */
package com.naver.gfpsdk.internal

import ads.util.Preconditions2
import com.naver.ads.network.Caller
import com.naver.ads.network.Response
import com.naver.ads.NasLogger
import com.naver.ads.network.DefaultResponse
import com.naver.ads.network.raw.HttpRequestProperties
import nelo.NeloReporter.getReportVersion
import annotations.ExperimentalApi
import net.jalvovia.HttpMethod
import net.jalvovia.HttpRequest
import net.jalvovia.HttpUrlBuilder

class EventReporter(
    private val gfpEventTrackerContainer: EventTrackerContainer,
    private val providerEventTrackerContainer: EventTrackerContainer,
    private val callback: TrackingCallback?
) {
    /**
     * Receives the outcome of each request enqueued by sendUri; the uri comes from the request tag
     * and can be null.
     */
    interface TrackingCallback {
        fun onSuccess(uri: String?)
        fun onFailure(uri: String?, message: String?)
    }

    @ExperimentalApi
    inner class TrackingResponseCallback : Caller.Callback<DefaultResponse> {
        override fun onResponse(
            caller: Caller<DefaultResponse>,
            response: Response<DefaultResponse>
        ) {
            (caller.request().tag() as HttpRequest?).apply {
                // A null tag gives a null uri here rather than an exception, and the callback
                // still fires.
                val tagUri = this?.properties?.uri
                NasLogger.logDebug(LOG_TAG, "Success, Uri=$tagUri")
                callback?.onSuccess(tagUri?.toString())
            }
        }

        override fun onFailure(caller: Caller<DefaultResponse>, exception: Exception) {
            (caller.request().tag() as HttpRequest?).apply {
                val tagUri = this?.properties?.uri
                NasLogger.logError(
                    LOG_TAG,
                    "Failure, Uri=$tagUri, errorMessage=${exception.message}"
                )
                // A null exception message is replaced with a fixed text, so onFailure always
                // receives a non-null message.
                callback?.onFailure(
                    tagUri?.toString(), exception.message ?: "Failed to send event log."
                )
            }
        }
    }

    @Suppress("SameParameterValue")
    @ExperimentalApi
    fun getEvents(type: TrackingEvent): List<AbstractMediaPlayer> {
        return gfpEventTrackerContainer.getTrackersOrEmpty(type).toList()
    }

    fun reportAttached(queries: EventReporterQueries) {
        sendEvents(TrackingEvent.ATTACHED, queries.toMap())
    }

    fun reportRenderedImpression(queries: EventReporterQueries) {
        sendEvents(TrackingEvent.RENDERED_IMPRESSION, queries.toMap())
    }

    fun reportAckImpression(queries: EventReporterQueries) {
        sendEvents(TrackingEvent.ACK_IMPRESSION, queries.toMap())
    }

    fun reportViewableImpression(queries: EventReporterQueries) {
        sendEvents(TrackingEvent.VIEWABLE_IMPRESSION, queries.toMap())
    }

    fun reportLoadError(queries: EventReporterQueries) {
        sendEvents(TrackingEvent.LOAD_ERROR, queries.toMap())
    }

    fun reportWithQueries(type: TrackingEvent, queries: EventReporterQueries) {
        sendEvents(type, queries.toMap())
    }

    /**
     * Only the first container's trackers get the query map; provider trackers are sent with no
     * query parameters, and their requests are enqueued after the first set.
     */
    private fun sendEvents(type: TrackingEvent, queriesMap: Map<String, Any?>?) {
        reportEvents(getEvents(type), queriesMap)
        reportEvents(getProviderEvents(type))
    }

    @ExperimentalApi
    fun getProviderEvents(type: TrackingEvent): List<AbstractMediaPlayer> {
        return providerEventTrackerContainer.getTrackersOrEmpty(type).toList()
    }

    /**
     * Sends a GET request to the uri of the provided [report].
     *
     * @param report the tracker to report
     * @param params query parameters to append to the uri
     */
    @JvmOverloads
    fun reportEvent(report: AbstractMediaPlayer?, params: Map<String, Any?>? = null) {
        // A null tracker is ignored, so lists with null entries can be passed through
        // reportEvents.
        if (report == null) {
            return
        }
        // A tracker with both isReady and isLooping set is skipped; any other is marked with
        // setPlaying(true) and sent.
        if (report.isReady && report.isLooping) {
            return
        }
        report.setPlaying(true)
        // label wins over uri whenever it is non-null; title is passed on as the path segments.
        val uri = report.label ?: report.uri
        sendUri(uri, report.title, params)
    }

    /**
     * Sends a GET request to the [uri].
     *
     * @param args path segments to append to the uri
     * @param params query parameters to append to the uri
     */
    @JvmOverloads
    fun sendUri(uri: String, args: String? = "", params: Map<String, Any?>? = null) {
        // A blank uri, such as "" or spaces only, returns from sendUri itself, so nothing is
        // enqueued and no callback fires.
        val httpUri = uri.ifBlank {
            NasLogger.logError(LOG_TAG, "Uri is blank.")
            return
        }
        val httpUriBuilder = HttpUrlBuilder.parse(httpUri)
        if (args != null) {
            // A null or blank args adds no path segments, which makes the default "" a no-op.
            args.ifBlank { null }?.let { httpUriBuilder.addPathSegments(it) }
        }
        // Null or empty params leave the parsed query as it is.
        if (params != null && params.isNotEmpty()) {
            httpUriBuilder.addQueryParams(params)
        }
        // The request is enqueued, so sendUri returns before any response; the result arrives
        // later on a new TrackingResponseCallback that shares this reporter's callback.
        HttpRequestProperties.Builder().uri(Preconditions2.checkNotNull(httpUriBuilder.toUri()))
            .method(HttpMethod.GET)
            .headers(Pair("User-Agent", getReportVersion()))
            .build()
            .let(RequestFactory::createHttpRequest)
            .enqueue(TrackingResponseCallback())
    }

    /**
     * Reports each of the provided [reports].
     *
     * @param reports to report
     * @param params query parameters to append to each uri
     */
    @JvmOverloads
    fun reportEvents(reports: List<AbstractMediaPlayer?>?, params: Map<String, Any?>? = null) {
        // A null list is a no-op; every entry, null or not, goes through reportEvent with the same
        // params.
        val eventList = reports ?: return
        eventList.forEach { event ->
            reportEvent(event, params)
        }
    }

    companion object {
        private val LOG_TAG = EventReporter::class.java.simpleName
    }
}
