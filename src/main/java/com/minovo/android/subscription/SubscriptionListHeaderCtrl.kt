/*
 * Marked deprecated, this header row for the subscription list combines a select-all checkbox, a
 * product count line and a folder-settings button, all backed by myAdapter. initialize wires the
 * label and the checkbox so they report select-all changes to itemListener. The folder button asks
 * itemListener for the adapter's folder bottom mode and logs an analytics event. The count text is
 * then refreshed and the box restored from vo.allcheck. The checkbox logic mirrors
 * SubscriptionHeaderChkHolder, except that clicks here never write the new state back to the vo.
 */
package com.minovo.android.subscription

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.newzzim.MyZzimVo
import com.minovo.android.act.main.newzzim.ZzimMyActivity
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.subscription.vo.SubscriptListData
import com.minovo.android.util.Cons

import java.text.NumberFormat

@Deprecated(message = "사용안함 구독리스트 헤더 ", ReplaceWith("StringUtils.isEmpty(input)"))
class SubscriptionListHeaderCtrl(
    var myAdapter: SubscriptionAdapter,
    itemView : View,
    var itemListener : ZzimMyActivity.OnItemListener
    ) : RecyclerView.ViewHolder(itemView) {
    var cl_group_changer                    = itemView.findViewById<ConstraintLayout>(R.id.cl_group_changer)  // 그룹 정렬 컨테이너
    var cv_editable                         = itemView.findViewById<ConstraintLayout>(R.id.cv_editable)       // 수정 버튼
    var tv_subscribe_allcount               = itemView.findViewById<TextView>(R.id.tv_subscribe_allcount)   // 상품갯수
    var frame_chk_item                      = itemView.findViewById<LinearLayout>(R.id.frame_chk_item)      // 전체선택 클릭 프레임
    var chk_item                            = itemView.findViewById<CheckBox>(R.id.chk_item)                // 전체선택 체크박스
    var tv_chk_item                         = itemView.findViewById<TextView>(R.id.tv_chk_item)             // 전체선택 텍스트
    var AllCheckedStatus                    = false
    var ll_setting                          = itemView.findViewById<LinearLayout>(R.id.ll_setting)
    var tv_subscribe_allcount_text    = itemView.findViewById<TextView>(R.id.tv_subscribe_allcount_text)


    fun initialize(vo : MyZzimVo.SubscriptFilterHeader) {

        // Removing the listener keeps the reset to false and the later restore from firing stale
        // callbacks on a recycled holder.
        chk_item.setOnCheckedChangeListener(null)
        chk_item.isChecked = false
        // 전체선택 01
        val onClickAll = View.OnClickListener {
            chk_item.isChecked = !chk_item.isChecked
            setALlChk(chk_item.isChecked)
            // getPosition() is read at click time, so the position reported is the holder's
            // current layout position, not the one at bind.
            itemListener.OnItemChecked(vo, getPosition(), AllCheckedStatus)
        }
        tv_chk_item.setOnClickListener(onClickAll)
        chk_item.setOnClickListener {                             // 전체선택 체크박스 리스너
            setALlChk( chk_item.isChecked )
            itemListener.OnItemChecked(vo, getPosition(), AllCheckedStatus)
        }
        // 폴더설정 01
        ll_setting.setOnClickListener {
            itemListener.OnBottomViewSelector(myAdapter.BOTTOM_MODE_FOLDER)
            ( (this.myAdapter.context as BaseActivity).application as ApplicationMinovo ).doEventTrackerFA("subscription_mng_goods","mng_folder")
        }

        tv_subscribe_allcount.setOnClickListener {
            if ( Cons.SERVER_TARGET.contains("dev") ) {
            }
        }
        setListeners()
        setFilterRefresh()
        setAllCheck(vo.allcheck)
    }

    fun setAllCheck(isChecked: Boolean) {
        chk_item.isChecked = isChecked
        AllCheckedStatus = isChecked
        setBtnBackgroundCtrl(myAdapter.ischeckedAtLeastOne())
    }

    fun setFilterRefresh(){
        // The !! throws NullPointerException if the adapter has no presenter yet, so initialize
        // must run after one is set.
        if( myAdapter.mPresenter!!.MODE_EDIT ){
            dataCnt(true)
        }else {
            dataCnt(true)
        }
    }
    // 전체 상품 수
    fun dataCnt(sw: Boolean){
        // With sw true and currentGroupId "0" and 12 items, the text is "총 12개의 상품을", 10
        // characters. The span ends at index 9, so the last character keeps the TextView colour
        // and the rest is blue.
        if( sw == true ){
            if( myAdapter.currentGroupId == "0" ){
                val fstr = "총 "+myAdapter.getDataListSize()+"개의 상품을"
                val ssb = SpannableStringBuilder(fstr)
                ssb.setSpan(ForegroundColorSpan(Color.parseColor("#3588f3")), 0, fstr.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                tv_subscribe_allcount_text.setVisibility(View.VISIBLE)
                tv_subscribe_allcount.text = ssb
                tv_subscribe_allcount.setTextColor(ContextCompat.getColor(myAdapter.mPresenter!!.mContext, R.color.color_pelvator_222222))
                tv_subscribe_allcount.setClickable(true)
            }else{
                // For other groups, "총 12개" has 5 characters, so the span covers the first 4 and
                // the final character uses the TextView colour.
                val fstr = "총 "+myAdapter.getDataListSize()+"개"
                val ssb = SpannableStringBuilder(fstr)
                ssb.setSpan(ForegroundColorSpan(Color.parseColor("#000000")), 0, fstr.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tv_subscribe_allcount_text.setVisibility(View.GONE)
                tv_subscribe_allcount.text = ssb
                tv_subscribe_allcount.setTextColor(ContextCompat.getColor(myAdapter.mPresenter!!.mContext, R.color.color_pelvator_222222))
                tv_subscribe_allcount.setClickable(true)
            }
        } else{
            // NumberFormat uses the default locale, so 1234 may read "1,234". This branch greys
            // the text and makes it unclickable, and no span is applied.
            tv_subscribe_allcount.text = "총 " + NumberFormat.getInstance().format(myAdapter.getDataListSize()) + "개"
            tv_subscribe_allcount.setTextColor(ContextCompat.getColor(myAdapter.mPresenter!!.mContext, R.color.color_pelvator_cccccc))
            tv_subscribe_allcount.setClickable(false)
        }
    }

    fun setBtnBackgroundCtrl(isChecked: Boolean) {
        if (isChecked) {
            setListeners()
            // Same partial-selection rule as the other header: some but not all items selected
            // forces the box off; selecting none leaves it as set.
            if (myAdapter.getSelectList().size < myAdapter.getDataListSize())
                chk_item.isChecked = false
        }
    }

    fun setListeners() {
        // The frame's tag lets the shared listener find the checkbox from the clicked view; the
        // cast throws unless itemListener also implements View.OnClickListener.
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
     * Goods rows only, stopping at the first unchecked one; an adapter with no goods rows yields
     * true.
     */
    fun getAllChk() : Boolean{
        var allChk = true
        val ListsSize = myAdapter.dataList.size
        for (i in 0 until ListsSize) {
            var o = myAdapter.dataList.get(i)
            if (o is SubscriptListData.SubscriptListGoodsVo) {
                allChk = o.chk
                if (!allChk) {
                    break
                }
            }
        }

        return allChk
    }
}
