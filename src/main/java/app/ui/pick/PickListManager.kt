/*
 * Sets up a RecyclerView for pick items on the first showItems call and then reuses one
 * PickAdapter for every later list. The listType picks the setup: the load request code gives a
 * grid with 6dp spacing and the grid item layout, and the refresh request code gives a horizontal
 * list with the horizontal item layout. If listType matches neither code, no adapter is created
 * and showItems leaves the view unchanged. PickAdapter copies each list it receives, uses
 * positions as ids and binds every row through PickViewHolder.
 */
package app.ui.pick

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.CardAdapterBase
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.act.main.mainFragment.MainPickFragment
import com.minovo.android.util.AppUtils
import com.minovo.android.util.GridSpacingDecoration

class PickListManager(var act: MinovoBaseActivity, var recyclerView: RecyclerView, var listType:Int)  {

    var listener: PickAdapter.OnItemClickListener? = null
    var context: MinovoBaseActivity
    var adapter: PickAdapter? = null
    var mode: Int = 0

    init {
        this.context = act
    }

    fun showItems(vo: ArrayList<Any>) {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // This is the resource default; only the grid branch narrows it to fit the item count.
        var spanCount = context.resources.getInteger(R.integer.pick_item_span_count)

        // Layout manager, decoration and adapter are built only once, so the span count comes from
        // the first list's size; later calls only swap the items.
        if (adapter == null) {
            if (listType == MainPickFragment.getLoadRequestCode()) {
                // Only the decoration at index 0 is removed before the spacing decoration is
                // added, which keeps repeated setup from stacking spacing.
                if (recyclerView.itemDecorationCount > 0) {
                    recyclerView.removeItemDecorationAt(0)
                }
                try {
                    // Columns never exceed the item count, e.g. a span of 3 with 2 items gives 2
                    // columns. An empty vo still gives 1 column.
                    spanCount = Math.max(1, Math.min(spanCount, vo.size))
                } catch(e:Exception) {
                    e.printStackTrace()
                }
                recyclerView.layoutManager = GridLayoutManager(context, spanCount)
                // The decoration gets the same spanCount as the GridLayoutManager, so the spacing
                // matches the actual number of columns.
                recyclerView.addItemDecoration(GridSpacingDecoration(AppUtils.dpToPx(context, 6), spanCount))
                adapter = PickAdapter(context, recyclerView, R.layout.item_pick_grid, inflater)
            }
            else if (listType == MainPickFragment.getRefreshRequestCode()) {
                // A horizontal row needs no spacing decoration, so any existing one at index 0 is
                // removed.
                recyclerView.layoutManager = LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false)
                if (recyclerView.itemDecorationCount > 0) {
                    recyclerView.removeItemDecorationAt(0)
                }
                adapter = PickAdapter(context, recyclerView, R.layout.item_pick_horizontal, inflater)
            }
        }

        adapter?.let {
            // Stable ids are switched on before the adapter is first attached below; later calls
            // skip this because RecyclerView refuses the change once the adapter has observers.
            if (!it.hasStableIds()) {
                it.setHasStableIds(true)
            }
            it.setItems(vo)
            // The same adapter instance is assigned again on each call.
            recyclerView.adapter = adapter
        }

    }

    /**
     * Inflates layoutResId for every row with a single view type and keeps its own copy of the
     * items.
     */
    class PickAdapter(activity: MinovoBaseActivity, itemView: View, layoutResId: Int, inflater: LayoutInflater) : CardAdapterBase() {

        var activity: MinovoBaseActivity
        var layoutResId: Int = 0
        private var items: ArrayList<Any>? = null
        var inflater:LayoutInflater
        lateinit var mListener: OnItemClickListener

        init {
            this.activity = activity
            this.layoutResId = layoutResId
            this.inflater = inflater
        }

        override fun getItemCount(): Int {
            return if (items == null) 0 else items!!.size
        }

        /**
         * The id is the position itself, so an item that moves also changes its id; every change
         * here goes through notifyDataSetChanged.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * The items are copied into an internal list, so later edits to the caller's list do not
         * reach the adapter until setItems is called again.
         */
        override fun setItems(data: ArrayList<Any>) {
            if (items != null) {
                items!!.clear()
            } else {
                items = ArrayList()
            }

            items!!.addAll(data)
            notifyDataSetChanged()
        }

        fun addItem(data: Any) {
            if (items == null) {
                items = ArrayList()
            }
            items!!.add(data)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val data = items!![position]
            // This is true only when the list holds exactly one element.
            val isOneItem = items!!.size == 1
            (holder as PickViewHolder).bind(data, isOneItem)
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = inflater.inflate(layoutResId, parent, false)
            // Each holder receives the activity, which it uses for image loading, resources and
            // clicks.
            return PickViewHolder(view, activity)
        }

        interface OnItemClickListener {
            fun onItemClick(item: Any?)
        }
    }

}
