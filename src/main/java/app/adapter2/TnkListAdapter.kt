/*
 * Renders a mixed list of Any items, with the row kind chosen by each item's runtime type.
 * getItemViewType picks one of six view-type constants, onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder casts the item to whatever that holder expects. Mission
 * banner carousels scroll only while attached to the window. submitItems is the way the list is
 * replaced.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.views.holder.FooterHolder
import com.minovo.android.views.holder.PointBannerHolder
import com.minovo.android.views.holder.RetryHolder
import com.minovo.android.views.holder.RewardTitleHolder
import com.minovo.android.views.holder.TnkMissionBannerHolder
import com.minovo.android.views.holder.TnkMissionEndHolder
import com.minovo.android.vo.BannerCompleteVo
import com.minovo.android.vo.FooterVo
import com.minovo.android.vo.TnkBannerData
import com.minovo.android.vo.TnkEndDataVo
import com.minovo.android.vo.TnkTitleData

class TnkListAdapter(val act: MinovoBaseActivity): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = arrayListOf<Any>()

    /**
     * The six constants must stay distinct, because getItemViewType, onCreateViewHolder and
     * onBindViewHolder all branch on them.
     */
    val titleViewType = 10010
    val listViewType = 10011
    val endViewType = 10012
    val defaultViewType = 10013
    val footerViewType = 10014
    val bannerViewType = 10015

    var layoutInflater: LayoutInflater = act.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * List items are classified by their first element only. A non-empty list starting with
     * TnkEndDataVo gives endViewType, any other non-empty list gives listViewType, and an empty
     * list falls to defaultViewType. Non-list items are matched by class, and anything unmatched
     * is also defaultViewType.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items.get(position)
        if (item is ArrayList<*>) {
            return when {
                item.size > 0 -> {

                    if(item[0] is TnkEndDataVo){
                        endViewType
                    }
                    else {
                        listViewType
                    }
                }
                else -> {
                    defaultViewType
                }
            }
        }
        return if (item is TnkTitleData) {
            titleViewType
        } else if(item is BannerCompleteVo) {
            bannerViewType
        }
        else if(item is FooterVo) {
            footerViewType
        }
        else {
            defaultViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        // Reads the item at the holder's absolute adapter position rather than at the position
        // parameter.
        val currentPos = holder.absoluteAdapterPosition
        val item = items.get(currentPos)

        when (holder) {
            is RewardTitleHolder -> {
                holder.bind(item as TnkTitleData)
            }
            is TnkMissionBannerHolder -> {
                holder.bindBanners(item as ArrayList<TnkBannerData>)
            }
            is TnkMissionEndHolder -> {
                holder.bindTabs(item as ArrayList<TnkEndDataVo>)
            }
            is FooterHolder -> {
                holder.render(act, layoutInflater)
            }
            is PointBannerHolder -> {
                holder.setupBanner()
            }
            else -> {
                // Only defaultViewType rows reach this branch, and onCreateViewHolder always
                // builds a RetryHolder for them, so the cast matches.
                var re = holder as RetryHolder
                re.setupRetryClick()
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Create a new view.
        if (viewType == titleViewType) {
            val v = layoutInflater.inflate(R.layout.points_more_page, parent, false)
            holder = RewardTitleHolder(v, act)
        } else if (viewType == listViewType) {
            val v = layoutInflater.inflate(R.layout.points_more_guide_item, parent, false)
            holder = TnkMissionBannerHolder(v, act, act.lifecycle)
        }
        else if (viewType == endViewType) {
            val v = layoutInflater.inflate(R.layout.point_mission_end, parent, false)
            holder = TnkMissionEndHolder(v, act)
        }
        else if(viewType == footerViewType){
            val footerView = layoutInflater.inflate(R.layout.footer_expand, parent, false)
            holder = FooterHolder(footerView)
        }
        else if(viewType == bannerViewType){
            // Banner rows reuse the points_more_guide_item layout but pair it with
            // PointBannerHolder instead of TnkMissionBannerHolder.
            val footerView = layoutInflater.inflate(R.layout.points_more_guide_item, parent, false)
            holder = PointBannerHolder(footerView, act)
        }
        else {
            val v = layoutInflater.inflate(R.layout.default_holder, parent, false)
            holder = RetryHolder(v, act)
        }


        return holder
    }

    /**
     * dataLoaded and the auto-scroll follow window attachment, so only carousels currently on
     * screen keep scrolling.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is TnkMissionBannerHolder){
            holder.dataLoaded = true
            holder.startAutoScroll()
        }
        super.onViewAttachedToWindow(holder)
    }

    /**
     * Mirrors onViewAttachedToWindow, stopping the scroll once the row leaves the window.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if(holder is TnkMissionBannerHolder){
            holder.dataLoaded = false
            holder.stopAutoScroll()
        }
        super.onViewDetachedFromWindow(holder)
    }


    /**
     * Copying into a new list means later changes to mData do not reach items. items is swapped
     * together with the full refresh on the UI thread.
     */
    fun submitItems(mData: ArrayList<Any>){
        val listData = arrayListOf<Any>().apply {
            addAll(mData)
        }

        act.runOnUiThread {
            items = listData
            notifyDataSetChanged()
        }
    }
}
