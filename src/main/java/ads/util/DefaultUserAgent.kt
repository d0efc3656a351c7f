package ads.util

import android.content.Context
import android.webkit.WebSettings

/** The device's WebView user agent, or the JVM's http.agent when WebView is unavailable. */
object DefaultUserAgent {
    @JvmStatic
    fun provide(context: Context): String =
        runCatching { WebSettings.getDefaultUserAgent(context) }.getOrNull()
            ?: System.getProperty("http.agent").orEmpty()
}
