/*
 * Builds a toolbar from view_listview_toolbar with six icons and handles their clicks itself. Each
 * click first logs an analytics event under the "common" category, then opens a screen through the
 * host BaseActivity's animated start methods. The my-page and zzim icons check TokenManager's
 * login state and open LoginActivity instead when the user is logged out. Because onClick casts
 * mContext to BaseActivity and its application to ApplicationMinovo, the toolbar works only inside
 * such an activity and application. Only the attrs constructor inflates the icons and registers
 * the listener.
 */
package com.minovo.android.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.cpp.CppActivity
import com.minovo.android.act.main.LoginActivity
import com.minovo.android.act.main.MainActivity
import com.minovo.android.act.main.mainFragment.mypage.MyPageActivity
import com.minovo.android.act.main.newzzim.ZzimMyActivity
import com.minovo.android.act.main.search.SearchActivity
import com.minovo.android.browser.utils.TokenManager
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.mart.MinovoMartCartActivity

class ListToolbarView : LinearLayout, View.OnClickListener {
    var mInflater: LayoutInflater
    var mContext: Context
    var mainView: View? = null
    /**
     * Dispatches on the clicked view's id; any id not listed falls through the when and does
     * nothing.
     */
    override fun onClick(v: View) {
        val act = mContext as BaseActivity
        when (v.id) {
            R.id.iv_toolbar_category -> {
                (act.application as ApplicationMinovo).doEventTrackerFA(
                    "common",
                    "toolbar_category"
                )
                var intent = Intent(mContext, CppActivity::class.java)
                act.startActivityAddAnimationHamMenu(intent, Activity.RESULT_OK)
            }
            R.id.iv_toolbar_home -> {
                (act.application as ApplicationMinovo).doEventTrackerFA(
                    "common",
                    "toolbar_home"
                )
                var intent = Intent(mContext, MainActivity::class.java)
                // CLEAR_TOP together with SINGLE_TOP brings an existing MainActivity to the front
                // and closes the activities above it instead of creating a new instance; the
                // current activity is then finished as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                act.startActivityAddAnimation(intent, Activity.RESULT_OK)
                act.finish()
                act.finishWithAnimation()
            }
            R.id.iv_toolbar_search -> {
                (act.application as ApplicationMinovo).doEventTrackerFA(
                    "common",
                    "toolbar_search"
                )
                var intent = Intent(mContext, SearchActivity::class.java)
                intent.putExtra("ani", false)
                act.startActivityAddAnimation(intent, Activity.RESULT_OK)
            }

            R.id.iv_toolbar_myenuri -> {
                (act.application as ApplicationMinovo).doEventTrackerFA(
                    "common",
                    "toolbar_myenuri"
                )
                // Logged-in users go to MyPageActivity, reusing an existing instance through the
                // same flags as the home icon; others go to LoginActivity with 5055 as the second
                // argument.
                if (TokenManager.getInstance(mContext as BaseActivity).isLogin) {
                    var intent = Intent(mContext, MyPageActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    act.startActivityAddAnimation(intent, Activity.RESULT_OK)
                } else {
                    var intent = Intent(mContext, LoginActivity::class.java)
                    act.startActivityAddAnimation(intent, 5055)
                }
            }
            R.id.iv_toolbar_zzim -> {
                (act.application as ApplicationMinovo).doEventTrackerFA("common", "toolbar_zzim")
                if (TokenManager.getInstance(act).isLogin) {

                    val intent = Intent(mContext, ZzimMyActivity::class.java)

                    // Opens ZzimMyActivity on its MODE_MY_ZZIM_FRAGMENT fragment and first tab,
                    // passing 602 as the second argument rather than RESULT_OK.
                    intent.putExtra("frag_id", ZzimMyActivity.MODE_MY_ZZIM_FRAGMENT)
                    intent.putExtra("tab_index", 0)
                    act.startActivityAddAnimation(intent, 602)
                } else {
                    var intent = Intent(mContext, LoginActivity::class.java)
                    // Activity.RESULT_CANCELED is 0, so this passes 5055, the same value the
                    // my-page login branch uses.
                    act.startActivityAddAnimation(intent, Activity.RESULT_CANCELED + 5055)
                }


            }


            R.id.iv_toolbar_mart -> {
                (act.application as ApplicationMinovo).doEventTrackerFA("common", "toolbar_cart")

                var intent = Intent(mContext, MinovoMartCartActivity::class.java)

                act.startActivityAddAnimation(intent, Activity.RESULT_OK)


            }

        }
    }

    /**
     * This constructor skips init, so no layout is inflated and no icon gets a click listener.
     */
    constructor(context: Context) : super(context) {
        mInflater = LayoutInflater.from(context)
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mInflater = LayoutInflater.from(context)
        mContext = context
        init(attrs)
    }

    fun init(attrs: AttributeSet?) {
        // Inflating with attachToRoot true adds the icons as children of this view, which lets the
        // findViewById calls below find them.
        mainView = mInflater.inflate(R.layout.view_listview_toolbar, this, true)

        // Each icon uses this view as its listener, so all six clicks arrive in onClick.
        findViewById<ImageView>(R.id.iv_toolbar_category).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_toolbar_home).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_toolbar_search).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_toolbar_myenuri).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_toolbar_zzim).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_toolbar_mart).setOnClickListener(this)
    }


}
