/*
 * Feeds an endlessly scrolling pager in which every page holds a two-column grid of up to four car
 * entries. updateItems stores the full list. Each bound page gets that whole list and cuts out its
 * own slice by page index, which is the adapter position taken modulo RECOMMEND_SPAN. Stable ids
 * come from the item at the wrapped position.
 */
package app.wellavik

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.act.main.mainFragment.MainHomeFragment

class CarPagerAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    val items: ArrayList<CarItem> = arrayListOf()


    /**
     * Empty input keeps the earlier items yet still redraws every page.
     */
    fun updateItems(mdata: ArrayList<CarItem>) {
        if (!mdata.isNullOrEmpty()) {
            items.clear()
            items.addAll(mdata)
        }
        notifyDataSetChanged()
    }

    // Endless paging: positions wrap around the item list
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    override fun getItemId(position: Int): Long {
        // With no items yet, the adapter position itself serves as the id.
        if (items.isEmpty()) return position.toLong()
        val itemPosition = position % items.size
        return items[itemPosition].hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items.size > 0) {
            when (holder) {
                is CarPageViewHolder -> {
                    // The holder receives the whole list, not one item, and selects its own slice.
                    holder.bindPage(items, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            inflater.inflate(R.layout.carPager, parent, false)
        return CarPageViewHolder(view, context)
    }


    class CarPageViewHolder(val view: View, val context: Context) :
        RecyclerView.ViewHolder(view) {


        fun bindPage(carDatas: ArrayList<CarItem>, position: Int) {
            // A fresh grid adapter replaces any adapter left from a recycled page. It is attached
            // before the early returns, so a page without data shows an empty grid.
            val pagePosition = position % MainHomeFragment.RECOMMEND_SPAN
            var page = CarGridAdapter(context, pagePosition)
            view.findViewById<RecyclerView>(R.id.carGrid).run {
                layoutManager = GridLayoutManager(this.context, 2)
                setItemViewCacheSize(20)
                adapter = page
            }

            if (carDatas.size == 0) {
                return
            }
            // Pages past the integer quotient of size by RECOMMEND_SPAN keep the empty grid.
            if (carDatas.size / MainHomeFragment.RECOMMEND_SPAN < pagePosition) {
                return
            }
            // Each page shows four items
            val start = pagePosition * 4
            val end = minOf(pagePosition * 4 + 4, carDatas.size)
            val list = carDatas.subList(start, end)
            page.updateItems(list)
        }
    }


}
