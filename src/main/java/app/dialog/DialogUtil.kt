/*
 * Factory functions that build dialogs in several styles and attach their button handling. Some
 * use AppCompat AlertDialog.Builder directly, others fill the options of ConfirmDialogBuilder or
 * the viewParam of PushDialogBuilder, and one builds a plain transparent Dialog from a layout.
 * Button callbacks pass through the private helpers at the bottom, which dismiss the dialog and
 * run the caller's action. Most of them dismiss first, but the error dialog runs its action first.
 * No state is kept between calls.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.dialog.base.DialogBuilder
import app.dialog.confirm.ConfirmDialogBuilder
import app.dialog2.PushDialogBuilder
import com.minovo.android.R

/**
 * 다이얼로그/AlertDialog 생성을 단순화하는 유틸리티.
 * - 각종 스타일의 다이얼로그를 생성하고 버튼 동작을 일관되게 처리
 */
object DialogUtil {

    fun createConfirmDialog(context: Context, title: String = context.getString(R.string.dialogTitle), description: String = "", confirmListener: ((DialogInterface, Int) -> Unit), cancelListener1: ((DialogInterface, Int) -> Unit)? = null, cancelable: Boolean = true,
                            @StringRes okStringId: Int = R.string.confirm, @StringRes cancelStringId: Int = R.string.cancel, showCancel: Boolean = false
    ): AlertDialog {
        val alertDialogBuilder = AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(description)
                .setCancelable(cancelable)
                .setPositiveButton(okStringId, null)
        // The negative button exists only when showCancel is true. Otherwise cancelStringId and
        // cancelListener1 have no effect.
        if (showCancel) {
            alertDialogBuilder.setNegativeButton(cancelStringId, null)
        }
        val alertDialog: AlertDialog = alertDialogBuilder.create()
        // The buttons are given null listeners above and are rewired here because getButton
        // returns them only once the dialog has been set up for display. A listener set directly
        // on the Button replaces AlertDialog's own handler, so a positive click does not dismiss
        // the dialog unless confirmListener does.
        alertDialog.setOnShowListener { dialogInterface ->
            bindButtons(alertDialog, showCancel, confirmListener, cancelListener1, dialogInterface)
        }
        return alertDialog
    }

    /**
     * 중앙형 기본 다이얼로그
     */
    fun createCenteredDialog(
            context: Context,
            title: String = "",
            description: String = "",
            showCancel: Boolean = true,
            cancelAction: (() -> Unit)? = null,
            confirmAction: (() -> Unit)? = null,
            cancelable: Boolean = false,
            // 빌더 옵션들 (기본값 지정)
            @ColorRes backgroundRes: Int = R.color.dialogBackground,
            @ColorRes titleColorRes: Int = R.color.dialogTitleText,
            @ColorRes descriptionColorRes: Int = R.color.dialogDescriptionText,
            @ColorRes cancelTextColorRes: Int = R.color.dialogCancelText,
            @ColorRes confirmTextColorRes: Int = R.color.dialogConfirmText,
            @StringRes cancelTextRes: Int = R.string.cancel,
            @StringRes confirmTextRes: Int = R.string.confirm
    ): AlertDialog {
        // Colors, texts and listeners are set through builder.options after the chained setters.
        // Both the cancel and confirm handlers dismiss first and then run their action, and a null
        // action only dismisses.
        val builder = ConfirmDialogBuilder(context)
                .setCancelable(cancelable)
                .setType(DialogBuilder.DialogBuilderType.CENTER)
                .setTitle(title)
                .setDescription(description)
        builder.options.backgroundRes = backgroundRes
        builder.options.isShowCancel = showCancel
        builder.options.titleTextColorRes = titleColorRes
        builder.options.descriptionTextColorRes = descriptionColorRes
        builder.options.cancelTextColorRes = cancelTextColorRes
        builder.options.confirmTextColorRes = confirmTextColorRes
        builder.options.cancelTextRes = cancelTextRes
        builder.options.confirmTextRes = confirmTextRes
        builder.options.cancelListener = ButtonListener { dialog -> dismissAndRunCallback(cancelAction, dialog) }
        builder.options.confirmListener = ButtonListener { dialog -> dismissAndRunNeutral(confirmAction, dialog) }
        return builder.create()
    }

    /**
     * 중앙형/확인 전용 다이얼로그 (버튼 1개)
     */
    fun createSimpleCenteredDialog(
            context: Context,
            title: String = "",
            description: String = "",
            action: (() -> Unit)? = null
    ): AlertDialog {
        // Uses the same defaults as createCenteredDialog, but cancelable is forced to false, the
        // cancel button is turned off and only a confirm listener is set.
        val builder = ConfirmDialogBuilder(context)
                .setCancelable(false)
                .setType(DialogBuilder.DialogBuilderType.CENTER)
                .setTitle(title)
                .setDescription(description)
        // 기본 옵션
        builder.options.backgroundRes = R.color.dialogBackground
        builder.options.isShowCancel = false
        builder.options.titleTextColorRes = R.color.dialogTitleText
        builder.options.descriptionTextColorRes = R.color.dialogDescriptionText
        builder.options.cancelTextColorRes = R.color.dialogCancelText
        builder.options.confirmTextColorRes = R.color.dialogConfirmText
        builder.options.cancelTextRes = R.string.cancel
        builder.options.confirmTextRes = R.string.confirm
        builder.options.confirmListener = ButtonListener { dialog -> dismissAndRunCancel(action, dialog) }
        return builder.create()
    }

    /**
     * 단순 에러 알림 다이얼로그
     */
    fun createErrorDialog(
            context: Context,
            title: String? = null,
            errorMessage: String,
            cancelable: Boolean = true,
            onClick: (() -> Unit)? = null
    ): AlertDialog {
        // The dialog is created first and then configured directly. The title is set only when one
        // is given, so a null title leaves the dialog without one.
        val alertDialog: AlertDialog = AlertDialog.Builder(context).create()
        title?.let { alertDialog.setTitle(it) }
        alertDialog.setMessage(errorMessage)
        alertDialog.setCancelable(cancelable)
        // Unlike the other helpers, this click runs onClick before dismissing, so the callback
        // sees the dialog still showing.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.confirm)) { dialog, which ->
            runAndDismiss(onClick, dialog, which)
        }
        return alertDialog
    }

    /**
     * 수동 커스텀 팝업(투명 배경 Dialog)
     */
    fun createTransparentDialog(context: Context): Dialog {
        // requestWindowFeature has to run before setContentView, because Android rejects feature
        // requests once content is added. The two background calls both make the window's default
        // frame transparent.
        val dialog = Dialog(context, R.style.transparentDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.transparentPopup)
        // Because the dialog is not cancelable, outside taps and the default back handling do
        // nothing. The key listener below is what lets the back key close it.
        dialog.setCancelable(false)
        dialog.setOnKeyListener { dialogInterface, keyCode, event -> onBackKey(dialogInterface, keyCode, event) }
        // create() builds the dialog now, so its views can be looked up with findViewById before
        // the caller shows it.
        dialog.create()
        return dialog
    }

    /**
     * 2버튼(긍정/부정) 알림 다이얼로그
     */
    fun createTwoButtonDialog(
            context: Context,
            title: String = "",
            description: String = "",
            positiveAction: (() -> Unit)? = null,
            negativeAction: (() -> Unit)? = null,
            cancelable: Boolean = false
    ): AlertDialog {
        // PushDialogBuilder keeps its listeners in viewParam rather than options. Both buttons
        // dismiss first and then run their action.
        val builder = PushDialogBuilder(context)
                .setCancelable(cancelable)
                .setType(DialogBuilder.DialogBuilderType.CENTER)
                .setTitle(title)
                .setDescription(description)
        builder.viewParam.confirmListener = ButtonListener { dialog -> dismissAndRunPositive(positiveAction, dialog) }
        builder.viewParam.cancelListener = ButtonListener { dialog -> dismissAndRunNegative(negativeAction, dialog) }
        return builder.create()
    }

    /**
     * 버튼 리스너 바인딩 (AlertDialog용)
     */
    private fun bindButtons(
            alertDialog: AlertDialog,
            showCancel: Boolean,
            confirmListener: ((DialogInterface, Int) -> Unit),
            cancelListener1: ((DialogInterface, Int) -> Unit)?,
            dialogInterface: DialogInterface
    ) {
        // When showCancel is false, the negative button is never looked up, so no listener is
        // bound to it.
        val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val negativeButton = if (showCancel) alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE) else null
        positiveButton.setOnClickListener { v -> onPositiveClick(confirmListener, alertDialog, v) }
        negativeButton?.setOnClickListener { v -> onNegativeClick(cancelListener1, alertDialog, v) }
    }

    private fun onPositiveClick(listener: ((DialogInterface, Int) -> Unit), dialog: AlertDialog, v: View) {
        listener(dialog, DialogInterface.BUTTON_POSITIVE)
    }

    private fun onNegativeClick(listener: ((DialogInterface, Int) -> Unit)?, dialog: AlertDialog, v: View) {
        // invoke returns Unit, which is never null, so the elvis branch runs only when no listener
        // was passed. A missing cancel listener just dismisses, while a given one has to dismiss
        // on its own.
        listener?.invoke(dialog, DialogInterface.BUTTON_NEGATIVE) ?: dialog.dismiss()
    }

    private fun onBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return handleBackKey(dialog, keyCode, event)
    }

    private fun handleBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Only the back key's ACTION_UP dismisses the dialog and is consumed. Its ACTION_DOWN and
        // every other key return false and go on to the dialog's default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            dialog.dismiss(); true
        } else false
    }

    // === 헬퍼 ===
    private fun dismissAndRunCallback(action: (() -> Unit)?, dialog: DialogInterface) { dialog.dismiss(); action?.invoke() }
    private fun dismissAndRunNeutral(action: (() -> Unit)?, dialog: DialogInterface) { dialog.dismiss(); action?.invoke() }
    private fun dismissAndRunCancel(action: (() -> Unit)?, dialog: DialogInterface) { dialog.dismiss(); action?.invoke() }
    private fun runAndDismiss(action: (() -> Unit)?, dialog: DialogInterface, which: Int) { action?.invoke(); dialog.dismiss() }
    private fun dismissAndRunPositive(action: (() -> Unit)?, dialog: DialogInterface) { dialog.dismiss(); action?.invoke() }
    private fun dismissAndRunNegative(action: (() -> Unit)?, dialog: DialogInterface) { dialog.dismiss(); action?.invoke() }
}
