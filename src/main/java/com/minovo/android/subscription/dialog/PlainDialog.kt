/*
 * Builds a message dialog in code: up to three text lines, then one confirm button aligned to the
 * end, all spaced by 20 dp.
 */
package com.minovo.android.subscription.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.minovo.android.R
import com.minovo.android.subscription.vo.DialogContent

/** A message (title, content, sub content) with one confirm button (tv_plain_dialog_confirm) going to the caller's listener. */
class PlainDialog(
    private val content: DialogContent,
    private val listener: View.OnClickListener,
    activity: Activity
) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pad = (20 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(pad, pad, pad, pad) }
        // Empty texts are dropped, so a content with only a title shows one line. The order stays
        // title, content, sub content.
        listOf(content.title, content.content, content.subContent).filter { it.isNotEmpty() }
            .forEach { line -> root.addView(TextView(context).apply { text = line }) }
        root.addView(TextView(context).apply {
            id = R.id.tv_plain_dialog_confirm
            // An empty confirmText falls back to a built-in label.
            text = content.confirmText.ifEmpty { "확인" }
            gravity = Gravity.END
            setPadding(0, pad, 0, 0)
            // Nothing here dismisses the dialog on click; closing it is left to the listener.
            setOnClickListener(listener)
        })
        setContentView(root)
    }
}
