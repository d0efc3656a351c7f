/*
 * Supplies the pages of the health-ratio ViewPager2: each page is a list of product data, inflated
 * from item_health_ratio_page and shown as a vertical RecyclerView driven by its own
 * HealthRatioAdapter. HealthRatioPageHolder feeds it through updatePages and reads pages.size for
 * its indicator dots.
 */
package app.healthratio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listing2.LpListPresenter
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.vo.pelvator.healthRatio.HealthGoodsRatioVo

class HealthRatioPagerAdapter(
    val mPresenter: LpListPresenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var activity: MinovoBaseActivity = mPresenter.activity
    var inflater: LayoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    var pages = ArrayList<List<HealthGoodsRatioVo.Data>>()

    override fun getItemCount(): Int = pages.size

    override fun getItemId(position: Int): Long {
        return pages[position].hashCode().toLong()
    }

    fun updatePages(mdata: ArrayList<List<HealthGoodsRatioVo.Data>>) {
        // An empty list keeps the current pages, yet every page is still rebound; a non-empty list
        // is stored by reference, not copied.
        if (!mdata.isNullOrEmpty()) {
            pages = mdata
        }

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as? PageViewHolder
        if (holder != null && pages.size != 0) {
            // Since getItemCount equals pages.size, the modulo leaves position unchanged, e.g. 3
            // pages and position 2 give 2.
            val pageIndex = position % pages.size
            holder.bindItems(pages[pageIndex])
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.item_health_ratio_page, parent, false)
        return PageViewHolder(itemView, activity, mPresenter)
    }

    class PageViewHolder(
        var itemView: View, var context: Context,
        val mPresenter: LpListPresenter
    ) : RecyclerView.ViewHolder(itemView) {


        fun bindItems(vo: List<HealthGoodsRatioVo.Data>) {
            // Each bind creates a fresh list adapter and layout manager for the page's
            // RecyclerView and caches up to 20 offscreen rows.
            val adapter = HealthRatioAdapter(mPresenter)
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.health_ratio_list)
            val mLayoutManager = LinearLayoutManager(mPresenter.activity, LinearLayoutManager.VERTICAL, false)
            recyclerView.layoutManager = mLayoutManager
            recyclerView.setItemViewCacheSize(20)
            recyclerView.adapter = adapter
            adapter.updateItems(vo)
        }
    }
}
