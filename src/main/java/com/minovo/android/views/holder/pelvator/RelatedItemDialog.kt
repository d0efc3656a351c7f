/*
 * A centered dialog that shows one related model's name, option text and minimum price. It has a
 * close control and a second control whose click goes to the caller's listener. The window
 * background and gravity are set at construction. The layout is inflated and filled in onCreate,
 * so binder is usable only after the dialog is first shown.
 */
package com.minovo.android.views.holder.pelvator

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.minovo.android.R
import com.minovo.android.vo.pelvator.RelatedData
import app.binding.OtherSpecItemBinding

class RelatedItemDialog(
    val content: RelatedData.RelatedModelItem,
    context: Context,
    clickListner: View.OnClickListener,
) : AlertDialog(context) {
    lateinit var binder: OtherSpecItemBinding
    val clickListener=clickListner

    init {
        val vg = window
        if (vg != null) {

            vg.setBackgroundDrawableResource(R.color.V0)
        }

        val vg1 = window
        if (vg1 != null) {
            vg1.setGravity(Gravity.CENTER)
        }
        setCanceledOnTouchOutside(true)
    }

    override fun cancel() {
        super.cancel()
    }

    /**
     * Both show and dismiss check isShowing, so a repeated show or dismiss call is ignored.
     */
    override fun dismiss() {
        if (this.isShowing) {
            super.dismiss()
        }
    }

    override fun show() {
        if (!this.isShowing) {
            super.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binder =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.F5, null, false
            )

        setContentView(
            binder.getRoot()
        )
        binder.setRelatedModelItem(content)
        val item = content
        binder.modelNameText.text = item.rel_modelNm
        binder.optionText.text = item.rel_viewNm
        // An empty price leaves both layouts as the layout file defines them. A price of exactly
        // "0" shows the sold layout, and any other value shows the price layout.
        if (item.rel_minPrice.length > 0) {
            if (item.rel_minPrice == "0") {
                binder.priceLayout.visibility = View.GONE
                binder.soldLayout.visibility = View.VISIBLE
                binder.minPriceText.text = item.rel_minPrice
            } else {
                binder.priceLayout.visibility = View.VISIBLE
                binder.soldLayout.visibility = View.GONE
                binder.minPriceText.text = item.rel_minPrice
            }
        }
        binder.closeImage.setOnClickListener { v -> onCloseClick(v) }
        // The caller's listener receives the clicked view, and the dialog does not dismiss itself
        // on this click.
        binder.golpText.setOnClickListener(clickListener)
    }

    fun onCloseClick(v: View?) {
        dismiss()
    }



}
