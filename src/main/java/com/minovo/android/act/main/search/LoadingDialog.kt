/*
 * Shows a cancelable dialog with a transparent, lightly dimmed window whose image plays a frame
 * animation while data loads. The constructor builds the window and binds the animation once. show
 * starts the animation and logs a select-content event only while the owning activity exists and
 * is not finishing. dismiss stops the animation only while the dialog is showing, so a dismiss on
 * a hidden dialog does nothing.
 */
package com.minovo.android.act.main.search

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.ImageView
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R

/**
 * 데이터 로딩을 위해 표시되는 다이얼로그
 *
 */
class LoadingDialog(context: MinovoBaseActivity?) :
    Dialog((context)!!) {
    var loadingImage: ImageView
    val animation: AnimationDrawable
    var activity: MinovoBaseActivity? = null


    init {
        activity = context
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        getWindow()!!.setDimAmount(0.2f)
        setContentView(R.layout.dialog_loading)

        loadingImage = findViewById<View>(R.id.iv_loading) as ImageView
        loadingImage.setBackgroundResource(R.drawable.loading_animation)
        // The cast needs loading_animation to inflate as an AnimationDrawable; any other drawable
        // type throws here at construction.
        animation = loadingImage.background as AnimationDrawable
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun dismiss() {
        if (activity != null && isShowing) {
            animation.stop()
            super.dismiss()
        }
    }

    override fun show() {
        if (activity != null && !(activity)!!.isFinishing) {
            (activity!!.application as? ApplicationMinovo)?.trackSelectContent(
                "search_link",
                "search"
            )
            animation.start()
            super.show()
        }
    }
}
