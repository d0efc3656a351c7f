/*
 * Expandable footer row: for a BestAdapterDataFooter it stores the item's data in footerVo, then
 * calls bindView with the item's expand state and showMore set to true; other subtypes leave the
 * row unchanged.
 */
package branevan

import android.view.ViewGroup
import app.best2.BestAdapterData
import app.binding.FooterExpandBinding
import app.main.activity.MinovoBaseActivity
import com.minovo.android.base.holder.footer.FooterHolder as BaseFooterViewHolder

class FooterHolder(binding: FooterExpandBinding,group: ViewGroup?,activity: MinovoBaseActivity?,onMoreClick: (() -> Unit)? = null) : BaseFooterViewHolder<BestAdapterData>(binding,group,activity,onMoreClick) {
    override fun onCreated() {

    }

    override fun bind(item: BestAdapterData) {
        if (item !is BestAdapterData.BestAdapterDataFooter) return
        footerVo = item.data
        bindView(item.isExpand,showMore = true)
    }
}
