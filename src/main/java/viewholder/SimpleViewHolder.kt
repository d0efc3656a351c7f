package viewholder

import app.binding.SearchInputBinding
import valbeto.CppItemAdapter as ItemAdapter
import app.cpp.item.CppItem

class SimpleViewHolder(
    private val binding: SearchInputBinding
) : ItemAdapter.BaseItemViewHolder(binding) {

    override fun bind(listItem: CppItem) {
        // Only margin items are bound; any other type leaves the view unchanged.
        when (listItem) {
            is CppItem.MarginItem -> binding.setSliderValue(listItem.height)
            else -> {}
        }
    }

}
