/*
 * Shows a full-screen notice popup with an optional remote icon and three bound text fields. Its
 * single button reports true to onConfirm and then dismisses, and that is the only dismiss call in
 * this class.
 */
package com.minovo.android.act.stepCount.stepSetting

import callback.ResultCallback
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import app.binding.ZzimDialogBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.util.extension.setThrottleClickListener

class StepNoticeDialog(
    val act: MinovoBaseActivity,
    val title: String = "",
    val titleResult: String = "도전성공",
    val message: SpannableStringBuilder = SpannableStringBuilder (""),
    val onConfirm : ResultCallback<Boolean>? = null,
    val imageUrl:String? =null,
) : Dialog(act) {

    /**
     * Set in onCreate; because it is lateinit, earlier access throws.
     */
    lateinit var binding: ZzimDialogBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val layoutId = R.layout.zzim_dialog
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater,layoutId, null,false)
        setCancelable(true)

        setContentView(binding.root)
        // Applied after setContentView so the window fills the screen behind its transparent
        // background.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)


        imageUrl?.let {
            GlideImageLoader.loadWithFallback(act, it, binding.icon)
        }

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(true)

        // The names cross over: titleResult feeds the layout's title and title feeds its subtitle.
        binding.title = titleResult
        binding.subtitle = title
        binding.message = message

        binding.dismissButton.setThrottleClickListener {
            // Invoked before dismiss, so the callback runs while the dialog is still showing.
            this.onConfirm?.onResult(true)
            this.dismiss()
        }

        // This runs last, overriding the earlier setCancelable(true) and the cancelable flag that
        // setCanceledOnTouchOutside(true) turns on. As a result, neither a back press nor an
        // outside touch cancels the dialog, and the button is the way out.
        setCancelable(false)

    }
}
