/*
 * Drives the pick tab screen from one mixed list, where the runtime type of each entry picks its
 * row: banner list, tab bar group, keyword, tag list title, placeholder or footer. getItemViewType
 * maps each entry to an integer type, and onCreateViewHolder inflates a holder for that type.
 * onBindViewHolder dispatches on the holder's class and casts the entry to match, so all three
 * must stay in step. replaceItems copies the data and swaps it in on the UI thread.
 * findKeywordPosition finds a keyword row and asks the fragment's ScrollPositionListener to scroll
 * to it.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import app.ui.pick.PickBannerHolder
import app.ui.pick.PickTabbarListHolder
import app.ui.pick.PickTagItemViewHolder
import app.ui.pick.PickTagListTitleViewHolder
import com.minovo.android.R
import com.minovo.android.act.main.mainFragment.MainPickFragment
import com.minovo.android.util.Cons
import com.minovo.android.vo.PickDataVo
import com.minovo.android.views.holder.FooterHolder

class MainPickTabAdapter( mContext : MinovoBaseActivity, fragment: MainPickFragment , listener: MainPickFragment.ScrollPositionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    var inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    val activity: MinovoBaseActivity = mContext

    val fragment: MainPickFragment = fragment

    val listener: MainPickFragment.ScrollPositionListener = listener

    var context : Context = mContext


    /**
     * These type ids name the row kinds. Placeholders use 99 and everything else uses
     * Cons.RECYCLE_TYPE_FOOTER, so these values must differ from both.
     */
    val bannerViewType = 4501

    val groupViewType  = 4503

    val keywordViewType = 4504

    val tagTitleViewType = 4505


    /**
     * 목록
     */
    var items= ArrayList<Any>()

    /**
     * Replaced only by updatePickData; changing it neither touches items nor refreshes rows.
     */
    var pickData = PickDataVo()

    var isLoading = false

    fun getItemList(): ArrayList<Any> {
        // Returns the live list, not a copy, so changes made through it reach the adapter without
        // any notify.
        return items
    }

    override fun getItemId(position: Int): Long {

        return items[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun findKeywordPosition( keyword : String ) : Int {
        var roww = 0

        // The loop does not stop at the first hit, so the last row with that keyword wins; with no
        // match roww stays 0.
        items.forEachIndexed { index, any ->
            if( any is PickDataVo .PickKWDData) {
                if(keyword == any.keyword) {
                    roww = index
                }
            }
        }

        // The scroll target is clamped to at least 1. A match at index 0 and no match both scroll
        // to 1, while the return value stays 0.
        this@MainPickTabAdapter.listener?.scrollToPosition( maxOf(1, roww ) )

        return roww
    }

    override fun getItemViewType(position: Int): Int {
        if( items.size > position ) {
            val obj = items[position]
            // For a list entry, the first element decides the kind: PickBannerData makes a banner
            // row and anything else makes a tab bar group.
            if( obj is java.util.ArrayList<*> ) {
                if( obj.size > 0 ) {
                    val  item = obj[0]
                    if( item is PickDataVo .PickBannerData) {
                        return bannerViewType
                    }
                    else {
                        return groupViewType
                    }
                }
            }
            else if( obj is PickDataVo .PickKWDData) {
                return keywordViewType
            }
            else if( obj is PickDataVo .PickTagListTitle) {
                return tagTitleViewType
            }
            else if (obj is GalriVanBaseAdapter.PlaceholderItem) {
                return 99
            }
        }
        // Empty lists, unknown entries and positions past the end all fall through to the footer
        // type.
        return Cons.RECYCLE_TYPE_FOOTER
    }

    // 데이터 리스트를 변경하고 UI 업데이트
    fun replaceItems(mdata: ArrayList<Any>) {
        // The copy is taken on the calling thread, so later edits to mdata by the caller do not
        // reach the adapter.
        val newItems = ArrayList<Any>(mdata)
        activity.runOnUiThread {
            this.items.clear()
            this.items.addAll(newItems)
            notifyDataSetChanged()
        }
    }

    fun clearItems() {
        // Clears on the calling thread without notifying, so the caller must follow with a notify
        // or replaceItems before the RecyclerView next reads the list.
        this.items.clear()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val  item = items[position]

        // The casts here rely on getItemViewType having chosen the holder type from the same
        // entry.
        when(holder) {
            is PickBannerHolder -> {
                holder.bindBanners(item as java.util.ArrayList<PickDataVo.PickBannerData>)
            }
            is PickTabbarListHolder -> {
                // The tab bar holder gets this adapter along with its tab list.
                holder.bind(item as java.util.ArrayList<PickDataVo.PickKWDTabVo>, this )
            }
            is PickTagItemViewHolder -> {
                holder.bind(item as PickDataVo .PickKWDData)
            }
            is PickTagListTitleViewHolder -> {
                holder.bind(item as PickDataVo .PickTagListTitle)
            }
            is GalriVanBaseAdapter.PlaceholderViewHolder -> {

            }
            else -> (holder as FooterHolder ).render(activity, inflater )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if( viewType == bannerViewType ) {
            val view: View = inflater.inflate(R.layout.pick_banner_item,parent,false)
            return PickBannerHolder( view , activity )
        }
        else if( viewType == groupViewType) {
            val view: View = inflater.inflate(R.layout.pick_tabbar_list_item,parent,false)
            return PickTabbarListHolder( view , activity , fragment)
        }
        else if( viewType == keywordViewType) {
            val view: View = inflater.inflate(R.layout.pick_tag_item,parent,false)
            return PickTagItemViewHolder( view , activity)
        }
        else if( viewType == tagTitleViewType ) {
            val view = inflater.inflate(R.layout.pick_tag_list_title_item,parent,false)
            return PickTagListTitleViewHolder( view , activity )
        }
        else if (viewType == 99) {
            val view = inflater.inflate(R.layout.placeholder_item, parent, false)
            return GalriVanBaseAdapter.PlaceholderViewHolder(view)
        }

        // Any type not matched above, including the footer type, gets a FooterHolder.
        val view = inflater.inflate( R.layout.footer_item,parent, false)
        // 마지막에는 footer로 표현한다.
        return FooterHolder( view )

    }


    fun updatePickData(pickData: PickDataVo) {
        // Only stores the data; no rows are rebound.
        this.pickData = pickData
    }
}
