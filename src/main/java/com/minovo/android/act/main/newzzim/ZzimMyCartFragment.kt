/*
 * Shows the user's mart shopping-cart items in a list, grouped under date headers and filterable
 * by shop, with edit-mode checkboxes and deletion. The flow starts in onCreateView, which builds
 * the adapter and calls dataRefresh; dataRefresh asks the activity presenter for data, and the
 * result comes back through OnDataReciever to setView or setEmptyView. setView keeps the full
 * server list in mAllGoodsData, builds the shop group list, and lets getDataArray turn the chosen
 * group into the rows in recyclerviewData. Checkbox, delete and group-change callbacks change the
 * adapter's data in place and then refresh the views, or reload everything once no goods remain.
 */
package com.minovo.android.act.main.newzzim

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.mygoods.ZzimGroupListViewLayout
import com.minovo.android.extend.BaseRecyclerFragment
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.mart.BillOrderDatabase
import com.minovo.android.mart.MinovoMartPresenter
import com.minovo.android.mart.MinovoMartVipActivity
import com.minovo.android.mart.vo.MinovoCartListPage
import com.minovo.android.mart.vo.MinovoMartCartGoodsVo
import com.minovo.android.mart.vo.MinovoMartListGoodsVo
import com.minovo.android.util.Cons
import com.minovo.android.vo.FooterVo
import com.minovo.android.vo.MyItemEmptyVo

import java.util.ArrayList

class ZzimMyCartFragment : BaseRecyclerFragment(), ZzimMyActivity.OnItemListener {

    lateinit var recylerView: RecyclerView
    lateinit var mAdapter: ZzimMyAdapter
    /**
     * Full cart list from the last load; every group filter and group count is computed from it,
     * and it is cleared before each reload.
     */
    var mAllGoodsData: ArrayList<MinovoMartCartGoodsVo> = ArrayList()
    /**
     * Only ever added to, in setView, so it keeps rows from every load.
     */
    var alldata: ArrayList<Any> = arrayListOf()
    /**
     * Rows currently handed to the adapter: date headers, goods, or the empty row, always followed
     * by a footer.
     */
    var recyclerviewData: ArrayList<Any> = arrayListOf()
    lateinit var root: View
    /**
     * One shared header model; setFilterHeader changes it in place and passes it to the header
     * controller again.
     */
    var header = MyZzimVo.FilterHeader()
    lateinit var zzimMyHeader: ZzimMyHeaderController
    lateinit var frame_bottom_sheet_bg: FrameLayout
    private var folderBottomViewHolder: ZzimGroupListViewLayout? = null
    /**
     * Group id that getDataArray treats as "no shop filter"; it is also the id of the first group
     * that setZzimGroup adds.
     */
    val GROUPID_ALL = "전체"

    /**
     * Detaching and attaching the fragment rebuilds its view, so onCreateView runs again and
     * reloads the cart from the presenter.
     */
    override fun onRefresh() {
        val mFragmentManager = fragmentManager
        if (mFragmentManager != null) {
            mFragmentManager.beginTransaction()?.detach(this@ZzimMyCartFragment)
                ?.attach(this@ZzimMyCartFragment)?.commitAllowingStateLoss();
        }
    }

    /**
     * Any return, such as from the item detail screen opened in OnItemSendingAction, reloads the
     * fragment the same way whatever the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val mFragmentManager = fragmentManager
        if (mFragmentManager != null) {
            mFragmentManager.beginTransaction()?.detach(this@ZzimMyCartFragment)
                ?.attach(this@ZzimMyCartFragment)?.commitAllowingStateLoss();
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        arguments?.let {

        }
        root = inflater.inflate(R.layout.frag_new_zzim, container, false)
        recylerView = root.findViewById(R.id.recycler_view)
        recylerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Caches up to 20 off-screen rows. With change animations off, the notifyItemChanged calls
        // from checkbox toggles redraw rows without a cross-fade.
        recylerView.setItemViewCacheSize(20)
        val anim = recylerView.itemAnimator
        if (anim is SimpleItemAnimator) {
            anim.setSupportsChangeAnimations(false)
        }

        mAdapter = ZzimMyAdapter(context as BaseActivity, this)
        // Stable ids let the RecyclerView keep row identity across the frequent
        // notifyDataSetChanged calls.
        mAdapter.setHasStableIds(true)

        frame_bottom_sheet_bg = (activity as ZzimMyActivity).frameBottomSheetBG

        // The group bottom sheet belongs to the host activity, so this fragment only registers a
        // listener and binds data to it.
        folderBottomViewHolder = (activity as ZzimMyActivity).zzimGroupLauyout
        folderBottomViewHolder!!.setOnGroupChangeListener(object :ZzimGroupListViewLayout.OnGroupChangeListener{
            override fun onChange(group: MyZzimGroup.ZzimGroup, position: Int) {
                // Stops any fling before the data is swapped, so the scroll does not continue over
                // the new list.
                recylerView.stopScroll()
                folderBottomViewHolder!!.hideBottomSheet()

                try {
                    val sublist =ArrayList<Any>()
                    // Marks exactly one group as selected, the one whose group_id matches, so the
                    // sheet shows the new choice when it is bound again.
                    for (i in mAdapter.mZzimGroup.shoppingmallList){
                        if (i.group_id == group.group_id) {
                            i.is_select =true
                        }else{
                            i.is_select =false
                        }
                    }
                    setFilterHeader (group.group_name!!,"",false)

                    recyclerviewData.clear()
                    recyclerviewData.addAll(getDataArray(group.group_id!!) )
                    // Date headers exist only when the group has goods, so the edit button is
                    // shown only for a group that has something to delete.
                    if (recyclerviewData.filterIsInstance<MyZzimVo.DateVo>().size>0){
                        zzimMyHeader.setEditBtnVisible(View.VISIBLE)
                    }else{
                        zzimMyHeader.setEditBtnVisible(View.GONE)
                    }
                    recyclerviewData.add(FooterVo())
                    mAdapter.setData(recyclerviewData )
                    // Changing group also leaves checkbox mode.
                    mAdapter.setCheckVisible(false)
                    folderBottomViewHolder!!.onBind(mAdapter.mZzimGroup,mAdapter.groupMode)
                    mAdapter.setCurrentGroup(group)
                    recylerView.adapter = mAdapter
                    mAdapter.notifyDataSetChanged()
                    recylerView.scrollToPosition(0)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        })

        recylerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // ScrollY adds up the scroll deltas as a running vertical offset; it only returns
                // to 0 by scrolling back or through the top button, which resets it.
                ScrollY +=  dy

                if (ScrollY==0){
                    (activity as ZzimMyActivity).mTopbutton!!.visibility = View.INVISIBLE
                }else if ( (activity as ZzimMyActivity).mTopbutton!!.visibility != View.VISIBLE){
                    (activity as ZzimMyActivity).mTopbutton!!.visibility = View.VISIBLE
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        var mprogressbar = context as ZzimMyActivity
        mprogressbar.setVisibleTopButton(View.GONE)
        mprogressbar.progressshow()
        ((context as ZzimMyActivity).application as ApplicationMinovo).doTracker(context as ZzimMyActivity, "zzim_mart")
        // Each view creation starts outside delete mode and fetches fresh data.
        dataRefresh(MyZzimVo.MODE_EDITABLE)
        return root
    }

    fun dataRefresh(filtermode:Int) {
        mAllGoodsData.clear()
        // A new header controller is made on each refresh because root may be a newly inflated
        // view after detach/attach.
        zzimMyHeader = ZzimMyHeaderController(mAdapter, root.findViewById(R.id.goods_holder), this)
        zzimMyHeader.setRootViewVisible(View.GONE)
        setFilterMode(filtermode)

        //게시물 받아오기
        (context as ZzimMyActivity).mPresenter.getData(ZzimMyActivity.MODE_MY_CART_FRAGMENT)
    }

    /**
     * Also used as the fallback in OnDataReciever and setView, so it hides the progress indicator,
     * the header and the top button.
     */
    fun setEmptyView(){
        (context as ZzimMyActivity).progressdismiss()
        recyclerviewData.clear()
        recyclerviewData.add(MyItemEmptyVo("장보기 상품이 없습니다.", "", R.drawable.icon_minovo_zzim))
        zzimMyHeader.setEditBtnVisible(View.GONE)
        zzimMyHeader.setRootViewVisible(View.GONE)
        recyclerviewData.add(FooterVo())
        mAdapter.setData(recyclerviewData )
        recylerView.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
        (context as ZzimMyActivity).setVisibleTopButton(View.GONE)
    }

    fun setView(pageData : MinovoCartListPage) {
        (context as ZzimMyActivity).progressdismiss()
        zzimMyHeader.setRootViewVisible(View.VISIBLE)
        // A null or empty model list means nothing is in the cart.
        if (pageData.data.modelList == null || pageData.data.modelList.size == 0){
            setEmptyView()
            return
        }
        recyclerviewData.clear()

        //들고있는 주문번호 동기화(삭제된 거 동기화 시킨다.)
        val instance = BillOrderDatabase.getInstance(context)
        val billOrderList = instance.billOrderList
        // totalcount is the server item count; setZzimGroup shows it on the all-goods group.
        mAdapter.mZzimGroup.totalcount = pageData.data.modelList.size
        setSyncBillOrderList(pageData.data.modelList, billOrderList)

        for (i in pageData.data.modelList){
                mAllGoodsData.add(i)
        }

        setZzimGroup()
        // Starts with the first group, the all-goods entry, as the header title.
        setFilterHeader( (mAdapter.mZzimGroup.shoppingmallList[0] as MyZzimGroup.ZzimGroup).group_name!! , "",false)
        recyclerviewData.addAll( getDataArray(GROUPID_ALL))

        recyclerviewData.add(FooterVo())
        alldata.addAll(recyclerviewData)
        mAdapter.setData(recyclerviewData)
        recylerView.adapter = mAdapter
        mAdapter.notifyDataSetChanged()
        (activity as ZzimMyActivity).mTopbutton!!.setOnClickListener(
            object : View.OnClickListener{
                // Scrolls to the top, resets the tracked offset and hides the button; the scroll
                // listener shows it again on the next scroll away from 0.
                override fun onClick(v: View?) {
                    recylerView.scrollToPosition(0)
                    ScrollY =0
                    (v as View).visibility = View.INVISIBLE
                }
            })

    }

    fun setZzimGroup(){
        // Builds the shop groups from mAllGoodsData, so setView fills that list before calling
        // this.
        mAdapter.setDataAllSize = mAllGoodsData.size

        MinovoMartPresenter.getMartShopCodeListOnListener(context, object : MinovoMartPresenter.OnShopListListener{
            override fun OnShopGet(codeList: java.util.ArrayList<MinovoMartPresenter.CodeList>) {
                //전체 상품을 그룹 리스트로 변환
                mAdapter.mZzimGroup.shoppingmallList.add(MyZzimGroup.ZzimGroup(GROUPID_ALL,"전체(${mAllGoodsData.size})", "전체(${mAllGoodsData.size})", mAdapter.mZzimGroup.totalcount.toString(), true))
                for (i in codeList.indices){
                    // Each shop's count is the number of loaded goods whose shop_code matches; for
                    // example, three goods with code 5 give a group count of "3".
                    mAdapter.mZzimGroup.shoppingmallList.add(MyZzimGroup.ZzimGroup(codeList[i].logoVo.shopcode.toString(), codeList[i].logoVo.name, codeList[i].logoVo.name, mAllGoodsData.filter { it.shop_code == codeList[i].logoVo.shopcode }.size.toString(), false))
                }
            }
        })
    }

    /**
     * Returns the rows for one group: each new cart_ymd gets a DateVo header before its first
     * item. The date check covers all earlier items, not just the previous one, so dates A, B, A
     * give [Date A, g1, Date B, g2, g3]. A group with no goods gives a single empty row.
     */
    fun getDataArray(groupid : String): ArrayList<Any> {
        // The adapter remembers the group whose rows it is about to show.
        mAdapter.currentGroupId = groupid
        
        var mRet =ArrayList<Any>()
        var datas = arrayListOf<Any>()
        var seqs = arrayListOf<Any>()

        if (groupid == GROUPID_ALL){
            datas.addAll(mAllGoodsData)
        }else{
            // The shop code is compared as a string with the group id that setZzimGroup built from
            // the same code.
            datas.addAll(mAllGoodsData.filterIndexed { index, any ->  (any as MinovoMartCartGoodsVo).shop_code.toString() == groupid })
        }

        if (datas.size >0){
            for (i in datas){
                //날짜 헤더 중복 제거
                if (!seqs.contains((i as MinovoMartCartGoodsVo).cart_ymd)){
                    seqs.add(i.cart_ymd)
                    mRet.add( MyZzimVo.DateVo( i.cart_ymd, false,   false ))
                }
                mRet.add(i)
            }
        }else{
            mRet.add(MyItemEmptyVo("장보기 상품이 없습니다.", "", R.drawable.icon_minovo_zzim))
        }

        return mRet
    }

    /**
     * Null or any other type than MinovoCartListPage is shown as an empty cart.
     */
    fun OnDataReciever(data: Any?) {
        if ( data == null || data !is MinovoCartListPage ) {
            setEmptyView()
        }else if ( data is MinovoCartListPage ) {
            setView( data )
        }
    }

    override fun showErrorPage() {
        TODO("Not yet implemented")
    }

    override fun OnItemClick(data: Any?) {
        TODO("Not yet implemented")
    }

    override fun onWebViewManager_callZzimOk(modelno: String) {
        TODO("Not yet implemented")
    }

    fun getFilterHeader(): MyZzimVo.FilterHeader {
        return header
    }

    /**
     * Passes the mode to the header controller, which switches between the editable and delete
     * header states.
     */
    fun setFilterMode(mode : Int){
        zzimMyHeader.setFilterMode(mode)
    }

    fun setFilterHeader(title1:String, title2:String, isChecked: Boolean) {
        getFilterHeader().selectortitle_1 = title1
        getFilterHeader().selectortitle_2 = title2
        getFilterHeader().allcheck = isChecked
        zzimMyHeader.initialize( getFilterHeader())
    }


    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_cancel -> {
                ((context as ZzimMyActivity).application as ApplicationMinovo).doEventTrackerFA("myenuri_zzim_mart","filter_edit_cancel")
                // Cancel leaves delete mode and clears the all-check box in the header.
                setFilterMode(MyZzimVo.MODE_EDITABLE)
                mAdapter.isViewCtrlVisible = false
                for (i in mAdapter.getData()){
                }
                zzimMyHeader.setAllCheck(false)
                mAdapter.notifyDataSetChanged()

            }
            R.id.btn_edit -> {
                ((context as ZzimMyActivity).application as ApplicationMinovo).doEventTrackerFA("myenuri_zzim_mart","filter_edit")
                // Edit turns on delete mode; the adapter then shows its per-row controls.
                setFilterMode(MyZzimVo.MODE_DELETE)
                mAdapter.isViewCtrlVisible = true
                mAdapter.notifyDataSetChanged()
            }
            R.id.btn_zzim_delete -> {
                ((context as ZzimMyActivity).application as ApplicationMinovo).doEventTrackerFA("myenuri_zzim_mart","filter_edit_del")

                val builder = AlertDialog.Builder(context)

                builder.setMessage("선택한 상품을 삭제하시겠습니까?")
                builder.setNegativeButton("취소") { dialog: DialogInterface?, which: Int ->}
                builder.setPositiveButton("확인") { dialog: DialogInterface?, which: Int ->
                    val temporaryGoodsList = ArrayList<Any>()
                    // Copies the selection first, because removeData later changes the adapter
                    // list that getSelectList reads from.
                    temporaryGoodsList.addAll(mAdapter.getSelectList())
                    if ( temporaryGoodsList.isEmpty() ) {
                        mAdapter.showNonSelectedGoodsAlert()
                    } else {
                        // Joins the selected goods into two comma lists in the same order; for
                        // example, seqs 10 and 11 give "10,11" after the last comma is cut off.
                        val referidSb = StringBuffer()
                        val referidSb2 = StringBuffer()
                        for (i in temporaryGoodsList ) {
                            if ( i is MinovoMartCartGoodsVo ) {
                                referidSb.append( i.seq )
                                referidSb.append( "," )
                                referidSb2.append( i.model_no )
                                referidSb2.append( "," )
                            }
                        }


                        (context as ZzimMyActivity).mPresenter!!.delCartEvent(context as BaseActivity, referidSb.substring(0, referidSb.length - 1), referidSb2.substring(0, referidSb2.length - 1), object  : MinovoMartPresenter.onMinovoCartItemUpdateListener{
                            override fun onDataItemUpdate(index: Int, vo: MinovoMartListGoodsVo, allCount: Int) {
                                // Each confirmed delete takes out the goods row and, if it was the
                                // last one for that date, the date header too.
                                for (j in temporaryGoodsList) {
                                    removeData(  j as MinovoMartCartGoodsVo)
                                }
                                setAdapterRefresh()
                                mAdapter.notifyDataSetChanged()
                            }
                        })
                    }
                }
                builder.show()

            }
            R.id.btn_cart_delete -> {
                ((context as ZzimMyActivity).application as ApplicationMinovo).doEventTrackerFA("myenuri_zzim_mart","list_del")

                // Single-row delete: the button's tag holds the goods object for that row.
                var ref = v.tag as MinovoMartCartGoodsVo
                val builder = AlertDialog.Builder(context)
                builder.setMessage("선택한 상품을 삭제하시겠습니까?")
                builder.setNegativeButton("취소") { dialog: DialogInterface?, which: Int ->}
                builder.setPositiveButton("확인") { dialog: DialogInterface?, which: Int ->
                    (context as ZzimMyActivity).mPresenter!!.delCartEvent(context as BaseActivity, ref.seq, ref.model_no,  object  : MinovoMartPresenter.onMinovoCartItemUpdateListener{
                        override fun onDataItemUpdate(index: Int, vo: MinovoMartListGoodsVo, allCount: Int) {
                            removeData( ref )
                            setAdapterRefresh()
                        }
                    })

                }
                builder.show()
            }
        }
    }

    /**
     * Finds the adapter's own copy of the goods object and removes it. When no goods with the same
     * cart_ymd remain, the DateVo for that date is removed as well, so no header is left without
     * items.
     */
    fun removeData(  vo : MinovoMartCartGoodsVo) {
        var data = mAdapter.getMyZzimData(  vo )
        mAdapter.getData().remove(data)
        if( mAdapter.getData().filterIsInstance<MinovoMartCartGoodsVo>().filter{ it.cart_ymd == (data as MinovoMartCartGoodsVo).cart_ymd }.size ==0 ){
            //같은 날짜의 상품이 남아있지 않으면 날짜 헤더도 제거
            var datevo = mAdapter.getData().filterIsInstance<MyZzimVo.DateVo>().filter{ it.date == (data as MinovoMartCartGoodsVo).cart_ymd}.firstOrNull()
            (mAdapter).getData().remove(datevo as MyZzimVo.DateVo)
        }
    }

    /**
     * Redraws while goods remain; once the last one is deleted it clears the adapter and reloads
     * from the server, which leads to the empty view.
     */
    fun setAdapterRefresh(){
        if (mAdapter.getData().filterIsInstance<MinovoMartCartGoodsVo>().size >0) {
            mAdapter.notifyDataSetChanged()
        }else{
            mAdapter.dataClear()
            dataRefresh(MyZzimVo.MODE_EDITABLE)
        }
    }

    override fun OnItemSendingAction(data: Any?, position: Int) {
        if (data is MinovoMartCartGoodsVo){
            ((context as ZzimMyActivity).application as ApplicationMinovo).doEventTrackerFA("myenuri_zzim_mart","list_product")

            var intent =  Intent(context, MinovoMartVipActivity::class.java)
            // The detail screen is opened with the item's seq and model_no as query parameters.
            intent.putExtra("url", Cons.ENURIMART_VIP_URL+"?seq=${data.seq}&model_no=${data.model_no}")
            intent.addFlags(Cons.FLAGSET_VIP)

            ApplicationMinovo.arrNavigation.clear()
            // Started for a result, so coming back runs onActivityResult and reloads the cart.
            startActivityForResult(intent, Cons.ENURIMART_VIP_RETURNCODE)
        }
    }


    /**
     * Handles three kinds of checkbox: a single item, the all-check header, and a date header.
     * Each changes the checked flags on the adapter's objects, updates the header's all-check box,
     * and posts the redraw so it runs after the current layout pass.
     */
    override fun OnItemChecked(pickdata: Any?, position: Int, isChecked: Boolean) {
        var dateCheckerIndex =0;
        if (pickdata is MinovoMartCartGoodsVo){
            // Matches by seq, so every row with that seq gets the same checked state.
            mAdapter.getData().filterIsInstance<MinovoMartCartGoodsVo>( ).forEachIndexed { index, minovoMartCartGoodsVo ->
                if (minovoMartCartGoodsVo.seq ==  pickdata.seq){
                    minovoMartCartGoodsVo.set_zzim_checked(isChecked)
                }
            }

            //삭제상태에서 날짜값 후처리
            if (!isChecked){
                mAdapter.getData().filterIsInstance<MyZzimVo.DateVo>().forEachIndexed {
                        index, `any` ->
                    if (`any`.date == pickdata.cart_ymd  ){
                        // This is the adapter position of the date header row.
                        dateCheckerIndex = mAdapter.getData().indexOf(`any`)
                        `any`.isChecked = isChecked
                    }
                }
            }
            // The header box is checked only when every goods row is checked.
            zzimMyHeader.setAllCheck(mAdapter.getData().filterIsInstance<MinovoMartCartGoodsVo>().all { it.is_zzim_checked() })

            recylerView.post(object : Runnable{
                override fun run() {
                    // When a header was unchecked, the rows from the header through the item are
                    // redrawn; for example, header at 3 and item at 5 gives
                    // notifyItemRangeChanged(3, 3).
                    if (dateCheckerIndex>0){
                        mAdapter.notifyItemRangeChanged(dateCheckerIndex, mAdapter.getData().indexOf(pickdata) - dateCheckerIndex + 1)
                    }else{
                        mAdapter.notifyItemChanged(mAdapter.getMyDataPosition(pickdata))
                    }
                }
            })
        }else if ( pickdata is MyZzimVo.FilterHeader){
            ((context as ZzimMyActivity).application as ApplicationMinovo).doEventTrackerFA("myenuri_zzim_mart","filter_edit_allselect")

            for (i in mAdapter.getData()){
                if (i is MyZzimVo.DateVo) {
                    // All-check sets both date headers and goods, so the date boxes match the
                    // items.
                    i.isChecked = isChecked
                } else if (i is MinovoMartCartGoodsVo) {
                    i.set_zzim_checked(isChecked)
                }
            }
            zzimMyHeader.setAllCheck(isChecked)
            recylerView.post(object  :Runnable{
                override fun run() {
                    mAdapter.notifyDataSetChanged()
                }
            })
        }else if (pickdata is MyZzimVo.DateVo) {
            ((context as ZzimMyActivity).application as ApplicationMinovo).doEventTrackerFA("myenuri_zzim_mart","filter_edit_dayselect")

            // count starts at 1 and goes up by one for each goods row on the chosen date.
            var count =1
            mAdapter.getData().filterIsInstance<MyZzimVo.DateVo>( ).forEachIndexed { index, dateVo ->
                if (dateVo.date ==  (pickdata as MyZzimVo.DateVo).date) {
                    dateVo.isChecked = isChecked
                }
            }

            mAdapter.getData().filterIsInstance<MinovoMartCartGoodsVo>( ).forEachIndexed { index, cartvo ->
                if ( cartvo.cart_ymd == (pickdata as MyZzimVo.DateVo).date) {
                    cartvo.set_zzim_checked(isChecked)
                    count++
                }
            }
            recylerView.post(object:Runnable{
                override fun run() {
                     mAdapter.notifyItemRangeChanged(position, position + count)
                }
            })
            zzimMyHeader.setAllCheck(isChecked)

        }
    }

    override fun OnBottomViewSelector(data: Any?) {
        ((context as ZzimMyActivity).application as ApplicationMinovo).doEventTrackerFA("myenuri_zzim_mart","filter_mall")
        frame_bottom_sheet_bg.visibility = View.VISIBLE
        // Sets the adapter to mart group mode before binding, so the sheet lists the shop groups.
        mAdapter.groupMode = ZzimMyPresenter.MODE_MART
        folderBottomViewHolder!!.onBind( mAdapter.mZzimGroup , mAdapter.groupMode)
        folderBottomViewHolder!!.showBottomSheet()
    }

    override fun onDataChange(data: Any?) {
        // A String payload is ignored; any other value clears both lists and fetches again.
        if (data !is String){
            mAdapter.dataClear()
            mAllGoodsData.clear()
            (context as ZzimMyActivity).mPresenter.getData(ZzimMyActivity.MODE_MY_CART_FRAGMENT)
        }
    }


    /**
     * Deletes the local bill-order seqs that no cart item has any more; for example, local
     * ["1","2"] with cart seq "1" deletes ["2"]. The database is written only when at least one
     * seq is missing from the cart.
     */
    fun setSyncBillOrderList(datas: ArrayList<MinovoMartCartGoodsVo>, seqs: ArrayList<String>) {
        var mLocalOrderList = arrayListOf<String> ()
        var isContain = false
        seqs.forEach {
            isContain = false
            datas.forEach { cartGoods ->
               if (it == cartGoods.seq ) {
                   isContain= true
                   // This return only ends the current inner lambda call, so the remaining cart
                   // items are still scanned, but isContain stays true.
                   return@forEach
               }
            }
            if (!isContain){
                mLocalOrderList.add(it)
            }
        }

        if (mLocalOrderList.size>0){
            BillOrderDatabase.getInstance(context).deleteBillOrderList(mLocalOrderList)
        }
    }
}
