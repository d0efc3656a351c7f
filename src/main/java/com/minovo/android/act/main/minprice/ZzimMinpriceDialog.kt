/*
 * Shows a small title-less dialog that offers a minimum-price alarm for one saved item. onCreate
 * sets the layout, the size and the close button, and show(data) opens the dialog and wires the
 * alarm button to log an event, open MinpriceSettingActivity with that item, and then close.
 */
package com.minovo.android.act.main.minprice

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.util.Cons
import com.minovo.android.vo.ZzimJsonVo

class ZzimMinpriceDialog(var context: BaseActivity) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.view_zzim_minprice_set_alert)
        window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(true)

        // The close icon only dismisses the dialog and starts nothing.
        findViewById<ImageView>(R.id.btn_purchase_delete).setOnClickListener {  dismiss() }
    }


    fun show(data: ZzimJsonVo) {
        // super.show() must run first because it triggers onCreate on the first show, so the
        // layout exists before findViewById. Each call replaces the listener, so the latest data
        // is the one sent.
        super.show()
        findViewById<TextView>(R.id.btn_minpricealaram)
            .setOnClickListener {
                (context.application as ApplicationMinovo).doEventTrackerFA("common", "zzim_minprice")
                val intent = Intent(context, MinpriceSettingActivity::class.java)
                intent.putExtra("ZZIMINFO", data)
                // The result returns to the hosting activity under REFRESH_MINPRICEALARM.
                context.startActivityForResult(intent, Cons.REFRESH_MINPRICEALARM)
                dismiss()
            }

    }
}
