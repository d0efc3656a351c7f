/*
 * Shows mixed BestAdapterData rows such as headers, item lists, sort bars, ads, footers and
 * empty-state blocks. getViewType maps each item to a layout resource id. createHolder then
 * chooses a holder by the generated binding class it receives. The constructor values are handed
 * to the holders that take them: the tracker, compact flag, label, tab actions, load-more callback
 * and click handler. Any of these may be null or default, and they are passed on unchanged.
 */
package tordalia

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import adholders.AdBestHolder

import app.best2.BestAdapterData

import app.binding.DateTextBinding

import app.binding.EmptyMessageBinding

import app.binding.ExpandableTitleBinding

import app.binding.FooterExpandBinding

import app.binding.ListRecyclerBinding

import app.binding.ProductCardBinding6

import app.binding.RecyclerBinding3

import app.binding.ShopFooterBinding

import app.binding.TabUnderlineBinding

import app.binding.TextTitleBinding

import app.binding.TitleListBinding

import app.list.adapter.BaseBindingRecyclerAdapter

import app.main.activity.MinovoBaseActivity

import com.minovo.android.R

import branevan.BestItemHolderB

import branevan.BestListHolder

import branevan.FooterHolder

import branevan.ShopFooterHolder

import branevan.ShopGridHolder

import branevan.ShopMoreHolder

import branevan.ShopSummaryHolder

import branevan.ShopTabHolder

import branevan.ShopTitleHolder

import branevan.ViewHolderBase

import listeners.ShopTabListener

/**
 * Adapter that can handle multiple view types
 */
class MultiItemAdapter(
    private val tracker: MinovoBaseActivity?,
    private val compact: Boolean = false,
    private val label: String? = null,
    private val itemActions: ShopTabListener? = null,
    private val loadMore: (() -> Unit)? = null,
    private val clickHandler: ((String, Boolean, String, String) -> Unit)? = null,
) : BaseBindingRecyclerAdapter<BestAdapterData, BaseBindingRecyclerAdapter.BindingViewHolder<in BestAdapterData>>() {

    /**
     * Each listed BestAdapterData subclass maps to its own layout id from R.layout.
     * Null items and unlisted subclasses return 0. The first matching branch wins, so order
     * matters only if one listed type extends another.
     */
    override fun getViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            null -> 0
            is BestAdapterData.BestAdapterDataMainHeader -> R.layout.best_main_header
            is BestAdapterData.BestAdapterDataBestItemList -> R.layout.best_item_list
            is BestAdapterData.BestAdapterMainDataFooter -> R.layout.best_main_footer
            is BestAdapterData.BestAdapterDataShoppingList -> R.layout.best_shopping_list
            is BestAdapterData.BestAdapterDataSort -> R.layout.best_sort
            is BestAdapterData.BestAdItem -> R.layout.title_list
            is BestAdapterData.BestAdapterDataBestItem -> R.layout.best_item
            is BestAdapterData.BestAdapterDataFooter -> R.layout.best_footer
            is BestAdapterData.BestAdapterDataItemEmpty -> R.layout.best_item_empty
            is BestAdapterData.BestAdapterDataEmptyListHeader -> R.layout.best_empty_list_header
            is BestAdapterData.BestAdapterDataEmptyList -> R.layout.best_empty_list
            else -> 0
        }
    }

    /**
     * Holders are chosen by binding class, not by view type. Several take only some of the
     * constructor values: FooterHolder alone gets the parent and loadMore, and ShopTabHolder gets
     * itemActions even when it is null. AdBestHolder and BestItemHolderB receive fixed strings and
     * flags written here. Bindings not listed fall through to FallbackViewHolder.
     */
    override fun createHolder(
        binding: ViewDataBinding,
        parent: ViewGroup?
    ): BindingViewHolder<BestAdapterData> {
        // The unchecked cast puts every holder under BindingViewHolder<BestAdapterData>. A
        // mismatch between a holder and the item it is handed would show only when bind runs.
        @Suppress("UNCHECKED_CAST")
        return when (binding) {
            is TextTitleBinding -> ViewHolderBase(binding)
            is RecyclerBinding3 -> ShopGridHolder(binding, tracker, compact, clickHandler, label)
            is ShopFooterBinding -> ShopFooterHolder(binding, tracker)
            is TabUnderlineBinding -> ShopTabHolder(binding, itemActions)
            is DateTextBinding -> ShopMoreHolder(binding)
            is TitleListBinding -> AdBestHolder(binding, tracker, "AD_BEST_CPC", "CPC_BEST")
            is ProductCardBinding6 -> BestListHolder(binding, tracker, clickHandler, label, compact)
            is FooterExpandBinding -> FooterHolder(binding, parent, tracker, loadMore)
            is EmptyMessageBinding -> ShopSummaryHolder(binding)
            is ExpandableTitleBinding -> ShopTitleHolder(binding, label, tracker)
            is ListRecyclerBinding -> BestItemHolderB(binding, tracker, false, "empty_item")
            else -> FallbackViewHolder(binding)
        } as BindingViewHolder<BestAdapterData>
    }

    /**
     * Common parent for the holders declared in this adapter, fixing their item type to
     * BestAdapterData.
     */
    abstract class BaseViewHolder(
        binding: ViewDataBinding
    ) : BindingViewHolder<BestAdapterData>(binding)

    /**
     * Keeps rows with an unknown binding in the list without binding any data to them.
     */
    class FallbackViewHolder(binding: ViewDataBinding) : BaseViewHolder(binding) {
        override fun bind(item: BestAdapterData) {
            // Nothing to bind for unsupported view types
        }
    }
}
