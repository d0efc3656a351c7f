/*
 * onCreate inflates the subscription layout and wires the back and search buttons. It keeps the
 * bottom sheet, top button and progress layout, and attaches ZzimMyZzimFragment with the launch
 * extras. The three dialogs are assigned only through their setters; the activity itself only
 * checks and dismisses them. hideOverlay and showOverlay toggle the progress layout and bottom
 * sheet together. finish adds the exit animation, and onDestroy strips every fragment before the
 * base teardown.
 */
package com.minovo.android.subscription

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.search.SearchReActivity
import android.app.Dialog
import com.minovo.android.act.main.newzzim.frags.ZzimMyZzimFragment
import com.minovo.android.extend.activity.BaseActivity // the old base: the hosted ZzimMyZzimFragment and SubscriptionPresenter cast their context to it

/**
 * Hosts ZzimMyZzimFragment for price-subscription item settings. Holds the overlay views and dialogs
 * so back presses can close them before leaving.
 */
class SubscriptionMyActivity : BaseActivity(), View.OnClickListener
{
    private var topButton: ImageView? = null
    private var dialog: Dialog? = null
    private var sheetDialog: Dialog? = null
    private var optionDialog: Dialog? = null
    private var bottomSheet: FrameLayout? = null
    private var progressLayout: LinearLayout? = null

    fun getTopButton(): ImageView? {
        return topButton
    }

    fun getDialog(): Dialog? {
        return dialog
    }

    fun getSheetDialog(): Dialog? {
        return sheetDialog
    }

    fun getBottomSheet(): FrameLayout? {
        return bottomSheet
    }

    fun getOptionDialog(): Dialog? {
        return optionDialog
    }

    fun getProgressLayout(): LinearLayout? {
        return progressLayout
    }

    // Null-safe, so it can run before onCreate has found the views. The progress layout is written
    // only when not already GONE; the bottom sheet is set GONE every time.
    fun hideOverlay() {
        progressLayout?.takeIf {
            it.visibility != View.GONE
        }?.apply{
            visibility = View.GONE
        }
        bottomSheet?.apply {
            visibility = View.GONE
        }
    }

    // Mirror of hideOverlay: shows the progress layout if hidden and always shows the bottom
    // sheet.
    fun showOverlay() {
        progressLayout?.takeIf {
            it.visibility != View.VISIBLE
        }?.apply{
            visibility = View.VISIBLE
        }
        bottomSheet?.apply {
            visibility = View.VISIBLE
        }
    }

    fun setTopButton(topButton: ImageView?) {
        this.topButton = topButton
    }

    fun setDialog(dialog: Dialog?) {
        this.dialog = dialog
    }

    // The exit animation runs after the base finish on every finish path, back press included.
    override fun finish() {
        super.finish()
        finishWithAnimation()
    }

    fun setSheetDialog(sheetDialog: Dialog?) {
        this.sheetDialog = sheetDialog
    }

    fun setBottomSheet(bottomSheet: FrameLayout?) {
        this.bottomSheet = bottomSheet
    }

    fun setOptionDialog(optionDialog: Dialog?) {
        this.optionDialog = optionDialog
    }

    fun setProgressLayout(progressLayout: LinearLayout?) {
        this.progressLayout = progressLayout
    }

    interface Listener {
        fun onResult(data:Any)
    }



    override fun onBackPressed()
    {
        // The bottom sheet's visibility is read before hideOverlay sets it to GONE, so an open
        // sheet only closes. Then the first showing dialog is dismissed, checked in order: subscribe, folder
        // edit, option. The activity finishes only when none is showing.
        val sheetOpen = bottomSheet != null && bottomSheet!!.visibility == View.VISIBLE
        hideOverlay()
        if (sheetOpen) return
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
            return
        }
        if (sheetDialog != null && sheetDialog!!.isShowing) {
            sheetDialog!!.dismiss()
            return
        }
        if (optionDialog != null && optionDialog!!.isShowing) {
            optionDialog!!.dismiss()
            return
        }
        finish()
    }

    // Only btn_search has a branch. The title and progress layout also use this listener and fall
    // through with no action. Having a listener makes the progress overlay clickable, so it
    // absorbs taps meant for views beneath it.
    override fun onClick(v: View?)
    {
        if (v != null)
        {
            when (v.id) {
                R.id.btn_search -> {
                    // This assigns the activity's own intent property, so later getIntent calls
                    // return the search intent; request code 1 and the ani extra go to
                    // SearchReActivity.
                    intent = Intent(this, SearchReActivity::class.java)
                    intent.putExtra("ani", false)
                    startActivityAddAnimation(intent, 1)
                    (application as ApplicationMinovo).doEventTrackerFA("subcsription_mng_goods" , "search")

                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_subscription)


        // Runs the same close-overlay, dismiss-dialog or finish chain as the system back key, then
        // logs the back event even when that call finished the activity.
        findViewById<View>(R.id.btn_back2).setOnClickListener {
            onBackPressed()
            (application as ApplicationMinovo).doEventTrackerFA("subcsription_mng_goods" , "back")
        }
        findViewById<View>(R.id.btn_search).setOnClickListener(this)
        bottomSheet = findViewById<FrameLayout>(R.id.frame_bottom_sheet_bg)
        topButton = findViewById<ImageView>(R.id.btn_common_top)

        progressLayout = findViewById(R.id.ll_progress)
        progressLayout!!.setOnClickListener(this)

        (application as ApplicationMinovo).sendScreenView(this, "mylist_zzim")
        val fragment = ZzimMyZzimFragment()

        val intent = getIntent()
        if (intent != null) {
            // All launch extras pass to the fragment unchanged; with none, it keeps no arguments.
            var arg = intent.extras
            if (arg != null) {
                fragment!!.arguments = arg
            }
        }

        val manager = supportFragmentManager
        val transaction: FragmentTransaction = manager.beginTransaction()
        transaction.addToBackStack(null)
        transaction.replace(R.id.ll_zzim_main_frame, fragment)
        transaction.commit()

        findViewById<TextView>(R.id.tv_title).text = "가격구독 상품 설정"
        findViewById<TextView>(R.id.tv_title).setOnClickListener(this)
        findViewById<View>(R.id.view_subscript_underline).setBackgroundColor(Color.parseColor("#e0e9f0"))
    }

    public override fun onDestroy() {
        // Each fragment is removed in its own transaction. commitAllowingStateLoss avoids the
        // exception a plain commit throws once state is saved, and the isDestroyed check skips the
        // loop when the manager is already torn down.
        if (!supportFragmentManager.isDestroyed) {
            for (f in supportFragmentManager.fragments) {
                supportFragmentManager
                    .beginTransaction()
                    .remove(f)
                    .commitAllowingStateLoss()
            }
        }
        super.onDestroy()
    }

    override fun onResume() {
        // Logs a subscription_list screen view on every resume, separate from the mylist_zzim view
        // sent once in onCreate.
        super.onResume()
        (application as ApplicationMinovo).sendScreenView(this, "subscription_list")
    }
}
