// Stand-in for naver nam-core's web view controller (webview.AdWebViewController; not on Maven Central): the members the code uses.
package webview

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

/**
 * Shows ad markup in [adWebView] inside [adWebViewContainer] and reports load, click and failure to
 * its listener. An http(s) link the markup opens counts as a click; any other scheme is a command
 * for [handleCommand].
 */
abstract class AdWebViewController(
    protected val context: Context,
    val adWebViewContainer: FrameLayout,
    val adWebView: AdWebView,
) {
    private var listener: AdWebViewListener? = null

    init {
        adWebViewContainer.addView(
            adWebView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        adWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val uri = request.url
                if (uri.scheme == "http" || uri.scheme == "https") listener?.onAdClicked() else handleCommand(uri)
                return true
            }

            override fun onPageFinished(view: WebView, url: String?) {
                listener?.onAdLoaded()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) listener?.onAdError(AdWebViewError.FAILED_TO_LOAD)
            }

            override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
                listener?.onAdError(
                    if (detail.didCrash()) AdWebViewError.RENDER_PROCESS_GONE_WITH_CRASH
                    else AdWebViewError.RENDER_PROCESS_GONE_UNSPECIFIED
                )
                destroy()
                return true
            }
        }
    }

    fun setControllerListener(listener: AdWebViewListener?) {
        this.listener = listener
    }

    /** Loads [html] as the page's markup. */
    fun fillContent(html: String) {
        adWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    open fun destroy() {
        listener = null
        adWebViewContainer.removeView(adWebView)
        adWebView.destroy()
    }

    /** A link with a non-http(s) scheme: a command from the markup to this controller. */
    abstract fun handleCommand(uri: Uri)

    fun interface Factory {
        fun create(context: Context, layoutParams: AdWebViewLayoutParams): AdWebViewController
    }
}
