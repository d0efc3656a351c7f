/*
 * Shows a mixed list of mart rows for the cart, frequent-buy and bill layouts in one RecyclerView,
 * with a single list of Any items whose runtime class decides how each row is drawn. setData,
 * addData and addHeaderRangeData change that list and then refresh on the UI thread.
 * getItemViewType maps each item's class to a view type, onCreateViewHolder maps the type (and,
 * for goods cards, the mode) to a holder, and onBindViewHolder picks the bind call from the
 * holder's class and casts the item to match. The check, shop-select and click listeners must be
 * set before rows that use them are created or bound.
 */
package com.minovo.android.mart.controller

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.mart.MinovoMartCartActivity
import com.minovo.android.mart.MinovoMartFreqbuyFragmentTwo
import com.minovo.android.mart.MinovoMartHomeActivity
import com.minovo.android.mart.view.MinovoMartBillAlertDialog
import com.minovo.android.mart.vo.MinovoCartListPage
import com.minovo.android.mart.vo.MinovoMart
import com.minovo.android.mart.vo.MinovoMartBill
import com.minovo.android.mart.vo.MinovoMartBillList
import com.minovo.android.mart.vo.MinovoMartCartGoodsVo
import com.minovo.android.mart.vo.MinovoMartListGoodsVo
import com.minovo.android.util.Cons
import com.minovo.android.util.Utils
import com.minovo.android.vo.pelvator.EmptyVo
import com.google.android.material.tabs.TabLayout

/**
 * The context is used for inflation, for running refreshes on the UI thread and for navigation.
 * mode is compared with the companion constants to pick which holder draws a goods card.
 */
class MinovoMartCartAdapter(var context: BaseActivity, var clickListener: View.OnClickListener?, var listener: MinovoMartCartActivity.OnItemListener?, var mode : Int):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var bListener: OnBottomViewListener? = null
    /**
     * Each view type is an offset from 90, so every value here differs from the others.
     * getItemViewType returns none of them for an unknown item, only -200.
     */
    val MART_SUB_TITLE                  = 90
    val MART_VIEW_MARGIN                = MART_SUB_TITLE + 10
    val BILL_NO_RESULT                  = MART_SUB_TITLE + 11
    val CART_GOODS_CARD                 = MART_SUB_TITLE + 13
    val BILL_SHOPLIST_CARD              = MART_SUB_TITLE + 14
    val BILL_INFOMATION_VIEW            = MART_SUB_TITLE + 15
    val BILL_GOODS_CARD                 = MART_SUB_TITLE + 16
    val CART_RECOMMEND_CARD             = MART_SUB_TITLE + 17
    val CART_LIST_EMPTY                 = MART_SUB_TITLE + 18
    val CART_FREQ_EMPTY                 = MART_SUB_TITLE + 19
    val CART_FREQ_EMPTYCONNECTED_SHOP   = MART_SUB_TITLE + 20
    val CART_FREQ_SHOPTAB               = MART_SUB_TITLE + 21
    val CART_FREQ_SORTHEADER            = MART_SUB_TITLE + 22
    val CART_FREQ_SHOPNOTI              = MART_SUB_TITLE + 23

    val CART_HEADER_NOTI                = MART_SUB_TITLE + 24
    val CART_HEADER_CONTROLLER          = MART_SUB_TITLE + 25

    val CART_COUNT_EMPTY                = MART_SUB_TITLE + 26

    val CART_RECOMMEND_VIEW             = MART_SUB_TITLE + 27

    var imageWidth: Int = 0
    var imageHeight: Int = 0
    var tabInitScrollX: Int = 0
    /**
     * One inflater is shared by every holder layout below and is also handed to the footer holder.
     */
    var mInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE).let {
        it as LayoutInflater
    }

    /**
     * The list object itself is never replaced, only cleared and refilled, so a reference taken
     * from getData stays current.
     */
    var dataList: ArrayList<Any> = ArrayList<Any>()


    /**
     * The list is changed at once on the calling thread. runOnUiThread then runs the refresh at
     * once when already on the UI thread, or posts it there otherwise.
     */
    fun setData(mdata: ArrayList<Any>) {
        this.dataList.clear()
        this.dataList.addAll(mdata)

        context.runOnUiThread {
            notifyDataSetChanged()
        }
    }
    /**
     * With a tab selected, position 0 is left out of the refresh so that row is not rebound; an
     * empty list, old or new, still needs a full refresh.
     */
    fun addHeaderRangeData(mdata: ArrayList<Any>, isSelectTab : Boolean) {
        // The old size must be read before clear, because the partial refresh below needs both
        // sizes to size its ranges.
        val oldSize = this.dataList.size
        this.dataList.clear()
        this.dataList.addAll(mdata)
        val newSize = this.dataList.size

        if(isSelectTab) {
            context.runOnUiThread {
                if(newSize < 1 || oldSize < 1) {
                    notifyDataSetChanged()
                } else {
                    // The rows from 1 that both lists hold are changed; the difference is inserted
                    // or removed at the end.
                    if (minOf(oldSize, newSize) > 1) notifyItemRangeChanged(1, minOf(oldSize, newSize) - 1)
                    // For oldSize 5 and newSize 8, rows 1 to 4 are changed and rows 5 to 7 are
                    // inserted. For 8 and 5, rows 1 to 4 change and old rows 5 to 7 are removed.
                    if (newSize > oldSize) notifyItemRangeInserted(oldSize, newSize - oldSize)
                    else if (oldSize > newSize) notifyItemRangeRemoved(newSize, oldSize - newSize)
                }
            }
        } else {
            // Without a selected tab, every row, position 0 included, is rebound.
            context.runOnUiThread {
                notifyDataSetChanged()
            }
        }
    }
    /**
     * Appends after the current rows rather than replacing them, yet still refreshes the whole
     * list.
     */
    fun addData(mdata: ArrayList<Any>) {
        this.dataList.addAll(mdata)

        context.runOnUiThread {
            notifyDataSetChanged()
        }

    }

    /**
     * Returns the live list, not a copy; edits made through it show only after one of the notify
     * calls runs.
     */
    fun getData(): ArrayList<Any> {
        return dataList
    }


    /**
     * The checks run in order and the first match wins. Any ArrayList item counts as the shop tab
     * row, and an item that matches nothing yields -200.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        if(dataList.get(position) is MinovoMartCartGoodsVo) {
            return CART_GOODS_CARD
        } else if(dataList.get(position) is MinovoMart.NoResult) {
            return BILL_NO_RESULT
        } else if(dataList.get(position) is EmptyVo) {
            return MART_VIEW_MARGIN
        } else if(dataList.get(position) is MinovoMartBill.MartBills) {
            return BILL_SHOPLIST_CARD
        } else if(dataList.get(position) is MinovoMartBill.BillAlert) {
            return BILL_INFOMATION_VIEW
        } else if(dataList.get(position) is MinovoMartBillList.BillGoodsData) {
            return BILL_GOODS_CARD
        } else if(dataList.get(position) is MinovoCartListPage.CartEmpty) {
            return CART_LIST_EMPTY
        } else if(dataList.get(position) is MinovoCartListPage.NoResult) {
            return CART_COUNT_EMPTY
        } else if(dataList.get(position) is MinovoMartListGoodsVo) {
            return CART_RECOMMEND_CARD
        } else if(dataList.get(position) is MinovoCartListPage.CartNotiBar) {
            return CART_HEADER_NOTI
        } else if(dataList.get(position) is MinovoCartListPage.CartHeader) {
            return CART_HEADER_CONTROLLER
        } else if(dataList.get(position) is MinovoCartListPage.FreqBuyEmpty) {
            return CART_FREQ_EMPTY
        } else if(dataList.get(position) is MinovoCartListPage.FreqBuyShopNotConnect) {
            return CART_FREQ_EMPTYCONNECTED_SHOP
        } else if(dataList.get(position) is MinovoCartListPage.FreqBuySortHeader) {
            return CART_FREQ_SORTHEADER
        } else if(dataList.get(position) is MinovoCartListPage.FreqbuyShopNoti) {
            return CART_FREQ_SHOPNOTI
        } else if(dataList.get(position) is ArrayList<*>) {
            return CART_FREQ_SHOPTAB
        } else if (dataList.get(position) is MinovoCartListPage.FreqbuyRecommendView) {
            return CART_RECOMMEND_VIEW
        }
        return -200
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A goods card uses the cart holder in MART_CART_TAB mode and the frequent-buy holder in
        // MART_FREQ_TAB mode. Every other mode, such as MART_CART_RECOMMEND or
        // MART_SEARCH_ACTIVITY, gets the recommend goods holder.
        if(viewType == CART_GOODS_CARD) {
            if(mode == MART_CART_TAB) {
                return MinovoCartGoodsItemHolder( context , mInflater.inflate(R.layout.cell_enurimart_cart_goods_item, parent, false), listener)
            } else if(mode == MART_FREQ_TAB) {
                // The item listener is only allowed to be null in MART_CART_TAB mode; here the !!
                // throws if it was not passed.
                return MinovoCartFreqbuyItemHolder( context , mInflater.inflate(R.layout.cell_enurimart_freqbuy_goods_item, parent, false), listener!!)
            } else {
                return MinovoMartCartRecommendGoodsHolder(context, mInflater.inflate(R.layout.cell_enurimart_list_goods, parent, false), listener!!)
            }
        } else if(viewType == MART_VIEW_MARGIN) {
            return EmptyMarginViewHolder( context , mInflater.inflate(R.layout.cell_recycler_margin_zero, parent, false))
        } else if(viewType == BILL_NO_RESULT) {
            return EmptyListViewHolder( context , mInflater.inflate(R.layout.cell_enurimart_billlist_empty, parent, false))
        } else if(viewType == BILL_SHOPLIST_CARD) {
            return MinovoBillCompareHolder( context , mInflater.inflate(R.layout.cell_enurimart_bill_shopcompare, parent, false))
        } else if(viewType == BILL_INFOMATION_VIEW) {
            return MinovoMartBillAlertHolder( context , mInflater.inflate(R.layout.cell_enurimart_bill_alert, parent, false))
        } else if(viewType == BILL_GOODS_CARD) {
            // clickListener must be non-null for this row, as it must for the mall-connect and
            // recommend rows.
            return MinovoMartBillGoodsItemHolder( context , mInflater.inflate(R.layout.cell_enurimart_bill_goods_item, parent, false), clickListener!!)
        } else if(viewType == CART_LIST_EMPTY) {
            return EmptyCartListViewHolder( context , mInflater.inflate(R.layout.cell_enurimart_cart_empty, parent, false), mode)
        } else if(viewType == CART_COUNT_EMPTY) {
            return EmptyCartListViewHolder( context , mInflater.inflate(R.layout.cell_enurimart_cartlist_empty, parent, false), mode)
        } else if(viewType == CART_HEADER_NOTI) {
            return MinovoMartCartNotibarHolder( context , mInflater.inflate(R.layout.cell_enurimart_cart_notibar, parent, false))
        } else if(viewType == CART_HEADER_CONTROLLER) {
            // checkListener is lateinit, so setChecklistener must run before a header row is
            // created, or the access throws.
            return MinovoMartCartHeaderControllerHolder( context , mInflater.inflate(R.layout.cell_enurimart_cart_list_header, parent, false), checkListener)
        } else if(viewType == CART_FREQ_EMPTY) {
            return MinovoMartCartFreqbuyEmptyHolder( context , mInflater.inflate(R.layout.cell_enurimart_freqbuy_empty_data, parent, false))
        } else if(viewType == CART_FREQ_EMPTYCONNECTED_SHOP) {
            return MinovoMartCartFreqbuyShoppingmallConnectHolder( context , mInflater.inflate(R.layout.cell_enurimart_freqbuy_emptyconnected_shop, parent, false), clickListener!!)
        } else if(viewType == CART_FREQ_SORTHEADER) {
            return MinovoMartCartFreqbuySortHeaderHolder(context, mInflater.inflate(R.layout.cell_enurimart_freqbuy_sortheader, parent, false))
        } else if(viewType == CART_FREQ_SHOPNOTI) {
            return MinovoMartCartFreqbuyShopNoti(context, mInflater.inflate(R.layout.cell_enurimart_freqbuy_shopnoti, parent, false))
        } else if(viewType == CART_FREQ_SHOPTAB) {
            return MinovoMartCartFreqbuyShopTabHolder(context, mInflater.inflate(R.layout.cell_enurimart_freqbuy_shoptab, parent, false))
        } else if(viewType == CART_RECOMMEND_VIEW) {
            return MinovoMartCartFreqbuyRecommendViewHolder(context, mInflater.inflate(R.layout.cell_enurimart_freqbuy_recommend, parent, false), clickListener!!, listener!!)
        }
        else {
            // Any view type not matched above, such as -200, gets the footer holder.
            return MinovoMartFooterHolder(context, mInflater.inflate(R.layout.cell_minovo_footer_2020, parent, false))
        }

    }

    /**
     * The bind call is chosen by the holder's class, so each cast below only holds if the item at
     * this position is the class that produced the holder's view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is MinovoCartGoodsItemHolder) {
            holder.onBind(dataList.get(position) as MinovoMartCartGoodsVo, position)
        } else if(holder is MinovoCartFreqbuyItemHolder) {
            holder.onBind(dataList.get(position) as MinovoMartCartGoodsVo, position)
        } else if(holder is EmptyListViewHolder) {
            holder.onBind(dataList.get(position) as MinovoMart.NoResult)
        } else if(holder is EmptyMarginViewHolder) {
            // Margin rows always get a height of 10 dp, whatever the EmptyVo holds.
            holder.onBind(10)
        } else if(holder is MinovoBillCompareHolder) {
            holder.onBind(dataList.get(position) as MinovoMartBill.MartBills, clickListener, position)
        } else if(holder is MinovoMartBillAlertHolder) {
            holder.onBind(dataList.get(position) as MinovoMartBill.BillAlert)
        } else if(holder is MinovoMartBillGoodsItemHolder) {
            holder.onBind(dataList.get(position) as MinovoMartBillList.BillGoodsData, position)
        } else if(holder is EmptyCartListViewHolder) {
            holder.onBind(dataList.get(position))
        } else if(holder is MinovoMartCartRecommendGoodsHolder) {
            holder.onBind(position ,dataList.get(position) as MinovoMartCartGoodsVo )
        } else if(holder is MinovoMartCartNotibarHolder) {
            holder.onBind()
        } else if(holder is MinovoMartCartHeaderControllerHolder) {
            holder.onBind(dataList.get(position) as MinovoCartListPage.CartHeader, clickListener!!)
        } else if(holder is MinovoMartCartFreqbuyEmptyHolder) {
            holder.onBind()
        } else if(holder is MinovoMartCartFreqbuyShoppingmallConnectHolder) {
            holder.onBind()
        } else if(holder is MinovoMartCartFreqbuySortHeaderHolder) {
            holder.onBind(dataList.get(position) as MinovoCartListPage.FreqBuySortHeader, clickListener!!)
        } else if(holder is MinovoMartCartFreqbuyShopNoti) {
            holder.onBind(dataList.get(position) as MinovoCartListPage.FreqbuyShopNoti)
        } else if(holder is MinovoMartCartFreqbuyRecommendViewHolder) {
            holder.onBind(dataList.get(position) as MinovoCartListPage.FreqbuyRecommendView)
        } else if(holder is MinovoMartCartFreqbuyShopTabHolder) {
            // shopSelectListener is lateinit, so setOnShopSelectListener must run before a shop
            // tab row is bound.
            holder.onBind(dataList.get(position) as ArrayList<MinovoMartBill.MartBills>, shopSelectListener)
        } else {
            (holder as MinovoMartFooterHolder).onBind(context, mInflater)
        }

    }




    lateinit var checkListener: CompoundButton.OnCheckedChangeListener
    /**
     * Stored for onCreateViewHolder, which passes it to each header controller holder it creates.
     */
    fun setChecklistener(checkListener: CompoundButton.OnCheckedChangeListener) {
        this.checkListener = checkListener
    }
    
    lateinit var tabSelectedListener: TabLayout.OnTabSelectedListener

    fun setTabselectListener(tabSelectedListener: TabLayout.OnTabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener
    }
    
    
    
    /**
     * Because this is a fun interface, a lambda can be given where an OnBottomViewListener is
     * expected.
     */
    fun interface OnBottomViewListener {
        fun onBottomViewVisible(code: ArrayList<MinovoMartBillList.BillGoodsData>, type: Int)
    }

    /**
     * Any url starting with "http" (https included) is passed on as it is. Anything else is taken
     * as a path and prefixed with Cons.DEPART_URL, so "/a" becomes Cons.DEPART_URL + "/a".
     */
    fun goNext(url: String) {
        if ( url.startsWith("http") ) {
            context.shouldOverrideUrlLoading(null, url, null)
        } else {
            context.shouldOverrideUrlLoading(null, Cons.DEPART_URL +  url, null)
        }
    }


    /**
     * The id is the item's hash code widened to Long, so two items with equal hash codes share an
     * id.
     */
    override fun getItemId(position: Int): Long {
        var item = dataList.get(position)
        return item.hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    /**
     * A string containing "http" anywhere is returned unchanged. Any other string gets "http:"
     * prefixed, so a value starting with "//" becomes a full http: address.
     */
    fun getImgurl(img: String): String {
        if ( img.contains("http") || img.contains("https")) {
            return img
        } else {
            return "http:" + img
        }

    }


    class EmptyMarginViewHolder(private val mAct: BaseActivity, itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

        private var mInflater: LayoutInflater? = null

        /**
         * The dp value is converted to pixels for this device. layoutParams is present because the
         * row was inflated against its parent.
         */
        fun onBind(height: Int) {

            itemView.layoutParams.height = Utils.pxFromDp(mAct, height)

        }
    }

    class EmptyListViewHolder(private val mAct: BaseActivity, itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

        private var mInflater: LayoutInflater? = null

        /**
         * When the keyword is empty the message is hidden. Otherwise the keyword is filled into
         * the message template, and the safe call skips all of this if the layout has no such
         * TextView.
         */
        fun onBind(result: MinovoMart.NoResult) {
            val tv = itemView.findViewById<TextView>(R.id.tv_malltitle_alert)
            tv?.let {

                if(Utils.isEmpty(result.keyword)) {
                    tv.visibility = View.GONE
                } else {
                    tv.visibility = View.VISIBLE
                    val str = String.format("주문서로 보낸 %s 상품이 없습니다.", result.keyword)
                    tv.text = str
                }

            }
        }
    }

    class EmptyCartListViewHolder(private val mAct: BaseActivity, itemView: View?, var mode : Int) : RecyclerView.ViewHolder(itemView!!) {

        private var mInflater: LayoutInflater? = null

        /**
         * This holder serves both the CART_LIST_EMPTY and the CART_COUNT_EMPTY layouts. Only a
         * CartEmpty item wires the button that opens MinovoMartHomeActivity, so other items leave
         * any click listener that was set earlier on a reused view.
         */
        fun onBind(result: Any) {

           if(result is MinovoCartListPage.CartEmpty) {

               val btn = itemView.findViewById<LinearLayout>(R.id.btn_enurimart_go)
               btn.setOnClickListener(View.OnClickListener {
                   mAct.startActivityAddAnimation(Intent(mAct, MinovoMartHomeActivity::class.java), -1)
               })
           }

        }
    }




    class MinovoMartBillAlertHolder(private val mAct: BaseActivity, itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

        private var mInflater: LayoutInflater? = null

        /**
         * Each tap logs a tracker event and then builds and shows a new dialog.
         */
        fun onBind(result: MinovoMartBill.BillAlert?) {

            val info_view = itemView.findViewById<View>(R.id.ll_freedelivery_info)

            info_view.setOnClickListener(View.OnClickListener {
                (mAct.application as ApplicationMinovo).doEventTrackerFA("mart_bill", "button_tip")

                var dlg = MinovoMartBillAlertDialog(mAct)
                dlg.show()
            })


        }
    }


    /**
     * Pads grid cells that take one span and leaves full-width rows alone.
     */
    class ItemDecoration(context: Context?, itemSpan: Int) :
        RecyclerView.ItemDecoration() {
        private var ITEM_SPAN = 1
        var paddingRight: Int
        var paddingLeft: Int
        var paddingBottom: Int

        /**
         * The cast and !! need a GridLayoutManager on the RecyclerView. Another manager throws
         * here.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view) // item position
            val itemCount = parent.adapter!!.itemCount
            val layoutManager = parent.layoutManager as GridLayoutManager?
            val spanSize = layoutManager!!.spanSizeLookup.getSpanSize(position)
            // Only one-span cells get 5 dp on the left, right and bottom. Wider rows keep zero
            // offsets.
            if (spanSize == 1) {
                outRect.left = paddingLeft
                outRect.right = paddingRight
                outRect.bottom = paddingBottom
            }
        }

        /**
         * The dp-to-pixel conversion is done once here, not on every getItemOffsets call.
         */
        init {
            paddingRight =
                Utils.pxFromDp(context, 5)
            paddingLeft =
                Utils.pxFromDp(context, 5)
            paddingBottom =
                Utils.pxFromDp(context, 5)
            ITEM_SPAN = itemSpan
        }
    }

    lateinit var shopSelectListener : MinovoMartFreqbuyFragmentTwo.OnShopSelectListener

    fun setOnShopSelectListener(shopSelectListener : MinovoMartFreqbuyFragmentTwo.OnShopSelectListener) {
        this.shopSelectListener = shopSelectListener
    }

    /**
     * These are the values the mode field takes. Only MART_CART_TAB and MART_FREQ_TAB get their
     * own goods card holder; other values fall through to the recommend goods holder.
     */
    companion object {
        val MART_CART_TAB = 1
        val MART_FREQ_TAB = 2
        val MART_CART_RECOMMEND = 3

        val MART_SEARCH_ACTIVITY = 4

    }

}
