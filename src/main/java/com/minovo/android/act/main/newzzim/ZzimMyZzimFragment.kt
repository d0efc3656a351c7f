/*
 * Shows the zzim goods as a date-grouped list inside ZzimMyActivity, with category and folder
 * filters and an edit mode for deleting. dataRefresh asks the activity's presenter for data. A
 * JSONObject passed to OnDataReciever goes to setView, which parses every goods into mAllZzimData,
 * tags each with a category group id, builds the adapter's filter groups and shows the all-folders
 * list; anything else shows one empty placeholder. Picking a group in the activity's bottom sheet
 * rebuilds recyclerviewData through getDataArray, and check, delete and tap events come back
 * through the ZzimMyActivity.OnItemListener methods. The host must be ZzimMyActivity, since almost
 * every method casts context or activity to it.
 */
package com.minovo.android.act.main.newzzim

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.PushListActivity
import com.minovo.android.act.main.VipActivity
import com.minovo.android.act.main.minprice.MinpriceSettingActivity
import com.minovo.android.act.main.mygoods.DaeDaeCategory
import com.minovo.android.act.main.mygoods.ZzimFolder
import com.minovo.android.act.main.mygoods.ZzimGroupListViewLayout
import com.minovo.android.extend.BaseRecyclerFragment
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.listener.OnComplete
import com.minovo.android.util.Cons
import com.minovo.android.util.SharedPrefManager
import com.minovo.android.util.Utils
import com.minovo.android.util.ZzimListData
import com.minovo.android.util.db.DataBaseUse
import com.minovo.android.util.retrofit.ApiHelper
import com.minovo.android.util.retrofit.RxJava2ApiCallBack
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper
import com.minovo.android.util.retrofit.interfaces.MinovoApiService
import com.minovo.android.vo.MyItemEmptyVo
import com.minovo.android.vo.RecentDBVo
import com.minovo.android.vo.ZzimJsonVo
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.json.JSONArray
import org.json.JSONObject

class ZzimMyZzimFragment :BaseRecyclerFragment(),  ZzimMyActivity.OnItemListener {
    lateinit var recylerView: RecyclerView
    lateinit var root: View
    lateinit var frame_bottom_sheet_bg: FrameLayout
    lateinit var zzimMyHeader: ZzimMyHeaderController

    lateinit var mAdapter: ZzimMyAdapter

    /**
     * Every goods from the last setView, before any filter; getDataArray and the group counts read
     * it, and removeData drops deleted goods from it.
     */
    var mAllZzimData: ArrayList<ZzimJsonVo> = arrayListOf()
    /**
     * The rows handed to the adapter: date headers and goods, or the empty placeholder, plus at
     * most one footer JSONArray that addFooter appends later.
     */
    var recyclerviewData: ArrayList<Any> = arrayListOf()

    /**
     * One header object reused by every setFilterHeader call, so the header controller is always
     * given the same instance.
     */
    var header: MyZzimVo.FilterHeader = MyZzimVo.FilterHeader()

    /**
     * Group ids of the two all entries; getDataArray treats either one as no filter, while a
     * category's id is its index times 100.
     */
    val GROUPID_FOLDERALL = "전체폴더"
    val GROUPID_CATEGORYALL = "전체카테고리"
    private var folderBottomViewHolder: ZzimGroupListViewLayout? = null

    override fun onRefresh() {
        // Reloads the list (a detach and attach in one transaction no longer recreates the view).
        dataRefresh()
    }

    /**
     * Request and result codes are ignored; any returning activity, including
     * MinpriceSettingActivity started with REFRESH_MINPRICEALARM, reloads the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        dataRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        arguments?.let {
        }
        root = inflater.inflate(R.layout.frag_new_zzim, container, false)
        recylerView = root.findViewById<RecyclerView>(R.id.recycler_view)
        recylerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Keeps up to 20 off-screen rows bound, so scrolling back to them does not rebind.
        recylerView.setItemViewCacheSize(20)

        recylerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // ScrollY sums every dy, so it stays the distance from the top only while jumps
                // reset it, as the top button in setView does.
                ScrollY += dy
                if (ScrollY == 0) {
                    (activity as ZzimMyActivity).mTopbutton!!.visibility = View.INVISIBLE
                } else {
                    if ((activity as ZzimMyActivity).mTopbutton!!.visibility!=View.VISIBLE) {
                        (activity as ZzimMyActivity).mTopbutton!!.visibility = View.VISIBLE
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }

        })

        mAdapter = ZzimMyAdapter(context as BaseActivity, this)

        // Stable ids let RecyclerView keep rows matched by id across setData and notify calls.
        mAdapter.setHasStableIds(true)

        val itemAnimator = recylerView.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            // With change animations off, a checkbox toggle redraws its row in place instead of
            // cross-fading it.
            itemAnimator.supportsChangeAnimations = false
        }


        // The bottom sheet and its dimmed background belong to the activity; this fragment only
        // binds them and listens for a pick.
        frame_bottom_sheet_bg = (activity as ZzimMyActivity).frameBottomSheetBG
        folderBottomViewHolder = (activity as ZzimMyActivity).zzimGroupLauyout
        folderBottomViewHolder!!.setOnGroupChangeListener(object :
            ZzimGroupListViewLayout.OnGroupChangeListener {
            override fun onChange(group: MyZzimGroup.ZzimGroup, position: Int) {
                // set title data
                recylerView.stopScroll()
                folderBottomViewHolder!!.hideBottomSheet()
                // In category mode the picked group fills the first title and the folder side
                // falls back to entry 0, the all-folders entry; in folder mode it is the other way
                // round. If a group list is empty, get(0) throws before recyclerviewData is
                // cleared, and the catch leaves the old rows shown.
                try {
                    setSelectorChange(group)
                    if (mAdapter.groupMode == ZzimMyPresenter.MODE_CATEGORY) {
                        setFilterHeader(
                            group.group_selector_name,
                            mAdapter.mZzimGroup.folderList.get(0).group_selector_name,
                            ZzimMyPresenter.MODE_CATEGORY,
                            false
                        )
                    } else {
                        setFilterHeader(
                            mAdapter.mZzimGroup.categoryList.get(0).group_selector_name,
                            group.group_selector_name,
                            ZzimMyPresenter.MODE_FOLDER,
                            false
                        )
                    }

                    // set datas
                    recyclerviewData.clear()
                    recyclerviewData.addAll(getDataArray(group.group_id))

                    // Date headers exist only when at least one goods passed the filter, so the
                    // edit button is shown only then.
                    val dateVos = recyclerviewData.filterIsInstance<MyZzimVo.DateVo>()
                    if (dateVos.size > 0) {
                        zzimMyHeader.setEditBtnVisible(View.VISIBLE)
                    } else {
                        zzimMyHeader.setEditBtnVisible(View.GONE)
                    }
                    mAdapter.setCheckVisible(false)
                    mAdapter.setCurrentGroup(group)
                    mAdapter.setData(recyclerviewData) // the picked group's goods, as setView hands them on
                    recylerView.adapter = mAdapter
                    addFooter()
                    recylerView.scrollToPosition(0)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })

        (context as ZzimMyActivity).setVisibleTopButton(View.GONE)
        (context as ZzimMyActivity).progressshow()
        ((context as ZzimMyActivity).application as ApplicationMinovo).doTracker(context as ZzimMyActivity, "zzim_my")
        // The first load runs here, after mAdapter exists, because dataRefresh passes it to the
        // header controller.
        dataRefresh()
        return root
    }

    /**
     * Each refresh builds a new header controller and so also leaves delete mode; setFilterMode
     * goes through zzimMyHeader, so it must come after the assignment.
     */
    fun dataRefresh() {
        mAllZzimData.clear()
        zzimMyHeader = ZzimMyHeaderController(mAdapter, root.findViewById(R.id.goods_holder), this)
        zzimMyHeader.setRootViewVisible(View.GONE)
        setFilterMode(MyZzimVo.MODE_EDITABLE)
        (context as ZzimMyActivity).mPresenter.getData(ZzimMyActivity.MODE_MY_ZZIM_FRAGMENT)
    }

    /**
     * Replaces every row with one placeholder; addFooter is still called, but its callback sees
     * the placeholder first and adds no footer.
     */
    fun setEmptyView() {
        (context as ZzimMyActivity).progressdismiss()
        recyclerviewData.clear()
        zzimMyHeader.setEditBtnVisible(View.GONE)
        zzimMyHeader.setRootViewVisible(View.GONE)
        recyclerviewData.add(MyItemEmptyVo("찜 상품이 없습니다.", "", R.drawable.icon_minovo_zzim))
        addFooter()
        mAdapter.setData(recyclerviewData)
        recylerView.adapter = mAdapter
        (context as ZzimMyActivity).setVisibleTopButton(View.GONE)
    }

    fun setView(pageData: JSONObject) {
        (context as ZzimMyActivity).progressdismiss()
        mAllZzimData.clear()
        zzimMyHeader.setRootViewVisible(View.VISIBLE)
        val strTotalCount = pageData.optString("myGoodsAllTotalCnt")
        val mCategoryList = (context as ZzimMyActivity).mPresenter.mCategoryList
        // optString returns an empty string for a missing key, so a missing, blank or zero total
        // count all end in the empty view.
        if (strTotalCount.trim().isEmpty() || strTotalCount.trim().equals("0")) {
            setEmptyView()
            return
        }


        val jam = JsonParser()
        // The org.json array is serialized again and read with Gson's JsonParser so each element
        // can be mapped to ZzimJsonVo; the trim strips leading and trailing characters up to the
        // space code.
        val arr = jam.parse(pageData.getJSONArray("goodsList").toString().trim { it <= ' ' }).asJsonArray
        for (index in 0 until arr.size()) {
            val vo = Gson().fromJson(arr.get(index), ZzimJsonVo::class.java)
            val gsonCate = vo.ca_lcode
            if (!mCategoryList.isNullOrEmpty()) {
                // The first category whose data text contains the goods' ca_lcode wins; goods with
                // no match keep strDDcate and strDDIndex as Gson left them, so no category group
                // holds them.
                val cateCode = mCategoryList.firstOrNull { it.data.toString().contains(gsonCate) }
                cateCode?.let {
                    vo.strDDcate = cateCode.dd_name
                    // A category index of "3" gives the goods the group id "300", the same id
                    // setZzimGroup gives that category.
                    vo.strDDIndex = getCategoryGroupId(cateCode.index!!)
                }
            }
            mAllZzimData.add(vo)
        }

        // Without folderList the groups of an earlier load stay in the adapter; setFilterHeader
        // below reads entry 0 of both lists, so they must have been filled at least once.
        if (pageData.has("folderList")) {
            setZzimGroup(pageData.getJSONArray("folderList"), mCategoryList, 0)
        }
        recyclerviewData.clear()
        // A fresh load always opens in category mode on the all-folders list.
        setFilterHeader(
            mAdapter.mZzimGroup.categoryList[0].group_selector_name,
            mAdapter.mZzimGroup.folderList[0].group_selector_name,
            ZzimMyPresenter.MODE_CATEGORY,
            false
        )
        recyclerviewData.addAll(getDataArray(GROUPID_FOLDERALL))
        mAdapter.setData(recyclerviewData) // the goods show even when no footer ad comes (addFooter sets the data only with one)
        addFooter()
        recylerView.adapter = mAdapter
        (activity as ZzimMyActivity).mTopbutton!!.setOnClickListener(object :
            View.OnClickListener {
            // The top button jumps to the first row and resets ScrollY, so the scroll listener
            // counts from zero again.
            override fun onClick(v: View) {
                recylerView.scrollToPosition(0)
                ScrollY = 0
                v.visibility = View.INVISIBLE
            }

        })
    }


    /**
     * Rebuilds the adapter's filter groups from mAllZzimData and the server folders. Each list
     * starts with its all entry marked selected, which is what index 0 means elsewhere. Example:
     * with 5 goods, 2 of them in category index "1", the category list holds the all entry with
     * count 5, then id "100" with count "2". Folder counts come from mFolderCnt, not from
     * mAllZzimData. An exception is only printed, and the lists keep what was added before it.
     */
    private fun setZzimGroup(
        folderList: JSONArray,
        cateList: ArrayList<DaeDaeCategory>,
        selectIndex: Int
    ) {
        try {
            mAdapter.mZzimGroup.categoryList.clear()
            mAdapter.mZzimGroup.folderList.clear()
            mAdapter.mZzimMoveFolderGroup.folderList.clear()
            mAdapter.setDataAllSize = mAllZzimData.size

            // 전체 카테고리 삽입
            mAdapter.mZzimGroup.categoryList.add(
                MyZzimGroup.ZzimGroup(
                    GROUPID_CATEGORYALL,
                    "전체(${mAllZzimData.size})",
                    "전체(${mAllZzimData.size})",
                    "${mAllZzimData.size}",
                    true
                )
            )

            for ((_, zzimGroup) in cateList.withIndex()) {
                val cateCount = getGoodsListWithGoupId(getCategoryGroupId(zzimGroup.index!!)).size
                // Every category entry starts unselected; setSelectorChange marks the picked one
                // later.
                zzimGroup.isSelected = false
                mAdapter.mZzimGroup.categoryList.add(
                    MyZzimGroup.ZzimGroup(
                        getCategoryGroupId(zzimGroup.index!!),
                        zzimGroup.dd_name,
                        zzimGroup.dd_name,
                        cateCount.toString(),
                        zzimGroup.isSelected
                    )
                )
            }
            mAdapter.mZzimGroup.folderList.add(
                MyZzimGroup.ZzimGroup(
                    GROUPID_FOLDERALL,
                    "전체폴더(${mAllZzimData.size})",
                    "폴더선택",
                    "${mAllZzimData.size}", true
                )
            )
            for (index in 0 until folderList.length()) {
                val folder =
                    Gson().fromJson(
                        folderList.getJSONObject(index).toString(),
                        ZzimFolder::class.java
                    )
                folder.isSelected = false
                // Each folder also goes, as parsed, into the move-folder group.
                mAdapter.mZzimMoveFolderGroup.folderList.add(folder)
                mAdapter.mZzimGroup.folderList.add(
                    MyZzimGroup.ZzimGroup(
                        folder.mFolderId,
                        folder.mFolderName,
                        folder.mFolderName,
                        folder.mFolderCnt,
                        folder.isSelected
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Matches on the category id only; folder membership plays no part in these counts.
     */
    fun getGoodsListWithGoupId(groupId: String): List<ZzimJsonVo> {
        return mAllZzimData.filter { it.strDDIndex==groupId }
    }

    /**
     * Builds the rows for one group id and records it as the adapter's current group. Either all
     * id keeps every goods; any other id keeps goods whose category id or folder_id equals it.
     * Goods are sorted by date descending, so equal dates sit together and each date gets one
     * header. Example: dates B, A, B with B later give header B, goods, goods, header A, goods. An
     * empty result is a single placeholder row.
     */
    fun getDataArray(groupid: String): ArrayList<Any> {
        mAdapter.currentGroupId = groupid
        var filterData: ArrayList<ZzimJsonVo> = arrayListOf()
        if (groupid == GROUPID_FOLDERALL || groupid == GROUPID_CATEGORYALL) {
            filterData.addAll(mAllZzimData)
        } else {
            mAllZzimData.forEachIndexed { index, zzimJsonVo ->
                if (zzimJsonVo.strDDIndex == groupid) filterData.add(zzimJsonVo)
                if (zzimJsonVo.folder_id == groupid) filterData.add(zzimJsonVo)
            }
        }
        val dataList = arrayListOf<Any>()
        val dateList = arrayListOf<String>()
        if (filterData.isEmpty()) {
            dataList.add(MyItemEmptyVo("찜 상품이 없습니다.", "", R.drawable.icon_minovo_zzim))
        } else {
            if (filterData.size > 1) {
                filterData.sortByDescending { it.date }
            }

            // a date header precedes the first item of each date
            filterData.forEach {
                if (!dateList.contains(it.date)) {
                    dateList.add(it.date)
                    dataList.add(MyZzimVo.DateVo(it.date, false, false))
                }
                dataList.add(it)
            }

        }
        return dataList
    }

    override fun showErrorPage() {
        TODO("Not yet implemented")
    }

    /**
     * Mode 0 opens MinpriceSettingActivity for a goods, mode 1 the alarm list page, mode 2 the
     * goods itself; other modes do nothing.
     */
    override fun OnItemSendingAction(data: Any?, mode: Int) {
        when (mode) {
            0 -> {
                if (data is ZzimJsonVo) {
                    ((context as ZzimMyActivity).application as ApplicationMinovo).doEventTrackerFA(
                        "myenuri_zzim_my",
                        "list_minprice"
                    )
                    val i = Intent(context, MinpriceSettingActivity::class.java)
                    i.putExtra("ZZIMINFO", data as Parcelable)
                    // Started for a result, so onActivityResult reloads the list on return.
                    startActivityForResult(i, Cons.REFRESH_MINPRICEALARM)
                }
            }
            1 -> {
                ((context as ZzimMyActivity).application as ApplicationMinovo).doEventTrackerFA(
                    "myenuri_zzim_my",
                    "list_alarmbox"
                )
                val intent = Intent(
                    context,
                    PushListActivity::class.java
                )
                // The page URL carries the token as t1 and the value from Utils.getPD as pd.
                val url =
                    Cons.PUSH_PERSONAL_URL + "?t1=" + Utils.getTokenValue(context as BaseActivity) + "&pd=" + Utils.getPD(
                        context as BaseActivity,
                        SharedPrefManager.getInstance(context),
                        SharedPrefManager.getInstance(context).getIDValue()
                    )
                intent.putExtra("url", url)
                intent.putExtra("title", "최저가 알림")
                intent.addFlags(Cons.FLAGSET_VIP)
                startActivity(intent)
            }
            2 -> {
                if (data is ZzimJsonVo) {
                    val mDataBase = DataBaseUse.getInstance(context)

                    val vo = data
                    // Goods with a model number are recorded in the recent list under "G:" and
                    // open in VipActivity at once; the others need a server lookup by pl number,
                    // with any "P:" prefix removed, before anything is recorded or opened.
                    if (!Utils.isEmpty0(vo.modelno)) {
                        ((context as ZzimMyActivity).application as ApplicationMinovo).doEventTrackerFA(
                            "myenuri_zzim_my",
                            "list_product"
                        )
                        mDataBase.insertRecent(
                            RecentDBVo(
                                vo.modelnm,
                                "G:" + vo.modelno,
                                vo.middleImageUrl,
                                Cons.VIP_URL + "?modelno=" + vo.modelno
                            )
                        )
                        val intent = Intent(
                            context,
                            VipActivity::class.java
                        )
                        intent.putExtra(
                            "url",
                            Cons.VIP_URL + "?modelno=" + vo.modelno
                        )
                        intent.addFlags(Cons.FLAGSET_VIP)
                        startActivity(intent)
                    } else {
                        ((context as ZzimMyActivity).application as ApplicationMinovo).doEventTrackerFA(
                            "myenuri_zzim_my",
                            "list_plitem"
                        )
                        RxJava2ApiCallHelper.call(
                            ApiHelper.getInstance(context).getService(
                                MinovoApiService::class.java,
                                false
                            ).getStringResponse(
                                Cons.GET_PLNO_INFO + vo.p_pl_no.replace(
                                    "P:", ""
                                ) + "&ver=" + ((context as ZzimMyActivity).application as ApplicationMinovo).ver + "&os=aos"
                            ),
                            object : RxJava2ApiCallBack<String> {
                                override fun onSuccess(s: String) {
                                    try {
                                        // A reply that arrives after the activity is finishing
                                        // records and opens nothing. Parse errors are dropped
                                        // silently; a failed call shows a short notice.
                                        if ((context as ZzimMyActivity) != null && !(context as ZzimMyActivity).isFinishing) {
                                            val obj = JSONObject(s)
                                            mDataBase.insertRecent(
                                                RecentDBVo(
                                                    vo.modelnm,
                                                    "P:" + vo.p_pl_no,
                                                    vo.middleImageUrl,
                                                    Utils.getServerChange(
                                                        obj.optString("url")
                                                    )
                                                )
                                            )
                                            // The reply's pl_no, shop_code and ca_code go to
                                            // clickout before the reply's URL is loaded through
                                            // the activity.
                                            Utils.clickout(
                                                context as ZzimMyActivity,
                                                Utils.getData(
                                                    obj,
                                                    "pl_no"
                                                ),
                                                Utils.getData(
                                                    obj,
                                                    "shop_code"
                                                ), "", Utils.getData(obj, "ca_code")
                                            )
                                            (context as ZzimMyActivity).shouldOverrideUrlLoading(
                                                null,
                                                Utils.getServerChange(obj.optString("url")),
                                                null
                                            )
                                        }
                                    } catch (e: Exception) {
                                    }
                                }

                                override fun onFailed(throwable: Throwable) {
                                    context?.let { Toast.makeText(it, "상품 정보를 불러오지 못했습니다.", Toast.LENGTH_SHORT).show() }
                                }

                            })
                    }
                }
            }
        }
    }

    /**
     * Keeps the check states of goods and date headers in step. Goods are matched by p_pl_no when
     * the picked one has no model number, else by modelno, so every copy of the same goods in the
     * list follows it. Unchecking a goods also unchecks its date header; checking one never checks
     * the header.
     */
    override fun OnItemChecked(pickdata: Any?, position: Int, ischeck: Boolean) {
        var dateCheckerIndex = 0
        when (pickdata) {
            is ZzimJsonVo -> {
                mAdapter.getData().filterIsInstance<ZzimJsonVo>().forEachIndexed { index, it ->
                    it.apply {
                        if (Utils.isEmpty0((pickdata as ZzimJsonVo).modelno)) {
                            if (it.p_pl_no == (pickdata as ZzimJsonVo).p_pl_no) {
                                isChecked = ischeck
                            }
                        } else {
                            if (it.modelno == (pickdata as ZzimJsonVo).modelno) {
                                isChecked = ischeck
                            }
                        }

                    }
                }
                if (!ischeck) {
                    mAdapter.getData().filterIsInstance<MyZzimVo.DateVo>().forEachIndexed { index, it ->
                        if (it.date == (pickdata as ZzimJsonVo).date) {
                            // This is the header's index among date headers only, not its adapter
                            // position.
                            dateCheckerIndex = index
                            it.isChecked = ischeck
                        }
                    }
                }
                // Posting moves the notify out of the current frame's work, since RecyclerView
                // throws when notified while it computes a layout or scrolls.
                recylerView.post(object : Runnable {
                    override fun run() {
                        if (dateCheckerIndex > 0) {
                            mAdapter.notifyItemRangeChanged(
                                dateCheckerIndex,
                                dateCheckerIndex + mAdapter.getMyDataPosition(pickdata) + 1
                            )
                        } else {
                            mAdapter.notifyItemChanged(mAdapter.getMyDataPosition(pickdata))
                        }
                    }

                })
                zzimMyHeader.setAllCheck(ischeck)
            }
            is MyZzimVo.FilterHeader -> {
                ((context as ZzimMyActivity).application as ApplicationMinovo).doEventTrackerFA(
                    "myenuri_zzim_my",
                    "filter_edit_allselect"
                )
                // The header's all-check sets every date header and goods in the adapter, then
                // redraws all rows.
                mAdapter.getData().forEach {
                    if (it is MyZzimVo.DateVo) {
                        it.isChecked = ischeck
                    } else if (it is ZzimJsonVo) {
                        it.isChecked = ischeck
                    }
                }
                recylerView.post(object : Runnable {
                    override fun run() {
                        mAdapter.notifyDataSetChanged()
                    }

                })
            }
            is MyZzimVo.DateVo -> {
                ((context as ZzimMyActivity).application as ApplicationMinovo).doEventTrackerFA(
                    "myenuri_zzim_my",
                    "filter_edit_dayselect"
                )
                // count starts at 1 for the header and grows by one per goods of that date, so two
                // goods give 3.
                var count = 1
                mAdapter.getData().filterIsInstance<MyZzimVo.DateVo>().forEachIndexed { index, it ->
                    if (it.date == (pickdata as MyZzimVo.DateVo).date) {
                        it.isChecked = ischeck
                    }
                }
                mAdapter.getData().filterIsInstance<ZzimJsonVo>().forEachIndexed { index, it ->
                    if (it.date == (pickdata as MyZzimVo.DateVo).date) {
                        it.isChecked = ischeck
                        count++
                    }
                }
                recylerView.post(object : Runnable {
                    override fun run() {
                        // The range starts at the tapped header's adapter position.
                        mAdapter.notifyItemRangeChanged(position, count + position)
                    }

                })
                zzimMyHeader.setAllCheck(ischeck)
            }
        }
    }

    override fun OnItemClick(data: Any?) {

    }

    override fun onClick(view: View?) {

        when (view!!.id) {
            R.id.btn_zzim_delete -> {
                //선택한 상품 삭제버튼 클릭시

                ((context as ZzimMyActivity).application as ApplicationMinovo).doEventTrackerFA(
                    "myenuri_zzim_my",
                    "filter_edit_del"
                )
                val builder = AlertDialog.Builder(context)
                builder.setMessage("선택한 상품을 삭제하시겠습니까?")
                    .setNegativeButton("취소", { dialog, _ -> dialog.dismiss() })
                    .setPositiveButton("확인",
                        object : DialogInterface.OnClickListener {
                            override fun onClick(di: DialogInterface, i: Int) {
                                val list = ArrayList<Any>()
                                list.addAll(mAdapter.getSelectList())
                                // Confirming with nothing checked only shows the adapter's
                                // no-selection alert.
                                if (list.isNullOrEmpty()) {
                                    mAdapter.showNonSelectedGoodsAlert()
                                } else {
                                    var modelList = ""
                                    var plnoList = ""
                                    // Every goods adds one entry to both lists, so the n-th model
                                    // number and the n-th pl number belong to the same goods.
                                    // Example: model numbers 11 and 22 build ",11,22", which
                                    // becomes "11,22" below.
                                    for (g in list) {
                                        if (g is ZzimJsonVo) {
                                            modelList += "," + g.modelno
                                            plnoList += "," + g.p_pl_no
                                        }
                                    }

                                    if (!TextUtils.isEmpty(modelList)) {
                                        // Only the leading comma is removed.
                                        modelList = modelList.replaceFirst(",".toRegex(), "")
                                    }
                                    if (!TextUtils.isEmpty(plnoList)) {
                                        plnoList = plnoList.replaceFirst(",".toRegex(), "")
                                    }

                                    // Both lists go in one call with false as the first argument;
                                    // the local rows are removed right after it returns.
                                    ZzimListData.getInstance(context as BaseActivity)
                                        .toggleZzimListData(false, modelList, plnoList, null)

                                    for (vo in list) {
                                        if (vo is ZzimJsonVo) {
                                            removeData(vo)
                                        }
                                    }
                                    // One refresh after all removals, or a full reload when no
                                    // goods row is left.
                                    setAdapterRefresh()

                                }
                            }
                        })
                builder.show()

            }

            R.id.btn_edit -> {
                ((context as ZzimMyActivity).application as ApplicationMinovo).doEventTrackerFA(
                    "myenuri_zzim_my",
                    "filter_edit"
                )
                // Edit switches the header to delete mode and shows the row controls.
                setFilterMode(MyZzimVo.MODE_DELETE)
                mAdapter.isViewCtrlVisible = true
                mAdapter.notifyDataSetChanged()
            }
            R.id.btn_cancel -> {
                ((context as ZzimMyActivity).application as ApplicationMinovo).doEventTrackerFA(
                    "myenuri_zzim_my",
                    "filter_edit_cancel"
                )
                // Cancel returns to the plain mode, hides the row controls and clears the check on
                // every row getSelectList returns, then the header's all-check.
                setFilterMode(MyZzimVo.MODE_EDITABLE)
                mAdapter.isViewCtrlVisible = false
                mAdapter.getSelectList().forEach {
                    if (it is ZzimJsonVo) {
                        it.isChecked = false
                    } else if (it is MyZzimVo.DateVo) {
                        it.isChecked = false
                    }
                }
                zzimMyHeader.setAllCheck(false)
                mAdapter.notifyDataSetChanged()
            }
            R.id.ll_delete -> {
                ((context as ZzimMyActivity).application as ApplicationMinovo).doEventTrackerFA(
                    "myenuri_zzim_my",
                    "list_del"
                )
                // The row's tag carries its goods; a tag of another type makes this cast throw.
                val data = view.tag as ZzimJsonVo
                //삭제 버튼 클릭시
                val builder = AlertDialog.Builder(context)
                builder.setMessage("선택한 상품을 삭제하시겠습니까?")
                    .setNegativeButton("취소", { dialog, _ -> dialog.dismiss() })
                    .setPositiveButton("확인",
                        object : DialogInterface.OnClickListener {
                            override fun onClick(di: DialogInterface, i: Int) {
                                if (data is ZzimJsonVo) {

                                    ZzimListData.getInstance(context as BaseActivity)
                                        .toggleZzimListData(
                                            false,
                                            (data as ZzimJsonVo).modelno,
                                            (data as ZzimJsonVo).p_pl_no,
                                            null
                                        )

                                    removeData((data as ZzimJsonVo))
                                    setAdapterRefresh()

                                }
                            }
                        })
                builder.show()
            }
        }

    }

    /**
     * Removes the adapter's own instance matching vo from the shown rows and from mAllZzimData,
     * then drops that date's header once no goods of the date is left. Example: deleting the only
     * goods dated B also removes header B. Group counts from setZzimGroup are not recomputed.
     */
    fun removeData(vo: ZzimJsonVo) {
        var tmpdata = mAdapter.getMyZzimData(vo)
        mAdapter.getData().remove(tmpdata)//지우고
        mAllZzimData.remove(tmpdata as ZzimJsonVo)
        var count =
            mAdapter.getData().filterIsInstance<ZzimJsonVo>()
                .filter { it.date == (tmpdata as ZzimJsonVo).date }.size
        // drop the date header once no item of that date is left
        if (count == 0) {
            val countdate =
                mAdapter.getData().filterIsInstance<MyZzimVo.DateVo>()
                    .firstOrNull { it.date == (tmpdata as ZzimJsonVo).date }
            mAdapter.getData().remove(countdate as MyZzimVo.DateVo)
        }
    }

    /**
     * It checks only the shown rows, so emptying the current group starts a full reload through
     * dataRefresh even when other groups still hold goods.
     */
    fun setAdapterRefresh() {
        if (mAdapter.getData().filterIsInstance<ZzimJsonVo>().size > 0) {
            mAdapter.notifyDataSetChanged()
        } else {
            mAdapter.dataClear()
            dataRefresh()
        }
    }

    /**
     * Tracks which filter opened the sheet, stores the mode when data is an Int, and binds the
     * sheet to the current groups before showing it over its background.
     */
    override fun OnBottomViewSelector(data: Any?) {
        //새로 바텀뷰 열거임
        if (data == ZzimMyPresenter.MODE_CATEGORY) {
            ((context as ZzimMyActivity).application as ApplicationMinovo).doEventTrackerFA(
                "myenuri_zzim_my",
                "filter_cate"
            )
        } else {
            ((context as ZzimMyActivity).application as ApplicationMinovo).doEventTrackerFA(
                "myenuri_zzim_my",
                "filter_folder"
            )
        }
        frame_bottom_sheet_bg.visibility = View.VISIBLE
        if (data is Int) {
            mAdapter.groupMode = data
        }
        folderBottomViewHolder!!.onBind(mAdapter.mZzimGroup, mAdapter.groupMode)
        folderBottomViewHolder!!.showBottomSheet()
    }

    override fun onDataChange(data: Any?) {
        dataRefresh()
    }

    /**
     * A JSONObject goes to setView; null or any other value shows the empty view.
     */
    fun OnDataReciever(data: Any?) {
        if (data != null && data is JSONObject) {
            setView(data)
        } else {
            setEmptyView()
        }
    }


    fun getFilterHeader(): MyZzimVo.FilterHeader {
        return header
    }

    fun setFilterMode(global_mode: Int) {
        zzimMyHeader.setFilterMode(global_mode)
    }

    /**
     * Writes both titles and the all-check flag into the shared header, then initializes the
     * header controller with it again.
     */
    fun setFilterHeader(
        title1: String,
        title2: String,
        f_mode: Int,
        ischeck: Boolean
    ) {
        getFilterHeader().selectortitle_1 = title1
        getFilterHeader().selectortitle_2 = title2
        getFilterHeader().isAllcheck = ischeck
        zzimMyHeader.initialize(getFilterHeader())
    }


    /**
     * Turns a category index into its group id: "3" gives "300". A non-numeric index throws
     * NumberFormatException.
     */
    fun getCategoryGroupId(index: String): String {
        return (index.toInt() * 100).toString()
    }

    /**
     * Marks the picked group in the current mode's list and resets the other list to its entry 0,
     * the all entry; picking category "300" selects it and leaves only the all-folders entry
     * selected on the folder side.
     */
    fun setSelectorChange(group: MyZzimGroup.ZzimGroup) {
        if (mAdapter.groupMode == ZzimMyPresenter.MODE_CATEGORY) {
            for (x in mAdapter.mZzimGroup.categoryList) {
                x.set_select(x.group_id == group.group_id)
            }
            for (y in mAdapter.mZzimGroup.folderList.withIndex()) {
                y.value.apply {
                    set_select(y.index == 0)
                }
            }
        } else {
            for (y in mAdapter.mZzimGroup.categoryList.withIndex()) {
                y.value.apply {
                    set_select(y.index == 0)
                }
            }
            for (x in mAdapter.mZzimGroup.folderList) {
                x.set_select(x.group_id == group.group_id)
            }
        }
    }

    /**
     * Asks the activity for footer ads; the callback may run after the rows are already shown.
     */
    fun addFooter() {
        (context as BaseActivity).getFooterADWithCompleteNull(object : OnComplete<JSONArray> {
            override fun OnComplete(data: JSONArray?) {
                if (data != null && data.length() > 0) {
                    // Footer rows are added as one nested list element, and only when the list has
                    // real content; a list starting with the empty placeholder gets no footer.
                    if (recyclerviewData.size > 0 && !(recyclerviewData.get(0) is MyItemEmptyVo)) {
                        recyclerviewData.add(data)
                        // Setting the data again is what makes the adapter show the new footer
                        // row.
                        mAdapter.setData(recyclerviewData)
                    }

                }
            }

        })


    }
}
