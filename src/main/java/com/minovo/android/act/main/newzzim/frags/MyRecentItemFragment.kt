/*
 * Shows the recently viewed goods list inside ZzimMyActivity, and every cast of context to that
 * activity fails under any other host. onCreateView builds the adapter and asks the activity's
 * presenter for data. OnDataReciever then shows either an empty placeholder or the rows plus a
 * footer. Header buttons switch between editable and delete modes. Deletions remove entries from
 * the local database with delRecent, then from the adapter's list, and setAdapterRefresh then
 * clears selection or falls back to the empty view. Tapping a row stores it again in the recent
 * table and opens it by one of three routes, chosen by which identifier it carries.
 */
package com.minovo.android.act.main.newzzim.frags

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.fragment.app.FragmentTransaction

import com.minovo.android.AppLog
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.VipActivity
import com.minovo.android.act.main.mygoods.MyItemWrapper
import com.minovo.android.act.main.newzzim.MyRecentHeaderController
import com.minovo.android.act.main.newzzim.MyRecentListAdapter
import com.minovo.android.act.main.newzzim.MyZzimVo
import com.minovo.android.act.main.newzzim.ZzimMyActivity
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.util.Cons
import com.minovo.android.util.Utils
import com.minovo.android.util.db.DataBaseUse
import com.minovo.android.util.retrofit.ApiHelper
import com.minovo.android.util.retrofit.RxJava2ApiCallBack
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper
import com.minovo.android.util.retrofit.interfaces.MinovoApiService
import com.minovo.android.vo.FooterVo
import com.minovo.android.vo.MyItemEmptyVo
import com.minovo.android.vo.RecentDBVo

import org.json.JSONObject

class MyRecentItemFragment : BaseZzimFragment(), ZzimMyActivity.OnItemListener {
    /**
     * Created in onCreateView before dataRefresh runs; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: MyRecentListAdapter
    /**
     * The list given to the adapter through setData; it is cleared and refilled by the empty view
     * and by each data load.
     */
    var recyclerviewData = arrayListOf<Any>()

    // Detach and re-attach the fragment so its view is rebuilt
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        fragmentManager?.let {
            var ft: FragmentTransaction? = fragmentManager?.beginTransaction()
            // Any result, whatever its codes, rebuilds the view; attach runs onCreateView again,
            // which calls dataRefresh and reloads. commitAllowingStateLoss lets this commit go
            // through even after the activity state was saved.
            ft?.detach(this)?.attach(this)?.commitAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        root.findViewById<LinearLayout>(R.id.frame_editable).visibility = View.GONE
        mAdapter = MyRecentListAdapter(context as BaseActivity, this)
        // Stable ids must be set before the adapter is attached to a RecyclerView; that happens
        // later, in setEmptyView or setView.
        mAdapter.setHasStableIds(true)
        (context as ZzimMyActivity).setVisibleTopButton(View.GONE)
        (context as ZzimMyActivity).progressshow()
        // The progress shown above is dismissed only by setEmptyView or setView, once data or its
        // absence arrives.
        dataRefresh()
        Utils.sendBigLog(context as ZzimMyActivity, "A00008")
        return root
    }

    fun dataRefresh() {
        recyclerviewData.clear()
        // A new header controller is bound on every refresh; it stays hidden in editable mode
        // until data arrives.
        mHeaderController = MyRecentHeaderController(mAdapter, root.findViewById<LinearLayout>(R.id.goods_holder), this)
        mHeaderController.setRootViewVisible(View.GONE)
        mHeaderController.setFilterMode(MyZzimVo.MODE_EDITABLE)
        (context as ZzimMyActivity).mPresenter.getDataZzimFragment(ZzimMyActivity.MODE_MY_RECENTITEM_FRAGMENT)
    }

    fun setEmptyView() {
        (context as ZzimMyActivity).progressdismiss()
        mHeaderController.setRootViewVisible(View.GONE)
        mHeaderController.setFilterMode(MyZzimVo.MODE_EDITABLE)
        recyclerviewData.clear()
        // Placeholder row followed by a footer, so the list is never empty even with no history.
        recyclerviewData.add(MyItemEmptyVo("최근 본 상품이 없습니다.", "", R.drawable.icon_minovo_clock))
        recyclerviewData.add(FooterVo())
        mAdapter.setData(recyclerviewData)
        recylerView_interest_fragment.adapter = mAdapter
        (context as ZzimMyActivity).setVisibleTopButton(View.GONE)
    }

    fun OnDataReciever(data: Any?) {
        // Null means nothing to show; any other value is cast unchecked to ArrayList<Any>.
        if (data == null){
            setEmptyView()
        } else {
            setView(data as ArrayList<Any>)
        }
    }

    fun setView(data: ArrayList<Any>) {
        (context as ZzimMyActivity).progressdismiss()
        mHeaderController.setRootViewVisible(View.VISIBLE)
        // Passes the count of loaded rows, taken before the footer is added.
        setFilterHeader("", data.size, 1, false)
        recyclerviewData.clear()
        recyclerviewData.addAll(data)
        recylerView_interest_fragment.adapter = mAdapter
        // setData runs inside the callback given to addFooter, after the footer is in
        // recyclerviewData.
        addFooter(recyclerviewData,{
            mAdapter.setData(recyclerviewData)
        })
        (activity as ZzimMyActivity).mTopbutton!!.setOnClickListener {
            (recylerView_interest_fragment.scrollToPosition(0))
            // Resets the tracked scroll offset to match the jump to position 0, then hides the
            // button until it is shown again elsewhere.
            scrollY = 0
            it.setVisibility(View.INVISIBLE)
        }
    }

    override fun OnItemClick(o: Any?) {
        AppLog.e("-- onItemClick > $o")
    }

    override fun onClick(v: View?) {
        // A null view throws here.
        when (v!!.id) {
            R.id.btn_edit -> {
                ((context as ZzimMyActivity).application as ApplicationMinovo).doEventTrackerFA("mylist_recent_product", "filter_edit")
                // Delete mode shows the per-row selection controls on the next redraw.
                mHeaderController.setFilterMode(MyZzimVo.MODE_DELETE)
                (mAdapter).isViewCtrlVisible = true
                mAdapter.notifyDataSetChanged()
            }
            R.id.btn_cancel -> {
                ((context as ZzimMyActivity).application as ApplicationMinovo).doEventTrackerFA("mylist_recent_product", "filter_edit_cancel")
                mHeaderController.setFilterMode(MyZzimVo.MODE_EDITABLE)
                mAdapter.isViewCtrlVisible = false
                // Cancelling clears every selected row and the header all-check, so nothing stays
                // selected for a later edit.
                mAdapter.getSelectList().forEach { m ->
                    if (m is MyItemWrapper) {
                        (m).isChecked = false
                    }
                }
                mHeaderController.setAllCheck(false)
                mAdapter.notifyDataSetChanged()
            }
            R.id.btn_list_del -> {
                ((context as ZzimMyActivity).application as ApplicationMinovo).doEventTrackerFA("mylist_recent_product", "filter_list_del")
                val builder = AlertDialog.Builder(context)
                builder.setMessage("선택한 상품을 삭제하시겠습니까?")
                builder.setNegativeButton("취소") { dialog, which -> }
                builder.setPositiveButton("확인") { dialog, which ->
                    if (v.tag != null) {
                        val deleteData: MyItemWrapper = v.tag as MyItemWrapper
                        // The database entry is removed by its code first, then the row leaves the
                        // adapter, then the header and selection are reset.
                        DataBaseUse.getInstance(context).delRecent(deleteData.mRecentVo.code);
                        removeData(deleteData);
                        setAdapterRefresh();
                    }
                }
                builder.show()
            }
            R.id.btn_zzim_delete -> {
                ((context as ZzimMyActivity).application as ApplicationMinovo).doEventTrackerFA("mylist_recent_product", "filter_edit_del")
                val builder = AlertDialog.Builder(context)
                builder.setMessage("선택한 상품을 삭제하시겠습니까?")
                builder.setNegativeButton("취소") { dialog, which -> }
                builder.setPositiveButton("확인") { dialog, which ->
                    val deleteData = arrayListOf<Any>()
                    deleteData.addAll(mAdapter.getSelectList())
                    // Confirming with no selection only shows an alert and deletes nothing.
                    if (deleteData.isEmpty()) {
                        mAdapter.showNonSelectedGoodsAlert()
                    } else {
                        // First pass deletes the database entries; the second removes the same
                        // rows from the adapter's list.
                        deleteData.forEach {
                            if (it is MyItemWrapper) {
                                DataBaseUse.getInstance(context).delRecent(it.mRecentVo.code)
                            }
                        }
                        deleteData.forEach {
                           removeData(it as MyItemWrapper)
                        }
                        setAdapterRefresh()
                    }
                }
                builder.show()
            }
        }
    }

    override fun OnItemSendingAction(data: Any?, mode: Int) {
        ((context as ZzimMyActivity).application as ApplicationMinovo).doEventTrackerFA("mylist_recent_product", "list_product")
        val _data = data as MyItemWrapper
        // Route choice: modelNo set opens the VIP screen; else mksp_model_no set loads url1; else
        // the PL info is fetched.
        if (!Utils.isEmpty0(_data.modelNo)) {
            // The row is stored under a prefixed key, e.g. modelNo 123 gives key G:123 and URL
            // VIP_URL?modelno=123.
            DataBaseUse.getInstance(context).insertRecent(RecentDBVo(_data.modelName, "G:" + _data.modelNo, _data.imageUrl, Cons.VIP_URL + "?modelno=" + _data.modelNo))
            val `is` = Intent(activity, VipActivity::class.java)
            `is`.putExtra("url", Cons.VIP_URL + "?modelno=" + _data.modelNo)
            `is`.addFlags(Cons.FLAGSET_VIP)
            (context as ZzimMyActivity).startActivityAddAnimation(`is`, 602)
        } else {
            if (_data.mksp_model_no.isNotEmpty()){
                DataBaseUse.getInstance(context).insertRecent(RecentDBVo(_data.modelName, "M:" + _data.mksp_model_no, _data.imageUrl, _data.mRecentVo.jsonData.url1))
                (context as ZzimMyActivity).shouldOverrideUrlLoading(null,_data.mRecentVo.jsonData.url1,null)
            } else {
                val apiService = ApiHelper.getInstance(context).getService(MinovoApiService::class.java, false)
                // The P: prefix is stripped for the query, e.g. plNo P:55 sends 55 followed by
                // &ver=<app ver>&os=aos.
                val call = apiService.getStringResponse(Cons.GET_PLNO_INFO + _data.plNo.replace("P:", "") + "&ver=" + ((context as ZzimMyActivity).application as ApplicationMinovo).ver + "&os=aos")
                RxJava2ApiCallHelper.call(call, object : RxJava2ApiCallBack<String?> {
                    override fun onSuccess(s: String?) {
                        try {
                            val zzimActivity = context as ZzimMyActivity
                            // No work once the activity is finishing; JSON parse errors and cast
                            // failures are swallowed by the empty catch.
                            if (!zzimActivity.isFinishing()) {
                                val plnOJson = JSONObject(s)
                                // The URL from the response is converted with getServerChange both
                                // for storage and for loading below.
                                DataBaseUse.getInstance(context).insertRecent(RecentDBVo(_data.modelName,"P:" + _data.plNo, _data.imageUrl, Utils.getServerChange(plnOJson.optString("url"))))
                                Utils.clickout(zzimActivity, Utils.getData(plnOJson, "pl_no"), Utils.getData(plnOJson, "shop_code"), "", Utils.getData(plnOJson, "ca_code"))
                                zzimActivity.shouldOverrideUrlLoading(null, Utils.getServerChange(plnOJson.optString("url")), null)
                            }
                        } catch (e: Exception) {
                        }
                    }

                    override fun onFailed(throwable: Throwable) {
                        // The toast is shown only while the fragment still has a context.
                        context?.let { Toast.makeText(it, "상품 정보를 불러오지 못했습니다.", Toast.LENGTH_SHORT).show() }
                    }
                })
            }
        }
    }

    override fun OnItemChecked(pickdata: Any?, position: Int, isChecked: Boolean) {
        if (pickdata is MyItemWrapper) {

            // Rows are matched on the picked item's strongest id: modelNo, else plNo, else
            // mksp_model_no. Every row sharing that id gets the same checked state.
            mAdapter.getData().filterIsInstance<MyItemWrapper>().forEach {

                if (Utils.isEmpty0((pickdata).modelNo)) {
                    if(Utils.isEmpty0((pickdata).plNo)) {
                        if(it.mksp_model_no.equals((pickdata).mksp_model_no)){
                            it.isChecked = isChecked
                        }

                    }else{
                        if(it.plNo.equals((pickdata).plNo)){
                            it.isChecked = isChecked
                        }
                    }
                } else {
                    if(it.modelNo.equals((pickdata).modelNo)){
                        it.isChecked = isChecked
                    }
                }
            }


            // Posting defers the redraw to the view's message queue, so it runs after the current
            // callback returns.
            recylerView_interest_fragment.post(Runnable { mAdapter.notifyDataSetChanged() })
            // The header buttons reflect whether at least one row is still checked.
            mHeaderController.setBtnBackgroundCtrl(mAdapter.ischeckedAtLeastOne())
            ((context as ZzimMyActivity).application as ApplicationMinovo).doEventTrackerFA("mylist_recent_product", "filter_list_select")
        } else if (pickdata is MyZzimVo.FilterHeader) {
            ((context as ZzimMyActivity).application as ApplicationMinovo).doEventTrackerFA("mylist_recent_product", "filter_edit_allselect")
            // A header pick applies the all-check state to every row.
            mAdapter.getData().filterIsInstance<MyItemWrapper>().forEach {
                    it.isChecked = isChecked
            }
            recylerView_interest_fragment.post(Runnable { mAdapter.notifyDataSetChanged() })
            mHeaderController.setAllCheck(isChecked)
        }
    }

    fun removeData(vo: MyItemWrapper) {
        var removePosition = -1
        // The whole list is scanned and the last match wins. If two rows share name, modelNo and
        // plNo, only the later index is removed.
        mAdapter.getData().forEachIndexed { position, myItem ->
            if(myItem is MyItemWrapper) {
                if (myItem.modelName.equals(vo.modelName)
                    && (myItem).modelNo.equals(vo.modelNo)
                    && (myItem).plNo.equals(vo.plNo)
                ) removePosition = position
            }
        }
        // -1 means no match, so the list is left unchanged.
        if (removePosition > -1) {
            mAdapter.getData().removeAt(removePosition)
        }

    }

    fun setAdapterRefresh() {
        // Only MyItemWrapper rows count, so a list holding just the footer falls back to the empty
        // view.
        if (mAdapter.getData().filterIsInstance<MyItemWrapper>().size > 0) {
            mHeaderController.setFilterMode(MyZzimVo.MODE_EDITABLE)
            mAdapter.isViewCtrlVisible = false
            mAdapter.getSelectList().forEach { m ->
                if (m is MyItemWrapper) {
                    m.isChecked = false
                }
            }
            // The header count is recomputed from the remaining rows, e.g. 5 rows with 2 deleted
            // shows 3.
            mHeaderController.setHeaderCount(mAdapter.getData().filterIsInstance<MyItemWrapper>().size)
            mHeaderController.setAllCheck(false)
            mAdapter.notifyDataSetChanged()
        } else {
            setEmptyView()
        }
    }

    /**
     * Neither callback needs handling here, so both are left empty.
     */
    override fun onDataChange(data: Any?) {}
    override fun OnBottomViewSelector(data: Any?) {}
}
