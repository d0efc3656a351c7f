/*
 * Interceptor that copies each configured Header onto every outgoing request and keeps the method
 * and body the same.
 */
package app.network.interceptor

import com.minovo.android.vo.Header
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AddHeaderInterceptor(private val headers: List<Header>) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val original = chain.request()
        val requestBuilder = original.newBuilder()

        // addHeader appends, so a name already on the request gets a second value rather than
        // being replaced.
        this.headers.forEach { header ->
            requestBuilder.addHeader(header.key ?: "", header.value ?: "")
        }

        val request = requestBuilder
            .method(original.method, original.body)
            .build()

        return chain.proceed(request)
    }
}
