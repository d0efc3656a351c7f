/*
 * Shows a confirm/cancel alert whose title, message and two button labels come from a
 * DialogContent, and hides each part whose text is empty. The layout is inflated and filled in
 * onCreate, so the content must be set before the dialog is first shown, and later changes to it
 * are not picked up. Both buttons report to the same click listener. That listener must tell the
 * buttons apart by the View it receives and dismiss the dialog itself, since nothing here
 * dismisses on a click.
 */
package app.dialog

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import com.minovo.android.util.AppUtils

public class ConfirmAlertDialog(
         val content:DialogContent
        , val clickListner:View.OnClickListener
        , context: android.content.Context
) : AlertDialog(context) {

    init{
        setCanceledOnTouchOutside(true)
    }

    override fun cancel() {
        super.cancel()
    }

    override fun dismiss() {
        super.dismiss()
    }

    public override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.minovo.android.R.layout.confirmAlertDialog)

        // 제목
        if(AppUtils.isEmpty(content.dialog_title)){
            // An empty title is set to GONE rather than INVISIBLE, so it takes no space above the
            // message.
            findViewById<TextView>(com.minovo.android.R.id.confirmAlertTitle)!!.visibility = View.GONE
        }else{
            findViewById<TextView>(com.minovo.android.R.id.confirmAlertTitle)!!.text = content.dialog_title
            findViewById<TextView>(com.minovo.android.R.id.confirmAlertTitle)!!.visibility = View.VISIBLE
        }

        // 내용
        if(AppUtils.isEmpty(content.dialog_content)){
            findViewById<TextView>(com.minovo.android.R.id.confirmAlertContent)!!.visibility = View.GONE
        }else{
            findViewById<TextView>(com.minovo.android.R.id.confirmAlertContent)!!.visibility = View.VISIBLE
            findViewById<TextView>(com.minovo.android.R.id.confirmAlertContent)!!.text = content.dialog_content
        }

        // 버튼 텍스트

        if(AppUtils.isEmpty(content.confirm_text)){
            findViewById<TextView>(com.minovo.android.R.id.confirmAlertConfirm)!!.visibility = View.GONE
        }else{
            findViewById<TextView>(com.minovo.android.R.id.confirmAlertConfirm)!!.text = content.confirm_text
            findViewById<TextView>(com.minovo.android.R.id.confirmAlertConfirm)!!.visibility = View.VISIBLE
        }

        // With no cancel text, the cancel button and the divider beside it are hidden together,
        // which leaves the confirm button standing alone.
        if(AppUtils.isEmpty(content.cancel_text)){
            findViewById<TextView>(com.minovo.android.R.id.confirmAlertCancel)!!.visibility = View.GONE
            findViewById<android.view.View>(com.minovo.android.R.id.confirmAlertButtonDivider)!!.visibility = View.GONE
        }else{
            findViewById<TextView>(com.minovo.android.R.id.confirmAlertCancel)!!.text = content.cancel_text
            findViewById<TextView>(com.minovo.android.R.id.confirmAlertCancel)!!.visibility = View.VISIBLE
            findViewById<android.view.View>(com.minovo.android.R.id.confirmAlertButtonDivider)!!.visibility = View.VISIBLE
        }

        // The listener is attached even when a button is hidden. A GONE view receives no clicks,
        // so only the visible buttons can fire it.
        findViewById<TextView>(com.minovo.android.R.id.confirmAlertConfirm)!!.setOnClickListener(clickListner)

        findViewById<TextView>(com.minovo.android.R.id.confirmAlertCancel)!!.setOnClickListener(clickListner)

    }

    override fun show() {
        super.show()
    }
}
