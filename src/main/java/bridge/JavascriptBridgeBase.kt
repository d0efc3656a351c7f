package bridge

import android.webkit.WebView

/**
 * A script bridge to one ad web view: scripts run in the attached view, and the page calls back by
 * navigating to "[prefix]://...".
 */
abstract class JavascriptBridgeBase {
    /** URL scheme of the page's callbacks to this bridge. */
    abstract val prefix: String

    private var webView: WebView? = null

    fun attach(webView: WebView) {
        this.webView = webView
    }

    fun detach() {
        webView = null
    }

    /** Runs the script in the attached web view; without one it does nothing. */
    fun injectJavascriptIfAttached(script: String) {
        webView?.evaluateJavascript(script, null)
    }
}
