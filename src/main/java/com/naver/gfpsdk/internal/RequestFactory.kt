/*
 * Builds the SDK's network requests: ad calls, reports, video schedules and plain HTTP calls. Each
 * builder wraps a request factory in a caller type, together with an optional cancellation token
 * and a tag map. When the token and tags are not given, they default to null and an empty map. The
 * plain HTTP builders differ only in which of the token and tags the caller may set.
 */
package com.naver.gfpsdk.internal

import android.os.Bundle
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.AdSettings2
import com.naver.ads.network.BaseRequest
import com.naver.ads.network.DefaultCaller
import tasks.CancellationToken
import tasks.Task2

internal object RequestFactory {
    /**
     * The signals bundle is handed on as a Task2, not a resolved Bundle.
     */
    @JvmStatic
    fun createAdRequest(
        adParam: AdParam,
        signalsBundleDeferred: Task2<Bundle>,
        cancellationToken: CancellationToken? = null,
        tags: Map<Any, Any> = emptyMap(),
        isCallForCaching: Boolean = false
    ): InitializeRequest =
        InitializeRequest(
            AdCallRequest.Factory(adParam, signalsBundleDeferred, isCallForCaching),
            cancellationToken,
            tags
        )

    /**
     * The factory is built from no arguments, so only the token and the tags vary between calls.
     */
    @JvmStatic
    fun createReportRequest(
        cancellationToken: CancellationToken? = null,
        tags: Map<Any, Any> = emptyMap()
    ): JsonRequest =
        JsonRequest(InitializationRequest.RequestFactory(), cancellationToken, tags)

    /**
     * The AdSettings2 value goes straight into the VideoScheduleRequest2 factory, with no checks
     * here.
     */
    @JvmStatic
    fun createVideoScheduleRequest(
        videoAdScheduleParam: AdSettings2,
        cancellationToken: CancellationToken? = null,
        tags: Map<Any, Any> = emptyMap(),
    ): VideoScheduleRequest =
        VideoScheduleRequest(
            VideoScheduleRequest2.Factory(videoAdScheduleParam),
            cancellationToken,
            tags
        )

    /**
     * Builds a caller with a null token and empty tags.
     */
    @JvmStatic
    fun createHttpRequest(httpRequestProperties: HttpRequestProperties): DefaultCaller =
        createHttpRequestWithTags(httpRequestProperties)

    /**
     * Passes only the cancellation token on, and the tags stay empty.
     */
    @JvmStatic
    fun createHttpRequestWithCallback(
        httpRequestProperties: HttpRequestProperties,
        cancellationToken: CancellationToken?,
    ): DefaultCaller =
        createHttpRequestWithTags(httpRequestProperties, cancellationToken)

    /**
     * Builds every DefaultCaller in this object; the two methods above delegate here. By default
     * there is no cancellation token and the tags are empty.
     */
    @JvmStatic
    fun createHttpRequestWithTags(
        httpRequestProperties: HttpRequestProperties,
        cancellationToken: CancellationToken? = null,
        tags: Map<Any, Any> = emptyMap(),
    ): DefaultCaller =
        DefaultCaller(
            BaseRequest.Simple.Factory(httpRequestProperties),
            cancellationToken,
            tags
        )
}
