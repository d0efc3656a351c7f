// Stand-in for naver nam-core's ad web view (webview.AdWebView; not on Maven Central): the WebView ad markup is shown in.
package webview

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView

/** The WebView an ad's HTML is shown in; the markup's scripts need JavaScript. */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
open class AdWebView(context: Context) : WebView(context) {
    init {
        settings.javaScriptEnabled = true
    }
}
