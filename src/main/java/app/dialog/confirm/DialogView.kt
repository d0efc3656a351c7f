/*
 * Renders a confirm dialog from a Param. bind stores the Param, pushes its text and colour values
 * into the ItemDetailBinding through the private helpers, and then wires the two buttons to the
 * cancel and confirm listeners. Button wiring needs the Param's dialog, because each click hands
 * that DialogInterface to the listener through the companion helpers. Param gives every field a
 * default, so a builder only sets what differs.
 */
package app.dialog.confirm

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.View
import app.binding.ItemDetailBinding
import app.dialog.ButtonListener
import com.minovo.android.R
import com.minovo.android.util.extension.setThrottleClickListener

internal class DialogView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : app.dialog.base.DialogView<ItemDetailBinding, DialogView.Param>(context, attrs, defStyleAttr) {

    override val layoutResourceId: Int
        get() = R.layout.item_detail

    override fun bind(viewParam: Param) {
        // Param is a data class, so this compares field by field. An equal Param, including the
        // same instance passed again after being stored, skips all binding below.
        if (viewParam == this.viewParam) return
        this.viewParam = viewParam
        // The cancel (first) button and its divider appear only when the cancel button is shown.
        binding.isShowHorizontalLine = viewParam.isShowCancel

        bindBackground(viewParam)
        bindTitle(viewParam)
        bindDescription(viewParam)
        bindButtons(viewParam)

        // Without a dialog, bind returns here. Both buttons then keep whatever click listeners an
        // earlier bind gave them.
        val dialog = viewParam.dialog ?: return
        val cancelListener = viewParam.cancelListener
        if (cancelListener != null) {
            binding.firstButton.setThrottleClickListener {
                onCancelClick(cancelListener, dialog, it)
            }
        } else {
            // Clearing the listener stops one from an earlier Param from firing once
            // cancelListener is null; the second button follows the same rule below.
            binding.firstButton.setOnClickListener(null)
        }

        val confirmListener = viewParam.confirmListener
        if (confirmListener != null) {
            binding.secondButton.setThrottleClickListener {
                onConfirmClick(confirmListener, dialog, it)
            }
        } else {
            binding.secondButton.setOnClickListener(null)
        }
    }

    private fun bindBackground(viewParam: Param) {
        binding.titleTextSize = viewParam.backgroundRes
    }

    /** The first button cancels and the second confirms (see bind), so each gets its own label and colour. */
    private fun bindButtons(viewParam: Param) {
        binding.title = context.getString(viewParam.confirmTextRes)
        binding.secondButtonTextColor = viewParam.confirmTextColorRes
        binding.firstButtonText = context.getString(viewParam.cancelTextRes)
        binding.firstButtonTextColor = viewParam.cancelTextColorRes
    }

    private fun bindDescription(viewParam: Param) {
        binding.secondButtonText = viewParam.description
        binding.descriptionTextColor = viewParam.descriptionTextColorRes
    }

    private fun bindTitle(viewParam: Param) {
        binding.description = viewParam.title
        binding.titleTextColor = viewParam.titleTextColorRes
    }

    /**
     * Every field has a default, so Param() alone is usable. backgroundRes, the colour fields and
     * the two text fields ending in Res hold resource IDs, while title and description hold the
     * text itself.
     */
    data class Param(
            var title: String = "",
            var description: String = "",
            var isShowCancel: Boolean = true,
            var backgroundRes: Int = R.color.dialogBackground,
            var titleTextColorRes: Int = R.color.dialogTitleText,
            var descriptionTextColorRes: Int = R.color.dialogDescriptionText,
            var cancelTextColorRes: Int = R.color.dialogCancelText,
            var confirmTextColorRes: Int = R.color.dialogConfirmText,
            var cancelTextRes: Int = R.string.cancel,
            var confirmTextRes: Int = R.string.confirm,
            var confirmListener: ButtonListener? = null,
            var cancelListener: ButtonListener? = null,
            override var dialog: DialogInterface? = null)
        : app.dialog.base.DialogView.DialogParam

    companion object {
        /**
         * Each helper passes the bound dialog to the listener's onClick.
         */
        private fun onCancelClick(listener: ButtonListener, dialog: DialogInterface, view: View) = listener.onClick(dialog)

        private fun onConfirmClick(listener: ButtonListener, dialog: DialogInterface, view: View) = listener.onClick(dialog)
    }

}
