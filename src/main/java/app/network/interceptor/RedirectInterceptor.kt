/*
 * Interceptor that follows a redirect itself, sending the same request to the Location URL after
 * closing the first response.
 */
package app.network.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 리다이렉트 응답이면 Location 주소로 다시 요청하는 Interceptor
 */
class RedirectInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        var response = chain.proceed(request)

        if (response.isRedirect) {
            // Resolved against the request URL, so a relative path works; an unparsable value
            // gives null, and the redirect response is returned as is.
            val location = response.header("Location")?.let { request.url.resolve(it) }
            if (location != null) {
                response.close()
                // Only one hop is followed.
                response = chain.proceed(
                    request.newBuilder()
                        .url(location)
                        .build())
            }
        }

        return response
    }
}
