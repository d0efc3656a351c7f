/*
 * Shows a PreventLeaveDialogView in a fullscreen-themed, cancelable dialog whose negative button
 * dismisses it, fading the view in on every show(); setContentClickListener routes taps on the
 * whole view to the caller.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.naver.gfpsdk.mediation.nda.R

/**
 * 풀스크린 다이얼로그
 *
 * @param context Context
 */
class FullscreenDialog(context: Context) :
    Dialog(context, R.style.FullscreenDialogTheme) {

    private val contentView = PreventLeaveDialogView(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView)
        setCancelable(true)

        contentView.setNegativeClickListener { dismiss() }
        // Starts transparent; the first show() runs onCreate before super.show() returns, so the
        // fade-in that follows always begins from invisible.
        contentView.alpha = 0f
    }

    override fun show() {
        super.show()
        contentView.startFadeInAnimation()
    }

    fun setContentClickListener(listener: View.OnClickListener) {
        contentView.setOnClickListener(listener)
    }
}
