package app.config

import com.minovo.android.BuildConfig
import com.minovo.android.util.Constants2

/** Main API host (Retrofit needs the trailing slash), the 60 s timeout of the app clients, logging in debug builds. */
class DefaultAppConfig : AppConfig {
    override fun url(): String = Constants2.HTTPS_HOST_URL + "/"
    override fun timeoutMillis(): Long = 60_000L
    override fun isCurlLoggingEnabled(): Boolean = BuildConfig.DEBUG
}
