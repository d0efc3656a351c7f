package app.network.interceptor

import android.webkit.CookieManager
import com.minovo.android.util.Constants2
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 쿠키를 설정하는 interceptor
 */
class CookieInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val original = chain.request()
        val requestBuilder = original.newBuilder()

        // 쿠키 추가
        val cookieManager = CookieManager.getInstance()

        // 운영과 stage 확인용
        val cookies = if (Constants2.MOBILE_SUBDOMAIN.contains("stage")) {
            // Stage builds read cookies stored for HOST_URL_COPY; other builds read the .minovo.com
            // domain of the WebView cookie store.
            cookieManager.getCookie(Constants2.HTTPS_HOST_URL)
        } else {
            cookieManager.getCookie(".minovo.com")
        }

        cookies?.let { requestBuilder.addHeader("Cookie", it) }

        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
