/*
 * Binds a Depth2CategoryImageItem to a card and forwards the bound item to onItemClick when the
 * card is tapped; the listener is attached once and reads whichever item was bound last.
 */
package viewholder

import com.minovo.android.util.extension.setThrottleClickListener
import app.binding.CardviewBinding
import app.cpp.item.CppItem
import valbeto.CppItemAdapter

class CardViewHolder(
    private val binding: CardviewBinding,
    private val onItemClick: ((CppItem) -> Unit)? = null
) : CppItemAdapter.BaseItemViewHolder(binding) {

    private var item: CppItem.Depth2CategoryImageItem? = null

    override fun onCreated() {
        binding.cardView.setThrottleClickListener { onItemClick?.invoke(item ?: return@setThrottleClickListener) }
    }

    override fun bind(listItem: CppItem) {
        // Clearing item on a mismatched type makes a later tap do nothing instead of reporting the
        // previous row.
        if (listItem !is CppItem.Depth2CategoryImageItem) {
            this.item = null
            return
        }

        item = listItem

        binding.apply {
            subtitle = listItem.item.imageUrl
            // Height-based dimension ratio string
            title = "H," + listItem.imageRatio
        }
    }
}
