/*
 * Shows a modal on a transparent window that sends a tap on its body through a login check and
 * then an adult check, and stores today's date when the close icon is tapped. All setup runs in
 * the constructor, so the view is inflated, the listeners are set and the shake animation is
 * started before the dialog is shown.
 */
package com.minovo.android.views

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.text.HtmlCompat

import app.main.activity.MinovoBaseActivity
import app.binding.AdultCertifyModalBinding

import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.util.MinovoPrefs

import java.util.Date
import java.util.Locale

class ClickableDimPopupDialog(var mAct: MinovoBaseActivity, themeResId: Int) : Dialog(mAct, themeResId) {
    // 팝업을 띄웠을때, 바깥을 클릭시, 팝업을 안닫힘 하기 위해 사용할 레이아웃

    val binding: AdultCertifyModalBinding by lazy { AdultCertifyModalBinding.inflate(mAct.layoutInflater, null, false) }
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogWindow = this.window
        dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.rootView)

        binding.frameAdultCertify.setOnClickListener{
            // A null result counts as not logged in, the same as false, so the login screen opens
            // and the dialog closes at once.
            mAct.loginGate.checkLogin(mAct) {isLoggedIn ->
                if(isLoggedIn != true) {
                    mAct.openLoginTitle()
                    dismiss()
                }else {
                    // The dialog closes only after the adult check answers, whether or not the
                    // step login screen is opened first.
                    mAct.loginGate.checkAdult(mAct) {isAdult->
                        if(isAdult != true) {
                            mAct.openStepLogin()
                        }
                        dismiss()
                    }
                }

            }
        }

        binding.ivDimEventClose.setOnClickListener{
            // The day is written as eight digits in Korean locale, for example 20240105, so any
            // tap on this icon during one day stores the same value.
            val date = AppUtils.getDateFormat("yyyyMMdd", Locale.KOREA).format(Date())
            MinovoPrefs.getInstance(mAct).putStringSafe("ADULT_DIMPOPUP_DATE", date)
            dismiss()
        }

        binding.tvLoginAdultDimText.text = HtmlCompat.fromHtml(mAct.resources.getString(R.string.adultDimText), 0)

        val shake: Animation = AnimationUtils.loadAnimation(mAct, R.anim.shake)
        binding.frameModal.startAnimation(shake)
        // The back key still cancels the dialog, even though touches outside it do not.
        setCancelable(true)
        setCanceledOnTouchOutside(false)   //모달 밖 부분 선택으로 dismiss 하지 않도록 설정

    }

    override fun dismiss() {
        super.dismiss()
    }
}
