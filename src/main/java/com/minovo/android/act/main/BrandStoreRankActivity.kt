/*
 * Shows a web page whose address comes from the launching intent's "url" extra, after adding
 * token, pd, device and version query parameters, inside a web view wrapped in a pull-to-refresh
 * layout. onCreate wires the refresh layout and web view, then loads the built URL. A
 * page-finished callback stops the refresh spinner, while a pull gesture, a refresh request or an
 * OK result for request code 5055 reloads the page. Both the back button and any navigation to a
 * URL containing the goClose marker step back in web history, or close the activity when there is
 * none. Pause and resume are forwarded to the web view by reflection, and the view is released on
 * destroy.
 */
package com.minovo.android.act.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.minovo.android.R
import com.minovo.android.util.network.WebViewManager
import com.minovo.android.views.BlockSwipeRefreshLayout
import com.minovo.android.vo.DefineVo
import com.minovo.android.util.Utils
import app.main.activity.MinovoBaseActivity

class BrandStoreRankActivity : MinovoBaseActivity(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Nullable because it is assigned in onCreate. onPageFinished dereferences it with !!, so it
     * relies on onCreate having run.
     */
    var swipeRefreshLayout: BlockSwipeRefreshLayout? = null
    /**
     * Set in onCreate and nulled in onDestroy; goBackOrFinish and loadUrl use !!, so they expect
     * it to be present.
     */
    var webViewManager: WebViewManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brand_list)

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)

        swipeRefreshLayout!!.isEnabled = true
        swipeRefreshLayout!!.setColorSchemeResources(R.color.tab_select)
        // A pull gesture now calls onRefresh, which reloads the page.
        swipeRefreshLayout!!.setOnRefreshListener(this)

        webViewManager = findViewById(R.id.wv_brandlist)
        if (webViewManager != null) {
            // Initialisation happens before loadUrl below.
            webViewManager!!.initWebView(this, null, "android", this, findViewById<FrameLayout>(R.id.frame_webview_popup))
        }

        val intent = intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                var brandUrl = bundle.getString("url")

                // Without a url extra nothing is loaded.
                if (brandUrl != null) {

                    // Append tracking and device parameters to the given url
                    val sb: StringBuilder
                    // Picks the separator. For example, "list" becomes
                    // "list?t1=<token>&pd=<pd>&device=aos&ver=<version>", while "list?a=1" becomes
                    // "list?a=1&t1=<token>&pd=...". Both branches append the same four parameters.
                    if (brandUrl.contains("?")) {
                        sb = StringBuilder(brandUrl)
                        sb.append("&t1=").append(Utils.getTokenValue(this)).append("&pd=")
                            .append(Utils.getDefaultPD(this)).append("&device=")
                            .append("aos").append("&ver=").append(getAppVersion())
                        brandUrl = sb.toString()
                    } else {
                        sb = StringBuilder(brandUrl)
                        sb.append("?t1=").append(Utils.getTokenValue(this)).append("&pd=")
                            .append(Utils.getDefaultPD(this))
                        sb.append("&device=").append("aos").append("&ver=").append(getAppVersion())
                        brandUrl = sb.toString()
                    }

                    webViewManager!!.loadUrl(brandUrl)
                }
            }
        }
    }

    fun onReceivedTitle(title: String?) {

    }

    fun onScriptAction(url: String?, title: String?, action: String?, script: String?) {
    }

    override fun onWebViewManager_onPageFinished(view: WebView, url: String?) {
        super.onWebViewManager_onPageFinished(view, url)
        // Stops the spinner started by a pull or a reload once the page has loaded.
        swipeRefreshLayout!!.isRefreshing = false
    }

    override fun onWebViewManager_shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Returning true keeps the web view from loading a goClose URL and goes back or finishes
        // instead; false lets every other URL load normally.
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

    override fun onResume() {
        super.onResume()
        try {
            if (null != webViewManager) {
                // Looks up WebView's onResume by reflection and invokes it on the manager. Any
                // exception is printed, so resuming continues.
                val onResume = WebView::class.java.getDeclaredMethod("onResume")
                onResume.invoke(webViewManager)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            if (null != webViewManager) {
                val onPause = WebView::class.java.getDeclaredMethod("onPause")
                onPause.invoke(webViewManager)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        if (webViewManager != null) {
            // The view is destroyed and the field nulled before super.onDestroy, so later null
            // checks skip it.
            webViewManager!!.destroy()
            webViewManager = null
        }
        if (null != swipeRefreshLayout)
            swipeRefreshLayout!!.removeAllViews()

        super.onDestroy()
    }

    override fun finish() {
        // Runs for every exit path, including goClose, back and finish.
        applyExitAnimation()
        super.finish()
    }

    /**
     * Returns true when a history step happened and false when the activity was finished.
     */
    fun goBackOrFinish(): Boolean {
        val canWebViewGoBack = webViewManager!!.canGoBack()
        if (canWebViewGoBack) {
            webViewManager!!.goBack()
        } else {
            finish()
        }
        return canWebViewGoBack
    }

    override fun onBackPressed() {
        goBackOrFinish()
    }

    override fun onRefresh() {
        if (webViewManager != null) {
            webViewManager!!.reload()
        }
    }

    override fun onRefreshRequested() {
        super.onRefreshRequested()
        if (webViewManager != null) {
            webViewManager!!.reload()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored. Only request code 5055 with RESULT_OK reloads.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            5055 -> if (webViewManager != null) {
                webViewManager!!.reload()
            }
        }
    }

    // Title changes are not shown on this screen
    override fun onTitleChanged(title: String) {
    }

}
