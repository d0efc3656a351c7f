/*
 * Renders a two-button prompt from a PushDialogParam: bind copies title and description into the
 * data binding, exposes showCancel to the layout, and attaches the param's cancel and confirm
 * listeners to the left and right layouts. Listeners receive the param's DialogInterface, so the
 * param must carry a dialog before any clicks are wired.
 */
package app.dialog2

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import app.binding.LoginPromptBinding
import app.dialog.ButtonListener
import app.dialog.base.DialogView
import app.dialog.base.DialogView.DialogParam
import com.minovo.android.R
import com.minovo.android.util.extension.setThrottleClickListener

class PushDialog @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DialogView<LoginPromptBinding, PushDialog.PushDialogParam>(context, attrs, defStyleAttr) {

    data class PushDialogParam(
        var title: String = "",
        var description: String = "",
        var showCancel: Boolean = true,
        var confirmListener: ButtonListener? = null,
        var cancelListener: ButtonListener? = null,
        override var dialog: DialogInterface? = null
    ) : DialogParam {

        /**
         * Labels showCancel as isShowCancel in the output.
         */
        override fun toString(): String {
            return "Param(" +
                    "title=$title, " +
                    "description=$description, " +
                    "isShowCancel=$showCancel, " +
                    "confirmListener=$confirmListener, " +
                    "cancelListener=$cancelListener, " +
                    "dialog=$dialog)"
        }
    }

    override val layoutResourceId: Int get() {
        return R.layout.login_prompt
    }

    override fun bind(viewParam: PushDialogParam) {
        // Data-class equality covers all six properties, so a param equal to the current one
        // leaves views and listeners as they are.
        if (this.viewParam == viewParam) {
            return
        }

        this.viewParam = viewParam
        // showCancel reaches the layout only through the binding's isVisible variable.
        binding.isVisible = viewParam.showCancel
        bindTitle(viewParam)
        bindDescription(viewParam)

        // Without a dialog the text is updated, but click handlers from an earlier bind stay in
        // place.
        val dialog = viewParam.dialog ?: return
        binding.run {
            val cancelListener = viewParam.cancelListener
            if (cancelListener != null) {
                layoutLeft.setThrottleClickListener(contract = {
                    cancelListener.onClick(dialog)
                })
            } else {
                // Clearing the handler keeps a reused view from firing an earlier param's
                // callback.
                layoutLeft.setOnClickListener(null)
            }

            val confirmListener = viewParam.confirmListener
            if (confirmListener != null) {
                layoutRight.setThrottleClickListener(contract = {
                    confirmListener.onClick(dialog)
                })
            } else {
                // Same clearing for the confirm side when no confirm listener is set.
                layoutRight.setOnClickListener(null)
            }
        }
    }

    fun bindDescription(viewParam: PushDialogParam) {
        binding.description = viewParam.description
    }

    fun bindTitle(viewParam: PushDialogParam) {
        binding.title = viewParam.title
    }
}
