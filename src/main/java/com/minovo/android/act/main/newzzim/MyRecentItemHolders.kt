package com.minovo.android.act.main.newzzim

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.entity.RecentCate
import com.minovo.android.R
import com.minovo.android.act.main.mygoods.MyItemWrapper
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.vo.SearchVo

/**
 * Rows of the recent lists (MyRecentListAdapter). In edit mode (isViewCtrlVisible) the check box
 * shows and a row tap toggles it; otherwise a tap opens the entry through OnItemSendingAction.
 */
private fun bindCheck(holder: RecyclerView.ViewHolder, chk: CheckBox, vo: Any, checked: Boolean,
                      editMode: Boolean, listener: ZzimMyActivity.OnItemListener) {
    chk.visibility = if (editMode) View.VISIBLE else View.GONE
    chk.setOnCheckedChangeListener(null)
    chk.isChecked = checked
    chk.setOnCheckedChangeListener { _, isChecked -> listener.OnItemChecked(vo, holder.bindingAdapterPosition, isChecked) }
    holder.itemView.setOnClickListener { if (editMode) chk.toggle() else listener.OnItemSendingAction(vo, 0) }
}

/** Recently viewed goods: image, name, price; the delete button hands the row (tag) to onClick. */
class MyRecentItemHolder(val mAct: BaseActivity, itemView: View, val listener: ZzimMyActivity.OnItemListener) :
    RecyclerView.ViewHolder(itemView) {
    private val chk: CheckBox = itemView.findViewById(R.id.chk_item)
    private val ivGoods: ImageView = itemView.findViewById(R.id.iv_goods)
    private val tvName: TextView = itemView.findViewById(R.id.tv_name)
    private val tvPrice: TextView = itemView.findViewById(R.id.tv_price)
    private val btnDel: View = itemView.findViewById(R.id.btn_list_del)

    fun onBind(vo: MyItemWrapper, isViewCtrlVisible: Boolean) {
        bindCheck(this, chk, vo, vo.isChecked, isViewCtrlVisible, listener)
        tvName.text = vo.modelName
        tvPrice.text = vo.price
        GlideImageLoader.loadCropped(mAct, vo.imageUrl, ivGoods, R.drawable.img_no_image)
        btnDel.visibility = if (isViewCtrlVisible) View.GONE else View.VISIBLE
        btnDel.tag = vo
        btnDel.setOnClickListener(listener)
    }
}

/** Recent search keyword; the delete button asks the fragment (OnItemClick) to remove it. */
class MyRecentItemSearchHolder(val mAct: BaseActivity, itemView: View, val listener: ZzimMyActivity.OnItemListener) :
    RecyclerView.ViewHolder(itemView) {
    private val chk: CheckBox = itemView.findViewById(R.id.chk_item)
    private val tvKeyword: TextView = itemView.findViewById(R.id.tv_keyword)
    private val btnDel: View = itemView.findViewById(R.id.btn_delete)

    fun onBind(vo: SearchVo, isViewCtrlVisible: Boolean) {
        bindCheck(this, chk, vo, vo.isChecked, isViewCtrlVisible, listener)
        tvKeyword.text = vo.keyword
        btnDel.visibility = if (isViewCtrlVisible) View.GONE else View.VISIBLE
        btnDel.setOnClickListener { listener.OnItemClick(vo) }
    }
}

/** Recent category, shown as its path (large > middle > small > detail); delete via OnItemClick. */
class MyRecentItemCateHolder(val mAct: BaseActivity, itemView: View, val listener: ZzimMyActivity.OnItemListener) :
    RecyclerView.ViewHolder(itemView) {
    private val chk: CheckBox = itemView.findViewById(R.id.chk_item)
    private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    private val btnDel: View = itemView.findViewById(R.id.btn_delete)

    fun onBind(vo: RecentCate, isViewCtrlVisible: Boolean) {
        // pinned is the stored "isChecked" column of RecentCate.
        bindCheck(this, chk, vo, vo.pinned, isViewCtrlVisible, listener)
        tvTitle.text = listOf(vo.daecate, vo.jungcate, vo.socate, vo.micate).filter { it.isNotBlank() }.joinToString(" > ")
        btnDel.visibility = if (isViewCtrlVisible) View.GONE else View.VISIBLE
        btnDel.setOnClickListener { listener.OnItemClick(vo) }
    }
}
