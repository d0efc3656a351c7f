/*
 * Shows BestAdapterData items, with only shopping-list entries mapped to a real layout.
 * getViewType turns each item into a layout resource id, and createHolder picks a holder by the
 * binding class it receives. Tab bindings get a ShopTabHolder wired to the listener. Any other
 * binding gets a fallback holder that binds nothing.
 */
package tordalia

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import app.best2.BestAdapterData

import app.binding.TabUnderlineBinding

import app.list.adapter.BaseBindingRecyclerAdapter

import com.minovo.android.R

import branevan.ShopTabHolder

import listeners.ShopTabListener

/**
 * ショッピングリストの項目を表示するアダプター
 *
 * ListenerItemAdapter - Adapter for the shopping list item with an item listener
 */
class ListenerItemAdapter(
    private val listener: ShopTabListener
) : BaseBindingRecyclerAdapter<BestAdapterData, BaseBindingRecyclerAdapter.BindingViewHolder<in BestAdapterData>>() {

    /**
     * Null items and every subclass other than the shopping-list one yield 0.
     */
    override fun getViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            null -> 0
            is BestAdapterData.BestAdapterDataShoppingList -> R.layout.best_shopping_list
            else -> 0
        }
    }

    override fun createHolder(
        binding: ViewDataBinding,
        parent: ViewGroup?
    ): BindingViewHolder<BestAdapterData> {
        // The suppression covers casting whichever holder is built to
        // BindingViewHolder<BestAdapterData>, a type that cannot be checked at run time.
        @Suppress("UNCHECKED_CAST")
        return when (binding) {
            is TabUnderlineBinding -> ShopTabHolder(binding, listener)
            else -> FallbackListenerViewHolder(binding)
        } as BindingViewHolder<BestAdapterData>
    }

    abstract class BaseListenerViewHolder(
        binding: ViewDataBinding
    ) : BindingViewHolder<BestAdapterData>(binding)

    /**
     * Gives unsupported bindings a holder that accepts any item and leaves the view as it was
     * inflated.
     */
    class FallbackListenerViewHolder(binding: ViewDataBinding) : BaseListenerViewHolder(binding) {
        override fun bind(item: BestAdapterData) {
            // Nothing to bind for unsupported view types
        }
    }
}
