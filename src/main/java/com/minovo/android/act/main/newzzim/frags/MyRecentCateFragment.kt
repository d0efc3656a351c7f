/*
 * Shows the user's recently viewed categories in a list and lets them open one or delete one or
 * many, keeping the stored RecentCate rows in step. onCreateView builds the adapter and calls
 * dataRefresh, which resets the header and asks the host activity's presenter for data. The list
 * is then filled by setView or setEmptyView, depending on what OnDataReciever is given. Edit mode
 * (btn_edit, btn_cancel, btn_zzim_delete) and per-row checks change the pinned flag on RecentCate
 * items. After every delete, setAdapterRefresh brings the header and adapter back in line.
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
import com.minovo.android.act.main.newzzim.MyRecentHeaderController
import com.minovo.android.act.main.newzzim.MyRecentListAdapter
import com.minovo.android.act.main.newzzim.MyZzimVo
import app.entity.RecentCate
import com.minovo.android.db.room.database.RecentCategoryDatabase
import com.minovo.android.act.main.newzzim.ZzimMyActivity
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.vo.FooterVo
import com.minovo.android.vo.MyItemEmptyVo

class MyRecentCateFragment : BaseZzimFragment(),
    ZzimMyActivity.OnItemListener{

    /**
     * Built in onCreateView before dataRefresh runs, so any earlier use throws an
     * uninitialized-property error.
     */
    lateinit var mAdapter: MyRecentListAdapter
    /**
     * The list the adapter displays, passed in through setData. It is cleared and refilled on each
     * load, so rows from a previous load never remain.
     */
    var recyclerviewData = ArrayList<Any>()

    /**
     * Detaching and reattaching runs onCreateView again, which calls dataRefresh, so the list is
     * reloaded after the returned activity closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Detach and reattach this fragment so its view is rebuilt
        fragmentManager?.beginTransaction()?.detach(this)?.attach(this)
            ?.commitAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Called first, because root is read on the following lines.
        super.onCreateView(inflater, container, savedInstanceState)

        root.findViewById<LinearLayout>(R.id.frame_editable).visibility = View.GONE

        mAdapter = MyRecentListAdapter(context as BaseActivity, this)
        // Stable ids let the adapter keep rows matched across the frequent notifyDataSetChanged
        // calls.
        mAdapter.setHasStableIds(true)

        (context as ZzimMyActivity).setVisibleTopButton(View.GONE)
        (context as ZzimMyActivity).progressshow()

        // Only requests data. Rows appear when OnDataReciever passes a result to setView or
        // setEmptyView.
        dataRefresh()

        return root
    }

    fun dataRefresh() {
        recyclerviewData.clear()

        // A new header controller is bound to goods_holder on every refresh, replacing any earlier
        // one.
        mHeaderController = (MyRecentHeaderController(
            mAdapter, root.findViewById(R.id.goods_holder), this)
        )
        // Hidden and left in editable mode until data arrives. setView makes it visible again.
        mHeaderController.setRootViewVisible(View.GONE)
        mHeaderController.setFilterMode(MyZzimVo.MODE_EDITABLE)

        (context as ZzimMyActivity).mPresenter.getDataZzimFragment(ZzimMyActivity.MODE_MY_RECENTCATE_FRAGMENT)
    }

    /**
     * Replaces the list with exactly two rows, the empty-state message and a footer, and hides the
     * header.
     */
    fun setEmptyView() {
        (context as ZzimMyActivity).progressdismiss()
        mHeaderController.setRootViewVisible(View.GONE)
        mHeaderController.setFilterMode(MyZzimVo.MODE_EDITABLE)
        recyclerviewData.clear()
        recyclerviewData.apply {
            add(
                MyItemEmptyVo(
                    "최근 본 카테고리가 없습니다.",
                    "",
                    R.drawable.icon_minovo_clock
                )
            )
            add(FooterVo())
        }
        mAdapter.setData(recyclerviewData)
        // The adapter is attached here too, because this path can run without setView ever having
        // run.
        recylerView_interest_fragment.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
        (context as ZzimMyActivity).setVisibleTopButton(View.GONE)
    }

    /**
     * A null result shows the empty state. A non-null one is cast unchecked to ArrayList<Any>. An
     * empty list still goes to setView, not setEmptyView.
     */
    fun OnDataReciever(data: Any?) {
        if(data !=null) {
            data as ArrayList<Any>
            setView(data)
        }
        else {
            setEmptyView()
        }
    }

    fun setView(data: ArrayList<Any>) {
        (context as ZzimMyActivity).progressdismiss()
        mHeaderController.setRootViewVisible(View.VISIBLE)
        // The count passed is the size of the received list, taken before the footer is added.
        setFilterHeader("",data.size,1,false)

        recyclerviewData.clear()
        recyclerviewData.addAll(data)

        recylerView_interest_fragment.adapter = mAdapter
        // The adapter only gets the list inside this callback, after the footer has been appended.
        addFooter(recyclerviewData
        ) {
            mAdapter.setData(recyclerviewData)
        }

        (activity as ZzimMyActivity).mTopbutton!!.setOnClickListener {
            // Scrolls to the top, resets scrollY and hides the button. Each setView call installs
            // a new listener.
            recylerView_interest_fragment.scrollToPosition(0)
            scrollY = 0
            it.visibility = View.INVISIBLE
        }
    }

    /**
     * Runs after a delete or cancel. If no RecentCate rows remain, only the empty state is
     * shown. Otherwise edit mode ends, every selection is cleared and the count is recalculated.
     * For example, 3 categories with 1 deleted gives a header count of 2.
     */
    fun setAdapterRefresh() {
        // Only RecentCate rows count, so a list that holds just the footer counts as empty.
        val isempty = mAdapter.getData().filterIsInstance<RecentCate>().isEmpty()

        if (isempty == false) {
            mHeaderController.setFilterMode(MyZzimVo.MODE_EDITABLE)
            mAdapter.isViewCtrlVisible = false
            mAdapter.getSelectList().forEach lit@{
                if (it is RecentCate) {
                    it.pinned = false
                }
            }
            mHeaderController.setHeaderCount(mAdapter.getData().filterIsInstance<RecentCate>().size)
            mHeaderController.setAllCheck(false)
            mAdapter.notifyDataSetChanged()
        } else {
            setEmptyView()
        }
    }

    override fun onDataChange(data: Any?) {

    }

    /**
     * Deletes a single row after confirmation. Cancel does nothing. The row is removed from the
     * adapter list first, then from the database, and setAdapterRefresh updates the header and the
     * view.
     */
    override fun OnItemClick(o: Any?) {
        mHeaderController.setAllCheck(false)

        val builder = AlertDialog.Builder(context)
        builder.setMessage("선택한 카테고리를 삭제하시겠습니까?")
        builder.setNegativeButton("취소") { dialog, id ->

        }
        builder.setPositiveButton("확인") { dialog, id ->
            val vo = o as RecentCate
            // -1 means no row was found. If several rows share a catecode, the last match wins and
            // only that one row is removed.
            var index = -1
            mAdapter.getData().forEachIndexed { i, it ->
                if (it is RecentCate && it.catecode == vo.catecode) {
                    index = i
                }
            }
            if (index > -1) {
                mAdapter.getData().removeAt(index)
            }

            RecentCategoryDatabase.getDatabase(context as ZzimMyActivity).getCategoryDao().deleteRecentCategory(vo)
            (((context as ZzimMyActivity).application) as ApplicationMinovo).doEventTrackerFA("mylist_recent_category", "filter_list_del")
            setAdapterRefresh()
        }
        builder.show()
    }

    override fun OnBottomViewSelector(data: Any?) {

    }

    /**
     * A row with a null catecode is ignored. Otherwise LpActivity opens with the catecode in the
     * "cate" extra.
     */
    override fun OnItemSendingAction(data: Any?, mode: Int) {
        val vo = data as RecentCate
        val cate = vo.catecode
        if(cate!=null) {
            (((context as ZzimMyActivity).application) as ApplicationMinovo).doEventTrackerFA("mylist_recent_category", "list_product")
            var intent = Intent(context, LpActivity::class.java)
            intent.putExtra("cate", cate)
            (context as ZzimMyActivity).startActivityAddAnimation(intent, -1)
        }
    }

    /**
     * A row check updates every row with the same catecode. A FilterHeader check selects or clears
     * every RecentCate row.
     */
    override fun OnItemChecked(pickdata: Any?, position: Int, isChecked: Boolean) {
        if (pickdata is RecentCate) {

            (((context as ZzimMyActivity).application) as ApplicationMinovo).doEventTrackerFA("mylist_recent_category", "filter_list_select")

            mAdapter.getData().filterIsInstance<RecentCate>().forEach {
                if (it.catecode == pickdata.catecode) {
                    it.pinned = isChecked
                }
            }

            // Posted so the refresh runs after the current RecyclerView pass rather than during
            // it.
            recylerView_interest_fragment.post { mAdapter.notifyDataSetChanged() }
            // The delete button's look depends on whether at least one row is checked.
            mHeaderController.setBtnBackgroundCtrl(mAdapter.ischeckedAtLeastOne())
        } else if (pickdata is MyZzimVo.FilterHeader) {
            (((context as ZzimMyActivity).application) as ApplicationMinovo).doEventTrackerFA("mylist_recent_category", "filter_edit_allselect")
            mAdapter.getData().filterIsInstance<RecentCate>().forEach {
                    it.pinned = isChecked
            }
            recylerView_interest_fragment.post { mAdapter.notifyDataSetChanged() }
            mHeaderController.setAllCheck(isChecked)
        }
    }

    /**
     * Handles the three edit buttons: cancel leaves delete mode and unchecks the selection, edit
     * shows the row controls, delete removes the checked rows.
     */
    override fun onClick(v: View?) {
        when(v!!.id) {
            R.id.btn_cancel -> {
                (((context as ZzimMyActivity).application) as ApplicationMinovo).doEventTrackerFA("mylist_recent_category", "filter_edit_cancel")
                // Same reset as in setAdapterRefresh, but the header count is left as it is.
                mHeaderController.setFilterMode(MyZzimVo.MODE_EDITABLE)
                mAdapter.isViewCtrlVisible = false
                mAdapter.getSelectList().forEach {
                    if (it is RecentCate) {
                        it.pinned = false
                    }
                }
                mHeaderController.setAllCheck(false)
                mAdapter.notifyDataSetChanged()
            }
            R.id.btn_edit -> {
                (((context as ZzimMyActivity).application) as ApplicationMinovo).doEventTrackerFA("mylist_recent_category", "filter_edit")
                mHeaderController.setFilterMode(MyZzimVo.MODE_DELETE)
                mAdapter.isViewCtrlVisible = true
                mAdapter.notifyDataSetChanged()
            }
            R.id.btn_zzim_delete -> {
                (((context as ZzimMyActivity).application) as ApplicationMinovo).doEventTrackerFA("mylist_recent_category", "filter_edit_del")
                var builder = AlertDialog.Builder(context)
                builder.setMessage("선택한 카테고리를 삭제하시겠습니까?")
                builder.setNegativeButton("취소", { dialog, id ->

                })
                builder.setPositiveButton("확인", { dialog, id ->

                    var tmp = ArrayList<Any>()
                    // Copied first because removeData shrinks the adapter list while this loop
                    // runs.
                    tmp.addAll(mAdapter.getSelectList())

                    if(tmp.isEmpty()) {
                        // If nothing is selected, an alert is shown. setAdapterRefresh below still
                        // runs, so edit mode ends anyway.
                        mAdapter.showNonSelectedGoodsAlert()
                    }
                    else {
                        tmp.forEach() {
                            if (it is RecentCate) {
                                RecentCategoryDatabase.getDatabase(context as ZzimMyActivity).getCategoryDao().deleteRecentCategory(it)
                                removeData(it)
                            }
                        }
                    }
                    // Runs after the loop, so the header count reflects all deletions at once. For
                    // example, 5 rows with 2 checked gives 3.
                    setAdapterRefresh()
                })
                builder.show()
            }
        }
    }

    /**
     * Removes one adapter row whose catecode matches. With duplicates, only the last match is
     * removed. Leaves the database and the view to the caller.
     */
    fun removeData(vo:RecentCate) {
        var index = -1
        mAdapter.getData().forEachIndexed { i, it ->

            if (it is RecentCate && it.catecode == vo.catecode) {
                index = i
            }
        }
        if(index>-1) {
            mAdapter.getData().removeAt(index)
        }
    }

}
