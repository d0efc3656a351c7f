/*
 * Builds the folder-name dialog in code, with no layout file. It shows an optional title and
 * content line, a name field, an optional sub content line, and then an end-aligned row with
 * cancel followed by confirm. Both buttons share one click listener, which tells them apart by
 * view id.
 */
package com.minovo.android.subscription.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.minovo.android.R
import com.minovo.android.subscription.vo.DialogContent

/**
 * Asks for a folder name (empty, or the name of the folder being renamed). The cancel (tv_edittext_dialog_cancle)
 * and confirm (tv_edittext_dialog_confirm) buttons go to the caller's listener; the confirm button carries the
 * EditText in its tag.
 */
class EditFolderDialog(
    private val content: DialogContent,
    private val listener: View.OnClickListener,
    activity: Activity
) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 20 dp converted to pixels, for example 60 px at density 3.0. It sets the outer padding,
        // the gap above the button row and the spacing before each button.
        val pad = (20 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(pad, pad, pad, pad) }
        if (content.title.isNotEmpty()) root.addView(TextView(context).apply { text = content.title })
        if (content.content.isNotEmpty()) root.addView(TextView(context).apply { text = content.content })
        val input = EditText(context).apply {
            hint = content.hint
            // Renaming starts from the folder's current name. With no folder, the field starts
            // empty and only the hint shows.
            setText(content.folder?.folder_name ?: "")
        }
        root.addView(input)
        if (content.subContent.isNotEmpty()) root.addView(TextView(context).apply { text = content.subContent })
        val buttons = LinearLayout(context).apply { gravity = Gravity.END; setPadding(0, pad, 0, 0) }
        // An empty cancelText or confirmText falls back to a built-in label, so a DialogContent
        // with only a title still gets two labelled buttons.
        buttons.addView(button(R.id.tv_edittext_dialog_cancle, content.cancelText.ifEmpty { "취소" }, pad, null))
        // Only the confirm button carries the input as its tag, so the listener can read the typed
        // name from the clicked view. The cancel button's tag stays null.
        buttons.addView(button(R.id.tv_edittext_dialog_confirm, content.confirmText.ifEmpty { "확인" }, pad, input))
        root.addView(buttons)
        setContentView(root)
    }

    /**
     * Setting id lets the shared listener branch on which button was clicked. The left padding
     * spaces each button from the one before it.
     */
    private fun button(viewId: Int, label: String, pad: Int, input: EditText?) = TextView(context).apply {
        id = viewId
        text = label
        tag = input
        setPadding(pad, 0, 0, 0)
        setOnClickListener(listener)
    }
}
