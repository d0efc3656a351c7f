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
        // the binding's setters carry other names: setSubtitleText takes the name, setEditable the
        // selection, setSelectable the "more" arrow and setLabelText the tag type (none here)
        binding.setSubtitleText(row.item.name)
        binding.setEditable(row.isSelected)
        binding.setSelectable(!row.item.childItems.isNullOrEmpty())
        binding.setLabelText("")
        binding.executePendingBindings()
    }
}
