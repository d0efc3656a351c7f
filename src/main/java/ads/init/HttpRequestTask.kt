/*
 * Runs one HTTP request synchronously on the thread that calls run and stores either the buffered
 * response or the thrown exception. A latch released after that store lets awaitResult callers
 * block, optionally with a timeout. They then get the response or have the stored exception
 * rethrown. The optional callback hears the same outcome once the latch is released.
 */
package ads.init

import com.naver.ads.network.raw.HttpHeader
import com.naver.ads.network.raw.HttpHeaders
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import net.jalvovia.BufferedHttpResponse
import net.jalvovia.HttpCallback
import net.jalvovia.HttpRequest
import net.jalvovia.HttpResponse

/**
 * One HTTP request run as a task: sends it over HttpURLConnection (body buffered), then hands the
 * response or the failure to the callback, or to a caller waiting in awaitResult.
 */
internal class HttpRequestTask(
    private val request: HttpRequest,
    private val callback: HttpCallback? = null,
) : Runnable {
    /**
     * Counted down at the end of run, so waiters resume only after response or error has been
     * written.
     */
    private val done = CountDownLatch(1)
    /**
     * run sets exactly one of response and error; both are volatile because other threads read
     * them.
     */
    @Volatile private var response: HttpResponse? = null
    @Volatile private var error: Exception? = null

    override fun run() {
        try {
            response = perform()
        } catch (e: Exception) {
            error = e
        }
        // Released before the callback runs, so a waiter may resume while the callback is still
        // executing.
        done.countDown()
        // The error is non-null here because perform either returned a response or threw.
        callback?.let { cb -> response?.let { cb.onResponse(request, it) } ?: cb.onFailure(request, error!!) }
    }

    fun awaitResult(): HttpResponse {
        done.await()
        return result()
    }

    fun awaitResult(timeout: Long, unit: TimeUnit): HttpResponse {
        // For 5 and SECONDS the message is "No response within 5 seconds."; the request itself
        // keeps running.
        if (!done.await(timeout, unit)) throw TimeoutException("No response within $timeout ${unit.name.lowercase()}.")
        return result()
    }

    /**
     * Rethrows the exception run caught, including the cancellation thrown before connecting.
     */
    private fun result(): HttpResponse = response ?: throw error!!

    private fun perform(): HttpResponse {
        // Checked only before connecting; a cancellation requested later does not stop the
        // request.
        if (request.isCancellationRequested) throw CancellationException("The request was cancelled.")
        val properties = request.properties
        val connection = URL(properties.uri.toString()).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = properties.method.name
            // One timeout limits both connecting and each read.
            connection.connectTimeout = properties.timeoutMillis
            connection.readTimeout = properties.timeoutMillis
            properties.headers.toStringMap().forEach { (name, value) -> connection.setRequestProperty(name, value) }
            properties.body?.let { body ->
                connection.doOutput = true
                // doOutput is set first because HttpURLConnection needs it before the output
                // stream can be used.
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            val statusCode = connection.responseCode
            val headers = HttpHeaders(
                connection.headerFields.mapNotNull { (name, values) -> name?.let { HttpHeader(it, values.joinToString(",")) } }
            )
            // Status 400 and above read the error stream, which may be null; a missing stream
            // gives an empty body.
            val stream = if (statusCode >= 400) connection.errorStream else connection.inputStream
            val bytes = stream?.use { it.readBytes() } ?: ByteArray(0)
            return BufferedHttpResponse(request, statusCode, headers, bytes)
        } finally {
            // The body is already fully read into memory, so the returned response does not need
            // the connection.
            connection.disconnect()
        }
    }
}
