/*
 * Inflates one search-rank item binding per keyword and hands each keyword to a
 * SearchRankKeywordHolder, passing along the grid flag and the host activity's lifecycle scope.
 * The owning holder supplies data through updateItems, which redraws every row.
 */
package app.ui.searchrank

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchRankItemBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.vo.MainSearchRankVo

class MainSearchRankAdapter(
    context : Context,
    private val grid : Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * The context must be a MinovoBaseActivity or construction throws ClassCastException.
     */
    var host : MinovoBaseActivity = context as MinovoBaseActivity
    var inflater : LayoutInflater = host.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    var items : ArrayList<MainSearchRankVo.Keyword> = ArrayList<MainSearchRankVo.Keyword>()

    fun updateItems(mData : ArrayList<MainSearchRankVo.Keyword>){
        // An empty list keeps the previous items, yet notifyDataSetChanged still runs, so the old
        // keywords are drawn again.
        if(mData.isNotEmpty()) this.items = mData
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binder = DataBindingUtil.inflate<SearchRankItemBinding>(inflater, R.layout.search_rank_item, parent, false)!!
        return SearchRankKeywordHolder(binder, host, grid, host.lifecycleScope)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // The id is the keyword's hashCode widened to Long, so two equal keywords give the same
        // id.
        return items[position].hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SearchRankKeywordHolder).bind(items[position])
    }
}
