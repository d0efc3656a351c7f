/*
 * Binds the list header from a MyZzimVo.FilterHeader. initialize clears the old check listener,
 * wires the all-check toggle and the buttons, and shows the frame for the vo's mode. It then sets
 * the delete button's look from the adapter's checked items and shows the goods total. vo.allcheck
 * is the state the toggle flips. The other setters are public, so the row can be updated after
 * binding without calling initialize again.
 */
package com.minovo.android.act.main.newzzim

import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.util.Utils

/**
 * Header row of the zzim/cart lists (goods_holder): all-check box, edit/cancel/delete buttons, the
 * category and folder selectors and the count of all goods. Button taps go to the listener's onClick,
 * the selectors to OnBottomViewSelector; the all-check goes to OnItemChecked.
 */
class ZzimMyHeaderController(
    var myAdapter: ZzimMyAdapter,
    itemView: View,
    var itemListener: ZzimMyActivity.OnItemListener,
) : RecyclerView.ViewHolder(itemView) {
    private val frame_editable: View = itemView.findViewById(R.id.frame_editable)
    private val frame_delete: View = itemView.findViewById(R.id.frame_delete)
    private val chk_all: CheckBox = itemView.findViewById(R.id.chk_item)
    private val tv_chk_item: TextView = itemView.findViewById(R.id.tv_chk_item)
    private val btn_zzim_delete: View = itemView.findViewById(R.id.btn_zzim_delete)
    private val tv_btn_zzim_delete: TextView = itemView.findViewById(R.id.tv_btn_zzim_delete)
    private val btn_edit: View = itemView.findViewById(R.id.btn_edit)
    private val btn_cancel: View = itemView.findViewById(R.id.btn_cancel)
    private val tv_allcount: TextView = itemView.findViewById(R.id.tv_recent_allcount)
    private val btn_category: View = itemView.findViewById(R.id.btn_zzim_category_manage)
    private val btn_folder: View = itemView.findViewById(R.id.btn_zzim_folder_manage)

    fun initialize(vo: MyZzimVo.FilterHeader) {
        // Clearing the change listener before resetting the box keeps a listener left on a reused
        // holder from firing on this reset.
        chk_all.setOnCheckedChangeListener(null)
        chk_all.isChecked = false
        // The box is set by hand so its state always flips from what was shown.
        val toggle = View.OnClickListener {
            // Example: with allcheck false, a tap on the box or its label stores true in the vo,
            // shows the box checked and reports true with this row's position. The next tap
            // reports false.
            val checked = !vo.allcheck
            vo.allcheck = checked
            chk_all.isChecked = checked
            itemListener.OnItemChecked(vo, bindingAdapterPosition, checked)
        }
        tv_chk_item.setOnClickListener(toggle)
        chk_all.setOnClickListener(toggle)
        // setListeners must run before setAllCheck. It attaches the delete listener
        // unconditionally, and setAllCheck removes it again when nothing is checked. In the
        // reverse order, delete would respond with nothing checked.
        setListeners()
        setFilterMode(vo.mode)
        setAllCheck(vo.allcheck)
        tv_allcount.visibility = View.VISIBLE
        tv_allcount.text = "전체 ${Utils.getStrMoney(myAdapter.setDataAllSize.toString())}개"
    }

    fun setAllCheck(isChecked: Boolean) {
        chk_all.isChecked = isChecked
        // True only when the adapter's context is a ZzimMyActivity showing the brand store; any
        // other context gives false. The flag goes on to the adapter's checked-item test.
        val brandStore = (myAdapter.context as? ZzimMyActivity)?.currentFragmentMode() == ZzimMyActivity.MODE_MY_ZZIM_BRANDSTORE_FRAGMENT
        setBtnBackgroundCtrl(myAdapter.ischeckedAtLeastOne(brandStore))
    }

    fun setFilterMode(mode: Int) {
        // The two frames always swap: MODE_EDITABLE shows frame_editable and hides frame_delete,
        // and any other mode does the opposite.
        frame_editable.visibility = if (mode == MyZzimVo.MODE_EDITABLE) View.VISIBLE else View.GONE
        frame_delete.visibility = if (mode == MyZzimVo.MODE_EDITABLE) View.GONE else View.VISIBLE
    }

    /** The delete button is live only while something is checked. */
    private fun setBtnBackgroundCtrl(anyChecked: Boolean) {
        if (anyChecked) {
            btn_zzim_delete.setBackgroundResource(R.drawable.border_ffffff_dddddd_round_4)
            tv_btn_zzim_delete.setTextColor(Color.parseColor("#000000"))
            btn_zzim_delete.setOnClickListener(itemListener)
        } else {
            btn_zzim_delete.setBackgroundResource(R.drawable.border_66ffffff_66dddddd_round_2)
            tv_btn_zzim_delete.setTextColor(Color.parseColor("#66000000"))
            btn_zzim_delete.setOnClickListener(null)
        }
    }

    private fun setListeners() {
        // the category and folder selectors open the group sheet in their mode
        btn_category.setOnClickListener { itemListener.OnBottomViewSelector(ZzimMyPresenter.MODE_CATEGORY) }
        btn_folder.setOnClickListener { itemListener.OnBottomViewSelector(ZzimMyPresenter.MODE_FOLDER) }
        // Edit, delete and cancel share itemListener, whose onClick receives the tapped view.
        btn_edit.setOnClickListener(itemListener)
        btn_zzim_delete.setOnClickListener(itemListener)
        btn_cancel.setOnClickListener(itemListener)
    }

    fun setEditBtnVisible(visible: Int) {
        btn_edit.visibility = visible
    }

    fun setRootViewVisible(visible: Int) {
        itemView.visibility = visible
    }
}
