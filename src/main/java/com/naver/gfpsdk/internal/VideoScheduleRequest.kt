/*
 * Defines the HTTP GET for a video ad schedule and the parsing of its JSON reply.
 * VideoScheduleRequest2 builds the URI and headers from an AdSettings2 and offers them as an
 * already-completed task. Its Factory makes a fresh instance for each cancellation token.
 * VideoScheduleRequest is a BaseCaller that takes a Request.Factory and turns the response body
 * into a VideoScheduleResponse.
 */
package com.naver.gfpsdk.internal

import com.naver.ads.network.BaseRequest
import com.naver.ads.network.Request
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.gfpsdk.AdSettings2
import com.naver.gfpsdk.Environment2
import com.naver.gfpsdk.VideoScheduleResponse
import nelo.NeloReporter
import net.jalvovia.HttpMethod
import net.jalvovia.HttpUrlBuilder
import org.json.JSONObject
import com.naver.ads.network.BaseCaller
import tasks.CancellationToken
import tasks.Task2
import tasks.Tasks

internal class VideoScheduleRequest(
    requestFactory: Request.Factory,
    cancellationToken: CancellationToken?,
    tags: Map<Any, Any>
) : BaseCaller<VideoScheduleResponse>(requestFactory, cancellationToken, tags) {

    /**
     * JSONObject throws on a body that is not a JSON object, so malformed replies fail here
     * instead of returning null.
     */
    override fun parse(body: String): VideoScheduleResponse? {
        return VideoScheduleResponse.fromJson(JSONObject(body))
    }
}

internal data class VideoScheduleRequest2(
    val videoAdScheduleParam: AdSettings2,
    override val cancellationToken: CancellationToken?
) : BaseRequest(cancellationToken) {

    /**
     * Runs during construction, so the base URL and settings are read once per instance. A request
     * reflects the settings as they were when the Factory created it.
     */
    override val requestDeferred: Task2<HttpRequestProperties> = run {
        val url = HttpUrlBuilder.parse(Environment2.ApiConfig.getBaseUrl())
            .addPathSegments(QUERY_SERVICE)
            .addQueryParam(QUERY_SCHEDULE_ID, videoAdScheduleParam.id)
            .addQueryParam(QUERY_RL, videoAdScheduleParam.toDebugString())
            .addQueryParam(QUERY_CT, videoAdScheduleParam.platform)
            .addQueryParam(QUERY_VCL, videoAdScheduleParam.delay)
            .addQueryParam(QUERY_SO, videoAdScheduleParam.interval)
            .toUri()

        Tasks.forResult(
            HttpRequestProperties.Builder()
                .uri(checkNotNull(url))
                .method(HttpMethod.GET)
                .headers(Pair("User-Agent", NeloReporter.getReportVersion()))
                .build()
        )
    }

    /**
     * Holds only the settings. Each create call builds a new request, and with it a new URI, for
     * the token passed in.
     */
    class Factory(private val videoAdScheduleParam: AdSettings2) : Request.Factory {
        override fun create(cancellationToken: CancellationToken?): Request {
            return VideoScheduleRequest2(videoAdScheduleParam, cancellationToken)
        }
    }

    private companion object {
        private const val QUERY_SERVICE = "vas"
        private const val QUERY_SCHEDULE_ID = "vsi"
        private const val QUERY_RL = "rl"
        private const val QUERY_CT = "ct"
        private const val QUERY_VCL = "vcl"
        private const val QUERY_SO = "so"
    }
}
