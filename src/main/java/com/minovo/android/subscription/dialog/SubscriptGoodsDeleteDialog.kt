/*
 * Builds the delete confirmation in code: a title line, an optional content line, and an
 * end-aligned row with cancel placed before confirm.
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

/**
 * Asks to delete the checked subscription goods. The confirm (tv_dialog_goodsdelete) and cancel
 * (tv_dialog_goodsdeletecancle) buttons go to the caller's listener, which dismisses the dialog.
 */
class SubscriptGoodsDeleteDialog(
    private val content: DialogContent,
    private val listener: View.OnClickListener,
    activity: Activity
) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 20 dp in pixels, for example 40 px at density 2.0. It is used for the outer padding, the
        // gap above the buttons and each button's left spacing.
        val pad = (20 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(pad, pad, pad, pad) }
        // The title line is always added. An empty title falls back to a built-in question,
        // whereas an empty content line is skipped.
        root.addView(TextView(context).apply { text = content.title.ifEmpty { "선택한 상품을 삭제하시겠습니까?" } })
        if (content.content.isNotEmpty()) root.addView(TextView(context).apply { text = content.content })
        val buttons = LinearLayout(context).apply { gravity = Gravity.END; setPadding(0, pad, 0, 0) }
        buttons.addView(button(R.id.tv_dialog_goodsdeletecancle, content.cancelText.ifEmpty { "취소" }, pad))
        // Confirm is added last, so it sits at the end of the row. An empty confirmText falls back
        // to a built-in label.
        buttons.addView(button(R.id.tv_dialog_goodsdelete, content.confirmText.ifEmpty { "삭제" }, pad))
        root.addView(buttons)
        setContentView(root)
    }

    /**
     * Setting id lets the one shared listener tell delete from cancel.
     */
    private fun button(viewId: Int, label: String, pad: Int) = TextView(context).apply {
        id = viewId
        text = label
        setPadding(pad, 0, 0, 0)
        setOnClickListener(listener)
    }
}
