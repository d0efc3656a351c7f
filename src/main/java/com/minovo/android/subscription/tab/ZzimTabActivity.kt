package com.minovo.android.subscription.tab

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.main.activity.MinovoBaseActivity
import callback.ResultCallback
import com.minovo.android.R
import com.minovo.android.subscription.vo.SubscriptListData
import com.minovo.android.views.BottomSlideLayout
import com.minovo.android.views.bravatec.prod.LpProdModelBottomView

/**
 * The "subscription" screen (bottom navigation, zzim links): the subscribed goods tab
 * (TabMySubscribeFragment) or the recently viewed tab (TabMyRecentItemFragment), chosen by the
 * "frag_id" extra. The lists report their scrolling here to fold their banner, and a subscribed
 * item's option button opens the purchase-option bottom view.
 */
class ZzimTabActivity : MinovoBaseActivity() {
    companion object {
        @JvmStatic val zzimFragmentTag = "zzim"
        @JvmStatic val recentFragmentTag = "recent"
    }

    var prodModelBottomView: LpProdModelBottomView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zzim_tab)
        prodModelBottomView = findViewById<LpProdModelBottomView>(R.id.prod_model_view)?.also {
            it.activity = this
            it.backgroundFrame = findViewById<FrameLayout>(R.id.dim_layout)
            it.visibility = View.GONE
            it.setBottonAniState(BottomSlideLayout.STATE_CLOSED)
        }
        showTab(intent.getStringExtra("frag_id"))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        showTab(intent.getStringExtra("frag_id"))
    }

    /** Shows the recent tab for recentFragmentTag, the subscribed goods tab otherwise. */
    fun showTab(fragId: String?) {
        val tag = if (fragId == recentFragmentTag) recentFragmentTag else zzimFragmentTag
        val fragment = supportFragmentManager.findFragmentByTag(tag)
            ?: if (tag == recentFragmentTag) TabMyRecentItemFragment() else TabMySubscribeFragment()
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, tag).commitAllowingStateLoss()
    }

    /** The banner shows at the top of the list and while scrolling up, and hides while scrolling down. */
    fun onListScrolled(dy: Int, bannerContainer: View?, scrollOffset: Int) {
        bannerContainer?.visibility = if (scrollOffset == 0 || dy < 0) View.VISIBLE else View.GONE
    }

    fun showOrHideView(dy: Int, bannerContainer: View?, scrollOffset: Int) = onListScrolled(dy, bannerContainer, scrollOffset)

    /** Opens the purchase options of a subscribed item, or closes them. */
    fun setBottomViewVisible(visible: Boolean, item: SubscriptListData.Item?, listener: ResultCallback<Any>?) {
        val view = prodModelBottomView ?: return
        if (visible && item != null) {
            view.bindSubscriptList(this, item, listener)
            view.showAnimated()
        } else {
            view.animateHide(300L)
        }
    }

    /** Reloads the subscribed goods tab after a subscription changed in the option view. */
    fun refreshSubscribeState() {
        supportFragmentManager.findFragmentByTag(zzimFragmentTag)?.let {
            supportFragmentManager.beginTransaction().detach(it).commitNowAllowingStateLoss()
            supportFragmentManager.beginTransaction().attach(it).commitNowAllowingStateLoss()
        }
    }
}
