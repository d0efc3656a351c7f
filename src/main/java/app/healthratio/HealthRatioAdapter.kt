/*
 * Vertical list adapter for one pager page: it keeps a list of nullable product data, inflates a
 * data-bound row per position and hands each row to GoodsRatioHolder, which reads items back
 * through this adapter to find the last row.
 */
package app.healthratio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.HealthRatioItemBinding
import app.listing2.LpListPresenter
import com.minovo.android.R
import com.minovo.android.vo.pelvator.healthRatio.HealthGoodsRatioVo

class HealthRatioAdapter(
    val mPresenter: LpListPresenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = ArrayList<HealthGoodsRatioVo.Data?>()
    val inflater: LayoutInflater = LayoutInflater.from(mPresenter.activity)

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        // The id is the item's hashCode, so equal items share an id and a null item yields 0.
        return items[position].hashCode().toLong()
    }

    fun updateItems(datas: List<HealthGoodsRatioVo.Data>) {
        items.clear()
        items.addAll(datas)

        // A full refresh rebinds every row, which also recomputes which row is last.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? GoodsRatioHolder)?.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: HealthRatioItemBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_health_ratio,
            parent,
            false
        )
        return GoodsRatioHolder(binding, this, mPresenter)
    }
}
