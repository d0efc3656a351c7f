/*
 * Binds the header row of a recent-items list: a select-all checkbox with its label, edit, delete
 * and cancel buttons, and a total-count label. The constructor hides the folder-move and manage
 * controls and starts in the non-editable layout. Each bind calls initialize, which resets the
 * checkbox, wires the click handlers, then applies the mode and select-all state from the header
 * value. Every select-all change is reported to itemListener with the header value and the
 * holder's position. The delete button's style and click listener follow whether the adapter has
 * at least one checked item.
 */
package com.minovo.android.act.main.newzzim

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.AppLog
import com.minovo.android.R
import com.minovo.android.util.Utils

class MyRecentHeaderController(
    var myAdapter: MyRecentListAdapter,
    itemView: View,
    var itemListener: ZzimMyActivity.OnItemListener,
) : RecyclerView.ViewHolder(itemView) {

    private var mInflater: LayoutInflater? = null

    /**
     * Holds the checkbox state as last settled by this class; the chk_all click handler derives
     * the next state from it instead of from the toggled value.
     */
    var AllCheckedStatus = false

    lateinit var frame_editable: LinearLayout
    lateinit var btn_zzim_delete: View
    lateinit var btn_edit: View
    lateinit var btn_cancel: View
    lateinit var chk_all: CheckBox
    lateinit var frame_delete: RelativeLayout
    lateinit var tv_chk_item: TextView
    var tv_btn_zzim_delete: TextView

    init {
        frame_editable = itemView.findViewById(R.id.frame_editable)
        frame_editable.visibility = View.GONE
        frame_delete = itemView.findViewById(R.id.frame_delete)
        frame_delete.visibility = View.VISIBLE

        tv_chk_item = itemView.findViewById(R.id.tv_chk_item)
        chk_all = itemView.findViewById(R.id.chk_item)
        val btn_move = itemView.findViewById<View>(R.id.btn_folder_move) as LinearLayout
        btn_move.visibility = View.GONE
        btn_zzim_delete = itemView.findViewById(R.id.btn_zzim_delete)
        tv_btn_zzim_delete = itemView.findViewById(R.id.tv_btn_zzim_delete)
        btn_edit = itemView.findViewById(R.id.btn_edit)
        btn_cancel = itemView.findViewById(R.id.btn_cancel)
        val btn_manage = itemView.findViewById<View>(R.id.btn_zzim_category_manage) as RelativeLayout
        btn_manage.visibility = View.GONE
        val btn_folder_manage = itemView.findViewById<View>(R.id.btn_zzim_folder_manage) as RelativeLayout
        btn_folder_manage.visibility = View.GONE

        val tv_recent_allcount = itemView.findViewById<View>(R.id.tv_recent_allcount) as TextView
        tv_recent_allcount.visibility = View.VISIBLE
    }

    fun initialize(vo: MyZzimVo.FilterHeader) {

        // Detaches any checked-change listener so the reset to false below notifies none.
        chk_all.setOnCheckedChangeListener(null)
        chk_all.isChecked = false
        // Tapping the label flips the checkbox, records the new state and reports it, just as a
        // tap on the box does.
        tv_chk_item.setOnClickListener {
            chk_all.setChecked(!chk_all.isChecked)
            AllCheckedStatus = chk_all.isChecked
            itemListener.OnItemChecked(vo, position, chk_all.isChecked)
        }
        chk_all.setOnClickListener {
            /**
             * 중요!!
             * allcheckimage가 클릭되면 allCheckedStatus에 따라서 얻어지는 systemchecked
             * 값이 만들어진다.
             * 그런데 이 systemchecked는 조건에 따라 wrong value가 될 수 있기 때문에
             * 강제적으로 AllCheckedStatus의 정반대 값으로 체크 상태를 만들어 준다.
             */
            chk_all.setChecked(!AllCheckedStatus)
            AllCheckedStatus = chk_all.isChecked
            itemListener.OnItemChecked(vo, position, chk_all.isChecked)
        }

        setListeners()
        setFilterMode(vo.mode)
        // Runs last so the delete button style and the select-all state reflect the adapter's
        // current selection.
        setAllCheck(vo.allcheck)
        val tv_recent_allcount = itemView.findViewById<View>(R.id.tv_recent_allcount) as TextView
        // The count is formatted through Utils.getStrMoney before being placed in the label.
        tv_recent_allcount.text = "전체 ${Utils.getStrMoney(vo.count.toString())}개"

    }

    fun setAllCheck(isChecked: Boolean) {
        chk_all.isChecked = isChecked
        // This call can undo the line above: if fewer items are selected than the list holds, it
        // unchecks the box. For example, with 3 of 5 selected, setAllCheck(true) ends unchecked,
        // and AllCheckedStatus is read afterward so it stores that final value.
        setBtnBackgroundCtrl(myAdapter.ischeckedAtLeastOne())
        AllCheckedStatus = chk_all.isChecked
    }

    fun setFilterMode(mode: Int) {
        if (mode == MyZzimVo.MODE_EDITABLE) {
            frame_editable.visibility = View.VISIBLE
            frame_delete.visibility = View.GONE
        } else {
            frame_editable.visibility = View.GONE
            frame_delete.visibility = View.VISIBLE
        }
    }

    fun setBtnBackgroundCtrl(isChecked: Boolean) {
        if (isChecked) {
            btn_zzim_delete.setBackgroundResource(R.drawable.border_ffffff_dddddd_round_4)
            tv_btn_zzim_delete.setTextColor(Color.parseColor("#000000"))
            // Restores the delete click listener, which the disabled branch below removes.
            setListeners()
            /**
             * 전체멤버 개수에 비해서 선택된 멤버가 작으면 무조건 전체해제
             */
            if (myAdapter.getSelectList().size < myAdapter.getDataListSize()) {
                chk_all.isChecked = false
                AllCheckedStatus = false
            }

        } else {
            btn_zzim_delete.setBackgroundResource(R.drawable.border_66ffffff_66dddddd_round_2)
            tv_btn_zzim_delete.setTextColor(Color.parseColor("#66000000"))
            // With no listener, the delete button ignores taps until an item is checked again.
            btn_zzim_delete.setOnClickListener(null)
        }
    }

    fun setListeners() {
        // The cast requires itemListener to implement View.OnClickListener as well. All three
        // buttons share that one listener, which receives the clicked view.
        btn_edit.setOnClickListener(this.itemListener as View.OnClickListener)
        btn_zzim_delete.setOnClickListener(this.itemListener as View.OnClickListener)
        btn_cancel.setOnClickListener(this.itemListener as View.OnClickListener)
    }

    fun setEditBtnVisible(visible: Int) {
        btn_edit.visibility = visible
    }

    fun setRootViewVisible(visible: Int) {
        itemView.visibility = visible
    }

    fun setHeaderCount(count: Int) {
        // Any exception from the view lookup or formatting is swallowed, leaving the previous
        // label text unchanged.
        try {
            AppLog.e("setHeaderCount > $count")
            val tv_recent_allcount = itemView.findViewById<View>(R.id.tv_recent_allcount) as TextView
            tv_recent_allcount.text = "전체 ${Utils.getStrMoney(count.toString())}개"
        } catch (e: Exception) {

        }
    }
}
