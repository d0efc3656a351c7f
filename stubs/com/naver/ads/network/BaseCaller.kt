// Stand-in for naver nam-core's com.naver.ads.network.BaseCaller (not on Maven Central): sends one request and parses the body.
package com.naver.ads.network

import android.os.Handler
import android.os.Looper
import com.naver.ads.network.raw.HttpRequestProperties
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import net.jalvovia.HttpRequest
import net.jalvovia.send
import tasks.CancellationToken
import tasks.Task2
import tasks.TaskCompletionSource

abstract class BaseCaller<T> @JvmOverloads constructor(
    private val requestFactory: Request.Factory,
    private val cancellationToken: CancellationToken?,
    private val tags: Map<out Any?, Any?> = emptyMap()
) : Caller<T> {
    @Volatile
    final override var state: RequestState = RequestState.IDLE
        private set

    private val request: Request by lazy { requestFactory.create(cancellationToken) }

    private val rawRequestSource = TaskCompletionSource<HttpRequest>()

    /** Completes with the raw request once it is built, just before it is sent. */
    val task: Task2<HttpRequest>
        get() = rawRequestSource.task

    /** Turns the response text into the body; a null result is reported as a ParseException. */
    abstract fun parse(body: String): T?

    override fun request(): Request = request

    override fun execute(): Response<T> = send(null)

    override fun enqueue(callback: Caller.Callback<T>) {
        executor.execute {
            val result = runCatching { send(callback) }
            mainHandler.post {
                result.fold({ callback.onResponse(this, it) }, { callback.onFailure(this, it as? Exception ?: RuntimeException(it)) })
            }
        }
    }

    private fun send(callback: Caller.Callback<T>?): Response<T> {
        state = RequestState.RUNNING
        try {
            val rawRequest = HttpRequest(awaitProperties(), tagMap(), cancellationToken)
            (request as? BaseRequest)?.sentRequest = rawRequest
            if (!rawRequestSource.task.isComplete) rawRequestSource.setResult(rawRequest)
            callback?.let { mainHandler.post { it.onRequest(rawRequest) } }
            checkCancelled()
            val httpResponse = rawRequest.send() // the tree's own sender (net.jalvovia, through ads.init.RequestExecutor)
            checkCancelled()
            if (!httpResponse.isSuccessful) {
                httpResponse.close()
                throw ServerException(httpResponse.statusCode, "Request failed with status ${httpResponse.statusCode}.")
            }
            val text = httpResponse.getBodyAsString()
            val body = try {
                parse(text)
            } catch (e: Exception) {
                throw ParseException("Failed to parse the response.", e)
            } ?: throw ParseException("The response was parsed to null.")
            return Response(httpResponse, body)
        } finally {
            state = RequestState.FINISHED
        }
    }

    private fun awaitProperties(): HttpRequestProperties {
        val deferred = request.requestDeferred
        if (!deferred.isComplete) {
            val latch = CountDownLatch(1)
            deferred.addOnCompleteListenerOn({ latch.countDown() }, Runnable::run)
            latch.await()
        }
        checkCancelled()
        if (!deferred.isSuccessful) {
            throw InternalException("Failed to build the request.", deferred.exception)
        }
        return deferred.result ?: throw InternalException("The request properties are null.")
    }

    private fun checkCancelled() {
        if (cancellationToken?.isCancellationRequested == true) throw CancellationException("The request was cancelled.")
    }

    private fun tagMap(): Map<Any, Any> =
        tags.entries.mapNotNull { (key, value) -> if (key != null && value != null) key to value else null }.toMap()

    private companion object {
        val executor = Executors.newCachedThreadPool()
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
