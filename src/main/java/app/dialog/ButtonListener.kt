package app.dialog

import android.content.DialogInterface

/**
 * Click on a dialog button; receives the dialog the button belongs to.
 */
fun interface ButtonListener {
    fun onClick(dialog: DialogInterface)
}
