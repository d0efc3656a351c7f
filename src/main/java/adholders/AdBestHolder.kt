/*
 * Binds a best-list ad row. One AdSmartAdapter is made per holder and attached to the binding
 * once. Each bind then copies the item's texts and visibility flags into the binding and hands the
 * item's goods to that adapter.
 */
package adholders

import android.view.View
import ads3.AdSmartAdapter
import adapter.AdItemInfo
import app.best2.BestAdapterData
import app.binding.TitleListBinding
import app.list.adapter.BaseBindingRecyclerAdapter
import app.main.activity.MinovoBaseActivity

/**
 * The best list's ad row: its title, sub-title, top line and the ad goods list (AdSmartAdapter, which
 * logs with [category] / [subCategory]).
 */
class AdBestHolder(
    val binding: TitleListBinding,
    activity: MinovoBaseActivity?,
    category: String? = null,
    subCategory: String? = null
) : BaseBindingRecyclerAdapter.BindingViewHolder<BestAdapterData>(binding) {

    private val adapter = AdSmartAdapter(activity, category, subCategory)

    init {
        binding.adapter = adapter
    }

    override fun bind(item: BestAdapterData) {
        // Rows that don't implement AdItemInfo leave the view as it was last bound.
        if (item !is AdItemInfo) return
        binding.titleText = item.adTitle
        binding.titleSubText = item.adSubTitle
        binding.titleLayout.visibility = if (item.isShowTitleLayout) View.VISIBLE else View.GONE
        binding.lineTop.visibility = if (item.isShowLine) View.VISIBLE else View.GONE
        // A null ad list is passed on as an empty one.
        adapter.setItems(item.adDataList ?: emptyList())
        // Applies the bound texts immediately rather than on the next frame, so the row is
        // complete before it is laid out.
        binding.executePendingBindings()
    }
}
