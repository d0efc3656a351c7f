/*
 * Binds and handles the header row of a product list in a RecyclerView, driven by a shared
 * ListCommonPresenter. The row shows the total item count, the current sort label, a list/gallery
 * toggle icon, a filter-count badge and up to two delivery-option checkbox rows. onBind reads
 * presenter state into the views and ends by calling settingsLpPage, which rebuilds the checkbox
 * rows from mDeliveryType. The holder is the click listener for its controls. onClick writes
 * choices back into the presenter (listType, sort cell, request params, delivery option) and then
 * asks the presenter or activity to refresh. Bind paths guard against a null or finishing
 * presenter, while click paths dereference it with !!.
 */
package com.minovo.android.views.holder.pelvator

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.extend.activity.BaseListActivity
import com.minovo.android.util.LpSortDialog
import com.minovo.android.util.Utils
import com.minovo.android.util.pelvator.ListCommonPresenter
import com.minovo.android.views.bravatec.defaulttype.FilterModel
import com.minovo.android.views.bravatec.defaulttype.SpecViewVo
import com.minovo.android.vo.pelvator.LpListHeaderVo
import com.minovo.android.vo.pelvator.SortSelectCellVo

/**
 * The sort, list-type and filter listeners are attached once here. The two delivery rows get
 * theirs in settingsLpPage because whether they are shown depends on the bound data.
 */
class LpBravatecHeaderHolder(var presenter: ListCommonPresenter?, itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    init {
        itemView.findViewById<View>(R.id.frame_lp_sortbar_sortselect).setOnClickListener(this)
        itemView.findViewById<ImageView>(R.id.iv_lp_sortbar_listtype).setOnClickListener(this)
        itemView.findViewById<ImageView>(R.id.iv_lp_optionbar_filter).setOnClickListener(this)
    }

    fun onBind(data: LpListHeaderVo) {
        // Each field is filled only when the presenter exists, its activity is not finishing and
        // the needed value object is present. Otherwise the text is cleared so a recycled header
        // never keeps an old value. The count is formatted by Utils.getStrMoney and prefixed with
        // "총 ".
        if (presenter != null && !presenter!!.isFinishing && presenter!!.getmListGoodsCntVo() != null) {
            itemView.findViewById<TextView>(R.id.tv_lp_sortbar_cnt).text = "총 " + Utils.getStrMoney(presenter!!.getmListGoodsCntVo().totalCnt.toString())
        } else {
            itemView.findViewById<TextView>(R.id.tv_lp_sortbar_cnt).text = ""
        }
        if (presenter != null && !presenter!!.isFinishing && presenter!!.getmSortSelectCellVo() != null) {
            itemView.findViewById<TextView>(R.id.tv_lp_sortbar_sorttype).text = Utils.convertHtml(presenter!!.getmSortSelectCellVo().text)
        } else {
            itemView.findViewById<TextView>(R.id.tv_lp_sortbar_sorttype).text = ""
        }
        if (presenter != null && !presenter!!.isFinishing) {
            // listType 2 maps to icon_view_list and any other value maps to icon_view_gall.
            // Without a usable presenter the list icon is shown.
            if (presenter!!.listType == 2) {
                itemView.findViewById<ImageView>(R.id.iv_lp_sortbar_listtype).setImageResource(R.drawable.icon_view_list)
            } else {
                itemView.findViewById<ImageView>(R.id.iv_lp_sortbar_listtype).setImageResource(R.drawable.icon_view_gall)
            }
        } else {
            itemView.findViewById<ImageView>(R.id.iv_lp_sortbar_listtype).setImageResource(R.drawable.icon_view_list)
        }

        // The badge is hidden first and shown again only for a positive count. For example, 2
        // checked delivery items plus 3 entries in arrMainSelect gives 5, so the badge reads "5".
        itemView.findViewById<FrameLayout>(R.id.frame_filter_count).visibility = View.GONE
        presenter?.apply {
            // selected delivery options plus selected main filters
            var cnt = 0
            // This loop variable shadows the onBind parameter of the same name. Only the checked
            // flags of the presenter's delivery items are counted here.
            for (data in mDeliveryType.items) if (data.isChecked) cnt++
            if (arrMainSelect.size > 0) cnt += arrMainSelect.size
            if (cnt > 0) {
                itemView.findViewById<FrameLayout>(R.id.frame_filter_count).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_filter_count).text = cnt.toString()
            }
            // The qualifier makes this call the holder's method, because inside apply the implicit
            // receiver is the presenter.
            this@LpBravatecHeaderHolder.settingsLpPage()
        }
    }

    /**
     * Both rows start hidden with no listener, so a row reappears only if a matching delivery item
     * exists. Items with type 2 fill the rental row and every other type fills the delivery row.
     * If several items map to one row, the last one sets its tag and state. With an empty item
     * list both rows stay hidden and both checkboxes are drawn off in grey.
     */
    fun settingsLpPage() {
        presenter?.apply {
            itemView.findViewById<LinearLayout>(R.id.ll_lp_check_rental).setOnClickListener(null)
            itemView.findViewById<LinearLayout>(R.id.ll_lp_check_delivery).setOnClickListener(null)
            itemView.findViewById<LinearLayout>(R.id.ll_lp_check_rental).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.ll_lp_check_delivery).visibility = View.GONE
            if (mDeliveryType.items.isEmpty()) {
                itemView.findViewById<ImageView>(R.id.iv_checkbox_rental).setImageResource(R.drawable.btn_checkbox_off)
                itemView.findViewById<ImageView>(R.id.iv_checkbox_delivery).setImageResource(R.drawable.btn_checkbox_off)
                itemView.findViewById<TextView>(R.id.tv_checkbox_rental).setTextColor(getmAct().resources.getColor(R.color.text_888888))
                itemView.findViewById<TextView>(R.id.tv_checkbox_delivery).setTextColor(getmAct().resources.getColor(R.color.text_888888))
            } else {
                for (data in mDeliveryType.items) {
                    if (data.type == 2) {

                        // The item is stored as the row's tag before the listener is set. onClick
                        // reads the item back from this tag.
                        itemView.findViewById<LinearLayout>(R.id.ll_lp_check_rental).tag = data
                        if (data.isChecked) {
                            itemView.findViewById<ImageView>(R.id.iv_checkbox_rental).setImageResource(R.drawable.btn_checkbox_on)
                            itemView.findViewById<TextView>(R.id.tv_checkbox_rental).setTextColor(getmAct().resources.getColor(R.color.text_222222))
                        } else {
                            itemView.findViewById<ImageView>(R.id.iv_checkbox_rental).setImageResource(R.drawable.btn_checkbox_off)
                            itemView.findViewById<TextView>(R.id.tv_checkbox_rental).setTextColor(getmAct().resources.getColor(R.color.text_888888))
                        }
                        itemView.findViewById<LinearLayout>(R.id.ll_lp_check_rental).setOnClickListener(this@LpBravatecHeaderHolder)
                        itemView.findViewById<LinearLayout>(R.id.ll_lp_check_rental).visibility = View.VISIBLE
                    } else {

                        itemView.findViewById<LinearLayout>(R.id.ll_lp_check_delivery).tag = data
                        if (data.isChecked) {
                            itemView.findViewById<ImageView>(R.id.iv_checkbox_delivery).setImageResource(R.drawable.btn_checkbox_on)
                            itemView.findViewById<TextView>(R.id.tv_checkbox_delivery).setTextColor(getmAct().resources.getColor(R.color.text_222222))
                        } else {
                            itemView.findViewById<ImageView>(R.id.iv_checkbox_delivery).setImageResource(R.drawable.btn_checkbox_off)
                            itemView.findViewById<TextView>(R.id.tv_checkbox_delivery).setTextColor(getmAct().resources.getColor(R.color.text_888888))
                        }
                        itemView.findViewById<LinearLayout>(R.id.ll_lp_check_delivery).setOnClickListener(this@LpBravatecHeaderHolder)
                        itemView.findViewById<LinearLayout>(R.id.ll_lp_check_delivery).visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_lp_sortbar_listtype) {
            // The value flips between 1 and 2, and any other starting value becomes 1. The new
            // value is saved under a preference key chosen by getURLTYPE(): 0 uses the LP key and
            // anything else uses the SRP key.
            if(presenter!!.listType == 1){
                presenter!!.listType = 2
            }else{
                presenter!!.listType = 1
            }
            if(presenter!!.getURLTYPE() == 0) {
                (presenter!!.getmAct() as BaseListActivity).mShared.setValue("LpListTypeLinear", presenter!!.listType)
            }else{
                (presenter!!.getmAct() as BaseListActivity).mShared.setValue("SrpListTypeLinear", presenter!!.listType)
            }

            // The icon and the analytics event follow the new value. For example, a change from 2
            // to 1 shows the gallery icon and sends "list_list_view".
            if (presenter!!.listType != 2) {
                itemView.findViewById<ImageView>(R.id.iv_lp_sortbar_listtype).setImageResource(R.drawable.icon_view_gall)
                presenter!!.doEventTrackerFA("list_list_view")
            } else {
                itemView.findViewById<ImageView>(R.id.iv_lp_sortbar_listtype).setImageResource(R.drawable.icon_view_list)
                presenter!!.doEventTrackerFA("list_gallery_view")
            }
            // The activity is told about the change after the presenter and preferences already
            // hold the new listType.
            presenter!!.getmAct().setHeaderListTypeChange()

        } else if (v.id == R.id.frame_lp_sortbar_sortselect) {
            presenter!!.doEventTrackerFA("list_sort")
            val sortVo = LpSortDialog(presenter!!)
            val listener = object : LpSortDialog.onLpSortDialog {
                override fun getLpSortDialogData(vo: SortSelectCellVo) {
                    Utils.Print("LpListHeaderVo $vo")
                    // The chosen cell is copied into the presenter's existing sort object rather
                    // than replacing it. The label and the "sort" param both read from that
                    // object, so this copy must come first. pageChange(0) then reloads the list
                    // with the new sort.
                    presenter!!.getmSortSelectCellVo().copy(vo)
                    itemView.findViewById<TextView>(R.id.tv_lp_sortbar_sorttype).text = Utils.convertHtml(presenter!!.getmSortSelectCellVo().text)

                    presenter!!.setParams("sort", presenter!!.getmSortSelectCellVo().apikey)
                    presenter!!.pageChange(0)
                }
            }
            // The presenter's isSpecOpenExpectYN flag is passed to the dialog along with the
            // callback.
            sortVo.showSortDialog(listener, presenter!!.isSpecOpenExpectYN)
        } else if (v.id == R.id.iv_lp_optionbar_filter) {
            presenter!!.doEventTrackerFA("list_filter_detail")
            presenter?.apply {
                // For URL type 0 the filter screen depends on the category: showBravaTec(-1) for
                // the fashion case, otherwise the default type. Other URL types open bottom sheet
                // 5 when the FB list is empty and sheet 3 otherwise.
                if (getURLTYPE() == 0) {
                    if (isBravaTecFasionCate) {
                        showBravaTec(-1,)
                    } else {
                        showBravaTecDefaultType()
                    }
                } else {
                    if (drawFBPresenter.isFBListEmpty()) {
                        getmAct().showBottomSheet(5)
                    } else {
                        getmAct().showBottomSheet(3)
                    }
                }
            }
        } else if (v.id == R.id.ll_lp_check_rental || v.id == R.id.ll_lp_check_delivery) {
            // Only the two delivery rows reach this branch, and they get a listener only after
            // their tag is set to a FilterItem.
            var selectDeliverOption = v.tag as FilterModel.FilterItem
            presenter?.apply {
                for (data in mDeliveryType.items) {
                    // When a delivery item's type matches the tapped row's item, that item's
                    // checked flag is flipped and passed to setDeleveryOptionChk. The tracker
                    // event, "list_" plus the item code, fires only when the item becomes checked.
                    if (data.type == selectDeliverOption.type) {
                        selectDeliverOption.isChecked = !selectDeliverOption.isChecked
                        setDeleveryOptionChk(selectDeliverOption)
                        if (selectDeliverOption.isChecked)
                            (presenter!!.getmAct().application as ApplicationMinovo).doEventTrackerFA("lp", "list_" + selectDeliverOption.code)
                    }
                }
            }
        }
    }
}
