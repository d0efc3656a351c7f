/*
 * Drives a looping banner pager. Whenever items exist it reports Int.MAX_VALUE items, and it maps
 * each position back onto the real list by modulo when binding. replaceItems swaps in new data and
 * refreshes the pager.
 */
package ad.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.vo.AdRelayVo

internal class AdBannerAdapter internal constructor(
    val activity: MinovoBaseActivity,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Effectively endless so the pager can loop through the items
    override fun getItemCount() = if (items.isEmpty()) 0 else Int.MAX_VALUE

    /**
     * Based on the position, so each position has its own id even when items repeat.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? AdItemHolder) ?.also { it.bind(items[position % items.size]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<BannerBinding>(inflater, R.layout.banner, parent, false)
        return AdItemHolder(activity, binding)
    }

    fun replaceItems(data: List<AdRelayVo.AdRelayInnerVo>) {
        // An empty list keeps the previous items, but notifyDataSetChanged still runs.
        data.takeIf { it.isNotEmpty() } ?.also { items.clear(); items.addAll(it) }

        notifyDataSetChanged()
    }

    /**
     * Resolved from the activity once, when the adapter is constructed.
     */
    val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val items: ArrayList<AdRelayVo.AdRelayInnerVo> = ArrayList()
}
