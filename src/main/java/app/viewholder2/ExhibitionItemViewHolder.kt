/*
 * Binds a menu row of the exhibition list and reports taps as the item's id converted to Int. bind
 * keeps the last menu item it received, and the throttled listener set in onCreated reads that
 * item at click time, so a tap before any bind reports nothing.
 */
package app.viewholder2

import app.binding.CategoryItemBinding2
import app.exhibition.ExhibitionAdapter.BaseViewHolder
import com.minovo.android.util.extension.setThrottleClickListener
import exhibition.adapter.model.ExhibitionDataItem

class ExhibitionItemViewHolder(
    private val binding : CategoryItemBinding2,
    private val listener : ((Int) -> Unit)?,
) : BaseViewHolder(binding) {

    private var item: ExhibitionDataItem.ExhibitionMenuItem? = null

    override fun bind(item: ExhibitionDataItem) {
        // Other item kinds return early and keep the previously stored item.
        if(item !is ExhibitionDataItem.ExhibitionMenuItem) {
            return
        }
        this.item = item

        item.data.run {
            binding.title = this?.title
            binding.description = this?.imgUrl
            binding.selected = item.isSelected
            binding.showRedDot = item.isLastLine
        }
    }

    override fun onCreated() {
        binding.layoutRoot.setThrottleClickListener {
            item?.let {
                listener?.invoke(it.id.toInt())
            }
        }
    }
}
