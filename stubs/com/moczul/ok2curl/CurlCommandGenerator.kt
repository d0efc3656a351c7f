// Stand-in for ok2curl (com.github.mrmike:ok2curl, not served): writes an OkHttp request as a curl command line.
package com.moczul.ok2curl

import okhttp3.Request
import okio.Buffer

/**
 * Only the body limit; ok2curl's Configuration also has flags, header modifiers and a delimiter.
 */
data class Configuration(val limit: Long = 1024L * 1024L)

class CurlCommandGenerator(private val configuration: Configuration) {
    fun generate(request: Request): String {
        val parts = mutableListOf("curl", "-X", request.method)
        for ((name, value) in request.headers) parts += "-H \"$name:$value\""
        request.body?.let { body ->
            body.contentType()?.let { parts += "-H \"Content-Type:$it\"" }
            val buffer = Buffer().also { body.writeTo(it) }
            parts += "-d '${buffer.readUtf8(minOf(buffer.size, configuration.limit))}'"
        }
        parts += "\"${request.url}\""
        return parts.joinToString(" ")
    }
}
