/*
 * Panel that sits over the browser activity and handles the shop connection buttons. Close hands
 * off to the activity, while setup or move checks login through TokenManager and opens a
 * NufariCommitDialog. When the user is logged in, confirming the dialog starts the e-club intent
 * on the shopping manager tab. When not, confirming starts LoginActivity and finishes the browser
 * activity. Both branches and onCloseLayuot share the single commitDialog field, so only the most
 * recently built dialog can be dismissed from here.
 */
package com.minovo.android.browser.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.minovo.android.R
import com.minovo.android.act.main.LoginActivity
import com.minovo.android.browser.MinovoBrowserActivity
import com.minovo.android.browser.utils.TokenManager
import com.minovo.android.databinding.ShoppingmallInitDialogBinding
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.util.Utils
import app.dialog.DialogContent
import com.minovo.android.util.dialog.NufariCommitDialog
import com.minovo.android.vo.EclubVo

/**
 * Overlay panel for shop connection setup. Context is cast to MinovoBrowserActivity and
 * BaseActivity, so the view must live in that activity.
 */
class CoustomShoppingmallInitLayout : ConstraintLayout, View.OnClickListener {


    /**
     * Every constructor ends in initView, so binding and the click listeners are set before the
     * view is used.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs
    ) {
        initView()
    }

    /**
     * Assigned only in initView, and read by every click path below.
     */
    lateinit var binding: ShoppingmallInitDialogBinding
    /**
     * Null until setup or move is first pressed, and each later press replaces it with a newly
     * built dialog.
     */
    var commitDialog: AlertDialog? = null

    /**
     * 생성된 XML Layout Binding
     */
    private fun initView() {
        // With attachToRoot set to true, the inflated layout is added straight into this
        // ConstraintLayout.
        binding = ShoppingmallInitDialogBinding.inflate(LayoutInflater.from(context), this, true)

        binding.shoppingMallInitCloseBtn.setOnClickListener(this)
        binding.shoppingMallInitSettingBtn.setOnClickListener(this)
        binding.shoppingMallInitMoveBtn.setOnClickListener(this)

        // An empty listener makes the content clickable, so its taps are consumed and trigger no
        // action.
        binding.shoppingMallInitContent.setOnClickListener {}
        // Tapping the outer layout hides the panel and then asks the activity to clear its bottom
        // bar view.
        binding.shoppingMallInitMainLayout.setOnClickListener { onCloseLayuot()
            (context as MinovoBrowserActivity).clearBottomBarView()
        }


    }

    /**
     * Any showing dialog is dismissed first, so it does not stay up over a panel that is now GONE.
     */
    fun onCloseLayuot(){
        if (commitDialog != null && commitDialog!!.isShowing) {
            commitDialog!!.dismiss()
        }

        visibility = View.GONE
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                // Close dismisses the dialog, logs a tracker event and calls checkCustomMenu(4,
                // false), but it does not change visibility itself.
                R.id.shopping_mall_init_close_btn -> {
                    if (commitDialog != null && commitDialog!!.isShowing) {
                        commitDialog!!.dismiss()
                    }
                    (context as MinovoBrowserActivity).doFaNufariTracker("mall_connect_close", "")
                    (context as MinovoBrowserActivity).checkCustomMenu(4, false)
                }
                // Both buttons share one flow, and only the setup button sends the extra tracker
                // event.
                R.id.shopping_mall_init_move_btn, R.id.shopping_mall_init_setting_btn -> {
                    if (v.id == R.id.shopping_mall_init_setting_btn) {
                        (context as MinovoBrowserActivity).doFaNufariTracker("connect_shop_setup", "")
                    }

                    // Login state decides which dialog is built: a logged-in user is sent toward
                    // the shopping manager tab, anyone else toward the login screen.
                    if(TokenManager.getInstance(context as MinovoBrowserActivity).isLogin) {
                        val content = DialogContent()
                        content.dialog_content = "쇼핑몰 연결 관리 페이지로 이동합니다 \n이동을 위해 앱 브라우저를 종료합니다."
                        content.confirm_text = "확인"
                        content.cancel_text = "취소"

                        // The listener reads commitDialog when a button is clicked, and by then
                        // the field holds this dialog, because the assignment completes before
                        // show() is called.
                        commitDialog = NufariCommitDialog(content, View.OnClickListener { v ->
                            if (v != null) {
                                when (v.id) {
                                    // Cancel only closes the dialog and leaves the panel as it is.
                                    R.id.tv_confirm_dialog_cancle -> {
                                        if (commitDialog!!.isShowing) {
                                            commitDialog!!.dismiss()
                                        }
                                    }
                                    R.id.tv_confirm_dialog_confirm -> {

                                        // The intent comes from Utils, and the tabname extra
                                        // selects the shopping manager tab on the screen it opens.
                                        var eClubIntent =
                                            Utils.getMainEClubIntent(context as BaseActivity)
                                        eClubIntent.putExtra("tabname", EclubVo.EclubTab.ECLUB_TYPE_SHOPPINGMANAGER)
                                        (context as BaseActivity).startActivityAddAnimation(eClubIntent, -1)

                                        // The dialog is dismissed after the new activity is
                                        // started.
                                        if (commitDialog!!.isShowing) {
                                            commitDialog!!.dismiss()
                                        }
                                    }
                                }
                            }
                        }, (context as BaseActivity)) as AlertDialog

                        if (commitDialog!!.isShowing) {
                            commitDialog!!.dismiss()
                        }
                        commitDialog!!.show()
                    } else {
                        val content = DialogContent()
                        content.dialog_content = "에누리 로그인이 필요한 서비스입니다.\n로그인을 위해 앱 브라우저를 종료합니다."
                        content.confirm_text = "확인"
                        content.cancel_text = "취소"

                        // Same layout as the logged-in dialog, but its confirm action leaves the
                        // browser instead of opening a tab.
                        commitDialog = NufariCommitDialog(content, View.OnClickListener { v ->
                            if (v != null) {
                                when (v.id) {
                                    R.id.tv_confirm_dialog_cancle -> {
                                        if (commitDialog!!.isShowing) {
                                            commitDialog!!.dismiss()
                                        }
                                    }
                                    // LoginActivity is started and then the browser activity is
                                    // finished, so the user lands on login with this screen
                                    // closed.
                                    R.id.tv_confirm_dialog_confirm -> {

                                        (context as MinovoBrowserActivity).startActivityAddAnimation(
                                            Intent(
                                                context as MinovoBrowserActivity,
                                                LoginActivity::class.java
                                            ), -1
                                        )
                                        (context as MinovoBrowserActivity).finish()

                                        if (commitDialog!!.isShowing) {
                                            commitDialog!!.dismiss()
                                        }
                                    }
                                }
                            }
                        }, (context as MinovoBrowserActivity)) as AlertDialog

                        if (commitDialog!!.isShowing) {
                            commitDialog!!.dismiss()
                        }
                        // The dialog is shown on the browser activity, which was passed as its
                        // context.
                        commitDialog!!.show()
                    }


                }
            }
        }
    }

}
