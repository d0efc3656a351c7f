/*
 * Shows a two-button dialog whose texts come from a DialogContent, with the first occurrence of a
 * fixed phrase in the message drawn in a highlight color. Unlike ConfirmAlertDialog, nothing is
 * hidden and no title is set, so both buttons always receive their text, even an empty one, and
 * share a single click listener. The show and dismiss overrides check isShowing, so a repeated
 * show or a dismiss of a dialog that is not showing does nothing.
 */
package app.dialog

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.minovo.android.R

public class HighlightTextDialog(
        val content: DialogContent
        , val clickListner: View.OnClickListener
        , context: android.content.Context
) : AlertDialog(context) {

    init{
        setCanceledOnTouchOutside(true)
    }

    override fun cancel() {
        super.cancel()
    }

    override fun dismiss() {
        if(isShowing){
            super.dismiss()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.highlightTextDialog)



        // 내용
        if(content.dialog_content.contains("앱 브라우저를 종료")){
            val ssb= SpannableStringBuilder(content.dialog_content).apply {
                val highlightColor = Color.parseColor("#3588f3")
                val highlightText = "앱 브라우저를 종료"
                // The span covers only the first match, running from indexOf to indexOf plus the
                // phrase length. The phrase is 10 characters long, so a match at index 3 colors
                // characters 3 through 12.
                setSpan(ForegroundColorSpan(highlightColor)
                        ,content.dialog_content.indexOf(highlightText),content.dialog_content.indexOf(highlightText)+ highlightText.length
                        ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            findViewById<TextView>(com.minovo.android.R.id.highlightContent)!!.text = ssb

        }else{
            findViewById<TextView>(com.minovo.android.R.id.highlightContent)!!.text = content.dialog_content
        }






        findViewById<TextView>(com.minovo.android.R.id.highlightConfirm)!!.text = content.confirm_text
        findViewById<TextView>(com.minovo.android.R.id.highlightCancel)!!.text = content.cancel_text

        findViewById<TextView>(com.minovo.android.R.id.highlightConfirm)!!.setOnClickListener(clickListner)

        findViewById<TextView>(com.minovo.android.R.id.highlightCancel)!!.setOnClickListener(clickListner)

    }

    override fun show() {
        if(!isShowing){
            super.show()
        }
    }
}
