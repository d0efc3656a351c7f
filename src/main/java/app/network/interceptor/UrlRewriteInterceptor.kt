package app.network.interceptor

import com.minovo.android.util.Utilk
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * URL의 리다이렉션을 처리하는 Interceptor
 */
class UrlRewriteInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        try {
            val originalRequest = chain.request()
            val originalUrl = originalRequest.url.toString()

            // Only URLs Utilk marks as rewrite targets are replaced; others are sent unchanged.
            if (Utilk.isRewriteTarget(originalUrl)) {
                val redirectUrl = Utilk.rewriteUrl(originalUrl)

                val newRequest = originalRequest.newBuilder()
                    .url(redirectUrl)
                    .build()

                return chain.proceed(newRequest)
            }

            return chain.proceed(chain.request())

        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {

        }

        // Reached only after a non-I/O exception, from the rewrite or from proceed, and sends the
        // original request again.
        return chain.proceed(chain.request())
    }
}
