/*
 * Header row of the recent-items list that shows how many RecentItemVo entries the adapter holds
 * and switches the list between normal and edit mode. Clicks on the four header buttons go through
 * onClick, which changes the adapter's shared editMode flag and the items' checked flags, then
 * redraws the whole list. The delete buttons ask for confirmation, then launch database deletes on
 * the IO dispatcher in the given scope and pass the removed items to onItemsDeleted. bindHeader
 * must run before any click can reach onClick, because it attaches the listeners.
 */
package com.minovo.android.subscription.tab

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import app.main.activity.MinovoBaseActivity

import com.minovo.android.db.room.database.MinovoDataBase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import recent.RecentItemVo

class TabMyRecentHeaderHolder(
    itemView: View,
    private val activity: MinovoBaseActivity?,
    private val mAdapter: TabMyRecentListAdapter,
    private val scope: LifecycleCoroutineScope?,
    private val onItemsDeleted: ((List<RecentItemVo>) -> Unit)? = null
) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener {
    
    /**
     * Either layout may be missing from the view, and every use is null-safe, so a header without
     * them simply skips the visibility toggle.
     */
    private val editControls: androidx.constraintlayout.widget.ConstraintLayout? = itemView.findViewById(com.minovo.android.R.id.layout_edit_mode)
    private val normalControls: androidx.constraintlayout.widget.ConstraintLayout? = itemView.findViewById(com.minovo.android.R.id.layout_normal_mode)
    
    /**
     * A null argument changes neither layout; only true or false swaps which of the two is
     * visible.
     */
    fun setEditMode(on: Boolean?) {
        if (on == true) {
            editControls?.visibility = View.VISIBLE
            normalControls?.visibility = View.GONE
        } else if (on == false) {
            normalControls?.visibility = View.VISIBLE
            editControls?.visibility = View.GONE
        }
    }
    
    fun bindHeader() {
        val items = mAdapter.items
        val list = items.filterIsInstance<RecentItemVo>()
        // Counts only RecentItemVo entries, so other row types held by the adapter, such as this
        // header, are not counted.
        val totalVal = list.size
        
        val total = "총 ${totalVal}개"
        val spannable = SpannableString(total)
        // Colors from index 1 up to one before the end. For "총 12개" (length 5), the span covers
        // indices 1 to 3: the space and both digits. The first and last characters keep their
        // default color.
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#3588f3")), 1, total.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        itemView.findViewById<android.widget.TextView>(com.minovo.android.R.id.tv_recent_count)?.text = spannable
        // Listeners are set again on each bind, and this holder handles all four buttons through
        // onClick.
        itemView.findViewById<android.widget.TextView>(com.minovo.android.R.id.tv_edit).setOnClickListener(this)
        itemView.findViewById<android.widget.TextView>(com.minovo.android.R.id.tv_edit_cancel).setOnClickListener(this)
        itemView.findViewById<android.widget.TextView>(com.minovo.android.R.id.tv_delete_checked).setOnClickListener(this)
        itemView.findViewById<android.widget.TextView>(com.minovo.android.R.id.tv_delete_all).setOnClickListener(this)
    }
    
    override fun onClick(v: View?) {
        when (v?.id) {
            com.minovo.android.R.id.tv_edit -> {
                mAdapter.editMode = true
                setEditMode(true)
                // A full refresh makes every item row redraw under the new editMode.
                mAdapter.notifyDataSetChanged()
                (activity?.application as? com.minovo.android.ApplicationMinovo)?.trackSelectContent("recent_goods", "edit")
            }
            com.minovo.android.R.id.tv_edit_cancel -> {
                mAdapter.editMode = false
                setEditMode(false)
                val items = mAdapter.items
                val list = items.filterIsInstance<RecentItemVo>()
                // Leaving edit mode clears all checks, so the next edit session starts with
                // nothing selected.
                list.forEach { it.checked = false }
                mAdapter.notifyDataSetChanged()
                (activity?.application as? com.minovo.android.ApplicationMinovo)?.trackSelectContent("recent_goods", "edit_cancel")
            }
            com.minovo.android.R.id.tv_delete_all -> {
                (activity?.application as? com.minovo.android.ApplicationMinovo)?.trackSelectContent("recent_goods", "edit_all_del")
                // Without an activity there is no context for the dialog, so only the tracking
                // call happens.
                if (activity != null) {
                    val dialog = AlertDialog.Builder(activity)
                    dialog.setMessage("전체 상품을 삭제하시겠습니까?")
                    dialog.setNegativeButton("취소", null)
                    dialog.setPositiveButton("확인") { _: DialogInterface?, _: Int -> deleteAllRecent() }
                    dialog.show()
                }
            }
            com.minovo.android.R.id.tv_delete_checked -> {
                (activity?.application as? com.minovo.android.ApplicationMinovo)?.trackSelectContent("recent_goods", "edit_chk_del")
                if (activity != null) {
                    // Copies the checked items at click time. The confirm button deletes this
                    // snapshot even if checks change while the dialog is open.
                    val deleteItems = ArrayList<RecentItemVo>()
                    deleteItems.addAll(mAdapter.getCheckedItems())
                    if (deleteItems.isEmpty()) {
                        // 선택된 항목이 없는 경우
                        mAdapter.showDeleteDialog()
                    } else {
                        val dialog = AlertDialog.Builder(activity)
                        dialog.setMessage("선택한 상품을 삭제하시겠습니까?")
                        dialog.setNegativeButton("취소") { _: DialogInterface?, _: Int -> }
                        dialog.setPositiveButton("확인") { _: DialogInterface?, _: Int -> deleteSelectedRecent(deleteItems) }
                        dialog.show()
                    }
                }
            }
        }
    }
    
    private fun deleteAllRecent() {
        // 모든 아이템을 체크하고 삭제 실행
        val items = mAdapter.items
        val list: List<RecentItemVo> = items.filterIsInstance<RecentItemVo>()
        // Checks every item first so that getCheckedItems can return the whole list.
        list.forEach { it.checked = true }
        
        val deleteItems = ArrayList<RecentItemVo>()
        deleteItems.addAll(mAdapter.getCheckedItems())
        if (deleteItems.isEmpty()) {
            // 선택된 항목이 없는 경우
            mAdapter.showDeleteDialog()
        } else {
            // One IO job is launched per item, and each calls deleteAll on downloadDao. If scope
            // is null, no database work runs, but the callback still fires.
            deleteItems.forEach { _ ->
                scope?.launch(Dispatchers.IO) {
                    MinovoDataBase.getDatabase(activity!!).downloadDao.deleteAll()
                }
            }
            
            // Called right after the jobs are launched, on the caller's thread, without waiting
            // for them to finish.
            onItemsDeleted?.invoke(deleteItems)
        }
    }
    
    private fun deleteSelectedRecent(deleteItems: ArrayList<RecentItemVo>) {
        deleteItems.forEach { item ->
            scope?.launch(Dispatchers.IO) {
                // Each selected item gets its own job, which deletes the row by the item's product
                // code.
                MinovoDataBase.getDatabase(activity!!).downloadDao.deleteByCode(item.product.code)
            }
        }
        
        onItemsDeleted?.invoke(deleteItems)
    }
}
