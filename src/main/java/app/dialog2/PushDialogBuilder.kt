/*
 * Collects dialog settings through chained setters into one PushDialogParam that getParam hands to
 * the base builder, and creates a fresh PushDialog in createDialog. Every setter mutates that same
 * instance, so values set earlier persist across later calls on this builder.
 */
package app.dialog2

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog
import app.dialog.ButtonListener
import app.dialog.base.DialogBuilder
import app.dialog.base.DialogBuilder.DialogBuilderType
import app.dialog.base.DialogView.DialogParam
import app.dialog2.PushDialog.PushDialogParam

class PushDialogBuilder(context: Context) : DialogBuilder<PushDialog, PushDialogParam>(context) {

    val viewParam = PushDialogParam()

    override fun setCancelable(cancelable: Boolean): PushDialogBuilder {
        this.cancelable = cancelable
        return this
    }

    override fun getParam(): DialogParam {
        return viewParam
    }

    override fun setType(type: DialogBuilderType): PushDialogBuilder {
        // Narrows the return type so chaining keeps this builder's setters; the cast throws
        // ClassCastException if the base returns another object.
        return super.setType(type) as PushDialogBuilder
    }

    override fun createDialog(): PushDialog {
        return PushDialog(context)
    }

    override fun applyDialogStyle(dialog: AlertDialog) {
        // The safe call skips styling when the dialog has no window yet.
        dialog.window?.setBackgroundDrawable(ColorDrawable())
    }

    fun setShowCancel(showCancel: Boolean): PushDialogBuilder {
        viewParam.showCancel = showCancel
        return this
    }

    fun setTitle(title: String): PushDialogBuilder {
        viewParam.title = title
        return this
    }

    fun setDescription(description: String): PushDialogBuilder {
        viewParam.description = description
        return this
    }

    /**
     * Calling with no argument clears the confirm listener.
     */
    fun setConfirmListener(listener: ButtonListener? = null): PushDialogBuilder {
        viewParam.confirmListener = listener
        return this
    }

    fun setCancelListener(listener: ButtonListener? = null): PushDialogBuilder {
        viewParam.cancelListener = listener
        return this
    }
}
