/*
 * Shows a dialog that offers to take the user from the in-app browser to the shopping mall
 * connection management screen. onCreate inflates the layout and wires the buttons. A tap on the
 * settings or move button checks the login state on an IO coroutine, then shows a confirmation
 * alert on the main thread. Confirming opens either the Eclub shopping manager tab or the login
 * screen, then finishes the browser. The alertDialog field is shared state: dismiss, the close
 * button and each new alert first close any alert still showing, so only one is visible at a time.
 */
package com.minovo.android.browser.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.binding.ShoppingMallInitBinding
import app.dialog.DialogContent
import app.dialog.HighlightTextDialog
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.browser.MinovoBrowserActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.vo.EclubVo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The dialog is its own View.OnClickListener, so one onClick routes all three buttons by view id.
 */
class ShoppingmallInitDialog(context: Context) : Dialog(context), View.OnClickListener {

    /**
     * Assigned in onCreate. Reading it earlier, for example through setupClickListeners, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding:ShoppingMallInitBinding // 다이얼로그 : layout
    /**
     * Holds the alert most recently shown by showLoginStatusDialog. It is null until the first
     * alert is created.
     */
    var alertDialog:AlertDialog? = null
    /**
     * The constructor throws ClassCastException unless the context is an MinovoBaseActivity, so
     * this dialog can only be built from such an activity.
     */
    var activity = context as MinovoBaseActivity

    init{
        // If window is null, none of this styling is applied.
        window?.run {
            setBackgroundDrawableResource(R.color.dialogBackground)
            // Assigning attributes back is what makes the changed gravity take effect on the
            // window.
            attributes?.let {layoutParams ->
                layoutParams.gravity = Gravity.CENTER
                attributes = layoutParams
            }

            // With no dimming and FLAG_NOT_TOUCH_MODAL set, the page behind stays visible and
            // touches outside the dialog's bounds pass to the activity. setFlags(flag, flag)
            // changes only that one bit.
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val flag = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            setFlags(flag, flag)
        }
        setCanceledOnTouchOutside(true)
    }

    override fun show() {
        // Skips showing once the host activity is finishing or destroyed, so no window is added
        // for an activity that is going away.
        if (!activity.isFinishing && !activity.isDestroyed) { super.show() }
    }

    override fun dismiss() {
        // Closes the child alert before this dialog so the alert does not outlive it. On a
        // destroyed activity both steps are skipped.
        if (!activity.isDestroyed) {
            alertDialog?.let {
                if(it.isShowing == true) it.dismiss()
            }
            super.dismiss()
        }
    }

    fun setupClickListeners() {
        binding.run {
            closeBtn.setOnClickListener(this@ShoppingmallInitDialog)
            settingBtn.setOnClickListener(this@ShoppingmallInitDialog)
            moveBtn.setOnClickListener(this@ShoppingmallInitDialog)
            // A tap on the background layout closes the dialog the same way a tap outside it does.
            mainLayout.setOnClickListener{ dismiss() }
        }
    }

    override fun onClick(v: View?) {
        v?.run {
            when(v.id){
                // Both buttons run the same login check. Only the move button sends a click log,
                // and only when the host is an MinovoBrowserActivity.
                R.id.settingBtn, R.id.moveBtn -> {
                    if(
                        v.id == R.id.moveBtn
                    ){
                        // 이동 버튼
                        (activity as? MinovoBrowserActivity)?.sendClickLog("connect_shop_setup", "")
                    }
                    // 현재 로그인 여부 체크
                    activity.lifecycleScope.launch(Dispatchers.IO) {        //  IO 스레드에서 조회
                        // The login query runs off the main thread. Because the job lives in the
                        // activity's lifecycleScope, it is cancelled if the activity is destroyed
                        // before it finishes.
                        val isLogin = activity.loginGate.isLogin()
                        withContext(Dispatchers.Main) { // UI 스레드
                            showLoginStatusDialog(isLogin)
                        }
                    }
                }
                // Closes only the child alert and asks the host to hide panel 4. This dialog's own
                // dismiss is not called here.
                R.id.closeBtn -> {
                    alertDialog?.let {
                        if(it.isShowing) it.dismiss()
                    }
                    (activity as MinovoBrowserActivity).sendClickLog("mall_connect_close", "")
                    (activity as MinovoBrowserActivity).showPanel(4, false)
                }
            }
        }
    }
    /**
     * isLogin selects the message and where confirm leads. For example, false shows the login
     * notice, and confirm then opens LoginActivityTitle with LOGIN_URL as initUrl. Each branch
     * closes any alert still showing before replacing alertDialog, so repeated taps never stack
     * alerts.
     */
    private fun showLoginStatusDialog(isLogin:Boolean){
        val dialogContent = DialogContent()
        if(isLogin){
            dialogContent.dialog_content = "쇼핑몰 연결 관리 페이지로 이동합니다 \n이동을 위해 앱 브라우저를 종료합니다."
            dialogContent.confirm_text = "확인"
            dialogContent.cancel_text = "취소"
            val listener = View.OnClickListener { view ->
                view?.let {
                    when (it.id) {
                        R.id.confirmBtn -> {
                            alertDialog?.let {
                                if (it.isShowing) it.dismiss()
                            }
                            var intent = AppUtils.getEclubIntent(activity)
                            intent.putExtra("tabname", EclubVo.EclubTab.ECLUB_TYPE_SHOPPINGMANAGER)
                            // The browser is finished after the new screen starts. If the host is
                            // not an MinovoBrowserActivity, it stays open.
                            activity.startActivityWithAnimation(intent, -1)
                            (activity as? MinovoBrowserActivity)?.finish()
                        }

                        R.id.cancelBtn -> {
                            alertDialog?.let {
                                if (it.isShowing) it.dismiss()
                            }
                        }
                    }
                }

            }
            alertDialog?.let{
                if(it.isShowing)it.dismiss()
            }
            alertDialog = HighlightTextDialog(dialogContent, listener, activity)
            alertDialog?.show()
        }
        else{
            dialogContent.dialog_content = "예시몰 로그인이 필요한 서비스입니다.\n로그인을 위해 앱 브라우저를 종료합니다."
            dialogContent.confirm_text = "확인"
            dialogContent.cancel_text = "취소"
            val listener = View.OnClickListener { view ->
                view?.let{
                    when(it.id){
                        R.id.confirmBtn->{
                            alertDialog?.let {
                                if(it.isShowing) it.dismiss()
                            }
                            // This shadows the property. When the host is not an
                            // MinovoBrowserActivity, confirm only closes the alert and the login
                            // screen never opens.
                            val activity = activity as?MinovoBrowserActivity
                            activity?.run {
                                val intent = Intent(this, LoginActivityTitle::class.java).apply {
                                    putExtra("initUrl", Constants2.LOGIN_URL)
                                }
                                startActivityWithAnimation(intent, -1)
                                finish()
                            }
                        }
                        R.id.cancelBtn->{
                            alertDialog?.let{
                                if (it.isShowing) it.dismiss()
                            }
                        }
                    }
                }
            }
            val activity = activity as MinovoBrowserActivity
            alertDialog?.let{
                if (it.isShowing) it.dismiss()
            }
            alertDialog = HighlightTextDialog(dialogContent, listener,activity)
            alertDialog?.show()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; setContentView then attaches the root view to the dialog
        // window.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.shoppingMallInit, null, false)
        setCancelable(true)
        setContentView(binding.root)

        // Must run after binding is assigned just above, because it reads the button views from
        // binding.
        setupClickListeners()
    }


}
