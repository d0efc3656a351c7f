/*
 * Hosts a web-based list page in a WebViewManager wrapped by a pull-to-refresh layout, and handles
 * its navigation and lifecycle events. onCreate configures both views and loads the "url" intent
 * extra with t1, pd, device and version parameters appended. Reloads come from the pull gesture,
 * onRefreshRequested and an OK result for request 5055, and onWebViewManager_onPageFinished hides
 * the spinner. Back presses and URLs containing the goClose value go back in web history, or
 * finish the activity when there is no history.
 */
package com.minovo.android.act.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.minovo.android.AppLog
import app.main.activity.MinovoBaseActivity
import com.minovo.android.util.Utils
import com.minovo.android.R
import com.minovo.android.util.network.WebViewManager
import com.minovo.android.views.BlockSwipeRefreshLayout
import com.minovo.android.vo.DefineVo

class WineListActivity : MinovoBaseActivity(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in onCreate; the !! uses in later callbacks rely on that having happened.
     */
    var swipeRefreshLayout: BlockSwipeRefreshLayout? = null
    var webViewManager: WebViewManager? = null

    override fun onTitleChanged(title: String) {

    }

    override fun onRefresh() {
        webViewManager?.reload()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wine_list)

        swipeRefreshLayout =
            findViewById(R.id.swipeRefreshLayout) as BlockSwipeRefreshLayout?
        swipeRefreshLayout!!.isEnabled = true
        swipeRefreshLayout!!.setColorSchemeResources(R.color.tab_select)
        swipeRefreshLayout!!.setOnRefreshListener(this)

        webViewManager =
            findViewById(R.id.wv_winelist) as WebViewManager?
        if (webViewManager != null) {
            webViewManager!!.initWebView(
                this,
                null,
                "android",
                this,
                findViewById(R.id.frame_webview_popup) as FrameLayout?
            )
        }

        // An intent without extras or without a "url" string leaves the web view empty.
        intent?.extras?.apply {
            getString("url").apply {
                if (this != null) {
                    var url: String = this

                    // The separator depends on whether a query exists: "list" becomes
                    // "list?t1=<token>&pd=<pd>&device=aos&ver=<version>", while "list?c=2"
                    // continues with "&t1=" and the same parameters.
                    if (url.contains("?")) {
                        url =
                            url + "&t1=" + Utils.getTokenValue(this@WineListActivity) + "&pd=" + Utils.getDefaultPD(
                                this@WineListActivity
                            ) + "&device=aos&ver=" + getAppVersion()
                    } else {
                        url =
                            url + "?t1=" + Utils.getTokenValue(this@WineListActivity) + "&pd=" + Utils.getDefaultPD(
                                this@WineListActivity
                            ) + "&device=aos&ver=" + getAppVersion()
                    }
                    webViewManager!!.loadUrl(url)
                }
            }
        }
    }

    override fun onWebViewManager_onPageFinished(view: WebView, url: String?) {
        super.onWebViewManager_onPageFinished(view, url)
        swipeRefreshLayout!!.isRefreshing = false
    }

    override fun onRefreshRequested() {
        // Only this reload path logs.
        AppLog.log("onWebViewManager_reload")
        super.onRefreshRequested()
        webViewManager?.reload()
    }

    fun goBackOrFinish(): Boolean {
        // The result tells a caller whether history was used; onBackPressed ignores it.
        val canGoBack: Boolean = webViewManager!!.canGoBack()
        if (canGoBack) webViewManager!!.goBack() else finish()
        return canGoBack
    }

    override fun onBackPressed() {
        goBackOrFinish()
    }

    override fun onWebViewManager_shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // The goClose value is matched as a substring; true reports the URL as consumed, and false
        // lets it load normally.
        if (url.contains(DefineVo.getInstance().goClose)) {
            if (view.canGoBack()) {
                view.goBack()
            } else {
                finish()
            }
            return true
        }
        return false
    }

    // WebView.onPause is called reflectively
    override fun onPause() {
        super.onPause()
        if (webViewManager!=null) {
            try {
                // Lookup and invocation errors are caught and printed, so pausing the activity
                // continues regardless.
                val mth = WebView::class.java.getDeclaredMethod("onPause")
                mth.invoke(webViewManager)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // WebView.onResume is called reflectively
    override fun onResume() {
        super.onResume()
        if (webViewManager!=null) {
            try {
                val mth = WebView::class.java.getDeclaredMethod("onResume")
                mth.invoke(webViewManager)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        webViewManager?.run {
            // The field is cleared right after destroy so the ?. reloads elsewhere become no-ops.
            destroy()
            webViewManager = null
        }
        // Clears the refresh layout's children, detaching the web view.
        swipeRefreshLayout?.removeAllViews()
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish, so back, goClose and explicit finishes all use it.
        applyExitAnimation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored; request 5055 is the only one that reloads.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            5055 -> {
                webViewManager?.reload()
            }
        }
    }

    override fun onModelNoSelected(productNumber: String) {
        super.onModelNoSelected(productNumber)
    }

    override fun onLinkOpened(url: String?) {
        // Null or empty links stop here and never reach the base implementation.
        if (url == null || url.isEmpty()) return
        var url: String = url
        // A link already containing device= passes unchanged; "shop/item?id=7" becomes
        // "shop/item?id=7&device=aos&ver=<version>", and the token and pd are not added here.
        if (!url.contains("device=")) {
            url = url +
                    (if (url.contains("?")) {
                        "&device=aos&ver=" + getAppVersion()
                    } else {
                        "?device=aos&ver=" + getAppVersion()
                    })
        }
        super.onLinkOpened(url)
    }

    override fun onShareUrlRequested(
        shareurl: String?
    ) {
        super.onShareUrlRequested(shareurl)
    }

}
