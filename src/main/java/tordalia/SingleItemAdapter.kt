/*
 * Shows best-item cards. getViewType gives BestAdapterDataBestItem the best_item layout and 0 for
 * everything else. createHolder builds a BestListHolder for ProductCardBinding6, using the
 * tracker, click handler, label and compact flag from the constructor. Any other binding gets a
 * holder that binds nothing.
 */
package tordalia

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import app.best2.BestAdapterData

import app.binding.ProductCardBinding6

import app.list.adapter.BaseBindingRecyclerAdapter

import app.main.activity.MinovoBaseActivity

import com.minovo.android.R

import branevan.BestListHolder

/**
 * Adapter for best item cards
 */
class SingleItemAdapter(
    private val tracker: MinovoBaseActivity?,
    private val compact: Boolean = false,
    private val clickHandler: ((String, Boolean, String, String) -> Unit)? = null,
    private val label: String? = null
) : BaseBindingRecyclerAdapter<BestAdapterData, BaseBindingRecyclerAdapter.BindingViewHolder<in BestAdapterData>>() {

    /**
     * Null items and all other subclasses map to 0.
     */
    override fun getViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            null -> 0
            is BestAdapterData.BestAdapterDataBestItem -> R.layout.best_item
            else -> 0
        }
    }

    override fun createHolder(
        binding: ViewDataBinding,
        parent: ViewGroup?
    ): BindingViewHolder<BestAdapterData> {
        // The cast to BindingViewHolder<BestAdapterData> is unchecked, so a holder given an item
        // it cannot handle fails only in bind.
        @Suppress("UNCHECKED_CAST")
        return when (binding) {
            is ProductCardBinding6 -> BestListHolder(binding, tracker, clickHandler, label, compact)
            else -> ItemViewHolder(binding)
        } as BindingViewHolder<BestAdapterData>
    }

    /**
     * Common parent for the fallback holder, fixing its item type to BestAdapterData.
     */
    abstract class BaseItemViewHolder(
        binding: ViewDataBinding
    ) : BindingViewHolder<BestAdapterData>(binding)

    /**
     * Accepts any item and leaves the inflated view untouched.
     */
    class ItemViewHolder(binding: ViewDataBinding) : BaseItemViewHolder(binding) {
        override fun bind(item: BestAdapterData) {
            // Nothing to bind for unsupported view types
        }
    }
}
