/*
 * Shows the user's purchase history in a RecyclerView and turns adapter clicks and checkbox
 * changes into dialogs, deletions, filter sheets and screen changes. onCreateView builds the
 * adapter and a PurchaseListPresenter tied to the stored MD5 user id. It hands an optional
 * "purchasefilter" argument to the presenter before init and wires a scroll-to-top button. Rows
 * reach the adapter through setView, setEmptyView and setAllcountEmptyview, which share the
 * recyclerviewData list, or through updateView, which uses the presenter's own data. Deletions
 * pass through a confirm dialog kept in commitDialog, then PurchaseDatabase, and end in
 * dataRefreshWithFilter, which clears recyclerviewData before asking the presenter to reload.
 */
package com.minovo.android.shoppingcloud.purchase

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.AppLog
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.ShoppingManagerActivity
import com.minovo.android.extend.BaseRecyclerFragment
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.shoppingcloud.PurchaseDatabase
import com.minovo.android.shoppingcloud.data.PurchaseDetailDate
import com.minovo.android.shoppingcloud.data.PurchaseHeaderData
import com.minovo.android.shoppingcloud.data.PurchaseInfo
import com.minovo.android.shoppingcloud.data.SelectorShopInfo
import com.minovo.android.util.Utils
import com.minovo.android.util.db.DataBaseUse
import app.dialog.DialogContent
import com.minovo.android.util.dialog.EclubAlertDialog
import com.minovo.android.util.dialog.EclubCommitDialog
import com.minovo.android.views.bravatec.defaulttype.StickyHeaderItemDecoration
import com.minovo.android.vo.EmptyViewVo
import com.minovo.android.vo.FooterVo
import com.minovo.android.vo.SpaceVo

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.frag_purchase_list.view.*

import java.util.Locale
import java.util.TimeZone

/**
 * Implements the adapter's onDataListener, so row clicks arrive in onClick(data, v, position) and
 * checkbox changes arrive in onCheck.
 */
class PurchaseListFragment: BaseRecyclerFragment(), PurchaseAdapter.onDataListener{
    lateinit var root: View
    lateinit var iv_top_view: ImageView
    /**
     * Only one dialog is tracked at a time. Each new confirm or alert dialog overwrites this
     * reference, and onDestroy dismisses whichever one is still showing.
     */
    var commitDialog: AlertDialog? = null
    lateinit var recylerView: RecyclerView
    lateinit var mAdapter: PurchaseAdapter
    var mLayoutManager: LinearLayoutManager? = null
    var mPresenter: PurchaseListPresenter? = null
    /**
     * Rows collected for the adapter. setView appends to this list rather than replacing it, so
     * every reload path clears it first.
     */
    var recyclerviewData = arrayListOf<Any>()
    var loading = false
    var space = SpaceVo()
    var space40 = SpaceVo()

    /**
     * Sets the two spacer heights, 10 and 40, in the units SpaceVo.setMargin takes.
     */
    init {
        space.setMargin(10f)
        space40.setMargin(40f)
    }

    /**
     * Default period selection, labelled with the "recent 30 days" text in both label fields.
     * settingdateselector reads its fulldateSeletor, and the range picker compares entries against
     * that value to decide which one is checked.
     */
    var selectedDate = PurchaseListPresenter.SelectorDate(
        "",
        "",
        0,
        "최근 30일",
        "최근 30일")

    /**
     * Payload-plus-mode callback for the bottom sheet. The activity's onBottomViewVisible is
     * called below with ShoppingManagerBottomView mode constants.
     */
    interface OnBottomViewListener {
        fun onBottomViewVisible(code: Any?,type:Int)
    }

    /**
     * Detaching and reattaching in one transaction destroys and recreates the view, so
     * onCreateView runs again and builds a new adapter and presenter. commitAllowingStateLoss lets
     * this run even after state has been saved.
     */
    override fun onRefresh() {
        (fragmentManager?.beginTransaction()?.detach(this))?.attach(this)?.commitAllowingStateLoss()
    }

    /**
     * Every result, whatever its request code or result code, reloads the screen the same way
     * onRefresh does.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        (fragmentManager?.beginTransaction()?.detach(this))?.attach(this)?.commitAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(R.layout.frag_purchase_list, container, false)
        // Passing this as the listener routes row clicks and checks back into onClick and onCheck
        // below.
        mAdapter =
            PurchaseAdapter(activity as Context, this)
        // The presenter is keyed to the MD5 user id read from the stored token. The same id is
        // read again when several items are deleted at once.
        mPresenter = PurchaseListPresenter(activity as Context,
            this,
            DataBaseUse.getInstance(getContext()).readToken().getmUserIdMD5())
        mLayoutManager = LinearLayoutManager(activity)
        root.recycler_view.run {
            visibility = View.VISIBLE
            layoutManager = mLayoutManager
            animation = null
            // Keeps up to 20 off-screen item views cached, so scrolling back a short way does not
            // rebind them.
            setItemViewCacheSize(20)
            // Must run before the adapter is attached, because RecyclerView refuses to change
            // stable-id mode once the adapter has registered observers.
            mAdapter.setHasStableIds(true)
            adapter = mAdapter
        }
        // The filter is applied before init, so the first load already uses it. A missing or empty
        // value leaves the presenter's default filter in place.
        arguments?.let {bundle ->
            bundle?.getString("purchasefilter")?.let {
                if(it.isNotEmpty()){
                    mPresenter!!.setFilterselect(it)
                }
            }
        }
        mPresenter?.init()
        iv_top_view = root.findViewById(R.id.iv_top_view)
        // Tapping the button hides it and jumps back to the first row.
        iv_top_view.setOnClickListener {
            iv_top_view.visibility = View.GONE
            root.recycler_view.scrollToPosition(0)
        }
        iv_top_view.visibility = View.GONE
        root.recycler_view.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // An offset of 0 means the list sits at its very top, so the button hides there.
                // Any scroll away from the top shows it again.
                if(recyclerView.computeVerticalScrollOffset() == 0)
                    iv_top_view.visibility = View.GONE
                else
                    iv_top_view.visibility = View.VISIBLE
            }
        })
        return root
    }
    fun getAdatper() : PurchaseAdapter{
        return mAdapter
    }
    /**
     * Dismisses a dialog that is still visible, because it was created against the hosting
     * activity and would otherwise outlive this fragment.
     */
    override fun onDestroy() {
        if (commitDialog != null) {
            if (commitDialog!!.isShowing) commitDialog!!.dismiss()
        }
        super.onDestroy()
    }

    override fun showErrorPage() {
    }
    /**
     * Lets StickyHeaderItemDecoration ask which positions are headers, answering from the
     * adapter's isHeader.
     */
    private fun getSectionCallback(): StickyHeaderItemDecoration.SectionCallback {
        return object : StickyHeaderItemDecoration.SectionCallback {
            override fun isHeader(position: Int): Boolean {
                return mAdapter.isHeader(position)
            }
        }
    }

    fun settingdateselector() : String{
        return selectedDate.fulldateSeletor
    }

    /**
     * Clears the collected rows, stores the edit-mode flag on the presenter, and then asks for a
     * full reload when no filter list is given, or for a filtered reload otherwise.
     */
    fun dataRefreshWithFilter(filterlist : ArrayList<SelectorShopInfo>?,isEditmodeEnable: Boolean){
        recyclerviewData.clear()
        mPresenter!!.setDataEditMode(isEditmodeEnable)
        if(filterlist == null){
            mPresenter!!.getRefreshPurchaseListData(isEditmodeEnable)
        }else{
            mPresenter!!.getFilterRefreshData(filterlist)
        }
    }

    /**
     * Replaces all rows with three items: a header labelled with the current date selection, the
     * presenter's summary marked as empty, and a footer. The header and summary therefore stay on
     * screen when there are no purchases.
     */
    fun setEmptyView() {
        mAdapter.data.clear()
        recyclerviewData.clear()
        recyclerviewData.add(PurchaseHeaderData(
            settingdateselector(),
            settingdateselector(),
            PurchaseHeaderHolder.MODE_PURCHASE_HEADERTYPE_LIST))
        // The flag is set before the summary is added, so the summary row is drawn in its empty
        // state. With no presenter, only the header and footer remain.
        mPresenter?.mPurchaseSummary?.isEmptyMode = true
        mPresenter?.mPurchaseSummary?.apply { recyclerviewData.add(this) }
        recyclerviewData.add(FooterVo())
        mAdapter.setData(recyclerviewData)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Alternative empty layout whose header shows the current year and month in Seoul time instead
     * of the date selection. An EmptyViewVo takes the place of the summary row.
     */
    fun setAllcountEmptyview(){
        mAdapter.data.clear()
        recyclerviewData.clear()
        val calendar = java.util.Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"), java.util.Locale.KOREA)
        // Calendar months are zero-based, so 1 is added and the result is padded to two digits.
        // For example, month index 2 becomes "03", which is appended to the four-digit year.
        val yearMonth =  String.format(
            Locale.getDefault(),
            "%s%s",
            calendar.get(java.util.Calendar.YEAR),
            String.format(Locale.getDefault(), "%02d", calendar.get(java.util.Calendar.MONTH) + 1)
        ).toString()
        recyclerviewData.add(PurchaseHeaderData(
            yearMonth,
            yearMonth,
            PurchaseHeaderHolder.MODE_PURCHASE_HEADERTYPE_LIST))
        recyclerviewData.add(EmptyViewVo())

        recyclerviewData.add(FooterVo())
        mAdapter.setData(recyclerviewData)
        val totalNumCnt = mAdapter.data.size?:0
        AppLog.e("setEmptyView totalcnt > $totalNumCnt")
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Appends one batch to whatever recyclerviewData already holds. An empty batch goes to
     * setEmptyView instead, which throws away any earlier rows.
     */
    fun setView(data: ArrayList<Any>) {
        loading = false
        if (data.size > 0) {
            recyclerviewData.addAll(data)
            mAdapter.setData(recyclerviewData)
            mAdapter.notifyDataSetChanged()
        } else {
            setEmptyView()
        }
    }

    /**
     * Shows the presenter's data list directly and skips recyclerviewData entirely.
     */
    fun updateView() {
        if (mAdapter!=null)
            mAdapter.setData(mPresenter!!.data)
        if (mAdapter!=null)
            mAdapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        AppLog.e("-- onClick > $v")
        when(v!!.id){
            // Delete icon on a recent-purchase row. It asks for confirmation, then removes the
            // item from the adapter's list only, with no PurchaseDatabase call.
            R.id.iv_purchasedetail_common_delete -> {
                // Needs the fragment to be hosted by ShoppingManagerActivity, otherwise the cast
                // throws.
                val mAc = context as ShoppingManagerActivity
                (mAc.application as ApplicationMinovo).doEventTrackerFA("myenuri_recent_my", "list_del")
                val content = DialogContent()
                content.dialog_title = "구매내역 삭제"
                content.dialog_content = "선택한 상품을 삭제하시겠습니까?"

                content.confirm_text = "확인"
                content.cancel_text = "취소"
                var mConfirmListener = View.OnClickListener { v ->
                    if (v != null) {
                        when (v.id) {
                            R.id.tv_confirm_dialog_cancle -> {
                                if (commitDialog!!.isShowing) commitDialog!!.dismiss()
                            }

                            R.id.tv_confirm_dialog_confirm -> {
                                // 리스트 삭제됨
                                val data = v.tag as PurchaseInfo
                                removeData(data)
                                setAdapterRefresh()
                            }
                        }
                    }
                }
                commitDialog = EclubCommitDialog(content, mConfirmListener, context as ShoppingManagerActivity)
                if (commitDialog!!.isShowing) commitDialog!!.dismiss()
                commitDialog!!.show()
            }
        }

    }

    /**
     * Matches on productNum plus orderOption rather than object identity. When several rows match,
     * the last one is removed. When none match, removeIndex stays -1 and the list is left as it
     * was.
     */
    fun removeData(vo: PurchaseInfo){
       var removeIndex = -1
       mAdapter.data.forEachIndexed { index, it ->
           if(it is PurchaseInfo){
                 if(it.productNum.equals(vo.productNum) && it.orderOption.equals(vo.orderOption)) removeIndex = index
           }
       }
        if(removeIndex> -1) mAdapter.data.removeAt(removeIndex)
    }

    /**
     * Leaves checkbox mode. If no rows are left, it falls back to setEmptyView so the header and
     * summary still show.
     */
    fun setAdapterRefresh(){
        mAdapter.isCheckVisible = false
        if(mAdapter.data.size > 0)
        mAdapter.notifyDataSetChanged()
        else setEmptyView()
    }

    /**
     * Dispatches adapter clicks by view id. Any id that matches no branch opens the detail screen,
     * which requires data to be a PurchaseInfo.
     */
    override fun onClick(data: Any, v: View, position: Int) {
        val mAc = activity as ShoppingManagerActivity
        when(v.id){

            // delete button of a single order item
            2131362051 -> {
                // Skips the dialog when the activity is already finishing, because showing a
                // window on it would fail.
                if (!mAc.isFinishing) {
                    (requireContext().applicationContext as ApplicationMinovo).doEventTrackerFA(
                        "shopping_orderlist",
                        "list_del"
                    )
                    val content = DialogContent()
                    content.dialog_title = "주문내역 삭제"
                    // trimMargin removes the leading whitespace up to each "|", so the message
                    // shows as three clean lines.
                    content.dialog_content = """같이 주문한 내역도 함께 삭제되며,
                                |삭제한 내역은 복구할 수 없습니다.
                                |주문내역을 삭제하겠습니까?""".trimMargin()
                    content.confirm_text = "주문내역 삭제"
                    content.cancel_text = "삭제취소"
                    val mConfirmListener = object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (v != null) {
                                when (v.id) {
                                    R.id.tv_confirm_dialog_cancle -> {
                                        if (commitDialog!!.isShowing) commitDialog!!.dismiss()
                                    }
                                    R.id.tv_confirm_dialog_confirm -> {
                                        // The delete subscription is registered with the
                                        // activity's disposable helper, not with this fragment.
                                        mAc.getmCompositeDisposableHelper().add(
                                            PurchaseDatabase.getInstance(context)
                                                .deletePurchaseData(data as PurchaseInfo)
                                                .subscribeOn(AndroidSchedulers.mainThread())
                                                .doFinally {
                                                    if (commitDialog!!.isShowing) {
                                                        commitDialog!!.dismiss()
                                                    }
                                                }
                                                .subscribe({
                                                    // After a single-item delete, the list reloads
                                                    // unfiltered with edit mode passed as true.
                                                    dataRefreshWithFilter(null,true)
                                                }, {
                                                    it.printStackTrace()
                                                })
                                        )
                                    }
                                }
                            }
                        }
                    }
                    commitDialog = EclubCommitDialog(content, mConfirmListener, context as ShoppingManagerActivity)
                    if (commitDialog!!.isShowing) commitDialog!!.dismiss()
                    commitDialog!!.show()
                }
            }

            // Bulk delete in edit mode. It collects every selected PurchaseInfo row. If at least
            // one is selected it asks for confirmation, otherwise it shows a notice asking the
            // user to pick an order.
            R.id.btn_purchase_list_remove ->{
                val deletedata = arrayListOf<PurchaseInfo>()
                val items = mAdapter.data
                items?.let { adp ->
                    adp.forEach {
                        if (it is PurchaseInfo){
                            if(it.isSelected) deletedata.add(it)
                        }
                    }
                }
                if(deletedata.size > 0) {
                    (requireContext().applicationContext as ApplicationMinovo).doEventTrackerFA(
                        "shopping_orderlist",
                        "edit_del"
                    )
                    // The user id is read when the button is tapped and captured for the bulk
                    // delete call.
                    var mUserID = DataBaseUse.getInstance(context).readToken().getmUserIdMD5()
                    val content = DialogContent()
                    content.dialog_title = "주문내역 삭제"
                    content.dialog_content = """같이 주문한 내역도 함께 삭제되며,
                                |삭제한 내역은 복구할 수 없습니다.
                                |주문내역을 삭제하겠습니까?""".trimMargin()
                    content.confirm_text = "주문내역 삭제"
                    content.cancel_text = "삭제취소"
                    val mConfirmListener = View.OnClickListener { v ->
                        if (v != null) {
                            when (v.id) {
                                R.id.tv_confirm_dialog_cancle -> {
                                    if (commitDialog!!.isShowing) commitDialog!!.dismiss()
                                }
                                R.id.tv_confirm_dialog_confirm -> {
                                    mAc.getmCompositeDisposableHelper().add(
                                        PurchaseDatabase.getInstance(context)
                                            .deletePurchaseDataList(mUserID,deletedata)
                                            .subscribeOn(AndroidSchedulers.mainThread())
                                            .doFinally {
                                                if (commitDialog!!.isShowing) {
                                                    commitDialog!!.dismiss()
                                                }
                                            }
                                            .subscribe({
                                                // After a bulk delete, the list reloads unfiltered
                                                // with edit mode off.
                                                dataRefreshWithFilter(null,false)
                                            }, {
                                                it.printStackTrace()
                                            })
                                    )
                                }
                            }
                        }
                    }
                    commitDialog = EclubCommitDialog(content, mConfirmListener, context as ShoppingManagerActivity)
                }else{
                    val content = DialogContent()
                    content.dialog_title = "안내"
                    content.dialog_content = "주문내역을 선택해주세요."
                    content.confirm_text = "확인"
                    val mConfirmListener = View.OnClickListener { v ->
                        if (v != null) {
                            if (commitDialog!!.isShowing) commitDialog!!.dismiss()
                        }
                    }
                    commitDialog = EclubAlertDialog(content, mConfirmListener, context as ShoppingManagerActivity)
                }

                // One shared show step for whichever of the two dialogs was just built.
                commitDialog?.let{
                    if (it.isShowing) it.dismiss()
                    it.show()
                }
            }

            // Enters edit mode by flagging the presenter's summary and making row checkboxes
            // visible. It does nothing when there is no presenter.
            R.id.btn_purchase_list_edit -> {
                val presenter = mPresenter ?: return
                (requireContext().applicationContext as ApplicationMinovo).doEventTrackerFA("shopping_orderlist", "edit")
                presenter.mPurchaseSummary.isEditMode = true
                mAdapter.isCheckVisible = true
                mAdapter.notifyDataSetChanged()
            }

            // Leaves edit mode and clears every row selection and every date-header all-check, so
            // the next edit session starts with nothing selected.
            R.id.btn_purchase_list_cancel -> {
                val presenter = mPresenter ?: return
                presenter.mPurchaseSummary.isEditMode = false
                (requireContext().applicationContext as ApplicationMinovo).doEventTrackerFA("shopping_orderlist", "edit_cancel")
                mAdapter.isCheckVisible = false
                for(value in mAdapter.data){
                    if(value is PurchaseInfo){
                        value.isSelected = false
                    }else if(value is PurchaseDetailDate){
                        value.isAllChk = false
                    }
                }
                // Posting defers the full refresh to the next pass of the RecyclerView's message
                // queue instead of running it inside the current click.
                root.recycler_view.post {
                    mAdapter.notifyDataSetChanged()
                }
            }

            // Opens the period picker only when more than one period exists. Before that, it marks
            // the entry whose fulldateSeletor equals the current selection. For example, with
            // three periods where the second matches, only the second gets checked=true.
            R.id.ll_purchase_select_range -> {
                val selectorlist = mPresenter?.selectorList ?: return
                val filtersize = selectorlist.size
                if(filtersize > 1) {
                    selectorlist.forEach { data ->
                        data.checked = data.fulldateSeletor.equals(selectedDate.fulldateSeletor)
                    }
                    val act = context as ShoppingManagerActivity
                    act.onBottomViewVisible(selectorlist,ShoppingManagerBottomView.MODE_BOTTOM_CALLENDAR_1)
                    val mAc = context as ShoppingManagerActivity
                    (mAc.application as ApplicationMinovo).doEventTrackerFA("shopping_orderlist", "filter_monthly")
                }
            }

            R.id.ll_purchase_select_delv_status -> {
                if (mPresenter == null) return

                PurchaseDatabase.getInstance(context)
                    .getDelvStatusAndShopListSelectMonth(
                        mPresenter?.userId,
                        settingdateselector()
                    )

                (requireContext().applicationContext as ApplicationMinovo).doEventTrackerFA("shopping_orderlist", "filter_status")
                // Both the delivery-status tap and the shop tap open the same shop-filter sheet,
                // fed by the presenter's shopsFilterSelector.
                val act = context as ShoppingManagerActivity
                act.onBottomViewVisible(mPresenter?.shopsFilterSelector,ShoppingManagerBottomView.MODE_BOTTOM_SHOP_FILTER)
            }
            R.id.ll_purchase_select_shop -> {
                if (mPresenter == null) return
                (requireContext().applicationContext as ApplicationMinovo).doEventTrackerFA("shopping_orderlist", "filter_shop")
                val act = context as ShoppingManagerActivity
                act.onBottomViewVisible(mPresenter?.shopsFilterSelector,ShoppingManagerBottomView.MODE_BOTTOM_SHOP_FILTER)
            }
            // Opens the main EClub screen with request code 602 through the activity's animated
            // start.
            R.id.ll_purchase_shoppingmall_connect -> {
                (requireContext().applicationContext as ApplicationMinovo).doEventTrackerFA("shopping_orderlist", "add_list")
                var mAc = context as ShoppingManagerActivity
                var autoIntent = Utils.getMainEClubIntent(mAc)
                (context as ShoppingManagerActivity).startActivityAddAnimation(autoIntent, 602);
            }
            else ->{
                (requireContext().applicationContext as ApplicationMinovo).doEventTrackerFA("shopping_orderlist", "product")
                // Sends the clicked PurchaseInfo under the "purchasedata" extra. The detail screen
                // starts with request code -1, so no result is requested.
                val intent = Intent(context, PurchaseDetailActivityKt::class.java)
                intent.putExtra("purchasedata", data as PurchaseInfo)
                (requireActivity() as BaseActivity).startActivityAddAnimation(intent, -1)
            }
        }
    }
    /**
     * Keeps row checkboxes and date-header checkboxes in step. Checking a row selects every row
     * with the same productNum and orderOption. Unchecking a row also clears the all-check on the
     * header for that purchase date. Checking a header sets every row with that purchaseDate to
     * match.
     */
    override fun onCheck(data: Any,isSelected: Boolean, position: Int){
        val items = mAdapter.data!!
        AppLog.e("-- data $data, $position")
        if(data is PurchaseInfo){
            val data = (data as PurchaseInfo)
            var findDateHeader = -1
            items.forEachIndexed { index,obj->
                if(obj is PurchaseInfo){
                    if(obj.productNum == data.productNum && obj.orderOption == data.orderOption) obj.isSelected = isSelected
                }else if(obj is PurchaseDetailDate){
                    if(!isSelected){
                        if(obj.date.equals(data.purchaseDate)) {
                            findDateHeader = index
                            obj.isAllChk = false
                        }
                    }
                }
                // Runs inside the loop, so once a header is found its item refresh is posted again
                // for each later item.
                if(findDateHeader > -1){
                    root.recycler_view.post {
                        mAdapter.notifyItemChanged(findDateHeader)
                    }
                }
            }
        }else if(data is PurchaseDetailDate){
            // Starts at 1 to count the header itself. For example, a header with three matching
            // rows ends with count at 4.
            var count = 1
            var data = (data as PurchaseDetailDate)
            data.isAllChk = isSelected
            items.forEachIndexed { index,obj->
                if(obj is PurchaseInfo){
                    if(obj.purchaseDate == data.date){
                        obj.isSelected = isSelected
                        count++
                    }
                }
            }
            root.recycler_view.post {
                // For a header at position 0, only that single item is refreshed. Any other
                // position refreshes a range starting at the header.
                if(position > 0){
                    mAdapter.notifyItemRangeChanged(
                        position,
                        count+position
                    )
                }else{
                    mAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Passes an empty filter to the presenter and clears the pending selections held by the bottom
     * sheet view. If that view cannot be found, nothing is cleared.
     */
    fun setFilterSelectorClear(){
        mPresenter?.setFilterselect("")
        val act = activity as ShoppingManagerActivity
        act?.let {
            var holder = it.findViewById<ShoppingManagerBottomView>(R.id.bottom_view_holder)
            holder?.submitData?.clear()
        }
    }
}
