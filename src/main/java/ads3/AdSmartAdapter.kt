/*
 * Shows AdItem entries in a RecyclerView: setItems replaces the list and redraws every row,
 * onCreateViewHolder wraps an inflated item_goods binding in an AdSmartItemHolder, and
 * onBindViewHolder applies itemHeight and binds the item with adPosition. Both values apply to
 * every row, so set them before rows bind.
 */
package ads3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.GoodsItemBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R

class AdSmartAdapter(
    val context: MinovoBaseActivity?,
    val category : String? = null,
    val subCategory : String? = null
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<AdItem>()
    /**
     * Needs a non-null context, since a null result fails the cast to LayoutInflater.
     */
    var inflater: LayoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    var adPosition: AdPosition? = null
    // 0 keeps the item layout's own height
    var itemHeight = 0

    override fun getItemCount(): Int = items.size
    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    fun applyItemHeight(holder: AdSmartItemHolder<*>) {
        if (itemHeight == 0) return
        // Reassigning layoutParams makes the view lay out again at the fixed height on every bind.
        holder.itemView.layoutParams = holder.itemView.layoutParams.apply { height = itemHeight }
    }

    fun setItems(items: List<AdItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull skips out-of-range positions instead of throwing; other holder types stay
        // unbound.
        items.getOrNull(position)?.let {
            if (holder is AdSmartItemHolder<*>) {
                applyItemHeight(holder)
                holder.bindItem(it,adPosition)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = DataBindingUtil.inflate<GoodsItemBinding>(inflater, R.layout.item_goods, parent, false)
        return AdSmartItemHolder<adapter.BaseAdapterItem>(
            view,
            context,
            category,
            subCategory
        )
    }
}
