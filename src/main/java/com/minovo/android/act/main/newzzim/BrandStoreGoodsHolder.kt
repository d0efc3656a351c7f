/*
 * Binds one ZzimBrandStore.ZzimBSVo to a RecyclerView row: logo, name, category and subtitle, plus
 * a checkbox and delete button that only show in edit mode. The init block looks up the views once
 * and sizes the logo box, and onBind runs on every bind. The bound item is stored in view tags so
 * that click handlers can read it back. Checkbox and logo clicks in edit mode flip the item's
 * isChecked through onClickeventSender and report it to itemListener; other clicks send action 2.
 */
package com.minovo.android.act.main.newzzim

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.R
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.util.Cons
import com.minovo.android.util.GlideUtil

class BrandStoreGoodsHolder(
        var mAct: BaseActivity,
        itemView: View,
        var itemListener: ZzimMyActivity.OnItemListener
) : RecyclerView.ViewHolder(itemView) {

    lateinit var cl_view_brand_store : ConstraintLayout
    lateinit var iv_brand_store: ImageView
    lateinit var check_item: ImageButton
    lateinit var tv_brand_store_name: TextView
    lateinit var tv_zzim_cate: TextView
    lateinit var tv_brand_store_subtext: TextView
    lateinit var ll_btn_delete: LinearLayout
    var tv_brand_store: TextView

    init {

        cl_view_brand_store = itemView.findViewById(R.id.cl_view_brand_store)
        iv_brand_store = itemView.findViewById(R.id.iv_brand_store)
        check_item = itemView.findViewById(R.id.check_item)
        tv_brand_store_name = itemView.findViewById(R.id.tv_brand_store_name)
        tv_zzim_cate = itemView.findViewById(R.id.tv_zzim_cate)
        tv_brand_store_subtext = itemView.findViewById(R.id.tv_brand_store_subtext)
        tv_brand_store = itemView.findViewById(R.id.tv_brand_store)
        ll_btn_delete = itemView.findViewById((R.id.ll_btn_delete))

        // Scale the 48dp logo area to the current screen width
        var width:Int= mAct?.designdeviceWidth ?: 360
        // Multiplying before dividing keeps integer precision. For example, a 1080 screen width
        // and a 360 design width give 1080*48/360 = 144.
        var target:Int = Cons.MAIN_SCREEN_WIDTH*48/width
        cl_view_brand_store.layoutParams.width = target
        cl_view_brand_store.layoutParams.height = target
    }

    fun onBind(vo: ZzimBrandStore.ZzimBSVo, isVisible: Boolean) {
        // Holders are recycled, so both visibilities are reset on every bind.
        iv_brand_store.visibility = View.VISIBLE
        tv_brand_store.visibility = View.GONE

        // An empty logo URL skips Glide and shows the default store drawable directly.
        if (vo.shop_logo.isNotEmpty()) {
            GlideUtil.setCircleImageForGlideSimple(mAct, vo.shop_logo, iv_brand_store, R.drawable.logo_48_store_defalt)
        } else {
            iv_brand_store.setImageResource(R.drawable.logo_48_store_defalt)
        }

        tv_brand_store_name.text = vo.shop_nm
        if (vo.getStrDDcate().isNullOrBlank()) {
            tv_zzim_cate.text = ""
        } else {
            tv_zzim_cate.text = vo.getStrDDcate()
        }

        // A null subtitle clears the text.
        tv_brand_store_subtext.text = vo.shop_sub_title?.trim() ?: ""

        // The tags carry the item so onClickeventSender can recover it from the clicked view.
        check_item.tag = vo
        iv_brand_store.tag = vo

        if (isVisible) { // 편집모드
            check_item.isEnabled = true
            check_item.visibility = View.VISIBLE
            ll_btn_delete.visibility = View.VISIBLE

            // In edit mode both the checkbox and the logo toggle the check state.
            check_item.setOnClickListener { onClickeventSender(it)  }
            iv_brand_store.setOnClickListener { onClickeventSender(it)  }

        } else { // 그냥 보기
            check_item.isEnabled = false
            check_item.visibility = View.GONE
            ll_btn_delete.visibility = View.GONE

            // The check_item listener from an earlier edit-mode bind is left in place, but the
            // checkbox is disabled and gone here.
            iv_brand_store.setOnClickListener {  itemListener!!.OnItemSendingAction(vo, 2) }
        }

        // The checkbox drawable is chosen from isChecked on every bind, so recycled rows show the
        // current state.
        if (vo.isChecked) {
            check_item.setBackgroundResource(R.drawable.btn_20_zzim_checkbox_on)
        } else {
            check_item.setBackgroundResource(R.drawable.btn_20_zzim_checkbox_off)
        }

        ll_btn_delete.tag = vo
        // The holder's listener object itself handles delete clicks, with the item in the tag.
        ll_btn_delete.setOnClickListener(itemListener)
        itemView.findViewById<LinearLayout>(R.id.ll_itemclicklayer).tag = vo
        // A tap on the row sends action 2 in both modes.
        itemView.findViewById<LinearLayout>(R.id.ll_itemclicklayer).setOnClickListener { itemListener!!.OnItemSendingAction(vo, 2) }
    }

    /**
     * Flips isChecked on the tagged item in place, then reports the new value with the holder's
     * current position.
     */
    fun onClickeventSender(view: View) {
        val vo : ZzimBrandStore.ZzimBSVo = view.tag as ZzimBrandStore.ZzimBSVo
        vo.isChecked = !(view.tag as ZzimBrandStore.ZzimBSVo).isChecked
        itemListener!!.OnItemChecked(view.tag, position, (view.tag as ZzimBrandStore.ZzimBSVo).isChecked)

    }
}
