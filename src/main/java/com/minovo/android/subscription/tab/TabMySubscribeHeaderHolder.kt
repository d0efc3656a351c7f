/*
 * Header row of the subscription list that switches between a normal bar and an edit bar and turns
 * header taps into adapter changes, unsubscribe requests and a re-sort. Edit state, selection
 * flags, the sort index and the item list all live in the shared adapter, so each handler changes
 * the adapter and then calls notifyDataSetChanged or asks the fragment to reload. Deletions go
 * through ZzimManager, and its listener classes report back through the optional callback once the
 * server call succeeds. The click listeners are only attached in bind, so taps do nothing until
 * the holder has been bound.
 */
package com.minovo.android.subscription.tab

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.subscription.vo.SubscriptListData
import com.minovo.android.util.ZzimManager
import org.json.JSONObject

/**
 * The callback receives the items a deletion touched; when it is null, a successful deletion
 * triggers nothing here.
 */
class TabMySubscribeHeaderHolder(
    itemView: View
    , val mAct: MinovoBaseActivity
    , val mAdapter: TabMySubscribeListAdapter
    , val callback: ((List<SubscriptListData.Item>) -> Unit)? = null
) : RecyclerView.ViewHolder(itemView), View.OnClickListener
{

        // edit bar / normal bar
        var editBar : ConstraintLayout ?= null
        // Both bars are looked up once in init; bind later dereferences them with !!, so the
        // layout must contain both ids.
        var normalBar : ConstraintLayout? = null

        // Indexed by mAdapter.selectedCount, which only moves between 0 and 1 here, so an index of
        // 0 or 1 picks the first or second label.
        val sortLabels = listOf<String>("최근 구독순","가격 하락순")

        init {
            editBar = itemView.findViewById(R.id.cl_edit_bar)
            normalBar = itemView.findViewById(R.id.cl_normal_bar)
        }

        // Unlike bind, the hidden bar is set to GONE, which frees its space, rather than
        // INVISIBLE, which keeps it; a null mode leaves both bars unchanged.
        fun applyEditMode(editMode: Boolean?) {
            // 편집 바 / 일반 바 전환
            if(editMode == null)
                return

            if(editMode!!){
                // edit mode
                if(editBar!=null)
                    editBar!!.visibility = View.VISIBLE
                if(normalBar!=null)
                    normalBar!!.visibility = View.GONE
            }else{
                // normal mode
                if(normalBar!=null)
                    normalBar!!.visibility = View.VISIBLE
                if(editBar!=null)
                    editBar!!.visibility = View.GONE
            }

        }

        override fun onClick(view: View?) {

            when(view?.id){
                // 편집 시작 / 취소
                R.id.tv_edit -> {
                    mAdapter.editMode = true
                    applyEditMode(mAdapter.editMode);
                    // Rebinding every row lets the item rows redraw in the new edit state as well
                    // as this header.
                    mAdapter.notifyDataSetChanged()
                    (mAct.application as ApplicationMinovo).trackSelectContent("subscription_goods", "edit")
                }
                R.id.tv_edit_cancel -> {
                    mAdapter.editMode = false
                    applyEditMode(mAdapter.editMode);
                    // Leaving edit mode clears every row's isSelected flag so no checks carry over
                    // into the next edit session.
                    val subItems = mAdapter.items.filterIsInstance<SubscriptListData.Item>()
                    subItems.forEach {
                        it.isSelected = false
                    }
                    mAdapter.notifyDataSetChanged()
                    (mAct.application as ApplicationMinovo).trackSelectContent("subscription_goods", "edit_cancel")
                }
                // 선택삭제
                R.id.tv_delete_selected -> {
                    (mAct.application as? ApplicationMinovo)?.trackSelectContent("subscription_goods", "edit_chk_del")

                    val selected = ArrayList<SubscriptListData.Item>()
                    // Copied into a separate list so the confirm dialog and DeleteSelectedCallback
                    // keep the same set of items.
                    selected.addAll(mAdapter.getCheckedSubscriptItems())

                    if (selected.isEmpty()) {
                        // With nothing checked, the adapter's own confirm flow runs instead of the
                        // delete dialog.
                        mAdapter.showDeleteConfirm()
                    } else {
                        val builder = AlertDialog.Builder(mAct)
                        builder.setMessage("선택한 상품을 삭제하시겠습니까?")
                        builder.setNegativeButton("취소") { dialog, which -> }
                        builder.setPositiveButton("확인") { dialog, which ->
                            // 선택된 상품 ID를 콤마로 묶어 구독 해제
                            val gidStr = selected.joinToString(",") { it.prodId }

                            // Example: prodIds "G:1" and "P:2" give "G:1,P:2", which is sent as
                            // one toggle-off request.
                            if (gidStr.isNotEmpty()) {
                                ZzimManager.getInstanceAttached(mAct).toggleZzimList(
                                    false,
                                    gidStr,
                                    DeleteSelectedCallback(this, selected)
                                )
                            }
                        }
                        builder.show()

                    }
                }
                // 전체삭제
                R.id.tv_delete_all -> {
                    (mAct.application as? ApplicationMinovo)?.trackSelectContent("subscription_goods", "edit_all_dell")

                    val builder = AlertDialog.Builder(mAct)
                    builder.setMessage("전체 상품을 삭제하시겠습니까?")
                    builder.setNegativeButton("취소") { dialog, which -> }
                    builder.setPositiveButton("확인") { dialog, which ->
                        try {
                            val subItems = mAdapter.items.filterIsInstance<SubscriptListData.Item>()
                            // Five or more items send a single aggregate event; fewer send one
                            // event per item.
                            if (subItems.size >= 5) {
                                (mAct.application as ApplicationMinovo).trackAirBridgeEvent("airbridge.unsubscribe", "event", "multitasking")
                            } else {
                                var value = ""
                                var modelNo = "MODELNO"
                                for (summaryListVo in subItems) {
                                    try {
                                        // "G:123" is tracked as value "123" under MODELNO, and
                                        // "P:45" as "45" under PLNO; "M:" and "M1:" are stripped
                                        // the same way as "P:".
                                        if (summaryListVo.prodId.startsWith("G")) {
                                            value = summaryListVo.prodId.replace("G:", "")
                                            modelNo = "MODELNO"
                                        } else {
                                            value = summaryListVo.prodId.replace("P:", "").replace("M:", "").replace("M1:", "")
                                            modelNo = "PLNO"
                                        }
                                        (mAct.application as ApplicationMinovo).trackAirBridgeEvent("airbridge.unsubscribe", modelNo, value)
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                        // This runs after the tracking block, whose exceptions are all swallowed,
                        // so a tracking failure never stops the unsubscribe call for the
                        // fragment's selected category.
                        ZzimManager.getInstanceAttached(mAct).unsubscribeCategory("all", mAdapter.fragment.selectedCate, RefreshCallback(this))
                    }
                    builder.show()
                }

                // 정렬
                R.id.tv_sort ->{
                    // Flips the sort index between 0 and 1; any other value is left as it is.
                    if (mAdapter.selectedCount == 0) {
                        mAdapter.selectedCount = 1
                    } else if (mAdapter.selectedCount == 1) {
                        mAdapter.selectedCount = 0
                    }
                    val dropDown = itemView.findViewById<TextView>(R.id.tv_sort)
                    dropDown?.text = sortLabels.get(mAdapter.selectedCount)
                    // Clearing lastIdx restarts paging, so the reload fetches the first page in
                    // the new order.
                    mAdapter.fragment.lastIdx = ""
                    (mAct.application as ApplicationMinovo).trackSelectContent("subscription_goods", "sort")
                    mAdapter.fragment.getApiData(mAdapter.fragment.lastIdx, mAdapter.fragment.pageSize, 0)
                }
            }


        }

        // The vo argument is not read; the sort label and the visible bar come from adapter state.
        fun bind(vo : Any, isEditMode : Boolean){

            if(isEditMode == false){
                // normal mode
                normalBar!!.visibility = View.VISIBLE
                editBar!!.visibility = View.INVISIBLE
            }else {
                // edit mode
                normalBar!!.visibility = View.INVISIBLE
                editBar!!.visibility = View.VISIBLE
            }

            // sort
            val dropDown = itemView.findViewById<TextView>(R.id.tv_sort)
            dropDown?.text = sortLabels.get(mAdapter.selectedCount)
            // Listeners are reattached on each bind, so a recycled header always points at this
            // holder.
            dropDown?.setOnClickListener(this);


            // normal mode
            itemView.findViewById<TextView>(R.id.tv_edit).setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.tv_edit_cancel).setOnClickListener(this)

            // edit
            itemView.findViewById<TextView>(R.id.tv_delete_selected).setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.tv_delete_all).setOnClickListener(this)

        }

            // After the unsubscribe-all call succeeds, it passes every Item currently in the
            // adapter to the holder's callback.
            class RefreshCallback(
                private val holder: TabMySubscribeHeaderHolder
            ) : ZzimManager.ZzimListener {

                override fun onSuccess() {
                    holder.callback?.invoke(
                        holder.mAdapter.items.mapNotNull { it as? SubscriptListData.Item }
                    )
                }
                /**
                 * Failures and data payloads are ignored, so on error the callback never fires and
                 * the list stays as it was.
                 */
                override fun onError() {}
                override fun onData(data: JSONObject) {}
            }

            // After a successful toggle-off, it passes only the snapshot of checked items taken
            // when the delete button was tapped.
            class DeleteSelectedCallback(
                private val holder: TabMySubscribeHeaderHolder,
                private val selectedItems: ArrayList<SubscriptListData.Item>
            ) : ZzimManager.ZzimListener {
                override fun onSuccess() {
                    holder.callback?.invoke(selectedItems)
                }
                /**
                 * As with RefreshCallback, an error leaves the callback untouched.
                 */
                override fun onError() {}
                override fun onData(data: JSONObject) {}
            }
        }
