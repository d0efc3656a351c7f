/*
 * Feeds the related-products pager with pages that repeat without end. The adapter reports
 * Int.MAX_VALUE items and maps every position back onto its ProdSet list by modulo. Each page's
 * ProductHolder builds a three-column grid with a fresh MainRelateAdapter and fills it with that
 * set's items. RelateHolder supplies the sets through updateItems and is passed down to every grid
 * adapter.
 */
package app.main.relate

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.util.AppUtils

class RelateAdapter(var context: Context, var owner: RelateHolder) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var activity = context as MinovoBaseActivity
    var inflater: LayoutInflater =
        activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    var items: ArrayList<RelateVo.ProdSet> = arrayListOf()

    override fun getItemId(position: Int): Long {
        return when {
            items.size > 0 -> {
                // The position wraps the same way as in onBindViewHolder, so every repeat of one
                // set gets the same ID.
                items[(position % items.size)].hashCode().toLong()
            }
            else -> {
                items[position].hashCode().toLong()
            }
        }
    }

    override fun getItemCount(): Int {
         // The huge count lets the pager scroll both ways from a start index in the middle; the
         // real content comes from the modulo.
         return Int.MAX_VALUE
    }

    fun updateItems(mdata: ArrayList<RelateVo.ProdSet>) {

        // An empty list keeps the previous sets, but the pager still redraws.
        if (mdata.isNotEmpty()) {
            items = mdata
        }
        notifyDataSetChanged()
    }

    /**
     * For example, position 10 with 4 sets binds set 10 % 4 = 2, and the raw position goes to the
     * holder as pagePosition.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val _view = holder as ProductHolder
        items.let {
            // Guards the modulo below against division by zero before any sets arrive.
            if(items.size == 0) return
            (it[position % items.size] as RelateVo.ProdSet).let { vo ->
                _view.bind(vo, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.main_relate_grid, parent, false)
        return ProductHolder(view, context, owner)
    }

    class ProductHolder(itemView: View, var context: Context, var owner: RelateHolder) :
        RecyclerView.ViewHolder(itemView) {

        var view: View = itemView
        private val spanCount = 3
        private val spacing = AppUtils.dpToPx(context, 20)
        var pagePosition = 0

        private val spacingDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val pos = parent.getChildPosition(view)

                // Positions 3 and up lie below the first grid row, so only they get the top gap.
                if (pos >= spanCount) {
                    outRect.top = spacing
                }
            }
        }

        fun bind(vo: RelateVo.ProdSet, position: Int) {
            this.pagePosition = position
            val adapter = MainRelateAdapter(context, owner)
            view.findViewById<RecyclerView>(R.id.recycler).run {
                layoutManager = GridLayoutManager(context, 3)
                setItemViewCacheSize(20)
                this.adapter = adapter
                // Holders are reused across binds, so the decoration is added only the first time.
                if (this.itemDecorationCount == 0) {
                    this.addItemDecoration(spacingDecoration)
                }
            }

            val items = arrayListOf<Any>().apply {
                addAll(vo.items)
            }
            adapter.updateItems(items)
        }
    }
}
