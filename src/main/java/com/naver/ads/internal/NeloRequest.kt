/*
 * Builds one HTTP POST for Nelo. The request properties are assembled once, at construction, and
 * wrapped in an already completed task, so BaseRequest gets them without further asynchronous
 * work. Factory keeps the URL and body and builds a new request on each call.
 */
package com.naver.ads.internal

import android.net.Uri
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpRequestProperties
import net.jalvovia.HttpMethod
import com.naver.ads.network.BaseRequest
import com.naver.ads.network.Request
import tasks.CancellationToken
import tasks.Task2
import tasks.Tasks

class NeloRequest(
    neloUrl: String,
    requestBody: String,
    override val cancellationToken: CancellationToken?
) : BaseRequest(cancellationToken) {
    /**
     * The headers announce a JSON body in UTF-8 with gzip content encoding.
     */
    override val requestDeferred: Task2<HttpRequestProperties> =
        Tasks.forResult(
            HttpRequestProperties.Builder()
                .uri(Uri.parse(neloUrl))
                .method(HttpMethod.POST)
                .headers(
                    HttpHeaders()
                        .set("Accept", "application/json;charset=UTF-8")
                        .set("Content-Type", "application/json;charset=UTF-8")
                        .set("Content-Encoding", "gzip")
                )
                .body(requestBody)
                .apply { timeoutMillis = TIMEOUT_MILLIS }
                .build()
        )

    class Factory(
        private val neloUrl: String,
        private val requestBody: String
    ) : Request.Factory {
        // Each call gives a fresh request with the same URL and body, carrying only the token
        // passed here.
        override fun create(client: CancellationToken?): Request =
            NeloRequest(neloUrl, requestBody, client)
    }

    companion object {
        /**
         * Applied as timeoutMillis to every request built here: 3000 ms is three seconds.
         */
        const val TIMEOUT_MILLIS = 3000
    }
}
