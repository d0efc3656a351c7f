/*
 * Hosts one list fragment at a time in ll_zzim_main_frame and hands it the whole intent extras as
 * arguments. The fragments reach back here for the shared top button, the progress overlay and the
 * folder group layout, whose bottom sheet sits over frameBottomSheetBG and is closed first on
 * back. Rows and fragments talk back through OnItemListener. onCreate must run before any of the
 * lateinit views or the presenter are read.
 */
package com.minovo.android.act.main.newzzim

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.minovo.android.R
import com.minovo.android.act.main.mygoods.ZzimGroupListViewLayout
import com.minovo.android.act.main.newzzim.frags.MyRecentCateFragment
import com.minovo.android.act.main.newzzim.frags.MyRecentItemFragment
import com.minovo.android.act.main.newzzim.frags.MyRecentSearchFragment
import com.minovo.android.extend.activity.BaseActivity

/**
 * My zzim / recent screen: shows one list fragment chosen by the "frag_id" extra (else "tab_index"),
 * the shared top button, progress overlay and folder bottom sheet the fragments use.
 */
class ZzimMyActivity : BaseActivity() {
    companion object {
        // The numbers follow the tab_index values BaseActivity sends (0 zzim .. 4 recent search).
        val MODE_MY_ZZIM_FRAGMENT = 0
        val MODE_MY_ZZIM_BRANDSTORE_FRAGMENT = 1
        val MODE_MY_RECENTITEM_FRAGMENT = 2
        val MODE_MY_RECENTCATE_FRAGMENT = 3
        val MODE_MY_RECENTSEARCH_FRAGMENT = 4
        val MODE_MY_CART_FRAGMENT = 5
        /**
         * These three aliases hold the same values as their MODE_ counterparts (0, 2 and 3), so
         * either name selects the same fragment.
         */
        val ZZIM_FRAG = MODE_MY_ZZIM_FRAGMENT
        val RECENT_ITEM_FRAG = MODE_MY_RECENTITEM_FRAGMENT
        val RECENT_CATE_FRAG = MODE_MY_RECENTCATE_FRAGMENT
    }

    /**
     * Extending View.OnClickListener lets a holder pass the listener straight to
     * setOnClickListener, as the delete buttons do with their row stored in the view's tag.
     */
    interface OnItemListener : View.OnClickListener {
        fun OnItemClick(data: Any?)
        fun onDataChange(data: Any?)
        fun OnItemChecked(data: Any?, position: Int, isChecked: Boolean)
        fun OnItemSendingAction(data: Any?, mode: Int)
        fun OnBottomViewSelector(data: Any?)
    }

    /**
     * Assigned in onCreate before the first fragment is committed; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: ZzimMyPresenter
    var mTopbutton: ImageView? = null
    lateinit var zzimGroupLauyout: ZzimGroupListViewLayout
    lateinit var frameBottomSheetBG: FrameLayout
    /**
     * The same view as frameBottomSheetBG under another name.
     */
    val frame_bottom_sheet_bg: FrameLayout get() = frameBottomSheetBG
    private var progressLayout: LinearLayout? = null
    private var mode = MODE_MY_ZZIM_FRAGMENT
    var currentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_zzim_my)
        mPresenter = ZzimMyPresenter(this)
        mTopbutton = findViewById(R.id.btn_common_top)
        progressLayout = findViewById(R.id.ll_progress)
        // Taps on the progress overlay are consumed so they don't reach the list below.
        progressLayout?.setOnClickListener { }
        frameBottomSheetBG = findViewById(R.id.frame_bottom_sheet_bg)
        zzimGroupLauyout = findViewById(R.id.zzim_group_layout)
        // The group layout is given the background frame that onBackPressed later checks and
        // hides.
        zzimGroupLauyout.prepareData(this, frameBottomSheetBG)
        findViewById<View>(R.id.btn_back2).setOnClickListener { onBackPressed() }
        // For example, no "frag_id" and "tab_index" 3 gives mode 3, the recent-category list; with
        // neither extra the mode is 0, the zzim list.
        mode = intent.getIntExtra("frag_id", intent.getIntExtra("tab_index", MODE_MY_ZZIM_FRAGMENT))
        showFragment(mode)
    }

    /** Replaces the list with the fragment of [fragMode]; brand stores share the zzim list. */
    fun showFragment(fragMode: Int) {
        // Stored before choosing the fragment, so currentFragmentMode reports the requested mode,
        // such as 1 for brand stores even though the zzim fragment is shown.
        mode = fragMode
        val fragment: Fragment = when (fragMode) {
            MODE_MY_RECENTITEM_FRAGMENT -> MyRecentItemFragment()
            MODE_MY_RECENTCATE_FRAGMENT -> MyRecentCateFragment()
            MODE_MY_RECENTSEARCH_FRAGMENT -> MyRecentSearchFragment()
            MODE_MY_CART_FRAGMENT -> ZzimMyCartFragment()
            else -> ZzimMyZzimFragment()
        }
        // Every fragment receives the same extras, including "frag_id" or "tab_index" themselves.
        fragment.arguments = intent.extras
        currentFragment = fragment
        // commitAllowingStateLoss lets a switch after onSaveInstanceState go ahead without
        // throwing, at the cost of that change not being kept in saved state.
        supportFragmentManager.beginTransaction().replace(R.id.ll_zzim_main_frame, fragment).commitAllowingStateLoss()
    }

    fun currentFragmentMode(): Int = mode

    fun setVisibleTopButton(visible: Int) {
        mTopbutton?.visibility = visible
    }

    fun progressshow() {
        progressLayout?.visibility = View.VISIBLE
    }

    fun progressdismiss() {
        progressLayout?.visibility = View.GONE
    }

    override fun onBackPressed() {
        // An open folder bottom sheet closes first.
        if (frameBottomSheetBG.visibility == View.VISIBLE) {
            zzimGroupLauyout.hideBottomSheet()
            frameBottomSheetBG.visibility = View.GONE
            return
        }
        super.onBackPressed()
    }
}
