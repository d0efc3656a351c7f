package branevan

import app.best2.BestAdapterData
import app.binding.EmptyMessageBinding
import tordalia.MultiItemAdapter.BaseViewHolder

class ShopSummaryHolder(val binding: EmptyMessageBinding) : BaseViewHolder(binding) {
    override fun bind(item: BestAdapterData) {
        // Other item types are skipped, leaving any previous message in place.
        if (item !is BestAdapterData.BestAdapterDataItemEmpty) return
        binding.setMessage(item.emptyMessage)
    }
}
