/*
 * Turns a list of ExhibitionDataItem values into RecyclerView rows in two steps. getViewType maps
 * each item's subtype to a layout resource id. createHolder then picks a view holder by the
 * concrete binding class it receives, and gives each holder only the callbacks it needs.
 */
package app.exhibition

import android.content.Intent
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.ViewDataBinding
import app.binding.CategoryItemBinding2
import app.binding.ErrorViewBinding
import app.binding.ExhibitionTabBinding
import app.binding.FooterExpandBinding
import app.binding.ItemContentBinding
import app.list.adapter.BaseBindingRecyclerAdapter
import app.main.activity.MinovoBaseActivity
import app.viewholder2.ErrorRefreshViewHolder
import app.viewholder2.ExhibitionItemViewHolder
import app.viewholder2.ExhibitionTitleViewHolder
import app.viewholder2.ItemFooterViewHolder
import app.viewholder2.PromotionViewHolder
import com.minovo.android.R
import com.minovo.android.act.main.mainFragment.exhibition.viewmodel.ExhibitionFragmentViewModel.ExhibitionItemAction
import exhibition.adapter.model.ExhibitionDataItem

/**
 * The activity and callbacks are all nullable and are passed to holders unchanged; launcher,
 * onRetry and onMoreClick default to null.
 */
class ExhibitionAdapter(
    private val viewModel: MinovoBaseActivity?,
    private val onItemClick: ((Int) -> Unit)?,
    private val onEventClick: ((ExhibitionItemAction) -> Unit)?,
    private val launcher: ActivityResultLauncher<Intent>? = null,
    private val onRetry: (() -> Unit)? = null,
    private val onMoreClick: (() -> Unit)? = null
) : BaseBindingRecyclerAdapter<ExhibitionDataItem, BaseBindingRecyclerAdapter.BindingViewHolder<ExhibitionDataItem>>() {

    /**
     * The view type is itself a layout id: an ExhibitionItem yields R.layout.item_content, and a
     * null item yields 0.
     */
    override fun getViewType(position: Int): Int {
        return when (getItem(position)) {
            is ExhibitionDataItem.ExhibitionMenuItem -> R.layout.item_category
            is ExhibitionDataItem.ExhibitionDataSortItem -> R.layout.exhibition_tab
            is ExhibitionDataItem.ExhibitionItem -> R.layout.item_content
            is ExhibitionDataItem.FooterItem -> R.layout.footer_expand
            is ExhibitionDataItem.ExhibitionEmptyItem -> R.layout.exhibition_empty_item
            null -> 0
        }
    }

    override fun createHolder(
        binding: ViewDataBinding,
        group: ViewGroup?
    ): BindingViewHolder<ExhibitionDataItem> {
        // Dispatch is by binding class, not view type, so a new item subtype needs a layout in
        // getViewType and a branch here, or its rows fall to FallbackViewHolder.
        return when (binding) {
            is CategoryItemBinding2 -> {
                ExhibitionItemViewHolder(binding, onItemClick)
            }

            is ExhibitionTabBinding -> {
                ExhibitionTitleViewHolder(binding, onEventClick)
            }

            is ItemContentBinding -> {
                PromotionViewHolder(binding, viewModel)
            }

            is FooterExpandBinding -> {
                // Only the footer holder gets the parent group and the result launcher.
                ItemFooterViewHolder(binding, group, viewModel, onRetry, launcher)
            }

            is ErrorViewBinding -> {
                ErrorRefreshViewHolder(binding, onMoreClick)
            }

            else -> {
                FallbackViewHolder(binding = binding)
            }
        }
    }

    abstract class BaseViewHolder(binding: ViewDataBinding) :
        BindingViewHolder<ExhibitionDataItem>(binding)

    /**
     * Binds nothing, so its row keeps the inflated layout's defaults.
     */
    class FallbackViewHolder(binding: ViewDataBinding) :
        BaseViewHolder(binding) {
        override fun bind(item: ExhibitionDataItem) {

        }
    }
}
