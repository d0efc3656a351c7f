/*
 * Renders a heterogeneous Any list of title, guidance and notice data. getItemViewType maps each
 * item's class to a view-type constant, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder casts the item to that holder's data type. Anything unrecognised gets a
 * RetryHolder. submitItems replaces the list.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.views.holder.MissionGuideHolder
import com.minovo.android.views.holder.NoticeHolder
import com.minovo.android.views.holder.RetryHolder
import com.minovo.android.views.holder.TnkPointsMoreViewHolder
import com.minovo.android.vo.TnkMoreGuidanceData
import com.minovo.android.vo.TnkMoreNoticeData
import com.minovo.android.vo.TnkMoreTitleData

class TnkMoreAdapter(val act: MinovoBaseActivity): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = arrayListOf<Any>()
    /**
     * These values use their own range, separate from TnkListAdapter's 10010–10015.
     */
    val titleViewType = 10020
    val guidanceViewType = 10021
    val noticeViewType = 10022
    val defaultViewType = 10023

    var layoutInflater: LayoutInflater = act.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Matching is by runtime class, and any other object gets defaultViewType.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items.get(position)

        return if (item is TnkMoreTitleData) {
            titleViewType
        } else if(item is TnkMoreGuidanceData) {
            guidanceViewType
        } else if(item is TnkMoreNoticeData) {
            noticeViewType
        }
        else {
            defaultViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        // Looks up the item by the holder's absolute adapter position instead of the position
        // argument.
        val currentPos = holder.absoluteAdapterPosition
        val item = items.get(currentPos)

        when (holder) {
            is TnkPointsMoreViewHolder -> {
                holder.bindData(item as TnkMoreTitleData)
            }
            is MissionGuideHolder -> {
                holder.bind(item as TnkMoreGuidanceData)
            }
            is NoticeHolder -> {
                holder.bind(item as TnkMoreNoticeData)
            }
            else -> {
                // The else branch only receives defaultViewType rows, which onCreateViewHolder
                // always gives a RetryHolder.
                var re = holder as RetryHolder
                re.setupRetryClick()
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Create a new view.
        if (viewType == titleViewType) {
            val v = layoutInflater.inflate(R.layout.points_more_view, parent, false)
            holder = TnkPointsMoreViewHolder(v, act)
        } else if (viewType == guidanceViewType) {
            // Guidance and notice rows inflate the same points_more_notice_view layout and differ
            // only in the holder that binds it.
            val v = layoutInflater.inflate(R.layout.points_more_notice_view, parent, false)
            holder = MissionGuideHolder(v, act)
        } else if (viewType == noticeViewType) {
            val v = layoutInflater.inflate(R.layout.points_more_notice_view, parent, false)
            holder = NoticeHolder(v, act)
        }
        else {
            val v = layoutInflater.inflate(R.layout.default_holder, parent, false)
            holder = RetryHolder(v, act)
        }


        return holder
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
