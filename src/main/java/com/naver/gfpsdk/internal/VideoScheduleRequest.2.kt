package com.naver.gfpsdk.internal

import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.gfpsdk.Environment2
import com.naver.gfpsdk.VideoAdScheduleParam2
import device.DeviceInfo
import net.jalvovia.HttpMethod
import net.jalvovia.HttpUrlBuilder
import request.BaseRequest2
import request.RequestFactory
import tasks.CancellationToken
import tasks.Task2
import tasks.Tasks
import util.orDefault

internal data class VideoScheduleRequest(
    val videoAdScheduleParam: VideoAdScheduleParam2,
    override val cancellationToken: CancellationToken?
) : BaseRequest2(cancellationToken) {

    /**
     * Evaluated once, during construction. The URL therefore takes the server URL and the
     * parameter values as they stand when the request is created, and the task is already
     * completed.
     */
    override val requestProvider: Task2<HttpRequestProperties> = run {
        val url = HttpUrlBuilder.from(Environment2.Config.getGfpServerUrl())
            .addPathSegments(QUERY_SERVICE)
            .addQueryParam(QUERY_SCHEDULE_ID, videoAdScheduleParam.id)
            .addQueryParam(QUERY_RL, videoAdScheduleParam.toDebugString())
            .addQueryParam(QUERY_CT, videoAdScheduleParam.platform)
            .addQueryParam(QUERY_VCL, videoAdScheduleParam.delay)
            .addQueryParam(QUERY_SO, videoAdScheduleParam.interval)
            .build().orDefault()

        Tasks.forResult(
            HttpRequestProperties.Builder()
                .url(url)
                .method(HttpMethod.GET)
                .headers(Pair("User-Agent", DeviceInfo.getUserAgent()))
                .build()
        )
    }

    /**
     * Each create call yields a new request bound to the given token, but all of them reuse the
     * same schedule parameter.
     */
    class Factory(private val videoAdScheduleParam: VideoAdScheduleParam2) : RequestFactory.Factory {
        override fun create(cancellationToken: CancellationToken?): RequestFactory {
            return VideoScheduleRequest(videoAdScheduleParam, cancellationToken)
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
