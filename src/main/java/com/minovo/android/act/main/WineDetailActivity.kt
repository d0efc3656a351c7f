/*
 * Shows a web page inside a pull-to-refresh layout and handles the page's navigation and lifecycle
 * in this activity. onCreate sets up both views, then loads the "url" extra after adding token,
 * pd, device and version query parameters. A pull, onRefreshRequested or an OK result for request
 * 5055 reloads the page, and the spinner stops when a page finishes. Back presses and URLs
 * containing the goClose value step back through web history and finish the activity when none is
 * left.
 */
package com.minovo.android.act.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.main.activity.MinovoBaseActivity
import com.minovo.android.util.Utils
import com.minovo.android.R
import com.minovo.android.util.network.WebViewManager
import com.minovo.android.views.BlockSwipeRefreshLayout
import com.minovo.android.vo.DefineVo

class WineDetailActivity : MinovoBaseActivity(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onCreate and afterwards read with !!, so the callbacks below expect onCreate to have
     * run.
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

        // Nothing is loaded when the intent has no extras or no "url" string.
        intent?.extras?.apply {
            getString("url").apply {
                if (this != null) {
                    var url: String = this

                    // Chooses the separator: "list?id=3" becomes
                    // "list?id=3&t1=<token>&pd=<pd>&device=aos&ver=<version>", while a URL without
                    // a query gets the same parameters starting with ?.
                    if (url.contains("?")) {
                        url =
                            url + "&t1=" + Utils.getTokenValue(this@WineDetailActivity) + "&pd=" + Utils.getDefaultPD(
                                this@WineDetailActivity
                            ) + "&device=aos&ver=" + getAppVersion()
                    } else {
                        url =
                            url + "?t1=" + Utils.getTokenValue(this@WineDetailActivity) + "&pd=" + Utils.getDefaultPD(
                                this@WineDetailActivity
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
        super.onRefreshRequested()
        webViewManager?.reload()
    }

    fun goBackOrFinish(): Boolean {
        // Returns true when history navigation happened and false when the activity was finished
        // instead.
        val canGoBack: Boolean = webViewManager!!.canGoBack()
        if (canGoBack) webViewManager!!.goBack() else finish()
        return canGoBack
    }

    override fun onBackPressed() {
        goBackOrFinish()
    }

    override fun onWebViewManager_shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Matches the goClose value anywhere in the URL; returning true reports the URL as handled
        // so it is not loaded.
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
                // Any failure looking up or invoking the method is caught and printed, so onPause
                // itself never throws from here.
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
            // Nulling the field after destroy makes the ?. reloads in later callbacks do nothing.
            destroy()
            webViewManager = null
        }
        swipeRefreshLayout?.removeAllViews()
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish on every finishing path, including back and goClose.
        applyExitAnimation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results count; among those, only request code 5055 triggers a reload.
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
        if (url == null || url.isEmpty()) return
        var url: String = url
        // Links that already carry device= pass unchanged; otherwise "shop/item" becomes
        // "shop/item?device=aos&ver=<version>". Unlike onCreate, no token or pd is added.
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
