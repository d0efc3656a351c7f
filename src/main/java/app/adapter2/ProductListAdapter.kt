/*
 * Shows TnkListData.List entries as points rows and any other entry as a context row. The row
 * layout is chosen by AppUtils.isWideLayout, which switches between a normal and a wide layout.
 * updateItems replaces the list and redraws everything. Only the points rows receive data when
 * bound; context rows are inflated and left as they are. The context passed in must be a
 * MinovoBaseActivity, because it is cast to one to get the inflater.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.views.holder.ContextViewHolder
import com.minovo.android.views.holder.TnkPointsViewHolder
import com.minovo.android.vo.TnkListData

class ProductListAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * updateItems stores the caller's list reference itself, so later changes the caller makes to
     * that list appear the next time rows are bound.
     */
    var items: List<Any> = mutableListOf()
    /**
     * These view type values are returned by getItemViewType and matched in onCreateViewHolder.
     */
    val typeList = 10030
    val typeDefault = 10031
    val typeListWide = 10032
    /**
     * Construction throws a ClassCastException when the context is not an MinovoBaseActivity.
     */
    var inflater : LayoutInflater = (context as MinovoBaseActivity)
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The wide check runs on every call. For example, a List entry gets 10032 on a wide layout and
     * 10030 otherwise.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is TnkListData.List -> if( AppUtils.isWideLayout(context)) typeListWide else typeList
            else -> typeDefault
        }
    }

    fun updateItems(mData: List<Any>) {
        this.items = mData
        notifyDataSetChanged()

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val idx = holder.absoluteAdapterPosition
        val item = items[idx]
        // isLast marks the final row for the holder. For example, with 5 items, idx 4 gives true.
        val isLast = (idx == items.size - 1)
        when (holder) {
            is TnkPointsViewHolder -> {
                // The cast holds because only List entries get the types that create
                // TnkPointsViewHolder.
                holder.bind(item as TnkListData.List, isLast)
            }
            is ContextViewHolder -> {
            }
            else -> {
                (holder as ContextViewHolder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            typeList -> {
                val view = inflater.inflate(R.layout.TNK_POINTS_LIST,parent,false)
                TnkPointsViewHolder(view, context)
            }
            typeListWide -> {
                val view = inflater.inflate(R.layout.TNK_POINTS_LIST_WIDE,parent,false)
                TnkPointsViewHolder(view, context)
            }
            typeDefault -> {
                val view = inflater.inflate(R.layout.CONTEXT_ITEM,parent,false)
                ContextViewHolder(view, context)
            }
            else -> {
                val view = inflater.inflate(R.layout.CONTEXT_ITEM,parent,false)
                ContextViewHolder(view, context)
            }
        }
    }
}
