/*
 * Shows a full-screen shop login dialog without a title over a MinovoBaseActivity. The window is
 * set up in init, and onCreate then sets the layout and wires the close and cancel buttons. Close
 * records an analytics event and dismisses. Cancel dismisses and reports item 1 to the callback.
 * show() does nothing while the owning activity is finishing or destroyed.
 */
package com.minovo.android.browser

import app.main.activity.MinovoBaseActivity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import callback.ItemClickCallback
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R

class ShopLoginDialog(context: MinovoBaseActivity, var themeResId: Int, listener: ItemClickCallback) : Dialog(context, themeResId) {
    var ownerContext: MinovoBaseActivity
    var closeButton: ImageView? = null
    var activity :MinovoBaseActivity
    var callback: ItemClickCallback

    init {
        // The title feature has to be requested before content is set, and content is set later in
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A color of 0 is fully transparent, so only the layout's own background is drawn.
        window!!.setBackgroundDrawable(ColorDrawable(0))
        window!!.setLayout(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        ownerContext = context
        this.activity = context
        setCanceledOnTouchOutside(true)
        callback = listener
    }

    private fun onCloseClicked(v: View?) {
        (activity.application as ApplicationMinovo).trackSelectContent("shop_login" , "shop_account_close")
        dismiss()
    }

    private fun onCancelClicked(v: View?) {
        dismiss()
        callback.onItemClick(1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_shop_login)
        setCancelable(true)

        closeButton = findViewById<ImageView>(R.id.close_button).apply {
            setOnClickListener {
                onCloseClicked(it)
            }
        }

        findViewById<TextView>(R.id.cancel_button).apply {
            setOnClickListener {
                onCancelClicked(it)
            }
        }



    }

    override fun show() {
        // Showing a dialog on a finishing or destroyed activity can fail because its window token
        // is gone, so these checks skip the show.
        if (activity.isFinishing ) return
        if (activity.isDestroyed) return

        super.show()


    }

}
