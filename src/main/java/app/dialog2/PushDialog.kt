package app.dialog2

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import app.binding.PushDialogLayoutBinding
import app.dialog.ButtonListener
import app.dialog.base.DialogView
import app.dialog.base.DialogView.DialogParam
import com.minovo.android.R
import com.minovo.android.util.extension.setThrottleClickListener

class PushDialog @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DialogView<PushDialogLayoutBinding, PushDialog.PushDialogParam>(context, attrs, defStyleAttr) {

    /**
     * The dialog is a constructor property, so setDialog changes equals and hashCode. Two params
     * with identical text but different dialogs compare unequal.
     */
    data class PushDialogParam(
        var title: String = "",
        var description: String = "",
        var showCancel: Boolean = true,
        var confirmListener: ButtonListener? = null,
        var cancelListener: ButtonListener? = null,
        private var dialog: DialogInterface? = null
    ) : DialogParam {

        override fun setDialog(dialog: DialogInterface?) {
            this.dialog = dialog
        }

        override fun getDialog(): DialogInterface? {
            return dialog
        }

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

    override fun getLayoutResourceId(): Int {
        return R.layout.L5
    }

    override fun bindViewParam(viewParam: PushDialogParam) {
        // Data-class equality over all fields, dialog included. Rebinding an equal param is
        // skipped entirely.
        if (getViewParam() == viewParam) {
            return
        }

        setViewParam(viewParam)
        binding.isVisible = viewParam.showCancel
        bindTitle(viewParam)
        bindDescription(viewParam)

        // Without a dialog, only the text and cancel visibility are updated. Click handlers from
        // any earlier binding are left in place.
        val dialog = viewParam.getDialog() ?: return
        binding.run {
            val cancelListener = viewParam.cancelListener
            // A null listener explicitly removes the old handler, so a reused view never calls a
            // stale callback.
            if (cancelListener != null) {
                layoutLeft.setThrottleClickListener(listener = {
                    cancelListener.onClick(dialog)
                })
            } else {
                layoutLeft.setOnClickListener(null)
            }

            val confirmListener = viewParam.confirmListener
            if (confirmListener != null) {
                layoutRight.setThrottleClickListener(listener = {
                    confirmListener.onClick(dialog)
                })
            } else {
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
