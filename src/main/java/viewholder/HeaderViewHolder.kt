package viewholder

import com.minovo.android.util.extension.setThrottleClickListener
import app.binding.CategoryItemBinding
import app.cpp.item.CppItem
import valbeto.CppItemAdapter

/** A depth-0 category chip of the CPP left list; a tap reports the chip. */
class HeaderViewHolder(
    private val binding: CategoryItemBinding,
    private val onItemClick: ((CppItem) -> Unit)? = null
) : CppItemAdapter.BaseItemViewHolder(binding) {

    private var item: CppItem.Depth0CategoryItem? = null

    override fun onCreated() {
        binding.layoutRoot.setThrottleClickListener { onItemClick?.invoke(item ?: return@setThrottleClickListener) }
    }

    override fun bind(listItem: CppItem) {
        val chip = listItem as? CppItem.Depth0CategoryItem ?: run { item = null; return }
        item = chip
        binding.setCategoryName(chip.item.name)
        // the binding's setRedDotShown takes the selection and setCategoryTitle the selected text colour
        binding.setRedDotShown(chip.isSelected)
        binding.setCategoryTitle(chip.selectedColor)
        binding.executePendingBindings()
    }
}
