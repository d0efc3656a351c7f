/*
 * Makes a short list of banner groups look endless by reporting Int.MAX_VALUE positions and
 * mapping each position to items[position % items.size]. A pager fills it through updateItems.
 * Each page's ItemHolder inflates guide_page_item and builds a new MainGuideAdapter for that
 * group's banners in a one-column grid. Until updateItems supplies data, binding does nothing.
 */
package app.banner2

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.util.AppUtils

class LoopAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val items = ArrayList<BannerData.BannerGroup>()

    companion object {
        const val VIEW_TYPE_FIRST = 1
        const val VIEW_TYPE_SECOND = 2
    }

    // 무한 스크롤처럼 보이도록 최대 개수를 반환한다.
    override fun getItemCount() = Int.MAX_VALUE
    /**
     * The id is the group's hashCode, so every position in the same cycle slot gets the same id.
     * For example, with 3 groups, positions 1, 4 and 7 all map to items[1]. With no items it falls
     * back to the default id.
     */
    override fun getItemId(position: Int): Long =
        if (items.size > 0) items[position % items.size].hashCode().toLong() else super.getItemId(
            position
        )

    /**
     * An empty list keeps the previous groups, but observers are still notified.
     */
    fun updateItems(mdata: ArrayList<BannerData.BannerGroup>) {
        if (!mdata.isEmpty()) {
            items.clear()
            items.addAll(mdata)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // This guard avoids a modulo by zero while no groups are loaded, and leaves the page
        // blank.
        if (items.size > 0) {
            (holder as? ItemHolder)?.let {
                val item = items[position % items.size]
                it.bindItem(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = inflater.inflate(R.layout.guide_page_item, parent, false)
        return ItemHolder(v, context)
    }

    //-------------------------------------------------------------------
    //  Item ViewHolder
    //-------------------------------------------------------------------
    class ItemHolder(itemView: View, val context: Context) : RecyclerView.ViewHolder(itemView) {

        fun bindItem(
            vo: BannerData.BannerGroup
        ) {
            // A new inner adapter is created on every bind, so nothing from an earlier group
            // carries over to the recycled page.
            var bannerAdapter = MainGuideAdapter(context)

            itemView.findViewById<RecyclerView>(R.id.rv_guide_banner).apply {
                layoutManager = GridLayoutManager(this.context, 1)
                setItemViewCacheSize(20)
                adapter = bannerAdapter
                // Removing the old decoration before adding a new one keeps a single 16dp spacing
                // when a holder is rebound, instead of stacking it.
                if (itemDecorationCount > 0) removeItemDecorationAt(0)
                addItemDecoration(BottomSpacingDecoration(this))
            }

            bannerAdapter.updateItems(vo.banners)

        }

        class BottomSpacingDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every child, including the last one, gets 16dp below it.
                val bottomPadding = AppUtils.dpToPx(recyclerView.context, 16)
                outRect.bottom = bottomPadding
            }
        }
    }
}
