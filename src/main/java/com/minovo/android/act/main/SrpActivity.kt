/*
 * Search results screen that shows the searched keyword in the header and loads the result list
 * through the presenter. It also toggles an animated panel, bravaTecView, over a dim layer.
 * onCreate sets the presenter's URL type and reads the intent before showKeyword and loadData,
 * which both read the presenter's parameter map. Header clicks lead to search, back, or the alarm
 * box, which checks login first. Back closes an open panel before any other back handling, and the
 * show and hide routines in the companion object are always posted with runOnUiThread.
 */
package com.minovo.android.act.main

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.main.activity.PelvaTorBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.alarm.AlarmActivity
import com.minovo.android.act.main.search.SearchReActivity
import com.minovo.android.uxlog.UxLogHelper
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.vo.pelvator.ListSpecVo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SrpActivity : PelvaTorBaseActivity(), View.OnClickListener {

    /**
     * When the panel is visible, back clears its selection and hides it, and the press goes no
     * further. Otherwise the base class decides.
     */
    override fun shouldInterceptBack2(): Boolean {
        // Handle BravaTec close first
        if (bravaTecView != null && bravaTecView!!.visibility == View.VISIBLE) {
            bravaTecView!!.clearSelection()
            setBravaTecVisible(null, false)
            return true
        }
        return super.shouldInterceptBack2()
    }

    fun setBravaTecVisible(vo: ListSpecVo?, visible: Boolean) {
        if (visible) {
            // The current selection is applied to the filter before the panel is shown, so the
            // panel sets up from up-to-date filter state.
            presenter.view.applySelectedToFilter()
            runOnUiThread { showBravaTec(this@SrpActivity) }
        } else {
            runOnUiThread { hideBravaTec(this@SrpActivity) }
        }
    }

    /**
     * Uptime in milliseconds of the most recent showBravaTec call. It is recorded even when the
     * panel view is null.
     */
    var lastShowTime: Long = 0

    companion object {
        private fun showBravaTec(activity: SrpActivity) {
            activity.lastShowTime = SystemClock.uptimeMillis()
            if (activity.bravaTecView != null) {
                // The panel is set up with the presenter and its filterWrapper, made visible over
                // the dim layer and refreshed. The total count is then requested for the current
                // finder selection, and the slide-in animation plays last.
                activity.bravaTecView!!.setup(activity.presenter, activity.presenter.view.filterWrapper)
                activity.dimLayout.visibility = View.VISIBLE
                activity.bravaTecView!!.visibility = View.VISIBLE
                activity.bravaTecView!!.refresh()
                activity.presenter.view.requestTotalCount(
                    activity.presenter.view.buildSearchParams(activity.presenter.arrFinderSelect)
                )
                val animation = AnimationUtils.loadAnimation(activity, R.anim.smart_finder_in)
                activity.bravaTecView!!.startAnimation(animation)
            }
        }

        private fun hideBravaTec(activity: SrpActivity) {
            // If the panel is hidden or null, showBottomView runs instead of the hide animation.
            if (activity.bravaTecView != null && activity.bravaTecView!!.visibility == View.VISIBLE) {
                try {
                    // Exceptions from the "CATEGORY_TEMP" lookup or removal are printed and do not
                    // stop the panel from hiding.
                    if (activity.presenter.view.findFilter("CATEGORY_TEMP") != null) {
                        val tmpCategorySelect = activity.presenter.view.findFilter("CATEGORY_TEMP")
                        if (tmpCategorySelect != null) {
                            activity.presenter.view.filterWrapper.removeFilter(tmpCategorySelect)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val animation = AnimationUtils.loadAnimation(activity, R.anim.smart_finder_out)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    // The dim layer stays visible until the slide-out animation ends, while the
                    // panel itself is set GONE immediately after the animation starts.
                    override fun onAnimationEnd(animation: Animation) {
                        activity.dimLayout.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                activity.bravaTecView!!.startAnimation(animation)
                activity.bravaTecView!!.visibility = View.GONE
            } else {
                activity.showBottomView()
            }
        }
    }

    fun showKeyword() {
        // A missing keyword becomes an empty string, so the header shows blank text instead of
        // null.
        var keyword = presenter.getParamsMap()["keyword"] as String?
        if (keyword == null) keyword = ""
        val keywordView = findViewById<View>(R.id.tv_keyword) as TextView
        keywordView.text = keyword
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.btn_back) {
            (application as ApplicationMinovo).trackSelectContent("common", "srp_back")
            finish()
        }
        if (v.id == R.id.search_box || v.id == R.id.btn_search || v.id == R.id.tv_keyword) {
            if (v.id == R.id.tv_keyword) {
                (application as? ApplicationMinovo)?.trackSelectContent("common", "srp_keyword")
            } else {
                (application as? ApplicationMinovo)?.trackSelectContent("common", "srp_search")
            }
            val i = Intent(this, SearchReActivity::class.java)
            i.putExtra("ani", false)
            // The search box and keyword text pass the current keyword into the search field. The
            // search button omits the extra, so search opens without it.
            if (v.id != R.id.btn_search) {
                i.putExtra("SEARCH_EDIT_TEXT", presenter.getParamsMap()["keyword"] as String?)
            }
            startActivityWithAnimation(i, 1)
        }

        if (v.id == R.id.ll_alarm) {
            lifecycleScope.launch (Dispatchers.Main) {
                // Login is checked on the main thread. Logged-in users then open the alarm screen,
                // and everyone else opens the login screen with LOGIN_URL as initUrl; both intents
                // carry INTENT_FLAGS.
                val isLogin = loginGate.isLogin()
                withContext(Dispatchers.IO) {
                    if (isLogin){
                        (application as? ApplicationMinovo)?.trackSelectContent("common", "srp_alarmbox")
                        val intent = Intent(this@SrpActivity, AlarmActivity::class.java)
                        intent.addFlags(Constants2.INTENT_FLAGS)
                        startActivityWithAnimation(intent, -1)
                    } else {
                        val intent = Intent(this@SrpActivity, LoginActivityTitle::class.java)
                        intent.putExtra("initUrl", Constants2.LOGIN_URL)
                        intent.addFlags(Constants2.INTENT_FLAGS)
                        startActivityWithAnimation(intent, -1)
                    }

                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_list_2)

        // The URL type is set before initFromIntent and loadData run.
        presenter.urlType = 1

        headerView = findViewById<ConstraintLayout>(R.id.cl_header)


        presenter.initFromIntent(intent)
        // The header shows the searched keyword, and the first page of results is requested.
        showKeyword()
        presenter.loadData(false)
        findViewById<View>(R.id.search_box).setOnClickListener(this)
        findViewById<View>(R.id.tv_keyword).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_alarm).setOnClickListener(this)
        findViewById<View>(R.id.btn_back).setOnClickListener(this)
        findViewById<View>(R.id.btn_search).setOnClickListener(this)

        headerLayout = findViewById<LinearLayout>(R.id.ll_header)

        recentButtonView = findViewById(R.id.recent_button_view)
        // The recent-items button is bound to lifecycleScope, so its work is tied to this
        // activity's lifecycle.
        recentButtonView.bindRecentItem(this, lifecycleScope)
        initProdModelBottomView()
        initAiBottomView()
        aiBottomView?.bindClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Every resume sends the page view, the "srp" screen event and the EAB log. Returning from
        // search or the alarm screen therefore counts again.
        AppUtils.sendPageView(this, "A00003")
        (application as ApplicationMinovo).run {
            trackScreen(this@SrpActivity, "srp")
        }

        val keyword = presenter.getParamsMap()["keyword"] as String?
        UxLogHelper.sendUxLog("EAB", params = mapOf("keyword" to (keyword ?: "")))
    }

}
