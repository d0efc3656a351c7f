/*
 * Shows the user's saved recent search keywords in a RecyclerView and lets them open, check, or
 * delete keywords. onCreateView builds the adapter and calls dataRefresh, which asks the hosting
 * ZzimMyActivity's presenter for this fragment's data; the result goes through OnDataReciever into
 * either setView or setEmptyView. Single deletes (OnItemClick) and bulk deletes (onClick on the
 * delete button) remove each keyword from DBHelper and from the adapter's list, then
 * setAdapterRefresh either resets edit mode or falls back to the empty view. Every method casts
 * context to ZzimMyActivity, so the fragment only works hosted there.
 */
package com.minovo.android.act.main.newzzim.frags

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.LpActivity
import com.minovo.android.act.main.SrpActivity
import com.minovo.android.act.main.newzzim.MyRecentHeaderController
import com.minovo.android.act.main.newzzim.MyRecentListAdapter
import com.minovo.android.act.main.newzzim.MyZzimVo
import com.minovo.android.act.main.newzzim.ZzimMyActivity
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.util.Utils
import com.minovo.android.util.db.DBHelper
import com.minovo.android.vo.FooterVo
import com.minovo.android.vo.MyItemEmptyVo
import com.minovo.android.vo.SearchVo

class MyRecentSearchFragment : BaseZzimFragment(), ZzimMyActivity.OnItemListener {

    /**
     * Backing list handed to the adapter; it is cleared and refilled in place on every load rather
     * than replaced.
     */
    var recyclerviewData = ArrayList<Any>()
    /**
     * Assigned in onCreateView; any handler that runs before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter : MyRecentListAdapter


    /**
     * Ignores requestCode and resultCode. Detaching and reattaching destroys and rebuilds the view
     * hierarchy, so onCreateView runs again and dataRefresh reloads the list.
     * commitAllowingStateLoss lets the commit go through even if state was already saved.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        fragmentManager?.let{ fragmentManager->
            fragmentManager?.beginTransaction()?.let{ fragmentTransaction ->
                fragmentTransaction?.detach(this)?.attach(this)?.commitAllowingStateLoss()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        root.findViewById<LinearLayout>(R.id.frame_editable).visibility = View.GONE
        mAdapter = MyRecentListAdapter(context as BaseActivity,this)
        // Must run before setAdapter in setView or setEmptyView, because RecyclerView refuses to
        // change stable-id mode once the adapter has observers.
        mAdapter!!.setHasStableIds(true)
        (context as ZzimMyActivity).setVisibleTopButton(View.GONE)
        (context as ZzimMyActivity).progressshow()
        dataRefresh()
        return root
    }

    fun dataRefresh(){
        recyclerviewData.clear()
        // A new header controller is created on every refresh and bound to goods_holder. Earlier
        // controllers are simply dropped.
        mHeaderController = MyRecentHeaderController(mAdapter!!, root.findViewById(R.id.goods_holder), this)
        mHeaderController!!.setRootViewVisible(View.GONE)
        mHeaderController!!.setFilterMode(MyZzimVo.MODE_EDITABLE)
        (context as ZzimMyActivity).mPresenter.getDataZzimFragment(ZzimMyActivity.MODE_MY_RECENTSEARCH_FRAGMENT)
    }


    /**
     * A null result means there is nothing to show. Any non-null value is assumed to be an
     * ArrayList and is cast without a check.
     */
    fun OnDataReciever(data: Any?) {
        if (data != null) {
            setView(data as ArrayList<Any>)
        } else {
            setEmptyView()
        }
    }

    fun setEmptyView() {

        (context as ZzimMyActivity).progressdismiss()
        mHeaderController!!.setRootViewVisible(View.GONE)
        mHeaderController!!.setFilterMode(MyZzimVo.MODE_EDITABLE)
        recyclerviewData.clear()
        // The list is an empty-state row followed by a footer, so the adapter always has something
        // to render.
        recyclerviewData.add(MyItemEmptyVo("최근 검색어가 없습니다.", "", R.drawable.icon_minovo_clock))
        recyclerviewData.add(FooterVo())
        mAdapter!!.setData(recyclerviewData)
        recylerView_interest_fragment!!.setAdapter(mAdapter)
        mAdapter!!.notifyDataSetChanged()
        (context as ZzimMyActivity).setVisibleTopButton(View.GONE)
    }



    fun setView(data: ArrayList<Any>) {
        (context as ZzimMyActivity).progressdismiss()
        mHeaderController!!.setRootViewVisible(View.VISIBLE)
        // The header count here is the raw size of the received list. Later, setAdapterRefresh
        // recounts only the SearchVo rows.
        setFilterHeader("", data.size, 1, false)
        recyclerviewData.clear()
        recyclerviewData.addAll(data)
        recylerView_interest_fragment!!.setAdapter(mAdapter)
        // The adapter receives its data inside the addFooter callback, after recyclerviewData may
        // have been extended.
        addFooter(recyclerviewData) {
            mAdapter!!.setData(recyclerviewData)
        }

        (activity as ZzimMyActivity).mTopbutton!!.setOnClickListener(View.OnClickListener {
            recylerView_interest_fragment!!.scrollToPosition(0)
            scrollY = 0
            it.visibility = View.INVISIBLE
        })


    }

    override fun OnBottomViewSelector(data: Any?) {

    }

    /**
     * 기능: 검색어 개별 삭제 시 확인 후 삭제
     */
    override fun OnItemClick(data: Any?) {
        // Clears the select-all state as soon as the row is tapped, before the user confirms or
        // cancels.
        mHeaderController!!.setAllCheck(false)
        val alert = AlertDialog.Builder(context)
        alert.setMessage("선택한 검색어를 삭제하시겠습니까?")
        alert.setNegativeButton("취소") { dialog, which ->

        }
        alert.setPositiveButton("확인") { dialog, which ->
            val vo = data as SearchVo
            var position = -1
            // The loop does not break, so position ends at the last matching row. For keywords [a,
            // b, a] and a tap on "a", position is 2 and only that row is removed.
            for (i in mAdapter.getData().withIndex()) {
                if (i.value is SearchVo) {
                    val mVo = i.value as SearchVo
                    if (mVo.keyword == vo.keyword) {
                        position = i.index
                    }
                }
            }
            // The DB delete runs even when no matching row is found in the adapter.
            DBHelper.getInstance(context).removeRecentSearched(vo)
            if (position > -1)
                mAdapter.getData().removeAt(position)
            var mApplication: ApplicationMinovo = (context as ZzimMyActivity).application as ApplicationMinovo
            mApplication.doEventTrackerFA("mylist_recent_keyword", "filter_list_del")
            // Recounts the remaining SearchVo rows; if none are left, this switches to the empty
            // view.
            setAdapterRefresh()

        }
        alert.show()
    }


    /**
     * Saves the tapped keyword again if saving is enabled, then opens either the category list or
     * the search results screen.
     */
    override fun OnItemSendingAction(data: Any?, mode: Int) {

        val vo = data as SearchVo


        // With the save toggle off (it defaults to true), the keyword is not saved but is still
        // opened.
        val isSaveToggleOn = (context as ZzimMyActivity).mShared.getBooleanValue("search_list_save_toggle", true)
        if (isSaveToggleOn) {
            val isSuccess = DBHelper.getInstance(context).addRecentSearched(vo)

            // A failed insert is only logged, and navigation still goes ahead.
            if (!isSuccess) {
                Utils.Print("최근 검색어 추가 실패")
            }
        }

        // A category counts only if something is left after trimming characters up to space. For
        // example, cate " " trims to "" and opens SrpActivity with the keyword alone.
        if (vo.cate != null && !vo.cate.isEmpty() && "" != vo.cate.trim { it <= ' ' }) {
            val intent = Intent(context, LpActivity::class.java)
            intent.putExtra("keyword", vo.keyword).putExtra("cate", vo.cate)
            (context as ZzimMyActivity).startActivityAddAnimation(intent, -1)
        }else {
            val intent = Intent(context, SrpActivity::class.java)
            intent.putExtra("keyword", vo.keyword)
            (context as ZzimMyActivity).startActivityAddAnimation(intent,  -1)
        }


        var mApplication: ApplicationMinovo = (context as ZzimMyActivity).application as ApplicationMinovo
        mApplication.doEventTrackerFA("mylist_recent_keyword", "list_product")

        // Creates the navigation list if it is missing; indexNavigation is reset to 0 only in that
        // case. The list is then emptied on every tap.
        if (ApplicationMinovo.arrNavigation == null) {
            ApplicationMinovo.arrNavigation =  ArrayList()
            ApplicationMinovo.indexNavigation = 0
        }
        ApplicationMinovo.arrNavigation.clear()

    }

    /**
     *
     * 기능: 검색어 개별 클릭 시
     *      : 전체 선택과 개별 클릭선택의 경우
     */
    override fun OnItemChecked(pickdata: Any?, position: Int, isChecked: Boolean) {
        // Rows are matched by keyword, so duplicate keywords toggle together.
        if (pickdata is SearchVo) {
            var mApplication: ApplicationMinovo = (context!! as ZzimMyActivity).application as ApplicationMinovo
            mApplication.doEventTrackerFA("mylist_recent_keyword", "filter_list_select")
            val searchData = mAdapter!!.getData().filterIsInstance(SearchVo::class.java)
            for (item in searchData){
                if (item.keyword == pickdata.keyword) {
                    item.isChecked = isChecked
                }
            }
            // Posting the notify defers it to a later message-loop turn instead of running it
            // inside the current callback.
            recylerView_interest_fragment!!.post(Runnable { mAdapter!!.notifyDataSetChanged() })
            // Enables or disables the header button depending on whether at least one row is
            // checked.
            mHeaderController!!.setBtnBackgroundCtrl(mAdapter!!.ischeckedAtLeastOne())

        } else if (pickdata is MyZzimVo.FilterHeader) {
            var mApplication: ApplicationMinovo = (context!! as ZzimMyActivity).application as ApplicationMinovo
            mApplication.doEventTrackerFA("mylist_recent_keyword", "filter_edit_allselect")
            val searchData = mAdapter!!.getData().filterIsInstance(SearchVo::class.java)
            for (item in searchData){
                item.isChecked = isChecked
            }

            recylerView_interest_fragment!!.post(Runnable { mAdapter!!.notifyDataSetChanged() })
            mHeaderController!!.setAllCheck(isChecked)
        }
    }

    /**
     * Removes the last row whose keyword matches from the adapter list only. The DB delete and the
     * refresh are left to the caller.
     */
    fun removeData(vo: SearchVo) {
        var position = -1
        for (i in mAdapter.getData().withIndex()) {
            if (i.value is SearchVo) {
                val mVo = i.value as SearchVo
                if (mVo.keyword == vo.keyword) {
                    position = i.index
                }
            }
        }
        if (position > -1)
            mAdapter.getData().removeAt(position)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_edit //편집버튼
            -> {
                var mApplication: ApplicationMinovo = (context!! as ZzimMyActivity).application as ApplicationMinovo
                mApplication.doEventTrackerFA("mylist_recent_keyword", "filter_edit")
                // Enters delete mode, and the adapter shows its per-row controls.
                mHeaderController!!.setFilterMode(MyZzimVo.MODE_DELETE)

                mAdapter.isViewCtrlVisible = true
                mAdapter.notifyDataSetChanged()
            }
            R.id.btn_cancel // 완료버튼
            -> {
                var mApplication: ApplicationMinovo = (context!! as ZzimMyActivity).application as ApplicationMinovo
                mApplication.doEventTrackerFA("mylist_recent_keyword", "filter_edit_cancel")
                mHeaderController!!.setFilterMode(MyZzimVo.MODE_EDITABLE)

                mAdapter.isViewCtrlVisible = false

                // Only the rows returned by getSelectList are unchecked here, before the
                // select-all box is cleared.
                val searchData = mAdapter!!.getSelectList().filterIsInstance(SearchVo::class.java)
                for (item in searchData){
                    item.isChecked = false
                }


                mHeaderController!!.setAllCheck(false)
                mAdapter.notifyDataSetChanged()
            }
            R.id.btn_zzim_delete // 삭제버튼
            -> {
                var mApplication: ApplicationMinovo = (context!! as ZzimMyActivity).application as ApplicationMinovo
                mApplication.doEventTrackerFA("mylist_recent_keyword", "filter_edit_del")
                val alert = AlertDialog.Builder(context)
                alert.setMessage("선택한 검색어를 삭제하시겠습니까?")
                alert.setNegativeButton("취소") { dialog, which ->

                }
                alert.setPositiveButton("확인") { dialog, which ->
                    val selectedList: MutableList<Any> = java.util.ArrayList()
                    // Loops over a copy, so removals that removeData makes to the adapter's data
                    // do not affect the iteration.
                    selectedList.addAll(mAdapter.getSelectList())
                    // With nothing selected, an alert is shown; setAdapterRefresh below still runs
                    // and leaves edit mode.
                    if (selectedList.isEmpty()) { mAdapter.showNonSelectedGoodsAlert()
                    }else {
                        for (item in selectedList) {
                            if (item is SearchVo) {
                                val vo = item
                                // Each selected keyword is removed from the DB first, then from
                                // the list.
                                DBHelper.getInstance(context).removeRecentSearched(vo)
                                removeData(vo)
                            }
                        }
                    }

                    setAdapterRefresh()
                }
                alert.show()
            }
        }
    }

    /**
     * 기능: 삭제를 진행하였을때 adapter를 재정비
     */
    fun setAdapterRefresh() {

        // Only SearchVo rows count; the footer and any other rows are ignored.
        val searchData = mAdapter!!.getData().filterIsInstance(SearchVo::class.java)

        if (searchData.isNotEmpty()) {
            mHeaderController!!.setFilterMode(MyZzimVo.MODE_EDITABLE)
            mAdapter.isViewCtrlVisible = false

            val selectData = mAdapter!!.getSelectList().filterIsInstance(SearchVo::class.java)
            for (item in selectData){
                item.isChecked = false
            }

            // The header count is recomputed from the rows that remain after the deletion.
            mHeaderController!!.setHeaderCount(mAdapter.getData().filterIsInstance(SearchVo::class.java).size)
            mHeaderController!!.setAllCheck(false)
            mAdapter.notifyDataSetChanged()
        } else {
            // Once no keywords remain, the list is rebuilt as the empty state and the header is
            // hidden.
            setEmptyView()
        }

    }

    override fun onDataChange(data: Any?) {

    }

}
