/*
 * Shows knowledge content as a list that never ends, one KnowcomSet per row, each row holding its
 * own two-column grid filled by a KnowAdapter. getItemCount reports Int.MAX_VALUE, and getItemId
 * and onBindViewHolder both reduce a position modulo the list size, so the sets repeat in a loop.
 * updateItems swaps in new data only when it is non-empty, then refreshes the list. Each bind
 * builds the row's layout manager, span lookup, spacing decoration and inner adapter again before
 * loading that set's items.
 */
package com.minovo.android.act.main.mainFragment.gardanix

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.util.AppUtils

class MainKnowAdapter internal constructor(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var context : Context = context
    /**
     * The context passed in must be a BaseActivity, or this cast throws ClassCastException when
     * the adapter is built.
     */
    var activity : BaseActivity = context as BaseActivity
    var inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    var items : ArrayList<MainKnowVo.KnowcomSet> = ArrayList()


    companion object {

        private const val TYPE_SINGLE = 1
        private const val TYPE_FULL = 2

        val fullViewType : Int
            get() = TYPE_FULL

        val singleViewType : Int
            get() = TYPE_SINGLE

    }


    // Endless list: positions wrap around the data set
    override fun getItemCount() : Int {
        return Int.MAX_VALUE
    }

    /**
     * Wraps the position onto the data, so with 3 sets position 7 maps to index 1. With no sets it
     * returns the raw position.
     */
    override fun getItemId(position: Int) : Long {
        var position = position;
        if (items.size != 0) {
            position = position % items.size;
        } else {
            return position.toLong()
        }
        return items[position].hashCode().toLong()
    }

    /**
     * An empty list is ignored and the old sets stay, but the list is still refreshed.
     */
    fun updateItems(mdata : ArrayList<MainKnowVo.KnowcomSet>) {

        if (mdata.isNotEmpty()) {
            items = mdata
        }

        notifyDataSetChanged()
    }


    /**
     * With no sets nothing is bound, so a view keeps what it showed before. The position passed to
     * bind is the raw position, not the wrapped index.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        var holder = holder as MainKnowHolder
        if (items.size > 0) {
            val idx = position % items.size
            val item = items[idx] as MainKnowVo.KnowcomSet

            holder.bind(item, position)
        }

    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType : Int) : RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_main_know_set , parent, false)
        return MainKnowHolder(view, context, this)
    }


    class MainKnowHolder internal constructor(itemView: View, var context: Context,
                                                        var adapter: MainKnowAdapter) : RecyclerView.ViewHolder(itemView) {


        var view : View = itemView
        var bindPosition : Int = 0

        internal fun bind(vo: MainKnowVo.KnowcomSet, pos: Int) {

            bindPosition = pos

            // A new inner adapter is made on every bind, so a reused holder never shows the rows
            // of another set.
            val knowAdapter = KnowAdapter(context)
            val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)

            val layoutManager = GridLayoutManager(recyclerView.context, 2)
            recyclerView.layoutManager = layoutManager
            recyclerView.setItemViewCacheSize(20)
            recyclerView.adapter = knowAdapter

            (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val spanSize: Int
                    // View type 1 takes one column and type 2 or any other type takes both, so
                    // unknown types fill the full row.
                    when (recyclerView.adapter!!.getItemViewType(position)) {
                        TYPE_SINGLE -> spanSize = 1
                        TYPE_FULL -> spanSize = 2

                        else -> spanSize = 2
                    }

                    return spanSize


                }
            }


            // A reused holder already has the decoration from its last bind. Removing it stops the
            // offsets from stacking.
            if (recyclerView.itemDecorationCount > 0) {
                recyclerView.removeItemDecorationAt(0)
            }


            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val position = parent.getChildAdapterPosition(view)
                    val layoutManager = parent.layoutManager as GridLayoutManager?

                    // Full-width items get a larger bottom gap
                    if (layoutManager!!.spanSizeLookup.getSpanSize(position) == 2) {
                        outRect.bottom = AppUtils.dpToPx(recyclerView.context, 16)
                    } else {
                        outRect.bottom = AppUtils.dpToPx(recyclerView.context, 8)
                    }
                }
            })

            knowAdapter.updateItems(vo.items)

        }
    }


}
