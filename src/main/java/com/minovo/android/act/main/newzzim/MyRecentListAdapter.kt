/*
 * Feeds a RecyclerView with a mixed list of recent goods, recent search keywords and recent
 * categories, along with headers, margins, ads, an empty-state cell and a footer. Each element's
 * runtime class picks a view type in getItemViewType, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder casts the element back to that class. setData and addData copy the
 * incoming list and apply it on the main thread. The selection and count helpers read the current
 * mode from the context cast to ZzimMyActivity, so they need that activity as context.
 * isViewCtrlVisible is passed to every item holder at bind time.
 */
package com.minovo.android.act.main.newzzim

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.act.main.mygoods.MyItemWrapper
import app.entity.RecentCate
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.mart.vo.MinovoMartCartGoodsVo
import com.minovo.android.util.Cons
import com.minovo.android.util.Utils
import com.minovo.android.views.holder.FooterHolder
import com.minovo.android.views.holder.MainFooterADHolder
import com.minovo.android.views.holder.MarginSettingHolder
import com.minovo.android.views.holder.MyItemEmptyViewHolder
import com.minovo.android.vo.ADGoodsVo
import com.minovo.android.vo.MyItemEmptyVo
import com.minovo.android.vo.SearchVo
import com.minovo.android.vo.SpaceVo
import com.minovo.android.vo.ZzimJsonVo
import com.google.android.material.tabs.TabLayout

class MyRecentListAdapter(
    var context: BaseActivity,
    var listener: ZzimMyActivity.OnItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var mInflater: LayoutInflater
    val MY_RECENT_LIST_EMPTY = 200
    val MY_RECENT_LIST_HEADER = 202
    val MY_RECENT_ITEM_GOODS = 203
    val MY_RECENT_ITEM_SEARCH = 204
    val MY_RECENT_ITEM_CATE = 205
    /**
     * View type for any element whose class matches none of the checks in getItemViewType, which
     * renders as the footer.
     */
    private val VIATE_FOOTER = -200
    val VIEW_MARGIN = 206
    private val VIEW_AD = Cons.RECYCLE_TYPE_FOOTER_AD
    val VIEW_DATE = 207
    /**
     * Lateinit, so it must be set through setTabselectListener before anything reads it, or
     * reading it throws.
     */
    lateinit var tabSelectedListener: TabLayout.OnTabSelectedListener

    var tabInitScrollX: Int = 0
    var dataList = ArrayList<Any>()
    var isVisible: Boolean = false
    /**
     * Passed to the goods, search and category holders on each bind; dataClear resets it to false.
     */
    var isViewCtrlVisible: Boolean = false
    init {
        mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    fun setData(mdata: ArrayList<Any>) {
        // Copying first means later changes the caller makes to mdata cannot alter the update
        // waiting on the main thread.
        val items = ArrayList<Any>(mdata)
        // runOnUiThread runs the update at once on the main thread and posts it from any
        // other thread. The list itself is changed on the main thread together with the notification.
        context.runOnUiThread {
            dataList.clear()
            dataList.addAll(items)
            notifyDataSetChanged()
        }
    }

    /**
     * Clears on the calling thread and sends no notification, so the rows shown stay stale until a
     * later setData, addData or notify call.
     */
    fun dataClear() {
        dataList.clear()
        isViewCtrlVisible = false
    }

    /**
     * Appends to the end, leaving existing elements and their positions unchanged.
     */
    fun addData(mdata: ArrayList<Any>) {
        val items = ArrayList<Any>(mdata)
        context.runOnUiThread {
            dataList.addAll(items)
            notifyDataSetChanged()
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it show up in the
     * adapter without any notification.
     */
    fun getData():ArrayList<Any>{
        return  dataList
    }

    fun setCheckVisible(isVisible: Boolean){
        this.isVisible = isVisible
    }
    fun setTabselectListener(tabSelectedListener: TabLayout.OnTabSelectedListener){
        this.tabSelectedListener = tabSelectedListener
    }

    /**
     * The checks run in order and the first match wins; any other class falls through to the
     * footer type.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        var vo = dataList.get(position)
        if (vo is SpaceVo) {
            return VIEW_MARGIN;
        } else if (vo is MyZzimVo.FilterHeader) {
            return MY_RECENT_LIST_HEADER
        } else if (vo is MyItemEmptyVo) {
            return MY_RECENT_LIST_EMPTY
        } else if (vo is ADGoodsVo) {
            return VIEW_AD
        } else if (vo is MyItemWrapper) {
            return MY_RECENT_ITEM_GOODS
        } else if (vo is SearchVo) {
            return MY_RECENT_ITEM_SEARCH
        } else if (vo is RecentCate) {
            return MY_RECENT_ITEM_CATE
        } else {
            return VIATE_FOOTER
        }
    }

    /**
     * Each view type from getItemViewType maps to exactly one layout and holder; every unmatched
     * type, including VIATE_FOOTER, gets the footer holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == MY_RECENT_LIST_EMPTY) {
            val view =
                mInflater.inflate(R.layout.cell_my_item_empty, parent, false)
            return MyItemEmptyViewHolder(view, null)
        } else if (viewType == MY_RECENT_LIST_HEADER) {
            val view =
                mInflater.inflate(R.layout.cell_my_item_zzim_header, parent, false)
            return MyRecentHeaderController(
                this,
                view,
                listener
            )
        } else if (viewType == VIEW_MARGIN) {
            var view = mInflater.inflate(R.layout.cell_space_margin, parent, false)
            return MarginSettingHolder(context, view)
        } else if (viewType == VIEW_AD) {
            var view = mInflater.inflate(R.layout.cell_main_footerad, parent, false)
            return MainFooterADHolder(context, view)
        } else if (viewType == MY_RECENT_ITEM_GOODS) {
            // The three recent-item holders are declared in MyRecentItemHolders.kt.
            var view = mInflater.inflate(R.layout.cell_my_recent_item, parent, false)
            return MyRecentItemHolder(context, view, listener)
        } else if (viewType == MY_RECENT_ITEM_SEARCH) {
            var view = mInflater.inflate(R.layout.cell_my_recent_item_search, parent, false)
            return MyRecentItemSearchHolder(context, view, listener)
        } else if (viewType == MY_RECENT_ITEM_CATE) {
            var view = mInflater.inflate(R.layout.cell_my_recent_item_cate, parent, false)
            return MyRecentItemCateHolder(context, view, listener)
        } else {
            var view = mInflater.inflate(R.layout.cell_minovo_footer_2020, parent, false)
            return FooterHolder(view)
        }
    }

    /**
     * The casts below rely on the holder type matching the element's class through
     * getItemViewType, so a new element class needs a branch in all three methods.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val vo = dataList.get(position)

        if (holder is MyItemEmptyViewHolder) {
            holder.onBind(vo)
        } else if (holder is MyRecentHeaderController) {
            holder.initialize(vo as MyZzimVo.FilterHeader)
        } else if (holder is MarginSettingHolder) {
            holder.OnBind(vo as SpaceVo)
        } else if (holder is MainFooterADHolder) {
            holder.OnBind(vo)
        } else if (holder is MyRecentItemHolder) {
            holder.onBind(vo as MyItemWrapper, isViewCtrlVisible)
        } else if (holder is ZzimMyCartGoodsHolder) {
            holder.onBind(vo as MinovoMartCartGoodsVo, isViewCtrlVisible)
        } else if (holder is ZzimMyGoodsrHolder) {
            holder.onBind(vo as ZzimJsonVo, isViewCtrlVisible)
        } else if (holder is MyRecentItemSearchHolder) {
            val searchVo = vo as SearchVo
            try {
                // Only the last SearchVo in the list is marked as last. With keywords "a", "b",
                // "c", only "c" gets true. Another element with keyword "c" also gets true,
                // because the test compares keywords, not identity.
                val searchVoList= dataList.filterIsInstance<SearchVo>()
                // If the filtered list were empty, index size-1 throws, the catch swallows it, and
                // the flag keeps its previous value.
                searchVo.isSearchVoLastItem =  searchVoList[searchVoList.size-1].keyword.equals(searchVo.keyword)
            }catch (e:Exception){

            }

            holder.onBind(searchVo, isViewCtrlVisible)
        } else if (holder is MyRecentItemCateHolder) {
            val datav = vo as RecentCate
            try {
                // Same rule for categories: enabled is true only where catecode equals that of the
                // last RecentCate in the list.
                val cateList= dataList.filterIsInstance<RecentCate>()
                datav.enabled=cateList[cateList.size-1].catecode.equals(datav.catecode)
            }catch (e:Exception){

            }

            holder.onBind(datav, isViewCtrlVisible)
        } else {
            (holder as FooterHolder).render(context as? MinovoBaseActivity, mInflater)
        }

    }

    /**
     * A URL starting with "http" (which includes "https") is passed as is. Any other URL is
     * treated as a path and prefixed: "/goods/1" becomes Cons.DEPART_URL + "/goods/1".
     */
    fun goNext(url: String) {

        if (url.startsWith("http")) {
            //닷컴바인딩
            context.shouldOverrideUrlLoading(null, url, null)
        } else {
            //호출시 도메인 정보 추가하여 호출
            context.shouldOverrideUrlLoading(null, Cons.DEPART_URL + url, null)
        }

    }

    /**
     * The id comes from the element's hashCode, so equal elements get the same id.
     */
    override fun getItemId(position: Int): Long {
        return dataList.get(position).hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    /**
     * Collects the selected elements of the type that belongs to the current mode. Goods and
     * search keywords count as selected by isChecked, categories by pinned. For any other mode the
     * list comes back empty.
     */
    fun getSelectList(): ArrayList<Any> {
        val selDataList: ArrayList<Any> = ArrayList()
        // This cast throws ClassCastException if the adapter was built with a context other than
        // ZzimMyActivity.
        val mode = (context as ZzimMyActivity).currentFragmentMode()
        if (mode == ZzimMyActivity.MODE_MY_RECENTITEM_FRAGMENT) {
            if (dataList.isNotEmpty()) {
                val myItemWrappers = dataList.filterIsInstance<MyItemWrapper>()
                for (vo in myItemWrappers) {
                    vo as MyItemWrapper
                    if (vo.isChecked) {
                        selDataList.add(vo)
                    }
                }
            }
        } else if (mode == ZzimMyActivity.MODE_MY_RECENTSEARCH_FRAGMENT) {
            if (dataList.isNotEmpty()) {
                val searchVoList = dataList.filterIsInstance<SearchVo>()
                for (vo in searchVoList) {
                    if (vo.isChecked) {
                        selDataList.add(vo)
                    }
                }
            }
        } else if (mode == ZzimMyActivity.MODE_MY_RECENTCATE_FRAGMENT) {
            if (dataList.isNotEmpty()) {
                 val cateList= dataList.filterIsInstance<RecentCate>()
                for (vo in cateList) {
                    if (vo.pinned) {
                        selDataList.add(vo)
                    }
                }
            }
        }
        return selDataList
    }

    /**
     * Counts only the data elements for the current mode and skips headers, margins, ads and
     * footers. A header, three MyItemWrapper elements and a footer in goods mode give 3; an empty
     * list or an unknown mode gives 0.
     */
    fun getDataListSize(): Int{
        val mode = (context as ZzimMyActivity).currentFragmentMode()
        if (mode == ZzimMyActivity.MODE_MY_RECENTITEM_FRAGMENT) {
            if (dataList.isNotEmpty()) {
                val myItemWrappers = dataList.filterIsInstance<MyItemWrapper>()
                return  myItemWrappers.size
            }
        } else if (mode == ZzimMyActivity.MODE_MY_RECENTSEARCH_FRAGMENT) {
            if (dataList.isNotEmpty()) {
                val searchVoList = dataList.filterIsInstance<SearchVo>()
                return searchVoList.size
            }
        } else if (mode ==ZzimMyActivity.MODE_MY_RECENTCATE_FRAGMENT) {
            if (dataList.isNotEmpty()) {
                val cateList= dataList.filterIsInstance<RecentCate>()
                return cateList.size
            }
        }
        return 0
    }

    /**
     * The goods message is the default, and it is replaced by the search or category text in those
     * modes. Because the dialog is not cancelable, only the confirm button closes it.
     */
    fun showNonSelectedGoodsAlert() {
        val builder = AlertDialog.Builder(context)
        val buff = StringBuffer()
        buff.append("선택된 상품이 없습니다.").append("\n")
            .append("상품을 선택해 주세요.")
        val mode: Int = (context as ZzimMyActivity).currentFragmentMode()
        if (mode == ZzimMyActivity.MODE_MY_RECENTSEARCH_FRAGMENT) {
            buff.delete(0, buff.length)
            buff.append("선택된 검색어가 없습니다.").append("\n")
                .append("검색어를 선택해 주세요.")

        } else if (mode == ZzimMyActivity.MODE_MY_RECENTCATE_FRAGMENT) {
            buff.delete(0, buff.length)
            buff.append("선택된 카테고리가 없습니다.").append("\n")
                .append("카테고리를 선택해 주세요.")
        }
        builder.setMessage(buff.toString())
            .setCancelable(false)
            .setPositiveButton(
                "확인"
            ) { dialog, which -> dialog.dismiss() }.show()
    }



    /**
     * Unlike getSelectList, this ignores the mode and checks all three element types, returning
     * true at the first checked goods or search item or pinned category.
     */
    fun ischeckedAtLeastOne(): Boolean {

        val myItemWrappers = dataList.filterIsInstance<MyItemWrapper>()
        for (vo in myItemWrappers) {
            vo as MyItemWrapper
            if (vo.isChecked) {
               return  true
            }
        }

        val searchVoList = dataList.filterIsInstance<SearchVo>()
        for (vo in searchVoList) {
            if (vo.isChecked) {
                return  true            }
        }


        val cateList= dataList.filterIsInstance<RecentCate>()
        for (vo in cateList) {
            if (vo.pinned) {
                return  true
            }
        }


        return false
    }



    /**
     * Finds the index of the MyItemWrapper matching vo by one key chosen from vo: modelNo unless
     * Utils.isEmpty0 reports it empty, then plNo, then mksp_model_no. The loop does not stop
     * early, so the last match wins. With no match, or a vo that is not a MyItemWrapper, the
     * result stays 0, which cannot be told apart from a match at position 0.
     */
    fun getMyDataPosition(vo: Any):Int{
        var retindex = 0
        dataList.forEachIndexed { index, myVo ->
            if (vo is MyItemWrapper && myVo is MyItemWrapper) {
                val temp = vo as MyItemWrapper
                if (Utils.isEmpty0(temp.modelNo)) {
                    if (Utils.isEmpty0(temp.plNo)) {
                        if (myVo.mksp_model_no.equals(temp.mksp_model_no)) {
                            retindex = index
                        }
                    } else {
                        if (myVo.plNo.equals(temp.plNo)) {
                            retindex = index
                        }
                    }
                } else {
                    if (myVo.modelNo.equals(temp.modelNo)) {
                        retindex = index
                    }
                }
            }
        }
        return retindex
    }

}
