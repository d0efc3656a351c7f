/*
 * Interceptor that sets User-Agent on every request to the platform http.agent followed by the
 * device brand, the language and the app version name. The version is read from the package
 * manager on each request.
 */
package app.network.interceptor

import android.content.Context
import android.os.Build
import java.io.IOException
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 네트워크 요청시 User-Agent에 앱버전을 표기하고 User-Agent를 강제로 치환하는 Interceptor
 */
class UserAgentInterceptor(
    val context: Context
) : Interceptor {

    /**
     * Any lookup failure, or a null versionName, gives an empty string, so the agent then ends in
     * "ENURIAPP/".
     */
    private fun getVersionName(context: Context): String {

        return try {

            context.packageManager
                .getPackageInfo(context.packageName, 0)
                .versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * E.g. agent X, brand B, language ko and version 5.0 give "X (B; ko) ENURIAPP/5.0".
     */
    private fun buildUserAgent(): String {

        val versionName = getVersionName(context)

        return String.format(
            Locale.getDefault(),
            "%s (%s; %s) %s/%s",
            System.getProperty("http.agent"),
            Build.BRAND,
            Locale.getDefault().language,
            "ENURIAPP",
            versionName
        )
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // header() replaces any existing User-Agent; if building it fails, the request is sent
        // without it.
        val request = try {

            chain.request().newBuilder()
                .header("User-Agent", buildUserAgent())
                .build()

        } catch (e: Exception) {
            chain.request()
        }

        return chain.proceed(request)
    }
}
