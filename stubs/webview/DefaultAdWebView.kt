// Stand-in for naver nam-core's default web view controller (webview.DefaultAdWebView; not on Maven Central): shows markup, no commands.
package webview

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout

/** The controller used when none is given: it shows the markup and knows no commands. */
class DefaultAdWebView(context: Context, adWebViewContainer: FrameLayout, adWebView: AdWebView) :
    AdWebViewController(context, adWebViewContainer, adWebView) {

    override fun handleCommand(uri: Uri) = Unit

    class Factory : AdWebViewController.Factory {
        override fun create(context: Context, layoutParams: AdWebViewLayoutParams): AdWebViewController =
            DefaultAdWebView(
                context,
                FrameLayout(context).apply { this.layoutParams = ViewGroup.LayoutParams(layoutParams.width, layoutParams.height) },
                AdWebView(context)
            )
    }
}
