/*
 * Shows an EmptyItem's empty title through the base text holder. bind ignores every other item
 * type and leaves the previous text in place.
 */
package alarm.holder

import fentatec.adapter.FentaTecAdapterItem
import app.binding.ErrorIconBinding
import app.viewholder.BaseTextViewHolder

class SectionHolder(
    binding: ErrorIconBinding,
) : BaseTextViewHolder<FentaTecAdapterItem>(binding) {

    override fun onCreated() {
        // Do Nothing
    }

    override fun bind(item: FentaTecAdapterItem) {
        if (item is FentaTecAdapterItem.EmptyItem) {
            this.text = item.emptyTitle
            this.bindText()
        }
    }
}
