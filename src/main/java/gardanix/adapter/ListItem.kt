/*
 * Maps each GardaNixItem subtype to a layout resource id used as its view type. It then chooses a
 * holder by the class of the binding it receives. Each holder gets the activity plus only the
 * callbacks it uses: onClickItem goes to the menu holder, retry to the error holder and the result
 * launcher to the footer holder. Lists are always replaced whole through bind, and commitList
 * wraps its completion lambda in a Runnable.
 */
package gardanix.adapter

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.ViewDataBinding
import app.binding.CardTitleBinding
import app.binding.ErrorViewBinding
import app.binding.FooterExpandBinding
import app.binding.MenuItemBinding
import app.binding.MoreLayoutBinding
import app.binding.NewsItemBinding
import app.binding.NewsItemBinding3
import app.binding.NuriCountBinding
import app.binding.RecyclerListBinding4
import app.binding.ThumbnailBinding
import app.list.adapter.BaseBindingRecyclerAdapter
import app.main.activity.MinovoBaseActivity
import app.viewholder.BaseErrorViewHolder
import com.minovo.android.R
import com.minovo.android.act.main.mainFragment.gardanix.viewmodel.GardaNixFragmentViewModel
import gardanix.adapter.model.GardaNixItem
import gardanix.holder.GardaNixBannerHolder
import gardanix.holder.GardaNixCommunityHolder
import gardanix.holder.GardaNixGuideHolder
import gardanix.holder.GardaNixHolder
import gardanix.holder.GardaNixHorizontalHolder
import gardanix.holder.GardaNixHotClipHolder
import gardanix.holder.GardaNixListHolder
import gardanix.holder.GardaNixMenuHolder
import gardanix.holder.MultiItemHolder

/**
 * List adapter of the GardaNix (shopping knowledge) tab: each GardaNixItem kind has its own layout,
 * and the binding class of that layout picks the holder.
 */
class ListItem(
    private val activity: MinovoBaseActivity?,
    private val activityResultLauncher: ActivityResultLauncher<Intent>? = null,
    private val retry: (() -> Unit)? = null,
    private val onClickItem: ((Int, GardaNixFragmentViewModel.SectionType) -> Unit)? = null,
) : BaseBindingRecyclerAdapter<GardaNixItem, BaseBindingRecyclerAdapter.BindingViewHolder<GardaNixItem>>() {

    /**
     * Layout ids double as view types, so two item kinds that shared a layout would get the same
     * binding class and therefore the same holder.
     */
    override fun getViewType(position: Int): Int {
        return when (getItem(position)) {
            is GardaNixItem.BannerItem -> R.layout.card_title
            is GardaNixItem.MenuItem -> R.layout.menu_item
            is GardaNixItem.TitleItem -> R.layout.layout_more
            is GardaNixItem.HotClipListItem -> R.layout.view_recycler_list_ad
            is GardaNixItem.HotClipItem -> R.layout.thumbnail
            is GardaNixItem.CommunityBottomItem -> R.layout.nuri_count
            is GardaNixItem.TopTypeItem -> R.layout.news_item3
            is GardaNixItem.BottomTypeItem -> R.layout.j7
            is GardaNixItem.ErrorItem -> R.layout.view_data_error
            is GardaNixItem.FooterItem -> R.layout.footer_expand
            // Android resource ids are nonzero, so 0 cannot collide with any layout type above.
            null -> 0
        }
    }

    /**
     * Bindings are checked in the order written and the first matching is-check wins. A binding
     * that matches none gets FallbackHolder and shows nothing item-specific.
     */
    override fun createHolder(binding: ViewDataBinding, parent: ViewGroup?): BindingViewHolder<GardaNixItem> {
        return when (binding) {
            is CardTitleBinding -> GardaNixBannerHolder(binding, activity)
            is MenuItemBinding -> GardaNixMenuHolder(binding, activity, onClickItem)
            is MoreLayoutBinding -> GardaNixHolder(binding, activity)
            is RecyclerListBinding4 -> GardaNixHorizontalHolder(binding, activity)
            is ThumbnailBinding -> GardaNixHotClipHolder(binding, activity)
            is NuriCountBinding -> GardaNixCommunityHolder(binding, activity)
            is NewsItemBinding3 -> MultiItemHolder(binding, activity)
            is NewsItemBinding -> GardaNixGuideHolder(binding, activity)
            is ErrorViewBinding -> ErrorHolder(binding, retry)
            is FooterExpandBinding -> GardaNixListHolder(binding, parent, activity, resultLauncher = activityResultLauncher)
            else -> FallbackHolder(binding)
        }
    }

    /** Replaces the whole list. */
    fun replaceItems(items: List<GardaNixItem>) = bind(items)

    /** Replaces the whole list and runs done once the diff is applied. */
    fun commitList(items: List<GardaNixItem>?, done: () -> Unit) = bind(items, Runnable(done))

    /** Holder base: initView, then setupClicks, run once when the holder is created. */
    abstract class ItemViewHolder(binding: ViewDataBinding) : BindingViewHolder<GardaNixItem>(binding) {
        // Read from itemView on each access, so it is always the row view's own context.
        val context: Context get() = itemView.context

        // Both hooks are empty by default; subclasses override only the steps they need.
        open fun initView() {}

        open fun setupClicks() {}

        // initView runs before setupClicks, so click handlers can rely on views that initView has
        // already prepared.
        override fun onCreated() {
            initView()
            setupClicks()
        }
    }

    /** Error row; its refresh button calls retry. */
    class ErrorHolder(binding: ErrorViewBinding, retry: (() -> Unit)?) : BaseErrorViewHolder<GardaNixItem>(binding, retry) {
        /**
         * Nothing is bound per item; the row's only input is the retry callback given to the base
         * holder at construction.
         */
        override fun bind(item: GardaNixItem) {}
    }

    /** A layout without a holder of its own is shown empty. */
    class FallbackHolder(binding: ViewDataBinding) : BindingViewHolder<GardaNixItem>(binding) {
        /**
         * Leaves the row exactly as created, whatever the item.
         */
        override fun bind(item: GardaNixItem) {}
    }
}
