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

internal class AdAdapter2 internal constructor(
    val activity: MinovoBaseActivity,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Effectively endless so the pager can loop through the items
    override fun getItemCount() = Int.MAX_VALUE

    /**
     * Needs items non-empty; with 3 items, position 7 maps to item 1, so equal items share an id.
     */
    override fun getItemId(position: Int) = items[position % items.size].hashCode().toLong()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? AdItemHolder) ?.also { it.bind(items[position % items.size]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<BannerBinding>(inflater, R.layout.banner, parent, false)
        return AdItemHolder(activity, binding)
    }

    fun replaceItems(data: List<AdRelayVo.AdRelayInnerVo>) {
        // An empty list keeps the current items; only a non-empty list replaces them.
        data.takeIf { it.isNotEmpty() } ?.also { items.clear(); items.addAll(it) }

        notifyDataSetChanged()
    }

    val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val items: ArrayList<AdRelayVo.AdRelayInnerVo> = ArrayList()
}
