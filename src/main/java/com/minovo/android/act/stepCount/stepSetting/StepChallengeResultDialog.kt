/*
 * Shows a full-screen step-challenge result popup, filling its title, message, step count and
 * optional remote image when the dialog is created. The confirm button's label and effect both
 * depend on linkUrl. With a link, the label comes from emojiMessage and a tap may pass the link to
 * the activity's gate, a WebviewActivity or openLink. Without one, the label is fixed and a tap
 * only reports back. onConfirm fires only from that button, while the close icon, the background
 * and the back press just dismiss.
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
import app.binding.PopupDialogBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.ApplicationMinovo
import com.minovo.android.act.webview.WebviewActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.util.Utilk
import com.minovo.android.util.extension.setThrottleClickListener

class StepChallengeResultDialog(
    val act: MinovoBaseActivity,
    val title: String = "",
    val titleResult: String = "도전성공",
    val message: SpannableStringBuilder = SpannableStringBuilder (""),
    val onConfirm : ResultCallback<Boolean>? = null,
    val imageUrl:String? =null,
    val linkUrl:String? ="",
    val emojiMessage:String?="",
    val stepCount:Int =0
) : Dialog(act) {

    /**
     * Assigned in onCreate; because it is lateinit, reading it before the dialog is created
     * throws.
     */
    lateinit var binding: PopupDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setContentView, since the window rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val layoutId = R.layout.popup_dialog
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent and not attached, so setContentView below is what installs the
        // root view.
        binding = DataBindingUtil.inflate(inflater,layoutId, null,false)
        setCancelable(true)



        setContentView(binding.root)

        // Applied after setContentView so the transparent window covers the whole screen, letting
        // backgroundLayout act as the tap-to-close area.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)


        imageUrl?.let {
            GlideImageLoader.loadWithFallback(act, imageUrl, binding.topImage)
        }

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(true)

        binding.buttonText = titleResult
        binding.title = title
        binding.message = message
        binding.count = stepCount
        // isLiked and the label branch below both follow the same AppUtils.isEmpty(linkUrl) test.
        binding.isLiked = !AppUtils.isEmpty(linkUrl)
        if (!AppUtils.isEmpty(linkUrl)){

            // Replace the "[e]" marker with an inline drawable
            if (emojiMessage != null && emojiMessage.contains("[e]")){
                val builder =  SpannableStringBuilder(emojiMessage)
                // The marker's first index and that index + 3 bound its three characters; for "Go
                // [e]" the range is 3 to 6.
                builder.indexOf("[e]").let { Utilk.appendIcon(context, builder, R.drawable.emoji_icon, it, it + 3, AppUtils.dpToPx(context,1), AppUtils.dpToPx(context,1)) }
                binding.buttonView.text = builder

            }else{
                // A null emojiMessage leaves the label empty.
                binding.buttonView.text = emojiMessage ?: ""

            }

        }else{
            binding.buttonView.text = "확인"

        }


        binding.dismissButton.setThrottleClickListener {

            // Reported before any link handling or dismiss, whether or not a link is present.
            onConfirm?.onResult(true)

            // The null check lets Kotlin treat linkUrl as a non-null String in the calls below.
            if (!AppUtils.isEmpty(linkUrl) && linkUrl != null){
                (act.application as? ApplicationMinovo )?.trackSelectContent("pop-up","roulette_event_btn")
                // Only when handleMinovoGate returns false does the link open here: in place inside
                // a WebviewActivity, otherwise through openLink.
                if (!act.handleMinovoGate(linkUrl)) {
                    when{
                        act is WebviewActivity ->{
                            act.loadUrlSafely(linkUrl)
                        }
                        else-> AppUtils.openLink(linkUrl,act)
                    }
                }
            }
            this.dismiss()

        }

        binding.closeIcon.setThrottleClickListener {
            this.dismiss()
        }

        // Swallow clicks on the card so they do not reach the background
        binding.likeCard.setThrottleClickListener {
        }

        binding.backgroundLayout.setThrottleClickListener {
            this.dismiss()
        }

        // The dialog ends up cancelable, so a back press dismisses it without reaching onConfirm.
        setCancelable(true)

    }
}
