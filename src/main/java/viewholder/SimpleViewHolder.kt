/*
 * Sets the binding's slider value from a MarginItem's height; any other item type leaves the
 * binding unchanged.
 */
package viewholder

import app.binding.SearchInputBinding
import valbeto.CppItemAdapter
import app.cpp.item.CppItem

class SimpleViewHolder(
    private val binding: SearchInputBinding
) : CppItemAdapter.BaseItemViewHolder(binding) {

    override fun bind(listItem: CppItem) {
        when (listItem) {
            is CppItem.MarginItem -> binding.setSliderValue(listItem.height)
            else -> {}
        }
    }

}
