/*
 * Collects a confirm dialog's settings into one DialogView.Param through chainable setters, each
 * writing one field and returning the builder. The base DialogBuilder gets that same Param through
 * getParam and a new DialogView through createDialog, and applyDialogStyle adjusts the AlertDialog
 * window. Setters may run in any order, because options is one shared instance.
 */
package app.dialog.confirm

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AlertDialog
import app.dialog.ButtonListener
import app.dialog.base.DialogBuilder
import app.dialog.base.DialogBuilder.DialogBuilderType

@Suppress("MemberVisibilityCanBePrivate", "unused")
internal class ConfirmDialogBuilder(context: Context)
    : DialogBuilder<DialogView, DialogView.Param>(context) {
    /**
     * Single mutable Param written by the setters and returned by both getParam and getViewParam.
     * Its fields start at DialogView.Param's defaults, such as isShowCancel true.
     */
    val options = DialogView.Param()
    fun setBackgroundRes(backgroundRes: Int): ConfirmDialogBuilder {
        options.backgroundRes = backgroundRes
        return this
    }

    /**
     * Calling this with no argument clears the listener. If a dialog is set, DialogView.bind then
     * removes the first button's click listener.
     */
    fun setCancelListener(cancelListener: ButtonListener? = null): ConfirmDialogBuilder {
        options.cancelListener = cancelListener
        return this
    }

    fun setCancelTextColorRes(cancelTextColorRes: Int): ConfirmDialogBuilder {
        options.cancelTextColorRes = cancelTextColorRes
        return this
    }

    fun setCancelTextRes(cancelTextRes: Int): ConfirmDialogBuilder {
        options.cancelTextRes = cancelTextRes
        return this
    }

    fun setConfirmListener(confirmListener: ButtonListener? = null): ConfirmDialogBuilder {
        options.confirmListener = confirmListener
        return this
    }

    fun setConfirmTextColorRes(confirmTextColorRes: Int): ConfirmDialogBuilder {
        options.confirmTextColorRes = confirmTextColorRes
        return this
    }

    fun setConfirmTextRes(confirmTextRes: Int): ConfirmDialogBuilder {
        options.confirmTextRes = confirmTextRes
        return this
    }

    fun setDescription(description: String): ConfirmDialogBuilder {
        options.description = description
        return this
    }

    fun setDescriptionTextColorRes(descriptionTextColorRes: Int): ConfirmDialogBuilder {
        options.descriptionTextColorRes = descriptionTextColorRes
        return this
    }

    /**
     * Writes the inherited cancelable flag, not options, so this value is not part of the Param
     * handed to the view.
     */
    override fun setCancelable(cancelable: Boolean): ConfirmDialogBuilder {
        this.cancelable = cancelable
        return this
    }

    /**
     * The cast succeeds only if the base setType returns this same builder; any other object
     * throws ClassCastException.
     */
    override fun setType(type: DialogBuilderType): ConfirmDialogBuilder {
        return super.setType(type) as ConfirmDialogBuilder
    }

    fun setShowCancel(showCancel: Boolean): ConfirmDialogBuilder {
        options.isShowCancel = showCancel
        return this
    }

    fun setTitle(title: String): ConfirmDialogBuilder {
        options.title = title
        return this
    }

    fun setTitleTextColorRes(titleTextColorRes: Int): ConfirmDialogBuilder {
        options.titleTextColorRes = titleTextColorRes
        return this
    }

    override fun applyDialogStyle(dialog: AlertDialog) {
        // Transparent window background so only the view's own background is drawn
        dialog.window?.setBackgroundDrawable(ColorDrawable())
    }

    override fun createDialog() = DialogView(context)

    /**
     * Returns the same options instance as getParam, typed as the base DialogParam.
     */
    fun getViewParam(): app.dialog.base.DialogView.DialogParam = options
    override fun getParam(): DialogView.Param = options
}
