/*
 * Hosts a WebView page whose address comes from the "url" extra and passes through
 * resolveUrlWithToken before loading, and binds it to a WebviewViewModel. Lifecycle callbacks
 * drive the view model with intents: sensor register and release on start and stop, and a login
 * check on every resume. Dialog callbacks, activity results and permission results set the
 * "step_count_refresh" preference, and the next onStart consumes it by reloading the page. Step
 * data reaches the page through evaluateJavascript calls to receiveStepData and
 * insertStepDataResult. Pull-to-refresh works only when the extra allows it and the page is
 * scrolled to the top.
 */
package com.minovo.android.act.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.stepCount.stepSetting.StepChallengeResultDialog
import com.minovo.android.act.webview.viewmodel.WebviewViewModel
import com.minovo.android.base.activity.BaseBindingActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.PrefsManager
import com.minovo.android.util.Utilk
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.vo.DefineVo
import dagger.hilt.android.AndroidEntryPoint
import app.binding.WebHeaderBinding
import app.dialog.DialogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull

@AndroidEntryPoint
class WebviewActivity : BaseBindingActivity<WebHeaderBinding>(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read lazily from the launching intent; a missing extra gives an empty string, which still
     * goes through resolveUrlWithToken.
     */
    private val initialUrl: String by lazy { intent.getStringExtra("url") ?: "" }

    /**
     * Defaults to true when the extra is absent; it gates the swipe refresh both at setup and on
     * every scroll change.
     */
    private val isEnableRefresh: Boolean by lazy { intent.getBooleanExtra("isEnableRefresh", true) }

    val viewModel: WebviewViewModel by viewModels()

    /**
     * Registered while the activity is being constructed, as the Activity Result API needs
     * registration before the activity starts. A child WebviewActivity opened from the error
     * dialog reports back here, and only RESULT_OK on a live activity sends StepRewardIntent.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (!isFinishing && !isDestroyed) {
                viewModel.emitIntent(WebviewViewModel.WebviewIntent.StepRewardIntent)
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.cell_main_best_header // the layout WebHeaderBinding binds

    override fun onPrepare() {
        viewModel.start()
    }

    override fun onViewReady() {
        // Effects are collected from CREATED, so dialogs are still handled while stopped, but step
        // data only while STARTED, so no JavaScript is pushed into a stopped page;
        // repeatOnLifecycle cancels and restarts each collector as the state is left and
        // re-entered.
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.CREATED) { viewModel.effectFlow.collect { handleEffect(it) } } }
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.checkStepActiveData.collect { sendStepData(it) } } }
        // Null messages are filtered out before they reach the base class handler.
        registerCommonErrorMessage(viewModel.commonErrorMessageFlow.filterNotNull())
        registerLoading(viewModel.showLoadingFlow)
    }

    override fun initViews(binding: WebHeaderBinding) {
        // Loading waits for resolveUrlWithToken's callback, so the page loaded is the resolved
        // address rather than initialUrl itself.
        binding.wvWide.initWebView(this, binding.pbWide, "android", this, binding.layoutSub)
        resolveUrlWithToken(initialUrl) { url -> binding.wvWide.loadUrl(url) }
    }

    override fun initObservers() {
        // btnBack2 walks back through WebView history before closing, while btnBack closes at once
        // whatever the history holds.
        binding.layoutHeader.btnBack2.setThrottleClickListener { shouldInterceptBack2() }
        binding.layoutHeader.btnBack.setThrottleClickListener { finish() }

        binding.swipeRefresh.isEnabled = isEnableRefresh
        binding.swipeRefresh.setColorSchemeResources(R.color.refreshColor)
        binding.swipeRefresh.setOnRefreshListener(this)
        // Refresh is re-enabled only at scrollY 0, so a downward swipe mid-page scrolls the
        // content instead of reloading; for example, scrollY 120 disables it and returning to 0
        // enables it again if isEnableRefresh is true.
        binding.wvWide.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.swipeRefresh.isEnabled = isEnableRefresh && scrollY == 0
        }
    }

    override fun initListeners() {
    }

    /**
     * Returns true in both branches, so the back press counts as handled whether the page went
     * back or the activity finished.
     */
    override fun shouldInterceptBack2(): Boolean {
        if (binding.wvWide.canGoBack()) {
            binding.wvWide.goBack()
        } else {
            finish()
        }
        return true
    }

    override fun onRecentSearchCleared() {
        if (!isFinishing && !isDestroyed) {
            viewModel.emitIntent(WebviewViewModel.WebviewIntent.StepRewardIntent)
        }
    }

    override fun onRefresh() {
        reloadWebView()
    }

    /**
     * Only acts when the step_count_enable preference is set; the count the application produces
     * is forwarded to the page through postStepResult.
     */
    override fun onRefreshRequested() {
        if (!isFinishing && !isDestroyed) {
            if (PrefsManager.getBoolean(this@WebviewActivity, "step_count_enable", false)) {
                (application as ApplicationMinovo).trySendStepCount(this@WebviewActivity, false) { postStepResult(it) }
            }
        }
    }

    override fun onWebViewManager_onPageFinished(view: WebView?, url: String?) {
        // Stops the spinner that the swipe started, once the reloaded page finishes.
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Shows the header, sets its title and reports the screen with that text; the as? cast skips
     * reporting when the application is not an ApplicationMinovo.
     */
    override fun onPageTitleChanged(title: String?) {
        if (!isFinishing) {
            binding.layoutHeader.root.visibility = View.VISIBLE
            binding.layoutHeader.tvTitle.setText(title)
            (application as? ApplicationMinovo)?.trackScreen(this, title)
        }
    }

    override fun onPageLoadStarted(url: String?) {}

    override fun onSubtitleChanged(text: String?) {
        if (!isFinishing) {
            binding.layoutHeader.root.visibility = View.VISIBLE
            binding.layoutHeader.tvTitle.setText(text)
            (application as? ApplicationMinovo)?.trackScreen(this, text)
        }
    }

    override fun onCartAdded(directUrl: String?, subtitle: String?, title: String?) {
        // Only delegates to the base implementation.
        super.onCartAdded(directUrl, subtitle, title)
    }

    override fun onCertifyResult(isSuccess: Boolean?) {}

    fun handleEffect(effect: WebviewViewModel.WebviewViewState) {
        when (effect) {
            is WebviewViewModel.WebviewViewState.ShowErrorDialog -> lifecycleScope.launch(Dispatchers.Main) {
                viewModel.hideLoading()
                // The page reloads before the dialog appears, regardless of which button the user
                // picks.
                reloadWebView()
                // Fallback text used when the effect carries no message.
                val msg = effect.message ?: "잠시 후 다시 시도해 주세요."
                // The -1001 result is the only case that sets isLogin and, on confirm, requests a
                // verify address and opens it in a new WebviewActivity through resultLauncher.
                val isLogin = effect.result == -1001

                DialogUtil.createCenteredDialog(
                    this@WebviewActivity, msg, "", isLogin, null, {
                        if (effect.result == -1001) {
                            Utilk.requestVerifyUrl(this@WebviewActivity) { result ->
                                if (!this@WebviewActivity.isFinishing && !this@WebviewActivity.isDestroyed) {
                                    // An empty verify result opens nothing.
                                    if (result.isNotEmpty()) {
                                        val intent = Intent(this@WebviewActivity, WebviewActivity::class.java).apply {
                                            putExtra("url", result)
                                        }
                                        resultLauncher.launch(intent)
                                    }
                                }
                            }
                        }
                    },
                    false,
                    confirmTextColorRes = R.color.dialogColor,
                    cancelTextColorRes = R.color.dialogColor
                ).show()
            }

            is WebviewViewModel.WebviewViewState.ShowPromotionDialog -> lifecycleScope.launch(Dispatchers.Main) {
                viewModel.hideLoading()
                val promotionVo = effect.vo

                val rewardNumber = promotionVo.reward
                val rewardText = promotionVo.dialogMesseage
                // The "[e]" marker leads the message so appendIcon can replace those three
                // characters with the step icon; reward 100 with text "X" gives "[e]100X", icon
                // over 0..3 and colored number over 3..6.
                val rewardMessage = "[e]$rewardNumber$rewardText"
                val spannable = SpannableStringBuilder(rewardMessage)

                val rewardNumberStr = promotionVo.reward.toString()
                // The search starts at 0, but the marker holds no digits, so the first match is
                // the number placed right after it at index 3.
                val rewardNumIndex = spannable.indexOf(rewardNumberStr, 0, false)
                spannable.setSpan(ForegroundColorSpan(Color.parseColor("#1a70dd")), rewardNumIndex, rewardNumIndex + rewardNumberStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                Utilk.appendIcon(
                    this@WebviewActivity,
                    spannable,
                    R.drawable.stepIcon,
                    spannable.indexOf("[e]"), spannable.indexOf("[e]") + 3,
                    AppUtils.getIconScale(this@WebviewActivity, 1), AppUtils.getIconScale(this@WebviewActivity, 1)
                )

                // The title shows the step goal constant formatted by AppUtils.formatNumber.
                val title = "목표걸음 ${AppUtils.formatNumber(Constants2.STEP_GOAL.toString())} 달성!"
                val subTitle = "도전성공!"
                val btnLandingUrl = promotionVo.btnLandingUrl
                val btnText = promotionVo.btnText
                // A null reward is passed to the dialog as 0.
                val callBackKey = promotionVo.reward ?: 0

                // Closing the dialog sets the refresh flag so the next onStart reloads the page,
                // and asks the view model at once to recheck step activity.
                StepChallengeResultDialog(this@WebviewActivity, title, subTitle, spannable, { _ ->
                    PrefsManager.putBoolean(this@WebviewActivity, "step_count_refresh", true)
                    viewModel.emitIntent(WebviewViewModel.WebviewIntent.CheckStepActiveIntent)
                }, linkUrl = btnLandingUrl, emojiMessage = btnText, stepCount = callBackKey).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Codes 5056 and 5057 set the refresh flag and recheck whatever the result code; 5058
            // rechecks only on RESULT_OK and leaves the flag unchanged.
            5056, 5057 -> {
                PrefsManager.putBoolean(this, "step_count_refresh", true)
                viewModel.emitIntent(WebviewViewModel.WebviewIntent.CheckStepActiveIntent)
            }

            5058 -> {
                if (resultCode == RESULT_OK) {
                    viewModel.emitIntent(WebviewViewModel.WebviewIntent.CheckStepActiveIntent)
                }
            }
        }
    }

    fun postStepResult(data: Int) {
        // post defers the call onto the WebView's UI thread so callers on other threads can use
        // it; the Int reaches the script as a quoted string.
        binding.wvWide.post {
            binding.wvWide.evaluateJavascript("javascript:insertStepDataResult(\"$data\")", null)
        }
    }

    fun isRefreshEnabled(): Boolean {
        return isEnableRefresh
    }

    fun loadUrlSafely(url: String) {
        try {
            // Exceptions thrown while starting resolution are printed instead of propagating to
            // the caller.
            resolveUrlWithToken(url) { result ->
                binding.wvWide.loadUrl(result)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun reloadWebView() {
        try {
            binding.wvWide.reload()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sendStepData(message: String) {
        // Runs inside post so the WebView's current URL is read on its UI thread. The page
        // qualifies only if its URL contains some entry of webStepUrl, and a null or empty list
        // disqualifies it; useStepRewardYN is true only when the resource flag is 1 and a step
        // counter sensor exists.
        binding.wvWide.post {
            val url = binding.wvWide.url
            val stepCountEnable = if (DefineVo.getInstance().webStepUrl.isNullOrEmpty()) {
                false
            } else {
                // The == true comparison makes a null current URL count as no match.
                DefineVo.getInstance().webStepUrl.any { url?.contains(it) == true }
            }
            val useStepRewardYN = if (resources.getInteger(R.integer.sensorEnabledFlag) == 1) {
                val mSensorManager = getSystemService(Context.SENSOR_SERVICE) as? SensorManager
                mSensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null
            } else {
                false
            }
            if (stepCountEnable) {
                // escape the message so it can be embedded in a JavaScript string literal
                val escapedMessage = message.replace("\\", "\\\\")
                    .replace("\"", "\\\"")
                    .replace("'", "\\'")
                    .replace("\n", "\\n")
                    .replace("\r", "\\r")
                    .replace("\t", "\\t")

                // useStepRewardYN is inserted as a bare JavaScript boolean, while the message goes
                // in as an escaped string literal.
                binding.wvWide.evaluateJavascript("javascript:receiveStepData(\"$escapedMessage\", $useStepRewardYN)", null)
            }
        }
    }

    fun onRefreshEnabledChanged(enabled: Boolean) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The WebView is destroyed before the base class teardown runs.
        binding.wvWide.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        // The WebView pauses before super.onPause, mirroring onResume, which resumes it after
        // super.onResume.
        binding.wvWide.onPause()
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Granted permission asks for today's count, while denial sets the count to 0; either way
        // the refresh flag is set so the next onStart reloads.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (hasActivityPermission()) {
                viewModel.emitIntent(WebviewViewModel.WebviewIntent.TodayStepCountIntent)
            } else {
                viewModel.emitIntent(WebviewViewModel.WebviewIntent.SetStepCountData(0))
            }
            PrefsManager.putBoolean(this@WebviewActivity, "step_count_refresh", true)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        binding.wvWide.onResume()
        // Login is rechecked on every resume, not only on first display.
        viewModel.emitIntent(WebviewViewModel.WebviewIntent.CheckLoginIntent)
    }

    override fun onStart() {
        super.onStart()
        val prefs = PrefsManager
        // The flag is cleared before acting, so each setting yields one reload.
        if (prefs.getBoolean(this, "step_count_refresh", false)) {
            prefs.putBoolean(this, "step_count_refresh", false)
            if (hasActivityPermission()) {
                requestActivityRecognition { }
            }
            reloadWebView()
        }
        // Registered on every start and released in onStop, matching the STARTED window in which
        // step data is collected.
        viewModel.emitIntent(WebviewViewModel.WebviewIntent.RegisterSensorIntent)
    }

    override fun onStop() {
        viewModel.emitIntent(WebviewViewModel.WebviewIntent.ReleaseSensorIntent)
        super.onStop()
    }

    override fun onCountUpdated(countYN: String, dataYN: String) {
        if (!isFinishing && !isDestroyed) {
            // The two "Y" flags are independent: dataYN rechecks step activity, countYN requests
            // today's count or sets 0 without permission, and both may fire in one call.
            if (dataYN == "Y" || countYN == "Y") {
                if (dataYN == "Y") {
                    viewModel.emitIntent(WebviewViewModel.WebviewIntent.CheckStepActiveIntent)
                }
                if (countYN == "Y") {
                    if (hasActivityPermission()) {
                        viewModel.emitIntent(WebviewViewModel.WebviewIntent.TodayStepCountIntent)
                    } else {
                        viewModel.emitIntent(WebviewViewModel.WebviewIntent.SetStepCountData(0))
                    }
                }
            }
        }
    }
}
