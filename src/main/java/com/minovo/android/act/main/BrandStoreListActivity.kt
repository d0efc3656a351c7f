/*
 * Hosts a web page inside a pull-to-refresh layout and adapts web navigation to activity behavior.
 * On creation it takes a URL from the intent extras, waits for the t1 and pd values, appends them
 * with device and version parameters, and loads the result on the main thread. Pull-to-refresh, a
 * finish request from the web layer and an OK result for request 5055 all reload the page. Back
 * presses and close URLs step back through web history first and finish the activity only when no
 * history remains. Lifecycle hooks pause and resume the web view by reflection and release it on
 * destroy.
 */
package com.minovo.android.act.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.util.Utilk
import com.minovo.android.util.network.WebViewManager
import com.minovo.android.views.BlockSwipeRefreshLayout
import com.minovo.android.vo.DefineVo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BrandStoreListActivity : MinovoBaseActivity(),
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    var swipeRefreshLayout: BlockSwipeRefreshLayout? = null
    var webViewManager: WebViewManager? = null

    override fun onRefresh() {
        webViewManager?.reload()
    }

    /**
     * Always consumes the back press, so goBack2 alone decides between web history and closing.
     */
    override fun shouldInterceptBack2(): Boolean {
        goBack2()
        return true
    }

    /**
     * Returns whether a web back step was possible; it needs webViewManager set, meaning between
     * onCreate and onDestroy.
     */
    fun goBack2(): Boolean {
        val download = webViewManager!!.canGoBack()
        if (download)
            webViewManager!!.goBackOrClosePopup()
        else
            finish()

        return download
    }

    override fun onWebViewManager_onPageFinished(view: WebView, url: String?) {
        // Clears the spinner after every page load, whether a pull or the initial load started it.
        swipeRefreshLayout!!.isRefreshing = false
    }

    override fun onWebViewManager_shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // A URL containing the close marker is consumed rather than loaded; it goes back in this
        // view's history or closes the activity.
        if (url.contains(DefineVo.getInstance().getGoClose())) {
            if (view.canGoBack()) {
                view.goBack()
            } else {
                finish()
            }
            return true
        }
        return false
    }

    override fun onWebViewManager_brandStoreRecentGoods(productNumber: String) {
        super.onWebViewManager_brandStoreRecentGoods(productNumber)
    }

    override fun onPageLoadStarted(url: String?) {
        // 페이지 로드 시작 - 별도 처리 없음
    }

    override fun onPageTitleChanged(title: String) {
        // 페이지 타이틀 변경 - 현재는 특별한 처리 없음
    }

    override fun onFinishRequested() {
        webViewManager?.reload()
    }

    override fun onWebViewManager_airbridgeEventForApp(categoty: String?, action: String?, label: String?, actionValue: String?) {
        super.onWebViewManager_airbridgeEventForApp(categoty, action, label, actionValue)
    }

    override fun finish() {
        // Sits before super.finish so every close path here, back press or close URL, gets the
        // exit animation.
        applyExitAnimation()
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK for request 5055 reloads; any other combination is ignored.
        when(resultCode) {
            RESULT_OK -> {
                when(requestCode) {
                    5055 -> {
                        webViewManager?.reload()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brand_store_list)

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        swipeRefreshLayout?.isEnabled=true
        swipeRefreshLayout?.setColorSchemeResources(R.color.refresh_color)
        swipeRefreshLayout?.setOnRefreshListener(this)
        
        // WebViewManager 초기화
        val wvContainer = findViewById<WebViewManager>(R.id.web_view)
        webViewManager = wvContainer
        webViewManager?.initWebView(this, null, "android", this, findViewById(R.id.web_view_frame))

        // A positive scrollY reports that the content can still scroll up, so a pull scrolls the
        // page and refresh starts only at the top.
        swipeRefreshLayout?.setOnChildScrollUpCallback { _, _ ->
            (webViewManager?.scrollY ?: 0) > 0
        }

        intent?.extras?.let {
            it.getString("url")?.let { strUrl ->
                lifecycleScope.launch(Dispatchers.IO) {
                    // Suspends until getT1Pd calls back; the URL loads only after that callback
                    // runs.
                    val t1Pd = kotlin.coroutines.suspendCoroutine<Pair<String, String>> { c -> Utilk.getT1Pd(this@BrandStoreListActivity) { t1, pd -> c.resumeWith(Result.success(Pair(t1, pd))) } }
                    val param1 = t1Pd.first
                    val param2 = t1Pd.second

                    // A URL without '?' gets "?t1=…" and one that already has a query gets
                    // "&t1=…", so exactly one '?' separates path and query.
                    val resultUrl = if (strUrl.contains("?")) {
                        strUrl + "&t1=" + param1 + "&pd=" + param2 + "&device=aos&ver=" + getAppVersion()
                    } else {
                        strUrl + "?t1=" + param1 + "&pd=" + param2 + "&device=aos&ver=" + getAppVersion()
                    }

                    // Switches back to the main thread because the web view is touched only from
                    // the UI thread.
                    withContext(Dispatchers.Main) {
                        webViewManager?.loadUrl(resultUrl)
                    }
                }
            }
        }
    }

    // WebView 정리
    override fun onDestroy() {
        webViewManager?.let {
            it.destroy()
            // Clearing the field turns later safe-call callbacks such as onRefresh into no-ops.
            webViewManager = null
        }

        swipeRefreshLayout?.removeAllViews()

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Any failure to find or invoke the method is printed, and the pause continues.
        try {
            webViewManager?.let {
                val method = WebView::class.java.getDeclaredMethod("onPause")
                method.invoke(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            webViewManager?.let {
                val method = WebView::class.java.getDeclaredMethod("onResume")
                method.invoke(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
