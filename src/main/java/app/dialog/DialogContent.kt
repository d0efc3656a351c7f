/*
 * Mutable holder for a dialog's title, message and button labels.
 */
package app.dialog

class DialogContent(
        var dialog_title:String = "",
        var dialog_content:String = "",
        var confirm_text:String = "",
        var cancel_text:String = "",
)
