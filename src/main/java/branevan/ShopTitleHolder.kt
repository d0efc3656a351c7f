/*
 * Title row for a BestAdapterDataEmptyListHeader: shows its title and sets the binding's expanded
 * state from isShowMoreButton; other subtypes leave the row unchanged.
 */
package branevan

import app.best2.BestAdapterData
import app.binding.ExpandableTitleBinding
import app.main.activity.MinovoBaseActivity
import app.viewholder.BaseTitleViewHolder

class ShopTitleHolder(binding: ExpandableTitleBinding,pageName: String?,activity: MinovoBaseActivity?) : BaseTitleViewHolder<BestAdapterData>(binding,activity,pageName) {
    override fun bind(item: BestAdapterData) {
        if (item !is BestAdapterData.BestAdapterDataEmptyListHeader) return
        bindTitle(item.title)
        binding.setExpanded(item.isShowMoreButton)
    }
}
