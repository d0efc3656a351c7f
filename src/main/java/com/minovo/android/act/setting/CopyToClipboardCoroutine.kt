/*
 * Shows a confirm dialog containing the debug text. Confirming puts the stored "AK" preference
 * value on the clipboard as plain text and then closes the dialog.
 */
package com.minovo.android.act.setting

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import app.dialog.DialogUtil
import com.minovo.android.util.Constants2

internal fun SettingActivity.showCopyDialog(copyString: String) {
    DialogUtil.createConfirmDialog(this, "", copyString, { dialog, which ->
        copyToClipboard(copyString, dialog, which)
    }).show()
}

/**
 * Receives the dialog and the pressed button from the confirm callback, and dismisses the dialog
 * itself only after the clip has been set.
 */
internal fun SettingActivity.copyToClipboard(copyString: String, dialog: DialogInterface, which: Int) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("label", prefs.getString("AK"))
    // Stage servers also show the full debug info as a toast
    if (Constants2.MOBILE_SUBDOMAIN.contains("stage")) {
        Toast.makeText(applicationContext, copyString, Toast.LENGTH_SHORT).show()
    }
    clipboard.setPrimaryClip(clip)
    dialog.dismiss()
}
