package viewholder

import com.minovo.android.util.extension.setThrottleClickListener
import app.binding.CategoryListItemBinding
import app.cpp.item.CppItem
import valbeto.CppItemAdapter as ItemAdapter

/** A depth-1 category row of the CPP right list (with a "more" arrow when it has children); a tap reports the row. */
class MonthTitleViewHolder(
    private val binding: CategoryListItemBinding,
    private val onItemClick: ((CppItem) -> Unit)? = null
) : ItemAdapter.BaseItemViewHolder(binding) {

    private var item: CppItem.Depth1CategoryItem? = null

    override fun onCreated() {
        binding.categoryLayout.setThrottleClickListener { onItemClick?.invoke(item ?: return@setThrottleClickListener) }
    }

    override fun bind(listItem: CppItem) {
        val row = listItem as? CppItem.Depth1CategoryItem ?: run { item = null; return }
        item = row
        binding.setTitleText(row.item.name)
        binding.setSelectable(row.isSelected)
        binding.setMoreEnabled(!row.item.childItems.isNullOrEmpty())
        binding.executePendingBindings()
    }
}
