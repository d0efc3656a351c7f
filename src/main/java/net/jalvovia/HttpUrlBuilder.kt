/*
 * Parses an HTTP or HTTPS URL string into scheme, host, port, path and ordered query parameters,
 * lets callers append path segments and query parameters in place, and renders the result back to
 * a string, Uri or URL. Instances come only from parse, which returns the shared invalid sentinel
 * when the scheme or host check fails. Every mutator and toString test for that sentinel by
 * identity and leave it unchanged. Query parameters keep insertion order, so rendering emits them
 * in the order they were parsed or added.
 */
package net.jalvovia

import ads.util.decodeUrl
import ads.util.encodeUrl
import ads.util.requireValue
import android.net.Uri
import androidx.annotation.CheckResult
import annotations.ExperimentalApi
import com.naver.ads.NasLogger
import java.net.IDN
import java.net.URL
import java.util.LinkedHashMap

/**
 * Only the path changes after construction; queryParams is null only on the invalid sentinel,
 * because parse always passes a map.
 */
class HttpUrlBuilder private constructor(
    private val scheme: String?,
    private val host: String?,
    private val port: Int?,
    private var path: String?,
    private val queryParams: MutableMap<String, String?>?,
) {
    /**
     * Each entry goes through addQueryParam, so null or blank values are skipped and repeated keys
     * overwrite earlier ones.
     */
    fun addQueryParams(queryParams: Map<String, Any?>): HttpUrlBuilder {
        if (this === invalid) {
            NasLogger.logWarn(LOG_TAG, INVALID_BUILDER_MESSAGE)
            return this
        }

        val params = this.queryParams.requireValue()
        for ((key, value) in queryParams) {
            addQueryParam(key, value)
        }

        return this
    }

    fun addPathSegments(vararg pathSegments: String): HttpUrlBuilder {
        if (this === invalid) {
            NasLogger.logWarn(LOG_TAG, INVALID_BUILDER_MESSAGE)
            return this
        }

        val defaultPath = "/"

        // A missing or blank path starts as "/", so the first segment joins without a doubled
        // slash.
        val builder = StringBuilder(this.path?.takeIf { it.isNotBlank() } ?: defaultPath)

        // Blank segments are filtered out, which keeps segment[0] in bounds. The slash checks
        // leave exactly one slash between parts: with path "a" and segments "b" and "/c/", the
        // builder becomes "a/b", then "a/b/c/".
        for (segment in pathSegments.filterNot(String::isBlank)) {
            val lastCharIsSlash = builder[builder.length - 1] == '/'
            if (lastCharIsSlash && segment[0] == '/') {
                val subSegment = segment.substring(1)
                builder.append(subSegment)
            } else if (lastCharIsSlash || segment[0] == '/') {
                builder.append(segment)
            } else {
                builder.append('/').append(segment)
            }
        }

        // A trailing slash is removed, turning "a/b/c/" into "a/b/c"; a default "/" with no
        // segments becomes an empty path.
        if (builder.isNotEmpty() && builder[builder.length - 1] == '/') {
            builder.deleteCharAt(builder.length - 1)
        }

        this.path = builder.toString()

        return this
    }

    fun addQueryParam(key: String, value: Any?): HttpUrlBuilder {
        if (this === invalid) {
            NasLogger.logWarn(LOG_TAG, INVALID_BUILDER_MESSAGE)
            return this
        }

        val params = queryParams.requireValue()
        // A null or blank value returns without touching the map, so it cannot clear an existing
        // entry for the key.
        val strValue = value?.toString()?.takeIf { it.isNotBlank() } ?: return this

        params[key] = strValue

        return this
    }

    @ExperimentalApi
    fun encodeQuery(): String {
        // Keys and non-blank values are URL-encoded; a null or blank value emits the key alone, so
        // {a=1, b=null} gives a=1&b. Separators go only between entries, never at the end.
        return buildString {
            queryParams?.onEachIndexed { index, (key, value) ->
                append(key.encodeUrl())
                value?.takeIf { it.isNotBlank() }?.let { strValue ->
                    append('=')
                    append(strValue.encodeUrl())
                }
                if (index < queryParams.size - 1) {
                    append(QUERY_PARAM_SEPARATOR)
                }
            }
        }
    }

    @CheckResult
    fun isValid() = isValidComponents(scheme, host)

    fun toUri(): Uri? = Uri.parse(toString())

    /**
     * Any exception from the URL constructor, including one for the empty string the sentinel
     * renders, is logged and turned into null.
     */
    fun toUrl(): URL? {
        return try {
            URL(toString())
        } catch (throwable: Exception) {
            NasLogger.logWarn(LOG_TAG, "Invalid url.")
            null
        }
    }

    override fun toString(): String {
        if (this === invalid) {
            NasLogger.logWarn(LOG_TAG, INVALID_BUILDER_MESSAGE)
            return ""
        }

        val builder = StringBuilder(String.format("", scheme, IDN.toASCII(host)))

        // Port is appended only when parsing found one; path and encoded query follow, the query
        // with its '?' only when non-empty.
        port?.let { builder.append(":$it") }

        builder.append(path ?: "")

        encodeQuery().takeIf { it.isNotEmpty() }?.let { builder.append("?$it") }

        return builder.toString()
    }

    companion object {
        private val LOG_TAG = ""
        private const val INVALID_BUILDER_MESSAGE = "Invalid HttpUrlBuilder."
        private const val QUERY_PARAM_SEPARATOR = '&'

        private val urlPattern = "".toPattern()

        private val hostPattern = "".toPattern()

        /**
         * Shared sentinel with every component null; parse returns it on failure and builder
         * methods pass it through unchanged.
         */
        @ExperimentalApi
        val invalid = HttpUrlBuilder(null, null, null, null, null)

        private fun parseQuery(query: String?): Map<String, String?> {
            // Empty keys are dropped, a pair without a value part maps to null, and a repeated key
            // keeps its last value in the position where it first appeared.
            val content = query?.takeIf { it.isNotBlank() } ?: return emptyMap()

            val queryParams = mutableMapOf<String, String?>()

            content.split(*charArrayOf()).forEach { entry ->
                val keyValue = entry.split(*charArrayOf(), limit = 2)
                val key = keyValue[0].decodeUrl()
                if (key.isNotEmpty()) {
                    val value = if (keyValue.size == 2) keyValue[1].decodeUrl() else null
                    queryParams[key] = value
                }
            }

            return queryParams
        }

        @JvmStatic
        fun parse(url: String): HttpUrlBuilder {
            if (url.isBlank()) {
                return invalid
            }

            // Components parsed before a failure are kept.
            var scheme: String? = null
            var host: String? = null
            var port: Int? = null
            var path: String? = null
            var queryParams: Map<String, String?> = LinkedHashMap()

            // Groups 2, 4, 5 and 7 of the match supply scheme, host part, path and query. Any
            // exception, such as a missing group or a non-numeric port, is logged and ends parsing
            // early; if the host was already set, a builder is still returned without port, path
            // or query.
            try {
                val matcher = urlPattern.matcher(url)
                matcher.find()

                scheme = matcher.group(2).requireValue()

                // Matching port and host in host string of url.
                val subMatcher = hostPattern.matcher(matcher.group(4).requireValue())
                subMatcher.find()
                // The host is stored in its ASCII form here, and toString converts it again.
                host = IDN.toASCII(subMatcher.group(1).requireValue())
                port = subMatcher.group(3)?.toInt()

                path = matcher.group(5)?.let { pathSegment ->
                    if (pathSegment.isNotEmpty() && pathSegment.startsWith("/")) {
                        pathSegment.drop(1)// Dropping slash(/).
                    } else pathSegment
                }

                queryParams = parseQuery(matcher.group(7))
            } catch (throwable: Exception) {
                NasLogger.logWarn(LOG_TAG, throwable.message)
            }

            // Validity depends only on scheme and host, so a failure before the host is set yields
            // the sentinel.
            if (!isValidComponents(scheme, host)) {
                return invalid
            }

            return HttpUrlBuilder(
                scheme = scheme,
                host = host,
                port = port,
                path = path,
                queryParams = queryParams.toMutableMap(),
            )
        }

        @CheckResult
        @ExperimentalApi
        fun isValidComponents(scheme: String?, host: String?): Boolean {
            // The scheme must match an enum name ignoring case, so "HTTPS" and "https" both pass;
            // a null or blank host fails.
            if (!Scheme.isSupported(scheme)) {
                NasLogger.logWarn(LOG_TAG, "$scheme is not supported scheme.")
                return false
            }

            if (host.isNullOrBlank()) {
                NasLogger.logWarn(LOG_TAG, "Host name is null or blank.")
                return false
            }

            return true
        }
    }
}
