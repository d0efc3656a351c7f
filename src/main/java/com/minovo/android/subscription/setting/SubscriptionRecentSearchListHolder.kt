/*
 * Shows the recent-search area of the subscription settings screen as a nested RecyclerView laid
 * out in wrapping rows, capped at three lines. Each onBind builds a new adapter and a new list.
 * The list holds either one message item, when saving is off or there are no recent searches, or
 * SearchVo entries from the presenter. The inner adapter picks a keyword chip or a message row by
 * element type. Tapping a chip searches that keyword, and its delete icon removes the entry from
 * the database and reloads the list.
 */
package com.minovo.android.subscription.setting

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.subscription.vo.SubscriptSearchVo
import com.minovo.android.util.Utils
import com.minovo.android.util.db.DBHelper
import com.minovo.android.vo.SearchVo
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class SubscriptionRecentSearchListHolder(
    itemView: View,
    var context: Context,
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    var recycler_recent_search_list: RecyclerView = itemView.findViewById(R.id.recycler_recent_search_list)
    var adatper: RecentSearchAdapter? = null

    @SuppressLint("NotifyDataSetChanged")
    fun onBind(vo: SubscriptSearchVo.RecentSearchItem, presenter: SubscriptionSettingPresenter) {
        // A new adapter and layout manager are created on every bind, so nothing from a previous
        // bind is carried over.
        adatper = RecentSearchAdapter(context as BaseActivity, presenter)
        var layoutManager: RecyclerView.LayoutManager = object : FlexboxLayoutManager(context) {

            // Lines beyond this count are dropped from the layout
            val fixMaxLine = 3
            override fun getFlexLinesInternal(): MutableList<FlexLine> {
                val flexLinesInternal = super.getFlexLinesInternal()
                val lineSize = flexLinesInternal.size
                if (lineSize > fixMaxLine) {
                    flexLinesInternal.subList(fixMaxLine, lineSize).clear()
                }
                return flexLinesInternal
            }
        }

        (layoutManager as FlexboxLayoutManager).setFlexWrap(FlexWrap.WRAP)
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.setJustifyContent(JustifyContent.FLEX_START)
        recycler_recent_search_list.layoutManager = layoutManager
        recycler_recent_search_list.setItemViewCacheSize(10)
        recycler_recent_search_list.adapter = adatper
        var searchList = ArrayList<Any>()
        // The order of checks matters: when the toggle is off, the disabled message is shown even
        // if recent searches exist.
        if (!presenter.searchToggleEnabled) {
            searchList.add(SubscriptSearchVo.SearchItemMsg("검색어 저장 기능이 꺼져 있습니다."))
        } else {
            if (presenter.recentSearchList.isEmpty()) {
                searchList.add(SubscriptSearchVo.SearchItemMsg("최근 검색어가 없습니다."))
            } else {
                // Indices 0 through 10 pass the check, so at most eleven entries are shown. Each
                // element must be a SearchVo, or the cast throws.
                presenter.recentSearchList.forEachIndexed { index, any ->
                    if (index <= 10)
                        searchList.add(any as SearchVo)
                }
            }
        }
        adatper!!.setData(searchList)

    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {


            }
        }
    }


    class RecentSearchAdapter(
        var context: Context,
        var presenter: SubscriptionSettingPresenter
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Any SearchVo element gets view type 0. Everything else is drawn as a message row with
         * type 1.
         */
        val VIEW_TYPE_RECENT_SEARCH_ITEM = 0
        val VIEW_TYPE_RECENT_SERACH_EMPTY = 1

        var searchList: ArrayList<Any> = ArrayList<Any>()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            if (viewType == VIEW_TYPE_RECENT_SEARCH_ITEM) {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.cell_search_recent_item, parent, false)

                return SubscriptionRecentSearchItemHolder(
                    view,
                    context,
                    this
                )
            } else {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.cell_subscription_search_empty, parent, false)
                return SubscriptionSearchEmptyHolder(view)
            }
        }

        override fun getItemCount(): Int {
            return searchList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is SubscriptionRecentSearchItemHolder) {
                val vo = searchList[position] as SearchVo
                holder.onBind(vo)
            } else {
                // Non-SearchVo elements are expected to be SearchItemMsg; any other type fails
                // this cast.
                val vo = searchList[position] as SubscriptSearchVo.SearchItemMsg
                (holder as SubscriptionSearchEmptyHolder).onBind(vo)
            }
        }

        override fun getItemId(position: Int): Long {
            // The id comes from the element's hashCode, so equal elements share an id.
            return searchList[position].hashCode().toLong()
        }


        override fun getItemViewType(position: Int): Int {
            if (searchList[position] is SearchVo) return VIEW_TYPE_RECENT_SEARCH_ITEM
            return VIEW_TYPE_RECENT_SERACH_EMPTY
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setData(d: ArrayList<Any>) {
            searchList.clear()
            searchList.addAll(d)
            notifyDataSetChanged()
        }


    }

    class SubscriptionRecentSearchItemHolder(
        itemView: View,
        var context: Context,
        var adapter: RecentSearchAdapter
    ) : RecyclerView.ViewHolder(itemView) {

        var tv_recent_search: TextView = itemView.findViewById(R.id.tv_recent_search)
        var iv_recent_delete: ImageView = itemView.findViewById(R.id.iv_recent_delete)

        fun onBind(vo: SearchVo) {


            tv_recent_search.text = Utils.convertHtml(vo.keyword)


            iv_recent_delete.tag = vo
            iv_recent_delete.setOnClickListener {
                val svo = it.tag as SearchVo

                // The database removal runs before the list check, whether or not a matching
                // element is found in the adapter.
                DBHelper.getInstance(context).removeRecentSearched(svo)
                var delvo: SearchVo? = null
                // A match needs both keyword and cate to be equal. If several elements match, the
                // last one is kept.
                for (a in this.adapter.searchList) {
                    if (a is SearchVo) {
                        if (a.keyword.equals(svo.keyword) && a.cate.equals(svo.cate)) {
                            delvo = a
                        }
                    }
                }
                if (delvo != null) {

                    // The list is rebuilt from the presenter's recentSearchList with the same
                    // eleven-entry limit as onBind, rather than by dropping delvo from the adapter
                    // list. No message item is added here.
                    var searchList = ArrayList<Any>()
                    adapter.presenter.recentSearchList.forEachIndexed { index, any ->
                        if (index <= 10)
                            searchList.add(any as SearchVo)
                    }
                    adapter.setData(searchList)
                    adapter.notifyDataSetChanged()

                }
            }


            itemView.tag = vo
            itemView.setOnClickListener {
                // A chip tap passes its keyword to the presenter and logs the recent-search event.
                // The context must be a BaseActivity with an ApplicationMinovo application.
                val vo = it.tag as SearchVo
                adapter.presenter.setSearchOnKeyword(vo.keyword)
                ((context as BaseActivity).application as ApplicationMinovo)
                    .doEventTrackerFA("subcsription_setup_search", "search_recent")
            }
        }
    }


    class SubscriptionSearchEmptyHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        var tv_subscription_search_empty: TextView =
            itemView.findViewById(R.id.tv_subscription_search_empty)

        /**
         * Shows the text carried by the item, such as the disabled or empty notice built in
         * onBind.
         */
        fun onBind(vo: SubscriptSearchVo.SearchItemMsg) {
            tv_subscription_search_empty.text = vo.msg
        }
    }
}
