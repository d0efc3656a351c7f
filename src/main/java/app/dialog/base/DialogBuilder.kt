package app.dialog.base

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Builds an AlertDialog whose content is the view from createDialog, bound to the builder's param.
 */
abstract class DialogBuilder<V : DialogView<*, P>, P : DialogView.DialogParam>(val context: Context) {

    enum class DialogBuilderType { CENTER }

    var cancelable: Boolean = true

    var type: DialogBuilderType = DialogBuilderType.CENTER

    open fun setCancelable(cancelable: Boolean): DialogBuilder<V, P> {
        this.cancelable = cancelable
        return this
    }

    open fun setType(type: DialogBuilderType): DialogBuilder<V, P> {
        this.type = type
        return this
    }

    /** A new content view for the dialog. */
    abstract fun createDialog(): V

    abstract fun getParam(): DialogView.DialogParam

    /** Window styling applied once the dialog exists. */
    open fun applyDialogStyle(dialog: AlertDialog) {}

    fun create(): AlertDialog {
        val view = createDialog()
        val dialog = AlertDialog.Builder(context).setView(view).setCancelable(cancelable).create()
        val param = getParam()
        param.dialog = dialog
        @Suppress("UNCHECKED_CAST")
        view.bind(param as P)
        applyDialogStyle(dialog)
        return dialog
    }
}
