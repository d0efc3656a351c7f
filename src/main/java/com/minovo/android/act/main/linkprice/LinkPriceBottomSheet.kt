/*
 * Shows a shop's affiliate detail page in a web view inside a bottom sheet, with its inputs passed
 * through the constructor. configBinding loads the page once the binding exists, and bindEvent
 * wires up closing and exit tracking. Both close the sheet early when the shop number or the host
 * activity is missing. Links tapped in the page come back through onLinkOpened, which checks login
 * off the main thread and then either hands the URL to the host or opens the login screen.
 */
package com.minovo.android.act.main.linkprice

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.main.activity.MinovoBaseActivity
import app.binding.WebViewCloseBinding
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.util.Constants2
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utilk
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.util.extension.viewLifecycleScope
import com.minovo.android.util.network.WebViewManager
import com.minovo.android.vo.DefineVo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class LinkPriceBottomSheet(
    private val shopSeq: Int? = null,
    private val rewardCode: String? = null,
    private val host: MinovoBaseActivity? = null,
    private val onDismissCallback: (() -> Unit)? = null
) :  HiltBottomSheetFragment<WebViewCloseBinding>(), WebViewManager.WebViewCallback {

    var rewardEnabled: Boolean = false
    override val heightRatio: Float = 0.8f

    override fun getContentView(): Int = R.layout.web_view_close

    override fun initData() {
    }

    override fun bindEvent() {
        // Without a host there is no activity to track screens or open links with, so the sheet
        // closes at once.
        if (host == null) {
            this.dismissAllowingStateLoss()
            return
        }

        (host.application as? ApplicationMinovo)?.trackScreen(host, "reward_benefit_$rewardCode")
        // Taps on the area behind the content close the sheet without sending the exit event that
        // the close button sends.
        binding.bottomBackground.setThrottleClickListener { dismissAllowingStateLoss() }
        binding.closeLayout.setThrottleClickListener { _ ->
            (host.application as? ApplicationMinovo)?.trackSelectContent("reward_benefit", "exit")
            dismissAllowingStateLoss()
        }
        // Consumes clicks on the header so they don't reach the background
        binding.headerLayout.setThrottleClickListener { }
    }

    override fun observeEvent() {
        super.observeEvent()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
            }
        }
    }

    override fun configBinding(binding: WebViewCloseBinding) {
        super.configBinding(binding)

        if (shopSeq == null) {
            dismissAllowingStateLoss()
            return
        }

        // The fragment registers itself as the web view callback, so link taps and ID changes
        // arrive in onLinkOpened and onIdChanged.
        binding.webViewManager.initWebView(host, null, "android", this, null)
        binding.webViewManager.setBackgroundColor(Color.TRANSPARENT)

        if (context != null) {
            // The version name and the tracking pair are read on the IO dispatcher, and only
            // loadUrl switches back to Main, where the web view must be touched.
            viewLifecycleScope.launch(Dispatchers.IO) {
                val verCodeStr = AppUtils.getVersionName(context)
                val joinedST = Utilk.getTrackingParams(host!!)
                val first = joinedST.first
                val second = joinedST.second
                val pageUrl = DefineVo.getInstance().AFFILIATE_DETAIL_URL
                withContext(Dispatchers.Main) {
                    // For shopSeq 12 this yields HTTPS_HOST_URL + AFFILIATE_DETAIL_URL +
                    // "?shop_seq=12&ver=<version name>&os=maa&t1=<first>&pd=<second>", with no URL
                    // encoding of the values.
                    binding.webViewManager.loadUrl(buildString {
                        append(Constants2.HTTPS_HOST_URL)
                        append(pageUrl)
                        append("?shop_seq=")
                        append(shopSeq)
                        append("&ver=")
                        append(verCodeStr)
                        append("&os=maa&t1=")
                        append(first)
                        append("&pd=")
                        append(second)
                    })
                }
            }
        }
    }

    /**
     * The caller's callback fires first, before the base class handles the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    override fun onIdChanged() {
        refresh()
    }

    fun isRewardEnabled(): Boolean {
        return rewardEnabled
    }

    /**
     * Returning true marks the back press as consumed, so the sheet closes and logs the same exit
     * event as the close button instead of the press reaching the host.
     */
    override fun handleBackPressed(): Boolean {
        (host?.application as? ApplicationMinovo)?.trackSelectContent("reward_benefit", "exit")
        dismissAllowingStateLoss()
        return true
    }

    override fun onLinkOpened(url: String?) {
        viewLifecycleScope.launch(Dispatchers.IO) {
            try {
                val isLogin = tokenManager.isLogin()
                withContext(Dispatchers.Main) {
                    if (isLogin) {
                        host?.loadUrlIfValid(null, url, null)
                    } else {
                        val intent = Intent(host, LoginActivityTitle::class.java)
                        intent.putExtra("initUrl", Constants2.LOGIN_URL)
                        // 5055: request code for the login screen result
                        host?.startActivityWithAnimation(intent, 5055)
                    }
                }
            } catch (e: Exception) {
                // An exception from the login check or the navigation that follows is only
                // printed, so the sheet stays open and nothing is opened.
                e.printStackTrace()
            }
        }
    }

    private fun refresh() {
        // Reloading needs the view binding, so an ID change before the view exists or after it is
        // destroyed is ignored.
        if (view == null) return
        viewLifecycleScope.launch {
            binding.webViewManager.reload()
        }
    }
}
