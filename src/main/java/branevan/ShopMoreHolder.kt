package branevan

import app.best2.BestAdapterData
import app.binding.DateTextBinding
import tordalia.MultiItemAdapter.BaseViewHolder

class ShopMoreHolder(val binding: DateTextBinding) : BaseViewHolder(binding) {
    override fun bind(item: BestAdapterData) {
        // Only SortData binds, showing its currentDate.
        if (item !is BestAdapterData.BestAdapterDataSort) return
        binding.setDate(item.currentDate)
    }
}
