package viewholder

import com.minovo.android.util.extension.setThrottleClickListener
import app.binding.CategoryListItemBinding
import app.cpp.item.CppItem
import valbeto.CppItemAdapter

/** A depth-1 category row of the CPP right list (with a "more" arrow when it has children, listed under it when expanded); a tap reports the row. */
class MonthTitleViewHolder(
    private val binding: CategoryListItemBinding,
    private val onItemClick: ((CppItem) -> Unit)? = null
) : CppItemAdapter.BaseItemViewHolder(binding) {

    private var item: CppItem.Depth1CategoryItem? = null

    /** The row's sub-categories (its Depth2 items), whose taps report to the same onItemClick. */
    private val children by lazy { CppItemAdapter(onItemClick = onItemClick) }

    override fun onCreated() {
        binding.categoryLayout.setThrottleClickListener { onItemClick?.invoke(item ?: return@setThrottleClickListener) }
        binding.setDecoration(children)
    }

    override fun bind(listItem: CppItem) {
        val row = listItem as? CppItem.Depth1CategoryItem ?: run { item = null; return }
        item = row
        // the binding's setters carry other names: setSubtitleText takes the name, setEditable the
        // selection, setSelectable the "more" arrow, setLabelText the tag type (none here), and
        // setTagEnabled the expansion and setMoreEnabled the fixed children, which show the sub-categories
        binding.setSubtitleText(row.item.name)
        binding.setEditable(row.isSelected)
        binding.setSelectable(!row.item.childItems.isNullOrEmpty())
        binding.setLabelText("")
        binding.setTagEnabled(row.isExpanded)
        binding.setMoreEnabled(row.fixChild)
        @Suppress("UNCHECKED_CAST")
        children.bind(row.item.childItems as List<CppItem>?)
        binding.executePendingBindings()
    }
}
