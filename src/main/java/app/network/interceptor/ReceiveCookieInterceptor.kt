/*
 * Interceptor that passes the request on unchanged and logs any Set-Cookie values of the response,
 * which it returns untouched.
 */
package app.network.interceptor

import com.minovo.android.AppLog
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 쿠키를 출력하는 interceptor
 */
class ReceiveCookieInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val originalResponse = chain.proceed(chain.request())

        if (!originalResponse.headers("Set-Cookie").isEmpty()) {

            // 쿠키 구하기
            val cookies = HashSet<String>()

            // Gathered into a set, so identical Set-Cookie lines are logged once and in no fixed
            // order.
            originalResponse.headers("Set-Cookie").forEach {
                cookies.add(it)
            }

            AppLog.log("ReceiveCookieInterceptor cookies : $cookies")
        }

        return originalResponse
    }
}
