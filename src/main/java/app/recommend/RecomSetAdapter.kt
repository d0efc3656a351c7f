/*
 * Feeds a ViewPager2 with an effectively unlimited run of pages that cycle through the
 * recommendation sets. Each page holds a two-column grid filled by its own RecomVoAdapter. setData
 * stores the sets and refreshes, and binding maps any position back onto a set with a modulo.
 */
package app.recommend

import app.main.activity.MinovoBaseActivity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R

/**
 * Requires an MinovoBaseActivity as context; any other Context fails with ClassCastException at
 * construction.
 */
class RecomSetAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var activity: MinovoBaseActivity = context as MinovoBaseActivity

    var inflater: LayoutInflater =
        activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    var sets: ArrayList<RecomResponse.RecomSet> = arrayListOf()

    // Practically endless; positions wrap around the sets with %
    override fun getItemCount(): Int {
        return Integer.MAX_VALUE
    }

    override fun getItemId(position: Int): Long {
        // Each position gets its own id, so wrapped copies of a set never share one.
        return position.toLong()
    }

    fun setData(mdata: ArrayList<RecomResponse.RecomSet>) {
        // An empty list keeps the sets stored before, yet the refresh below still runs.
        if (mdata.isNotEmpty()) {
            sets = mdata
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = holder as RecomSetViewHolder
        if (sets.size > 0) {
            // With 3 sets, position 7 binds set 1; while no sets are stored, the page stays
            // unbound.
            val pos = position % sets.size
            viewHolder.bind(sets[pos], position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.itemMainRecomSet, parent, false)
        return RecomSetViewHolder(itemView, this.context, this)
    }

    class RecomSetViewHolder(
        var view: View,
        var context: Context,
        var adapter: RecomSetAdapter
    ) :
        RecyclerView.ViewHolder(view) {

        /**
         * Holds the raw pager position, not the wrapped set index.
         */
        var itemPosition = 0

        fun bind(vo: RecomResponse.RecomSet, position: Int) {

            this.itemPosition = position
            // A new adapter and grid are made on every bind, so a reused page drops the items of
            // the set it showed before.
            val voAdapter = RecomVoAdapter(this.context)
            with(view.findViewById<RecyclerView>(R.id.recomGoodsList)) {
                layoutManager = GridLayoutManager(context, 2)
                this.setItemViewCacheSize(20)
                adapter = voAdapter
            }

            voAdapter.setData(vo.items)
        }
    }
}
