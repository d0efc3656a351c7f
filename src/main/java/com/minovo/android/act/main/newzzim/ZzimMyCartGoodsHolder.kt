/*
 * Binds one mart cart goods row whose views are all looked up as nullable, so a layout lacking any
 * of these ids still binds the others. Edit mode swaps the delete button for the check box and
 * makes a row tap toggle that box instead of opening the goods.
 */
package com.minovo.android.act.main.newzzim

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.mart.vo.MinovoMartCartGoodsVo
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.util.Utils

/**
 * Mart cart goods row of the zzim cart tab (views of cell_enurimart_cart_goods_item). The check box
 * shows in edit mode; the delete button (btn_cart_delete) hands the row as its tag to onClick; a
 * row tap opens the goods (OnItemSendingAction).
 */
class ZzimMyCartGoodsHolder(val mAct: BaseActivity, itemView: View, val listener: ZzimMyActivity.OnItemListener) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Each lookup may return null; every use below goes through a safe call.
     */
    private val ivGoods: ImageView? = itemView.findViewById(R.id.iv_goods)
    private val ivShopLogo: ImageView? = itemView.findViewById(R.id.iv_shop_logo)
    private val tvName: TextView? = itemView.findViewById(R.id.tv_goods_name)
    private val tvPrice: TextView? = itemView.findViewById(R.id.tv_goods_price)
    private val chk: CheckBox? = itemView.findViewById(R.id.chk_item)
    private val soldOut: View? = itemView.findViewById(R.id.frame_soldout_tag)
    private val btnDel: View? = itemView.findViewById(R.id.btn_cart_delete)

    fun onBind(vo: MinovoMartCartGoodsVo, isViewCtrlVisible: Boolean) {
        tvName?.text = vo.goods_nm
        // The numeric price is turned into a string before Utils formats it.
        tvPrice?.text = Utils.getStrMoney(vo.price.toString())
        ivGoods?.let { GlideImageLoader.loadCropped(mAct, vo.img_url, it, R.drawable.img_no_image) }
        ivShopLogo?.visibility = if (vo.logo_url.isEmpty()) View.GONE else View.VISIBLE
        if (vo.logo_url.isNotEmpty()) ivShopLogo?.let { GlideImageLoader.loadCropped(mAct, vo.logo_url, it, 0) }
        // Only the exact value "Y" shows the sold-out tag; anything else, including null, hides
        // it.
        soldOut?.visibility = if (vo.sold_yn == "Y") View.VISIBLE else View.GONE
        chk?.visibility = if (isViewCtrlVisible) View.VISIBLE else View.GONE
        // Clearing the listener first keeps the isChecked restore of a recycled row from reporting
        // OnItemChecked.
        chk?.setOnCheckedChangeListener(null)
        chk?.isChecked = vo.is_zzim_checked()
        // bindingAdapterPosition is read when the box changes, not at bind time, so it follows
        // later moves of the row.
        chk?.setOnCheckedChangeListener { _, isChecked -> listener.OnItemChecked(vo, bindingAdapterPosition, isChecked) }
        btnDel?.visibility = if (isViewCtrlVisible) View.GONE else View.VISIBLE
        btnDel?.tag = vo
        btnDel?.setOnClickListener(listener)
        // In edit mode toggle fires the check listener above, so a row tap is reported through
        // OnItemChecked as if the box were tapped.
        itemView.setOnClickListener { if (isViewCtrlVisible) chk?.toggle() else listener.OnItemSendingAction(vo, bindingAdapterPosition) }
    }
}
