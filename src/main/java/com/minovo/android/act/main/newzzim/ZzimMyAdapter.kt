/*
 * Drives a RecyclerView over one mixed list of saved items, cart goods, shop entries, date
 * headers, spacers, ads and empty-state rows. getItemViewType maps each entry's class to a type,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder passes the entry plus the
 * shared isViewCtrlVisible flag to it. The fragments replace or extend dataList through setData,
 * addData and addHeaderRangeData, which change the list on the calling thread and post change
 * notifications to the UI thread. The selection, counting and alert helpers cast the context to
 * ZzimMyActivity and pick item or shop entries by its current fragment mode. The current group and
 * group mode are kept here too, and two nested classes give an empty-result holder and grid
 * spacing.
 */
package com.minovo.android.act.main.newzzim

import android.app.AlertDialog
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.mart.vo.MinovoMart
import com.minovo.android.mart.vo.MinovoMartCartGoodsVo
import com.minovo.android.util.Cons
import com.minovo.android.util.Utils
import com.minovo.android.views.holder.FooterHolder
import com.minovo.android.views.holder.MainFooterADHolder
import com.minovo.android.views.holder.MyItemEmptyViewHolder
import com.minovo.android.views.holder.Space8dpHolder
import com.minovo.android.vo.ADGoodsVo
import com.minovo.android.vo.MyItemEmptyVo
import com.minovo.android.vo.SpaceVo
import com.minovo.android.vo.ZzimJsonVo
import com.google.android.material.tabs.TabLayout

class ZzimMyAdapter(var context: BaseActivity, var listener: ZzimMyActivity.OnItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Taken from the context's layout inflater service in the init block, so it exists before any
     * holder is created.
     */
    var mInflater: LayoutInflater
    /**
     * Backing list for every position; entries of any class not matched in getItemViewType become
     * footer rows.
     */
    var dataList: ArrayList<Any>
    var isVisible = false
    /**
     * Passed to every goods, cart, shop and date-header holder on bind; dataClear resets it to
     * false.
     */
    var isViewCtrlVisible = false
    /**
     * Decides in setCurrentGroup whether a group is taken as a category or as a folder.
     */
    var groupMode =ZzimMyPresenter.MODE_CATEGORY
    var mZzimGroup = MyZzimGroup()
    /**
     * Handed to each date header holder with its position.
     */
    var currentGroupId = ""
    // Number of all items before any group filter, set by the fragments.
    var setDataAllSize = 0
    // Folders offered as move targets, as parsed from the zzim folder list.
    class MoveFolderGroup { val folderList = ArrayList<com.minovo.android.act.main.mygoods.ZzimFolder>() }
    val mZzimMoveFolderGroup = MoveFolderGroup()
    /**
     * Starts as an empty group and only changes through setCurrentGroup.
     */
    private var mGroup = MyZzimGroup.ZzimGroup()
    var tabInitScrollX = 0

    /**
     * Lateinit, so reading it before setTabselectListener has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tabSelectedListener : TabLayout.OnTabSelectedListener

    /**
     * View type ids returned by getItemViewType; the footer ad row uses
     * Cons.RECYCLE_TYPE_FOOTER_AD and unmatched rows use -200.
     */
    val ZZIM_LIST_ITEM = 201
    val CART_LIST_ITEM = 202
    val CART_LIST_EMPTY = 203
    val BRAND_STORE_ITEM = 204
    val VIEW_MARGIN = 206
    val VIEW_DATE = 207
    val BRAND_EMPTY = 208

    /**
     * Replaces the whole list at once; the list changes immediately while the refresh is queued on
     * the UI thread.
     */
    fun setData(mdata: ArrayList<Any>) {
        dataList.clear()
        dataList.addAll(mdata)
        context.runOnUiThread { this.notifyDataSetChanged() }
    }

    /**
     * Clears the rows and all three group lists but posts no notification, so the caller must
     * refresh afterwards.
     */
    fun dataClear(){

        dataList.clear()
        isViewCtrlVisible = false
        mZzimGroup.folderList.clear()
        mZzimGroup.categoryList.clear()
        mZzimGroup.shoppingmallList.clear()
    }

    /**
     * Replaces the list and, on a tab switch, notifies only what changed from position 1 on,
     * leaving the row at position 0 bound as it was.
     */
    fun addHeaderRangeData(mdata: ArrayList<Any>, isSelectTab: Boolean) {

        val oldSize = dataList.size
        dataList.clear()
        dataList.addAll(mdata)
        val newSize = dataList.size
        if(isSelectTab){
            context.runOnUiThread {
                // A range update needs rows on both sides, so an empty old or new list falls back
                // to a full refresh.
                if(newSize < 1 || oldSize < 1){
                    notifyDataSetChanged()
                }else {
                    // The rows from 1 that both lists hold are changed; the difference is inserted
                    // or removed at the end.
                    if (minOf(oldSize, newSize) > 1) notifyItemRangeChanged(1, minOf(oldSize, newSize) - 1)
                    // Example: old 10, new 6 changes rows 1 to 5 and removes 4 rows from 6; old 3,
                    // new 7 changes rows 1 and 2 and inserts 4 rows from 3.
                    if (newSize > oldSize) notifyItemRangeInserted(oldSize, newSize - oldSize)
                    else if (oldSize > newSize) notifyItemRangeRemoved(newSize, oldSize - newSize)
                }
            }
        }else {
            // Outside a tab switch the sizes are ignored and the whole list is rebound.
            context.runOnUiThread { this.notifyDataSetChanged() }
        }
    }

    /**
     * Appends after the current rows but still refreshes everything, not just the new range.
     */
    fun addData(mdata: ArrayList<Any>) {
            dataList.addAll(mdata)
            context.runOnUiThread { this.notifyDataSetChanged() }
    }

    /**
     * Returns the live list itself, so callers that change it must notify the adapter themselves.
     */
    fun getData(): ArrayList<Any> {
        return dataList
    }

    fun setCheckVisible(isVisible: Boolean) {
        this.isVisible = isVisible
    }

    fun setTabselectListener(tabSelectedListener: TabLayout.OnTabSelectedListener){
        this.tabSelectedListener = tabSelectedListener
    }

    /**
     * Position 0 is not rebound on a tab switch: only positions from 1 onward are notified when
     * the old and the new list are non-empty. An empty list gets a full refresh instead.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Types with no match return -200, which onCreateViewHolder turns into the footer.
        if(dataList[position] is SpaceVo){
            return VIEW_MARGIN
        }else if(dataList[position] is MinovoMart.NoResult)  return CART_LIST_EMPTY
        else if(dataList[position] is ZzimBrandStore.ZzimBSVo) return BRAND_STORE_ITEM
        else if(dataList[position] is MyItemEmptyVo) return BRAND_EMPTY
        else if(dataList[position] is MyZzimVo.DateVo) return VIEW_DATE
        else if(dataList[position] is ZzimJsonVo) return ZZIM_LIST_ITEM
        else if(dataList[position] is MinovoMartCartGoodsVo) return CART_LIST_ITEM
        else if(dataList[position] is ADGoodsVo) return Cons.RECYCLE_TYPE_FOOTER_AD
        // Classes are tested in order and the first match wins; -200 falls through to the footer
        // branch in onCreateViewHolder.
        return -200
    }

    /**
     * Each known view type gets its own layout and holder, with the activity and item listener
     * handed to the goods, cart, shop and date holders; any other type, including -200, gets the
     * footer layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == VIEW_MARGIN){
            val view = mInflater.inflate(R.layout.cell_space_8dp,parent,false)
            return Space8dpHolder(view)
        }else if(viewType == Cons.RECYCLE_TYPE_FOOTER_AD){
            val view = mInflater.inflate(R.layout.cell_main_footerad, parent, false)
            return MainFooterADHolder(context, view)
        }else if(viewType == VIEW_DATE){
            val view = mInflater.inflate(R.layout.cell_zzim_date_view,parent,false)
            return ZzimDateHeaderHolder(context,view,listener)
        }else if(viewType == BRAND_STORE_ITEM){
            val view = mInflater.inflate(R.layout.cell_brand_store_item,parent,false)
            return BrandStoreGoodsHolder(context,view,listener)
        }else if(viewType == ZZIM_LIST_ITEM){
            val view = mInflater.inflate(R.layout.cell_my_item_zzim,parent,false)
            return ZzimMyGoodsrHolder(context,view,listener)
        }else if(viewType == CART_LIST_ITEM){
            val view = mInflater.inflate(R.layout.cell_enurimart_cart_goods_item,parent,false)
            return ZzimMyCartGoodsHolder(context,view,listener)
        }else if(viewType == CART_LIST_EMPTY) {
            val view = mInflater.inflate(R.layout.cell_enurimart_billlist_empty, parent, false)
            return EmptyListViewHolder(context, view)
        }else if(viewType == BRAND_EMPTY) {
            val view = mInflater.inflate(R.layout.cell_my_item_empty, parent, false)
            return MyItemEmptyViewHolder(view, null)
        }
        val view = mInflater.inflate(R.layout.cell_minovo_footer_2020, parent, false)
        return FooterHolder(view)
    }

    /**
     * Dispatches on the holder's class and casts the entry at the same position to the type that
     * holder expects; a holder that matches no branch is cast to FooterHolder and rendered with
     * the context only when it is a MinovoBaseActivity, otherwise with null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is MyItemEmptyViewHolder){
            holder.onBind(dataList[position])
        }else if (holder is EmptyListViewHolder) {
            holder.onBind(dataList[position] as MinovoMart.NoResult)
        } else if (holder is ZzimMyHeaderController){
            val banneData = dataList[position] as MyZzimVo.FilterHeader
            holder.initialize(banneData)
        }else if (holder is Space8dpHolder){
            holder.OnBind()
        }else if (holder is MainFooterADHolder) {
            holder.OnBind(dataList[position])
        }else if (holder is ZzimDateHeaderHolder){
            holder.onBind(dataList[position] as MyZzimVo.DateVo,position,isViewCtrlVisible, currentGroupId)
        }else if (holder is ZzimMyCartGoodsHolder){
            holder.onBind(dataList[position] as MinovoMartCartGoodsVo,isViewCtrlVisible)
        }else if (holder is ZzimMyGoodsrHolder){
            holder.onBind(dataList[position] as ZzimJsonVo,isViewCtrlVisible)
        }else if (holder is BrandStoreGoodsHolder){
            holder.onBind(dataList[position] as ZzimBrandStore.ZzimBSVo,isViewCtrlVisible)
        }else {
            (holder as FooterHolder).render(context as? MinovoBaseActivity, mInflater)
        }
    }

    /**
     * Shows a no-result message for an empty cart list; itemView is forced non-null, so a null
     * view throws at construction.
     */
    class EmptyListViewHolder(private val mAct: BaseActivity, itemView: View?) : RecyclerView.ViewHolder(
        itemView!!
    ) {
        private var mInflater: LayoutInflater? = null
        /**
         * Does nothing if the layout lacks the alert TextView.
         */
        fun onBind(result: MinovoMart.NoResult) {
            val tv_malltitle_alert = itemView.findViewById<TextView>(R.id.tv_malltitle_alert)
            val mallAlertMessage: String
            if (null != tv_malltitle_alert) {
                // An empty keyword hides the message; otherwise the keyword is inserted into the
                // fixed text through %s.
                if (Utils.isEmpty(result.keyword)) {
                    tv_malltitle_alert.visibility = View.GONE
                } else {
                    tv_malltitle_alert.visibility = View.VISIBLE
                    mallAlertMessage =
                        String.format("주문서로 보낸 %s 상품이 없습니다.", result.keyword)
                    tv_malltitle_alert.text = mallAlertMessage
                }
            }
        }
    }

    /**
     * Any URL starting with "http", which includes https, is opened as given; others are treated
     * as paths, so "/goods/1" becomes Cons.DEPART_URL + "/goods/1".
     */
    fun goNext(url: String) {
            if (url.startsWith("http")) {
                context.shouldOverrideUrlLoading(null, url, null)
            } else {
                context.shouldOverrideUrlLoading(null, Cons.DEPART_URL + url,null)
            }
    }


    override fun getItemId(position: Int): Long {
        // The id is the entry's hashCode widened to Long, so two entries that are equal under
        // equals get the same id.
        return dataList[position].hashCode().toLong()

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Collects the checked entries in list order: saved items in the my-items fragment mode, shop
     * entries in any other mode.
     */
    fun getSelectList(): ArrayList<Any>{
        val result = ArrayList<Any>()
        // Throws ClassCastException if the adapter was built with an activity other than
        // ZzimMyActivity.
        if((context as ZzimMyActivity).currentFragmentMode() == ZzimMyActivity.MODE_MY_ZZIM_FRAGMENT){
            if(!dataList.isEmpty()){
                val temp = dataList.filterIsInstance<ZzimJsonVo>()
                for(i in temp){
                    if(i.isChecked){
                        result.add(i)
                    }
                }
            }
        }else{
            if(!dataList.isEmpty()){
                val temp = dataList.filterIsInstance<ZzimBrandStore.ZzimBSVo>()
                for(i in temp){
                    if(i.isChecked){
                        result.add(i)
                    }
                }
            }
        }
        return result
    }

    /**
     * Counts only the selectable entries for the current mode, so date headers, spacers, ads and
     * empty rows are left out.
     */
    fun getDataListSize(): Int{
        if((context as ZzimMyActivity).currentFragmentMode() == ZzimMyActivity.MODE_MY_ZZIM_FRAGMENT){
            if(!dataList.isEmpty()){
                return dataList.filterIsInstance<ZzimJsonVo>().size
            }
        }else{
            if(!dataList.isEmpty()){
                val temp = dataList.filterIsInstance<ZzimBrandStore.ZzimBSVo>()
                return temp.size
            }
        }

        return 0
    }

    /**
     * Shows a dialog that cannot be cancelled by back or outside touch, with one button that
     * dismisses it; the shop mode swaps in a shop-specific message.
     */
    fun showNonSelectedGoodsAlert(){
        val builder = AlertDialog.Builder(context)
        val buffer = StringBuffer("선택된 상품이 없습니다.\n상품을 선택해 주세요.")
        if((context as ZzimMyActivity).currentFragmentMode() == ZzimMyActivity.MODE_MY_ZZIM_BRANDSTORE_FRAGMENT){
            buffer.delete(0,buffer.length)
            buffer.append("선택된 상점이 없습니다.\n상점을 선택해 주세요.")
        }
        builder.setMessage(buffer.toString())
                .setCancelable(false)
                .setPositiveButton("확인") { dialogInterface, i ->
                    dialogInterface.dismiss()
                }
                .show()
    }
    // 모델명 없는 경우는 p_pl_no로 비교한다
    fun getMyDataPosition(vo: Any): Int{
        // Returns 0 when nothing matches; since the loop runs to the end, the last matching index
        // wins when several entries share a key.
        var result = 0
        // Items match on modelno first, then mksp_model_no, and last on p_pl_no only when it is
        // not empty; date headers match on date and shop entries on shop_code.
        dataList.forEachIndexed { index, any ->
            if(vo is ZzimJsonVo){
                if(any is ZzimJsonVo){
                    if(Utils.isEmpty0(vo.modelno)){
                        if(vo.mksp_model_no.isNullOrEmpty()){
                            if(!Utils.isEmpty0(vo.p_pl_no) && any.p_pl_no == vo.p_pl_no){
                                result = index
                            }
                        }else if(any.mksp_model_no == vo.mksp_model_no){
                            result = index
                        }
                    }else if(any.modelno == vo.modelno){
                        result = index
                    }
                }
            }else if(vo is MyZzimVo.DateVo){
                if(any is MyZzimVo.DateVo){
                    if(any.date == vo.date){
                        result = index
                    }
                }
            }else if(vo is ZzimBrandStore.ZzimBSVo){
                if(any is ZzimBrandStore.ZzimBSVo){
                    if(any.shop_code == vo.shop_code){
                        result = index
                    }
                }
            }
        }
        return result
    }

    /**
     * Uses the same keys as getMyDataPosition except that the p_pl_no check has no emptiness test,
     * returns the argument itself when a match exists, and returns the Int 0 when none does.
     */
    fun getMyZzimData(vo: Any): Any{
        var returnValue : Any? = null
        dataList.forEachIndexed { _, any ->
            if(vo is ZzimJsonVo){
                if(any is ZzimJsonVo){
                    if(Utils.isEmpty0(vo.modelno)){
                        if(vo.mksp_model_no.isNullOrEmpty()){
                            if(any.p_pl_no == vo.p_pl_no){
                                returnValue = vo
                            }
                        }else if(any.mksp_model_no == vo.mksp_model_no){
                            returnValue = vo
                        }
                    }else if(any.modelno == vo.modelno){
                        returnValue = vo
                    }
                }
            }else if(vo is MyZzimVo.DateVo){
                if(any is MyZzimVo.DateVo){
                    if(any.date == vo.date){
                        returnValue = vo
                    }
                }
            }else if(vo is ZzimBrandStore.ZzimBSVo){
                if(any is ZzimBrandStore.ZzimBSVo){
                    if(any.shop_code == vo.shop_code){
                        returnValue = vo
                    }
                }
            }
        }
        // The result type is Any, so callers must check for 0 before casting.
        return returnValue ?: 0
    }

    // 하나라도 체크되었는지 여부를 반환한다
    fun ischeckedAtLeastOne(isBrandStoreZzim: Boolean): Boolean{
        // Stops at the first checked entry of the chosen class; entries of the other class are
        // never looked at.
        if(isBrandStoreZzim){
            for (data in dataList){
                if(data is ZzimBrandStore.ZzimBSVo){
                    if(data.isChecked) return true
                }
            }
        }else{
            for (data in dataList){
                if(data is ZzimJsonVo){
                    if(data.isChecked) return true
                }
            }
        }
        return false
    }


    init {
        // Runs before any method above can be called, which is why the two fields can be declared
        // without initial values.
        mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        dataList = ArrayList()
    }

      /**
       * Spaces grid cells by 5dp, converted to pixels once in init.
       */
      class ItemDecoration(context: Context, private var ITEM_SPAN: Int) : RecyclerView.ItemDecoration() {
        var paddingRight: Int
        var paddingLeft: Int
        var paddingBottom: Int
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Requires a GridLayoutManager; any other layout manager makes the cast throw
            // ClassCastException.
            val itemPostion = parent.getChildAdapterPosition(view)
            val itemCount = parent.adapter!!.itemCount
            val gridLayoutManager = parent.layoutManager as GridLayoutManager
            val mSpanSizeLookup = gridLayoutManager.spanSizeLookup
            val spanSize = mSpanSizeLookup.getSpanSize(itemPostion)
            // Only cells taking a single span get the left, right and bottom offsets, so
            // full-width rows such as headers and footers keep their edges.
            if (spanSize == 1) {
                outRect.left = paddingLeft
                outRect.right = paddingRight
                outRect.bottom = paddingBottom
            }
        }

        init {
            paddingLeft = Utils.pxFromDp(context, 5)
            paddingRight = paddingLeft
            paddingBottom = paddingLeft
        }
    }


    /**
     * Stores the group only in category or folder mode; in any other mode the current group stays
     * unchanged.
     */
    fun setCurrentGroup(group: MyZzimGroup.ZzimGroup){
        if(groupMode == ZzimMyPresenter.MODE_CATEGORY){
            val result = mZzimGroup.categoryList.firstOrNull { v-> v.group_id == group.group_id }
            mGroup = group
        }else if(groupMode == ZzimMyPresenter.MODE_FOLDER){
            val result = mZzimGroup.folderList.firstOrNull { v-> v.group_id == group.group_id }
            mGroup = group
        }
    }

    fun getCurrentGroup(): MyZzimGroup.ZzimGroup {
        return mGroup
    }
}
