package bridge

import android.webkit.ValueCallback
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

    /** Runs the script and hands its result to [callback]; without an attached view neither happens. */
    fun injectJavascriptIfAttached(script: String, callback: ValueCallback<String>?) {
        webView?.evaluateJavascript(script, callback)
    }

    /** Scripts are never prefixed by this base, so this runs the script exactly as given. */
    fun injectJavascriptIfAttachedWithoutPrefix(script: String, callback: ValueCallback<String>? = null) {
        injectJavascriptIfAttached(script, callback)
    }
}
