/*
 * Binds a Depth2CategoryItem to a row that shows its name, category type, selection state and
 * recently viewed title, and hands the bound item to onItemClick on tap. bind keeps the item for
 * the listener that onCreated sets once.
 */
package viewholder

import com.minovo.android.util.extension.setThrottleClickListener
import app.binding.RecentlyViewedBinding
import app.cpp.item.CppItem
import valbeto.CppItemAdapter

class GoodsViewHolder(
    private val binding: RecentlyViewedBinding,
    private val onItemClick: ((CppItem) -> Unit)? = null
) : CppItemAdapter.BaseItemViewHolder(binding) {

    private var item: CppItem.Depth2CategoryItem? = null

    override fun onCreated() {
        binding.layoutRoot.setThrottleClickListener { onItemClick?.invoke(item ?: return@setThrottleClickListener) }
    }

    override fun bind(listItem: CppItem) {
        if (listItem !is CppItem.Depth2CategoryItem) {
            this.item = null
            return
        }

        item = listItem

        binding.apply {
            title = listItem.item.name
            description = listItem.item.cateType
            highlighted = listItem.isSelected
            subtitle = listItem.recentlyViewedTitle
            // Only the exact value "T" sets isExpanded to true; "t", null or any other value
            // leaves it false.
            isExpanded = listItem.item.cateType == "T"

            executePendingBindings()
        }
    }
}
