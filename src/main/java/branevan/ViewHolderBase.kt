package branevan

import app.best2.BestAdapterData
import app.binding.TextTitleBinding
import app.list.adapter.BaseBindingRecyclerAdapter

/** A plain text-title row of the best list: shows the title of a header or footer item. */
class ViewHolderBase(val binding: TextTitleBinding) : BaseBindingRecyclerAdapter.BindingViewHolder<BestAdapterData>(binding) {
    override fun bind(item: BestAdapterData) {
        binding.textTitleLeft.text = when (item) {
            is BestAdapterData.BestAdapterDataEmptyListHeader -> item.title
            is BestAdapterData.BestAdapterMainDataFooter -> item.title
            else -> ""
        }
    }
}
