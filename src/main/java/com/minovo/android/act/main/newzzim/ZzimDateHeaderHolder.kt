package com.minovo.android.act.main.newzzim

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.extend.activity.BaseActivity

/**
 * Date header above the zzim/cart items added that day (cell_zzim_date_view). In edit mode its
 * check box selects the whole day through OnItemChecked(DateVo, position, checked).
 */
class ZzimDateHeaderHolder(val mAct: BaseActivity, itemView: View, val listener: ZzimMyActivity.OnItemListener) :
    RecyclerView.ViewHolder(itemView) {
    private val chk: CheckBox = itemView.findViewById(R.id.chk_item)
    private val tvDate: TextView = itemView.findViewById(R.id.tv_date)

    /** [groupId] is the folder being shown; the header looks the same in every folder. */
    fun onBind(vo: MyZzimVo.DateVo, position: Int, isViewCtrlVisible: Boolean, groupId: String) {
        tvDate.text = vo.date
        chk.visibility = if (isViewCtrlVisible) View.VISIBLE else View.GONE
        chk.setOnCheckedChangeListener(null)
        chk.isChecked = vo.isChecked
        chk.setOnCheckedChangeListener { _, isChecked -> listener.OnItemChecked(vo, position, isChecked) }
    }
}
