/*
 * OkHttp interceptor that logs each call as a curl command plus its request body, then the
 * response status, URL, elapsed time and buffered body size. When proceed throws, it logs a
 * timeout or error block instead. The response body is buffered in full and read from a copy, so
 * the caller still receives it unread. The flags sent and proceeded tell the outer catch whether
 * the request already went out and whether a response must be closed.
 */
package app.network2

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import com.moczul.ok2curl.Configuration
import com.moczul.ok2curl.CurlCommandGenerator
import okio.Buffer
import java.net.SocketTimeoutException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

/**
 * 네트워크 로깅 인터셉터
 */
class LoggingInterceptor : Interceptor {
    val logLevel = HttpLoggingInterceptor.Logger.DEFAULT

    val logger = CurlCommandGenerator(Configuration(limit = Long.MAX_VALUE))

    override fun intercept(chain: Interceptor.Chain): Response {
        var sent = false
        // Holds the response once proceed returns, so a later failure in logging can close it
        // before the exception is rethrown.
        var proceeded: Response? = null
        try {
            // 요청 로깅
            val request = chain.request()
            val requestInfo = logger.generate(request)
            val requestBody = Buffer().apply {
            request.body?.writeTo(this) }.clone().readUtf8()
            val startTime = System.nanoTime()
            
            // 실제 요청 처리
            var response: Response
            try {
                // Set before proceed, so a failure from proceed itself is not sent a second time
                // by the outer catch.
                sent = true
                response = chain.proceed(request)
                proceeded = response
            } catch (e: SocketTimeoutException) {
                logLevel.log("╭--- TIMEOUT ${request.url}")
                logLevel.log("| $requestInfo")
                logLevel.log("| Request: $requestBody")
                logLevel.log("╰---> HTTP FAILED: $e")
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                logLevel.log("╭--- ERROR ${request.url}")
                logLevel.log("| $requestInfo")
                logLevel.log("| Request: $requestBody")
                logLevel.log("╰---> ERROR MESSAGE: $e")
                throw e
            }
            
            // 응답 처리시간 계산
            val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime)
            
            // 응답 본문 로깅
            val responseBody = response.body
            val source = responseBody?.source()
            // Loads the whole body into the source buffer; reading a clone below leaves those
            // bytes for the caller.
            source?.request(Long.MAX_VALUE) // 전체 본문 버퍼로 읽기
            val contentType = responseBody?.contentType()
            val buffer = source?.buffer

            // 응답 본문 문자열 추출 (안전하게)
            val bodyString = if (responseBody == null || responseBody.contentLength() == 0L) {
                ""
            } else {
                // Uses the charset declared by the content type, or UTF-8 when none is given.
                val charset = contentType?.charset(Charset.forName("UTF-8")) ?: Charset.forName("UTF-8")
                buffer?.clone()?.readString(charset) ?: ""
            }
            
            // 응답 로깅
            logLevel.log("╭--- ${response.code}${if (response.message.isEmpty()) "" else " ${response.message}"} ${response.request.url}")
            logLevel.log("| $requestInfo")
            if (requestBody.isNotBlank()) {
            logLevel.log("| Request: $requestBody") }
            if (bodyString.isNotBlank()) {
            // Only a placeholder is logged here, never the response text.
            logLevel.log("| Response: skip") }
            // The size counts the buffered body bytes and is null when there is no body.
            logLevel.log("╰---> (${tookMs}ms) END HTTP (${buffer?.size}-byte body)")
            
            return response
        } catch (e: Exception) {
            // An exception from proceed or after it, including the rethrown ones above, closes a
            // response already obtained and is passed on to the caller. One from the request
            // logging before proceed sends the request without logging.
            if (!sent) return chain.proceed(chain.request())
            proceeded?.close()
            throw e
        }
    }
}
