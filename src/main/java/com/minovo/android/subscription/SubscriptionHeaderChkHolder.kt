/*
 * Drives the select-all header row of the subscription list, keeping the checkbox, its label text
 * and AllCheckedStatus in step with the bound SubscriptHeaderChkVo. onBind removes the
 * checked-change listener, puts click handlers on both the label and the checkbox, and restores
 * state from the vo. Each click writes the new state back to the vo and reports it to
 * itemListener. Selection counts come from the presenter's adapter and decide whether the row is
 * shown and whether the box is forced off.
 */
package com.minovo.android.subscription

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.R
import com.minovo.android.act.main.newzzim.ZzimMyActivity
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.subscription.vo.SubscriptListData

class SubscriptionHeaderChkHolder (
    itemView : View,
    var mPresenter: SubscriptionPresenter,
    var itemListener : ZzimMyActivity.OnItemListener
): RecyclerView.ViewHolder(itemView), View.OnClickListener {

    var context : Context       = mPresenter.mContext
    /**
     * The cast runs when the holder is built, so construction throws ClassCastException if the
     * presenter's context is not a BaseActivity.
     */
    var mAct                    = mPresenter.mContext as BaseActivity
    var frame_chk_item          = itemView.findViewById<LinearLayout>(R.id.frame_chk_item)
    var chk_item                = itemView.findViewById<CheckBox>(R.id.chk_item)
    var tv_chk_item             = itemView.findViewById<TextView>(R.id.tv_chk_item)
    var AllCheckedStatus        = false
    var cv_chk                  = itemView.findViewById<ConstraintLayout>(R.id.cv_chk)


    fun onBind(vo : SubscriptListData.SubscriptHeaderChkVo, position:Int) {
        val inflater = LayoutInflater.from(this.context)
        var data = mPresenter.mAdapter.subscriptionlistfolderlist
        // Removed first because a recycled holder may still carry an earlier listener, which
        // setting isChecked below would otherwise fire.
        chk_item.setOnCheckedChangeListener(null)

        AllCheckedStatus = vo.isAllChk
        if( vo.isAllChk ) { tv_chk_item.text = "전체해제" } else { tv_chk_item.text = "전체선택" }
        tv_chk_item.setOnClickListener {
            // The label has no checkbox behaviour, so it flips the box by hand; a tap on the box
            // has already flipped it, so the box listener below skips this step.
            chk_item.isChecked = !chk_item.isChecked
            setALlChk(chk_item.isChecked)
            vo.isAllChk = chk_item.isChecked
            itemListener.OnItemChecked(vo, position, AllCheckedStatus)
        }

        chk_item.setOnClickListener {
            setALlChk(chk_item.isChecked)
            vo.isAllChk = chk_item.isChecked
            itemListener.OnItemChecked(vo, position, AllCheckedStatus)
        }
        setListeners()
        // Runs after the handlers are installed, so the restored value shows without anything
        // being reported to itemListener.
        setAllCheck( vo.isAllChk)

        // An adapter with no data hides the whole select-all block; any other size shows it.
        if( mPresenter.mAdapter.getDataListSize() != 0 )  cv_chk.visibility = View.VISIBLE
        else cv_chk.visibility = View.GONE
    }


    fun setAllCheck(isChecked: Boolean) {
        chk_item.isChecked = isChecked
        AllCheckedStatus = isChecked
        // If some items are selected, setBtnBackgroundCtrl may clear the box again right after it
        // is set here.
        setBtnBackgroundCtrl( mPresenter.mAdapter.ischeckedAtLeastOne() )
    }


    fun setBtnBackgroundCtrl(isChecked: Boolean) {
        if (isChecked) {
            setListeners()
            // A partial selection unchecks the box: with 3 of 5 items selected, 3 < 5 turns it off
            // even when the vo said all were checked.
            if (mPresenter.mAdapter.getSelectList().size < mPresenter.mAdapter.getDataListSize()) chk_item.isChecked = false
        }
    }


    fun setListeners() {
        // The tag carries the checkbox so the shared click listener can reach it from the tapped
        // frame; itemListener must also implement View.OnClickListener, or the cast throws.
        frame_chk_item.tag = chk_item
        frame_chk_item.setOnClickListener(this.itemListener as View.OnClickListener?)
    }

    fun setRootViewVisible(visible : Int){
        itemView.visibility = visible
    }

    fun setALlChk(chk: Boolean) {
        if (chk) {
            AllCheckedStatus = true
            chk_item.setChecked(true)
            tv_chk_item.text = "전체해제"
        } else {
            AllCheckedStatus = false
            chk_item.isChecked = false
            tv_chk_item.text = "전체선택"
        }
    }

    /**
     * Skips rows that are not SubscriptListGoodsVo and stops at the first unchecked goods row:
     * flags [true, false, true] give false after the second row, and a list with no goods rows
     * gives true.
     */
    fun getAllChk() : Boolean{
        var allChk = true
        val ListsSize = this.mPresenter.mAdapter.dataList.size
        for (i in 0 until ListsSize) {
            var o = mPresenter.mAdapter.dataList.get(i)
            if (o is SubscriptListData.SubscriptListGoodsVo) {
                allChk = o.chk
                if (!allChk) {
                    break
                }
            }
        }

        return allChk
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.cl_folder->{
                val tag = v.tag
            }
        }
    }
}
