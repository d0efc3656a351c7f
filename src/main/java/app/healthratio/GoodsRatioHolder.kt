/*
 * Binds one health-ratio product row: it pushes the data, a badge flag, position text and display
 * name into the binding, highlights the adapter's last row, and sends taps to the presenter for a
 * log and product detail.
 */
package app.healthratio

import androidx.recyclerview.widget.RecyclerView
import app.binding.HealthRatioItemBinding
import app.listing2.LpListPresenter
import com.minovo.android.util.AppUtils
import com.minovo.android.vo.pelvator.healthRatio.HealthGoodsRatioVo

class GoodsRatioHolder(
    val binding: HealthRatioItemBinding,
    val mAdapter: HealthRatioAdapter,
    val mPresenter: LpListPresenter
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: HealthGoodsRatioVo.Data?){
        data?.let {
            binding.healthRatio = data

            binding.badgeVisible = data.strSpecTag == "health"
            binding.ratioText = data.position.toString()

            // Only the final row is highlighted; with 5 items, layoutPosition 4 matches size - 1.
            binding.highlighted = layoutPosition == mAdapter.items.size - 1

            binding.tvItemName.text = AppUtils.toDisplayText(data.strModelName)

            binding.root.setOnClickListener {
                mPresenter.sendLog("select_healthyProd")
                mPresenter.openProductDetail(data.strModelNo)
            }
        }
    }
}
