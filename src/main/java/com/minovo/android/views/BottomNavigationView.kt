/*
 * Builds a bottom tab bar from a data-bound layout and sends each menu tap to a file-level helper
 * that logs an analytics event through ApplicationMinovo, then starts the target activity. Styled
 * attributes set the binding's count and visibility once, and updateBadgeCount rewrites the badge
 * later. Helpers that launch with FLAG_ACTIVITY_NO_ANIMATION also get the bar itself, so they can
 * call overrideTransitionAnimation right after startActivity. The my-page tab checks login off the
 * main thread before choosing a screen.
 */
package com.minovo.android.views

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.binding.MainMenuBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.cpp.CppActivity
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.act.main.MainActivity
import com.minovo.android.act.main.mainFragment.mypage.MyPageActivity
import com.minovo.android.act.webview.WebviewActivity
import com.minovo.android.subscription.tab.ZzimTabActivity
import com.minovo.android.util.Constants2
import com.minovo.android.util.extension.setThrottleClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Bottom tab bar. Each menu layout opens its screen through a throttled click listener, and every
 * tab first logs a "common" select-content event when the application is ApplicationMinovo.
 */
class BottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot = true, so the menu layout becomes this FrameLayout's child; it
     * is declared above init so it exists when init writes to it.
     */
    private val binding: MainMenuBinding =
        MainMenuBinding.inflate(LayoutInflater.from(context), this, true)

    interface UrlQueryProvider {
        fun getUrlQuery(): String
    }

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.BottomNavigationView,
            defStyleAttr,
            0
        ).apply {
            // Missing attributes fall back to -1 for count and false for visible; both are copied
            // into locals, so recycle() can run before they reach the binding.
            val count = getInteger(
                R.styleable.BottomNavigationView_count,
                -1
            )
            val visible = getBoolean(
                R.styleable.BottomNavigationView_visible,
                false
            )
            recycle()

            binding.count = count
            binding.visible = visible
        }

        binding.layoutNavigation.setThrottleClickListener { noOp() }
        binding.layoutMenu1.setThrottleClickListener { openCategory(context, it) }
        // `this` is the bar itself, passed so the helper can cancel the current activity's
        // transition after launching.
        binding.layoutMenu2.setThrottleClickListener { openHealthy(context, this, it) }
        binding.layoutMenu3.setThrottleClickListener { openHome(context, it) }
        binding.layoutMenu4.setThrottleClickListener { openSubscription(context, this, it) }
        binding.layoutMenu5.setThrottleClickListener { openMyPage(context, this, it) }
    }

    /**
     * Does nothing unless the context is an Activity. From API 34 both open and close transitions
     * are set to 0, 0, meaning no animation; older versions use overridePendingTransition, which
     * only affects the pending transition, so callers invoke this right after startActivity.
     */
    fun overrideTransitionAnimation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            (context as? Activity)?.overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_OPEN,
                0,
                0
            )
            (context as? Activity)?.overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE,
                0,
                0
            )
        } else {
            @Suppress("DEPRECATION")
            (context as? Activity)?.overridePendingTransition(0, 0)
        }
    }

    /**
     * Selected only for a positive count, with the text capped: 7 gives "7", 100 or 250 give
     * "99+", 0 gives selected false with "0". executePendingBindings applies this at once instead
     * of on the next frame.
     */
    fun updateBadgeCount(count: Int) {
        binding.selected = count > 0
        binding.title = if (count >= 100) "99+" else count.toString()
        binding.executePendingBindings()
    }

    companion object {
        const val TAB_INDEX_0 = 0
        const val TAB_INDEX_1 = 1
        const val TAB_INDEX_2 = 2
        const val TAB_INDEX_3 = 3
    }
}

private fun noOp() = Unit

/**
 * Animates through an options bundle built from the enter/exit resources rather than intent flags.
 * If the host activity implements UrlQueryProvider, its query is appended after the page URL's
 * question mark as the url extra; otherwise no url is sent. REORDER_TO_FRONT brings an existing
 * CppActivity forward instead of stacking a new one.
 */
private fun openCategory(context: Context, view: View) {
    (context.applicationContext as? ApplicationMinovo)?.apply {
        trackSelectContent("common", "tabbar_category")
    }
    val optionsCompat = ActivityOptions.makeCustomAnimation(
        context,
        R.anim.enter,
        R.anim.exit
    )

    val intent = Intent(context, CppActivity::class.java).apply {
        (context as? BottomNavigationView.UrlQueryProvider)?.getUrlQuery()?.let {
            putExtra("url", "https://m.shop.example/m/index.jsp?" + it)
        }
        addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    }
    context.startActivity(intent, optionsCompat.toBundle())
}

private fun openHealthy(context: Context, view: BottomNavigationView, it: View) {
    (context.applicationContext as? ApplicationMinovo)?.apply {
        trackSelectContent("common", "tabbar_healthy")
    }
    Intent(context, WebviewActivity::class.java).apply {
        addFlags(Constants2.cachedCode)
        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        putExtra("url", "https://m.shop.example/healthy/m/index.jsp")
    }.also { context.startActivity(it) }
    view.overrideTransitionAnimation()
}

private fun openHome(context: Context, view: View) {
    try {
        (context.applicationContext as? ApplicationMinovo)?.apply {
            trackSelectContent("common", "tabbar_home")
        }
        (context as? MinovoBaseActivity)?.cleanupCacheFiles()
        if (context !is MainActivity) {
            (context as? Activity)?.finish()
        }

        // CLEAR_TOP with SINGLE_TOP removes activities above an existing MainActivity and delivers
        // this intent to it through onNewIntent instead of recreating it.
        Intent(context, MainActivity::class.java).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
        }.also { i ->
            context.startActivity(i)
        }
    } catch (e: Exception) {
        // A failure in logging, cleanup or launching is only printed, so the tap ends silently.
        e.printStackTrace()
    }
}

private fun openSubscription(context: Context, view: BottomNavigationView, it: View) {
    (context.applicationContext as? ApplicationMinovo)?.apply {
        trackSelectContent("common", "tabbar_subscription")
    }
    Intent(context, ZzimTabActivity::class.java).apply {
        addFlags(Constants2.cachedCode)
        addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    }.also { context.startActivity(it) }
    view.overrideTransitionAnimation()
}

private fun openMyPage(context: Context, view: BottomNavigationView, it: View) {
    (context.applicationContext as? ApplicationMinovo)?.apply {
        trackSelectContent("common", "tabbar_mypage")
    }
    // Only MinovoBaseActivity can check login; for other contexts the tap just logs the event.
    if (context is MinovoBaseActivity) {
        context.lifecycleScope.launch {
            // isLogin runs on the IO dispatcher; the launches below resume on lifecycleScope's
            // main dispatcher and are cancelled with the activity's lifecycle.
            val isLogin = withContext(Dispatchers.IO) { context.loginGate.isLogin() }
            if (isLogin) { // 로그인 상태
                Intent(context, MyPageActivity::class.java).apply {
                    addFlags(Constants2.cachedCode)
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                }.also { context.startActivity(it) }
                view.overrideTransitionAnimation()
            } else { // 비로그인 상태: 로그인 화면 표시
                // The logged-out path sends the login URL as initUrl, goes through launchMyPage
                // instead of startActivity, and skips overrideTransitionAnimation.
                Intent(context, LoginActivityTitle::class.java).apply {
                    putExtra("initUrl", Constants2.LOGIN_URL)
                    addFlags(Constants2.cachedCode)
                    addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                }.also { context.launchMyPage(it) }
            }
        }
    }
}
