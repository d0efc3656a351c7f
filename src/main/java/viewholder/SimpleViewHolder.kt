package viewholder

import app.binding.SearchInputBinding
import holder.BaseBindingViewHolder
import app.cpp.item.CppItem

class SimpleViewHolder(
    binding: SearchInputBinding
) : BaseBindingViewHolder<CppItem>(binding) {

    override fun bind(listItem: CppItem) {
        // Only margin items are bound; any other type leaves the view unchanged.
        when (listItem) {
            is CppItem.MarginItem -> bindData(listItem.height)
        }
    }

}
