// Stand-in for naver nam-core's com.naver.ads.network.raw.HttpRequestProperties (not on Maven Central): the members the code uses.
package com.naver.ads.network.raw

import android.net.Uri
import net.jalvovia.HttpMethod
import org.json.JSONObject

/** What to send: address, method, headers, body and time limit of one HTTP request. */
data class HttpRequestProperties(
    val uri: Uri,
    val method: HttpMethod,
    val headers: HttpHeaders,
    val body: String?,
    val timeoutMillis: Int,
) {
    class Builder {
        private var uri: Uri? = null
        private var method: HttpMethod = HttpMethod.GET
        private var headers: HttpHeaders = HttpHeaders()
        private var body: String? = null
        var timeoutMillis: Int = DEFAULT_TIMEOUT_MILLIS

        fun uri(uri: Uri) = apply { this.uri = uri }

        fun method(method: HttpMethod) = apply { this.method = method }

        fun headers(headers: HttpHeaders) = apply { this.headers = headers }

        fun headers(vararg headers: Pair<String, String?>) = apply { headers.forEach { this.headers.set(it) } }

        fun body(body: String?) = apply { this.body = body }

        fun body(body: JSONObject) = apply { this.body = body.toString() }

        fun build(): HttpRequestProperties =
            HttpRequestProperties(checkNotNull(uri) { "uri is required." }, method, headers, body, timeoutMillis)
    }

    companion object {
        const val DEFAULT_TIMEOUT_MILLIS = 10_000
    }
}
