/*
 * Binds a GroupCategoryItem's title, subtitle, numeric id and isAd flag to a header row and passes
 * the bound item to onItemClick on tap.
 */
package viewholder

import com.minovo.android.util.extension.setThrottleClickListener
import app.binding.TitleBinding4
import app.cpp.item.CppItem
import valbeto.CppItemAdapter

class RankViewHolder(
    private val binding: TitleBinding4,
    private val onItemClick: ((CppItem) -> Unit)? = null
) : CppItemAdapter.BaseItemViewHolder(binding) {

    private var item: CppItem.GroupCategoryItem? = null

    override fun onCreated() {
        binding.rootLayout.setThrottleClickListener { onItemClick?.invoke(item ?: return@setThrottleClickListener) }
    }

    override fun bind(listItem: CppItem) {
        // A mismatched type clears item, so the listener from onCreated ignores taps on this row.
        if (listItem !is CppItem.GroupCategoryItem) {
            this.item = null
            return
        }

        item = listItem

        binding.apply {
            title = listItem.title
            subTitle = listItem.subTitle
            count = listItem.id.toInt()
            selected = listItem.isAd

            // Applies these values at once rather than on the next frame.
            executePendingBindings()
        }
    }
}
