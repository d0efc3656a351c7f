/*
 * Shows the my-page web content in a web view and connects it to MyPageViewModel. initViews loads
 * the page URL after parameters are added. initObservers collects the view model's effects and
 * recent-goods lists, and pushes each list into the page. Both recent goods and the zzim call
 * reach the page through JavaScript, and only while the loaded URL contains the my-page path.
 * Scroll position controls swipe-to-refresh, the scroll-top button and the bottom bar, and a
 * finished page load ends the refresh spinner.
 */
package com.minovo.android.act.main.mainFragment.mypage

import android.view.View
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.minovo.android.R
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.Constants2
import com.minovo.android.util.Utilk
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.vo.DefineVo
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MainContentBinding
import app.entity.RecentProduct
import text.TextFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.json.JSONArray

@AndroidEntryPoint
class MyPageActivity : MyPageActivityBase<MainContentBinding>(),
        SwipeRefreshLayout.OnRefreshListener {

    private val viewModel: MyPageViewModel by viewModels()

    override fun getLayoutResId(): Int = R.layout.main_content // the layout MainContentBinding binds

    override fun initViews(v: MainContentBinding) {

        v.webViewManager.initWebView(this, v.progressWide, "android", this, v.subLayout)

        val url = TextFormatter.concat(Constants2.HTTPS_HOST_URL,
                DefineVo.getInstance().MYPAGE_URL)

        // The page loads inside the callback with the URL that Utilk.addParams hands back, not
        // with url as built above.
        Utilk.addParams(url, this) { loadData ->
            v.webViewManager.loadUrl(loadData)
        }
    }

    override fun initObservers() {
        lifecycleScope.launch {
            // These collectors run while the activity is at least CREATED. They are cancelled when
            // it drops below that state and restarted when it returns.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.effectFlow.collect(::handleEffect)
                }
                launch {
                    // collectLatest drops work for an older list when a newer one arrives. post
                    // defers the JavaScript call to the web view's message queue.
                    viewModel.recentGoods.collectLatest { goods ->
                        binding.webViewManager.post { sendRecentGoodsToWeb(goods) }
                    }
                }
            }
        }
        // Null messages are filtered out, so only actual errors are registered.
        registerCommonErrorMessage(viewModel.commonErrorMessageFlow.filterNotNull())
        registerLoading(viewModel.showLoadingFlow)
    }

    override fun onPrepare() {
        viewModel.start()
    }

    override fun initListeners() {

        binding.scrollTopLayout.setThrottleClickListener {
            binding.webViewManager.pageUp(true)
        }

        // Swipe refresh is allowed only at scrollY 0, so a pull mid-page scrolls instead. dy is
        // scrollY minus oldScrollY: 100 to 120 gives 20, which hides the bottom bar.
        binding.webViewManager.setOnScrollChangeListener { _: View?, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            binding.swipeRefresh.isEnabled = scrollY == 0
            onScrolledUpDown(scrollY - oldScrollY, scrollY, binding.scrollTopLayout)
        }

        binding.swipeRefresh.isEnabled = true
        binding.swipeRefresh.setOnRefreshListener(this)
        binding.swipeRefresh.setColorSchemeResources(R.color.refresh_indicator)
    }

    override fun onRefreshRequested() {
        viewModel.emitIntent(MyPageViewModel.Intent2.LoadRecentGoods)
    }

    override fun onViewReady() {
        // Each time the view is ready, recent goods are requested and the zzim call is queued.
        viewModel.emitIntent(MyPageViewModel.Intent2.LoadRecentGoods)
        postZzimNotify()
    }

    /**
     * Skips the base finish checks and applies the "no" transition flag.
     */
    override fun finish() {
        finishWithoutCheck()
        applyTransitionByFlag("no")
    }

    override fun onDestroy() {
        // The web view is destroyed before super.onDestroy runs.
        binding.webViewManager.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        // The web view pauses before super.onPause, and in onResume it resumes after
        // super.onResume.
        binding.webViewManager.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webViewManager.onResume()
    }

    override fun onTitleChanged(title: String?) {
        // Nothing to do here.
    }

    override fun onPageLoadStarted(pageId: String?) {
        // Skipped while finishing. Otherwise the back listener is set again on every page start.
        if (!isFinishing) {
            binding.setScrollTopVisible(true)
            binding.setUrl(pageId)
            binding.headerLayout.backLayout.setThrottleClickListener {
                finish()
            }
            (application as? ApplicationMinovo)?.logPage(this, pageId)
        }
    }

    override fun onShowStateChanged(isShow: Boolean?) {
        // A null state counts as false, which shows the scroll-top button and bottom bar.
        setBottomSheetVisible(isShow == true)
    }

    override fun shouldInterceptBack(): Boolean {
        if (binding.webViewManager.canGoBack()) {
            binding.webViewManager.goBack()
        } else {
            finish()
        }
        // Back is always consumed: it steps back in web history when possible, otherwise it
        // finishes the activity.
        return true
    }

    override fun onWebViewManager_shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // URLs containing "plno=" are saved as recent data. Returning false lets the web view load
        // the URL itself.
        if (url != null && url.contains("plno=")) {
            viewModel.emitIntent(
                    MyPageViewModel.Intent2.SaveRecentData(url)
            )
        }
        return false
    }

    override fun onWebViewManager_onPageFinished(view: WebView?, url: String?) {
        binding.swipeRefresh.isRefreshing = false
    }

    /** The scroll-top button shows below the top of the page; the bottom bar hides while scrolling down. */
    private fun onScrolledUpDown(dy: Int, scrollY: Int, scrollTop: View) {
        scrollTop.visibility = if (scrollY > 0) View.VISIBLE else View.GONE
        // dy 0 counts as not scrolling down, so the bar stays visible.
        binding.bottomNavigation.visibility = if (dy > 0) View.GONE else View.VISIBLE
    }

    private fun handleEffect(effect: MyPageViewModel.Effect) {
        when (effect) {
            is MyPageViewModel.Effect.UpdateRecentGoods -> {
                showPopup(effect.recentData)
            }
            // NoEffect triggers a reload of the web view.
            MyPageViewModel.Effect.NoEffect -> reloadWebView()
        }
    }

    fun showPopup(recentProduct: RecentProduct?) {
        // A null product does nothing. The fetch runs in a lifecycleScope coroutine.
        lifecycleScope.launch { recentProduct?.let { Utilk.fetchRecentItem(this@MyPageActivity, it, null) } }
    }

    private fun reloadWebView() {
        try {
            binding.webViewManager.reload()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun sendRecentGoodsToWeb(goods: List<String>) {
        // Loading is hidden for every list, even when the page is not my-page.
        viewModel.hideLoading()
        val url = binding.webViewManager.url
        // A null URL resolves to false and skips the call. Goods ["a","b"] become
        // receiveRecent(["a","b"]).
        if (url?.contains(DefineVo.getInstance().MYPAGE_URL!!) ?: false) {
            val json = JSONArray(goods).toString()
            binding.webViewManager.evaluateJavascript("javascript:receiveRecent($json)", null)
        }
    }

    override fun onRefresh() {
        // A pull-to-refresh reloads the page rather than emitting LoadRecentGoods. The spinner
        // stops in onWebViewManager_onPageFinished.
        reloadWebView()
    }

    fun postZzimNotify() {
        binding.webViewManager.post { notifyZzimIfMyPage() }
    }

    private fun notifyZzimIfMyPage() {
        val url = binding.webViewManager.url
        // A null URL resolves to false and skips the call.
        if (url?.contains(DefineVo.getInstance().MYPAGE_URL!!) ?: false) {
            binding.webViewManager.evaluateJavascript("javascript:callMyZzim()", null)
        }
    }

    fun setBottomSheetVisible(isShow: Boolean) {
        // This runs on the main dispatcher. A visible sheet hides the scroll-top button and bottom
        // bar. A hidden sheet shows both and also disables swipe refresh.
        lifecycleScope.launch(Dispatchers.Main) {
            try {
                binding.scrollTopLayout.visibility = if (isShow) View.GONE else View.VISIBLE
                if (!isShow) {
                    binding.swipeRefresh.isEnabled = false
                }
                binding.bottomNavigation.visibility = if (isShow) View.GONE else View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
