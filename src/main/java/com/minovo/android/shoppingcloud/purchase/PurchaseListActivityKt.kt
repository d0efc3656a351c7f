/*
 * Shows the signed-in user's purchase history as a list, with four status tabs, a month picker in
 * a bottom sheet, an edit mode for bulk deletion and a button that returns to the top of the list.
 * onCreate builds the tabs, then creates a PurchaseListPresenter only when a login is found;
 * otherwise it finishes. setView, setSummaryView, updateView and errToastShow put the presenter's
 * data and totals on screen. Tab changes, month picks and row deletes all send a filter key or a
 * result back to mPresenter. Delete subscriptions go into compositeDisposable, which onPause
 * clears.
 */
package com.minovo.android.shoppingcloud.purchase

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.browser.utils.TokenManager
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.shoppingcloud.PurchaseDatabase
import com.minovo.android.shoppingcloud.data.PurchaseDetailDate
import com.minovo.android.shoppingcloud.data.PurchaseInfo
import com.minovo.android.util.SharedPrefManager
import com.minovo.android.util.Utils
import com.minovo.android.util.behavior.FixAppBarLayoutBehavior
import com.minovo.android.util.db.DataBaseUse
import com.minovo.android.views.DefaultBottomView
import com.google.android.material.tabs.TabLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_shoda.*

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 구매 리스트
 */
class PurchaseListActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener, PurchaseAdapter.OnBottomViewListener {

    /**
     * Created in setView, so it stays null until then; updateView and errToastShow use ?. and do
     * nothing to the list before it exists.
     */
    var adapter: PurchaseAdapter? = null
    /**
     * Set only when a login is found in onCreate. setView, the edit buttons and the month picker
     * use !! on it and throw if it is null.
     */
    var mPresenter: PurchaseListPresenter? = null
    /**
     * Collects the delete subscriptions made in onListener. onPause calls clear, not dispose, so
     * the container still accepts new subscriptions after the activity resumes.
     */
    var compositeDisposable = CompositeDisposable()
    /**
     * onListener casts this value back to PurchaseListActivityKt, so it must stay the activity
     * itself.
     */
    var context: Context = this
    var arr = ArrayList<Any>()

    /**
     * Back closes the month sheet first when its dimmed background is showing, by calling
     * hideBottomSheet with 300. Only when the sheet is not showing does back leave the screen.
     */
    override fun onBackPressed() {
        if(frame_bottom_sheet_bg.visibility == View.VISIBLE){
            bottom_view_holder.hideBottomSheet(300)
        }else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shoda)
        tv_title.text = "나의 쇼핑내역"
        // setTabbar registers the tab listener only after all tabs are added. The first tab is
        // selected while it is added, so no filter refresh runs for it; the first load comes from
        // presenter.init.
        setTabbar()
        //toolbar fix 처리
        var params = appbarlayout?.getLayoutParams() as CoordinatorLayout.LayoutParams
        var appBarLayoutBehaviour = FixAppBarLayoutBehavior()
        params.setBehavior(appBarLayoutBehaviour)

        btn_back.setOnClickListener {
            finish()
        }
        btn_back2.visibility = View.VISIBLE
        btn_back2.setOnClickListener {
            finish()
        }
        ll_monthselector.setOnClickListener {
            // The sheet opens only when the presenter has at least one month. The current label is
            // passed in so that the matching entry is shown as checked.
            val selectorList = mPresenter?.getSelectorList()!!
            if (selectorList.size > 0) {
                onBottomViewVisible(selectorList, tv_select_month.text as String)
            }
        }
        tv_select_month.setText(settingdatetext())
        // A login counts as present when the token manager reports it or when the boolean
        // preference "L" is true.
        if(TokenManager.getInstance(context as BaseActivity).isLogin || SharedPrefManager.getInstance(this.context).getBooleanValue("L")) {
            setLoadingVisible(View.VISIBLE)
            // The presenter gets this activity and the user value from the stored token.
            // mPresenter is assigned before init runs.
            val presenter = PurchaseListPresenter(
                this@PurchaseListActivityKt, DataBaseUse.getInstance(this.context).readToken().getmUserIdMD5()
            )
            mPresenter = presenter
            presenter.init()
        }else{
            // finish does not stop onCreate, so the bottom sheet and scroll setup below still run.
            finish()
        }

        settingBottomView()
        if(bottom_view_holder != null){
            bottom_view_holder.hideBottomSheetforFinishing()
        }


        btn_common_top.visibility = View.GONE
        btn_common_top.setOnClickListener {
            btn_common_top.visibility = View.GONE
            recycler_view.scrollToPosition(0)
            // The offset is reset here to match the list, which is now at the top.
            scrollY = 0
        }
        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Utils.Print("newState $newState")
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // scrollY is read from the list itself, so it tracks the offset from the top. The top
                // button shows whenever that offset is non-zero.
                scrollY = recyclerView.computeVerticalScrollOffset()
                if (scrollY == 0) {
                    btn_common_top.visibility = View.GONE
                }
                else {
                    if( btn_common_top.visibility != View.VISIBLE){
                        btn_common_top.visibility = View.VISIBLE
                    }
                }



                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    private fun settingBottomView(){
        // The sheet is linked to its dimmed background frame and then starts hidden with the down
        // animation state.
        bottom_view_holder.prepareData(this,frame_bottom_sheet_bg)


        bottom_view_holder.visibility = View.GONE
        bottom_view_holder.setBottonAniState(DefaultBottomView.BOTTOMANI_DOWN)
    }

    /**
     * Shows the dimmed background and the sheet. It then copies the entries into a new list,
     * calling setChecked(true) on each one whose fulldateText equals the current label. This loop
     * never sets an entry to false.
     */
    override fun onBottomViewVisible(data: ArrayList<PurchaseListPresenter.SelectorDate>, text: String){

        frame_bottom_sheet_bg.visibility = View.VISIBLE
        bottom_view_holder.showBottomSheet()

        var arr: ArrayList<PurchaseListPresenter.SelectorDate> = ArrayList()
        //선택된 월 체크
        for(th in data){
            if(th.fulldateText.equals(text)){
                th.setChecked(true)
            }
            arr.add(th)
        }
        bottom_view_holder.onbind(arr,object : onDateChanaged{
            // When a month is picked, the sheet closes and selectedDate is replaced. The label is
            // rebuilt from it, and the presenter refreshes with the filter key of whichever tab is
            // selected.
            override fun onDateChanged(dateItem: PurchaseListPresenter.SelectorDate) {
                bottom_view_holder.hideBottomSheet(300)
                selectedDate = dateItem
                tv_select_month.text = settingdatetext()
                // This is the last tab index, so four tabs give the range 0..3.
                val tabSize = tablayout_frame.tabCount - 1
                for (pos in 0..tabSize) {
                    if (tablayout_frame.getTabAt(pos)!!.isSelected) {
                        mPresenter?.run {
                            getFilterRefreshData(((tablayout_frame.getTabAt(pos)!!.tag as TabData).selectorProc))
                        }
                    }
                }
            }
        })
    }

    /**
     * Starts as an entry built from empty strings, 0 and the text "최근 30일". settingdatetext
     * returns its fulldateText and settingdateselector returns its fulldateSeletor.
     */
    var selectedDate: PurchaseListPresenter.SelectorDate = PurchaseListPresenter.SelectorDate("","",0,"최근 30일","최근 30일")
    fun settingdateselector(): String {
        return if (selectedDate == null) {
            val now: Calendar = Calendar.getInstance()
            // Gives year-dash-month. The month is Calendar.MONTH plus one, padded to two digits,
            // so index 2 becomes 03.
            java.lang.String.format(Locale.getDefault(), "%d-%s", now.get(Calendar.YEAR), java.lang.String.format(Locale.getDefault(), "%02d", now.get(Calendar.MONTH) + 1))
        } else {
            selectedDate!!.fulldateSeletor

        }
    }
    fun settingdatetext(): String {
        return if (selectedDate == null) {
            val now: Calendar = Calendar.getInstance()
            // Same padded month as settingdateselector, but with 년 and 월 in place of the dash.
            java.lang.String.format(Locale.getDefault(), "%s년 %s월", now.get(Calendar.YEAR), java.lang.String.format(Locale.getDefault(), "%02d", now.get(Calendar.MONTH) + 1))
        } else {
            selectedDate!!.fulldateText

        }
    }
    //view
    fun setView() {
        // Builds the adapter from the presenter's current data with stable IDs. It attaches
        // onListener, which handles row clicks and check changes.
        adapter = PurchaseAdapter(this , R.layout.cell_purchase_simple_item)
        adapter!!.setHasStableIds(true)
        adapter?.apply {
            setData(mPresenter!!.data)
        }
        adapter?.apply {
            setlistener(onListener(this@PurchaseListActivityKt.context))
        }
        setLoadingVisible(View.GONE)
        recycler_view.visibility = View.VISIBLE
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.setHasFixedSize(true)
        recycler_view.adapter = adapter
        rl_frame_empty.visibility = View.GONE
        tv_totalcount.visibility = View.VISIBLE
        // Counts only PurchaseInfo entries. Other entries, which onCheck treats as
        // PurchaseDetailDate, are left out, so 3 purchases and 2 other entries give "전체 3개".
        var cnt = 0
        adapter?.run {
            for (obj in data!!){
                if(obj is PurchaseInfo){
                    cnt ++
                }
            }
        }
        tv_totalcount.text = "전체 "+Utils.getStrMoney(cnt.toString())+"개"

        btn_edit.visibility = View.VISIBLE
        ll_frame_delete.visibility = View.GONE
        // Edit mode swaps the edit button for the delete bar and asks the presenter to show
        // checkboxes. Cancel reverses both steps, and the delete-all button hands deletion to the
        // presenter.
        btn_edit.setOnClickListener {
            (getApplication() as ApplicationMinovo).doEventTrackerFA("shopping_report", "edit")
            it.visibility = View.GONE
            ll_frame_delete.visibility = View.VISIBLE
            mPresenter!!.visibleCheckList()
        }
        btn_cancel.setOnClickListener {
            ll_frame_delete.visibility = View.GONE
            btn_edit.visibility = View.VISIBLE
            mPresenter!!.cancelCheckList()
        }
        btn_all_delete.setOnClickListener {
            mPresenter!!.deleteCheckList()
        }
    }

    fun setSummaryView(totalcount: String, totalprice: String) {
        // Both values go through Utils.getStrMoney; the price also gets 원.
        tv_shoppinglist_totalcnt.text = Utils.getStrMoney(totalcount)
        tv_shoppinglist_totalprice.text = Utils.getStrMoney(totalprice) + "원"
    }

    fun updateView() {
        // Re-reads mPresenter.data into the adapter and redraws it; nothing happens if setView has
        // not run yet.
        adapter?.apply {
            setData(mPresenter!!.data)
        }
        adapter?.notifyDataSetChanged()
    }
    fun errToastShow(err: String){
        // Switches the screen to its empty state: the list is hidden, the count is reset to 0 and
        // the edit controls are hidden. Then the adapter is refreshed from the presenter.
        rl_frame_empty.visibility = View.VISIBLE
        recycler_view.visibility = View.GONE
        tv_totalcount.text = "전체 0개"
        ll_frame_delete.visibility = View.GONE
        btn_edit.visibility = View.GONE

        updateView()
    }

    override fun onPause() {
        super.onPause()
        // clear removes and disposes pending delete subscriptions without making the container
        // unusable.
        if(!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    /**
     * Receives row events from PurchaseAdapter and reaches the activity by casting the stored
     * context.
     */
    class onListener : PurchaseAdapter.onDataListener{

        var context: Context

        constructor(context: Context) {
            this.context = context
        }

        override fun onClick(data: PurchaseInfo, v: View, position: Int) {
            var activity = context as PurchaseListActivityKt
            // A click on the delete area asks for confirmation, and only while the activity is not
            // finishing. Any other click opens PurchaseDetailActivityKt with the row's
            // PurchaseInfo under "purchasedata".
            if(v.id == R.id.ll_whole_delete){//삭제 리스너
                if (!activity.isFinishing) {
                    (activity.applicationContext as ApplicationMinovo).doEventTrackerFA("shopping_report", "del_list")
                    val builder = AlertDialog.Builder(context)

                    builder.setTitle("구매내역 삭제")
                    builder.setMessage("삭제한 내역은 복구할 수 없습니다.\n구매내역을 삭제하겠습니까?")
                    builder.setNegativeButton("삭제취소", null)
                    builder.setPositiveButton(
                        "구매내역삭제"
                    ) { di, i ->
                        activity.compositeDisposable.add(
                            PurchaseDatabase.getInstance(activity)
                                .deletePurchaseData(v.tag as PurchaseInfo)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    Consumer { t ->
                                        activity.mPresenter?.apply {
                                            this.dataRefresh(t)
                                            }
                                    },
                                    Consumer { e ->
                                        e.printStackTrace()
                                        activity.mPresenter?.apply {
                                            this.sendError(e.localizedMessage)
                                        }
                                       })
                        )
                    }//DB 업데이트
                    builder.setCancelable(true)
                    builder.create()
                    builder.show()
                }
            }else{//상세화면 이동 리스너
                (activity.applicationContext as ApplicationMinovo).doEventTrackerFA("shopping_report", "oderlist")
                val intent = Intent(
                        context,
                    PurchaseDetailActivityKt::class.java
                )
                intent.putExtra("purchasedata",data)
                context.startActivity(intent)
            }


        }
        /**
         * Rebuilds the adapter list and sets the check flag on every PurchaseInfo whose product
         * number and order option both match. Two rows with the same product and option therefore
         * change together. Matching items are changed in place before the new list is set.
         */
        override fun onCheck(data: PurchaseInfo, isSelected: Boolean, position: Int) {
            var activity = context as PurchaseListActivityKt
            var list = activity.adapter!!.data
            var arr = ArrayList<Any>()
            for (t in list!! )
            {
                if(t is PurchaseInfo) {
                    var out = t
                    if (out.getProductNum() == data.productNum && out.getOrderOption() == data.orderOption) {
                        out.isSelected = isSelected
                    }
                    arr.add(out)
                }
                else {
                    var out = t as PurchaseDetailDate
                    arr.add(out)
                }

            }

            activity.adapter?.apply {
                setData(arr)
            }
        }
    }
    fun setdatackeckable(){

    }
    fun setTabbar(){
        //tab setting
        val tabBtnLi = LayoutInflater.from(this)
        // Each tab carries a title, the filter key sent to the presenter and an index equal to its
        // position.
        var lstTab = ArrayList<TabData>()
        lstTab.add(TabData("전체","all",0))
        lstTab.add(TabData("배송중","delev",1))
        lstTab.add(TabData("배송완료","recived",2))
        lstTab.add(TabData("취소/환불","canceled",3))

        // Both timestamps use a year-to-minute pattern, so comparing them as Long values orders
        // them in time.
        var date = SimpleDateFormat("yyyyMMddHHmm",  Locale.KOREA).format(Date())
        var updateDate = mShared.getStringValue("PURCHASE_VIEW_UPDATE","")

        var f = context.getDatabasePath("purchase.db")
        var udated = SimpleDateFormat("yyyyMMddHHmm",  Locale.KOREA).format(f.lastModified())

        for (i in lstTab.indices) {
            val customView = tabBtnLi.inflate(R.layout.tab_report, null)
            val tvTab = customView.findViewById<TextView>(R.id.tv_tab_main_tag)
            val tvTabNew = customView.findViewById<ImageView>(R.id.iv_tab_main_tag)
            tvTab.text = lstTab[i].title
            tvTabNew.visibility = View.GONE

            // The new marker appears only on tabs 1 and 2. It needs a stored last-view time, a
            // current time later than it, and a purchase.db file modified after it. With no stored
            // time, no marker is shown.
            if(!updateDate.equals("")){
                var current = date.toLong()
                var update = updateDate.toLong()
                if(current > update){//업데이트 필요한 날짜
                    var dbupdate = udated.toLong()

                    if(dbupdate > update ){
                        if(i==1 || i==2){
                            tvTabNew.visibility = View.VISIBLE
                        }
                    }

                }
            }

            // The TabData tag is read back by onTabSelected and by the month callback to find the
            // filter key.
            tablayout_frame.addTab(tablayout_frame.newTab().setCustomView(customView).setTag(lstTab[i]))
        }
        tablayout_frame.setOnTabSelectedListener(this)
    }

    /**
     * Shared by the scroll listener and the top button so the button's visibility follows the list
     * offset.
     */
    var scrollY = 0

    /**
     * Hides the new marker on the tab found by its TabData index, which works only because the
     * index equals the position. It also stores the current time as the last view time and
     * refreshes the presenter with the tab's filter key.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {

        val btId : TabData = (tab?.tag as TabData)
        var img  = tablayout_frame.getTabAt(btId.index)?.customView?.findViewById<ImageView>(R.id.iv_tab_main_tag)

        if(img!!.visibility == View.VISIBLE){
            img.visibility = View.GONE
        }

        mShared.setValue("PURCHASE_VIEW_UPDATE",SimpleDateFormat("yyyyMMddHHmm",  Locale.KOREA).format(Date()))
        mPresenter?.apply {
            this.getFilterRefreshData(btId.selectorProc)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }


    inner class TabData(var title: String, var selectorProc : String , var index : Int)

    override fun onResume() {
        super.onResume()
        /**
         * This runs after onCreate, so the loading indicator shown there is hidden on resume.
         */
        setLoadingVisible(View.GONE)
        (getApplication() as ApplicationMinovo).doTracker(this, "shopping_report")

    }

    /**
     * The background and the progress bar always take the same visibility.
     */
    fun setLoadingVisible(visible: Int){
        rl_progress_bg.visibility = visible
        loading_progress_bar.visibility = visible
    }

    /**
     * Passed to the bottom sheet's onbind; it is called with the month the user picks.
     */
    interface onDateChanaged{
        fun onDateChanged(dateItem: PurchaseListPresenter.SelectorDate)
    }
}
