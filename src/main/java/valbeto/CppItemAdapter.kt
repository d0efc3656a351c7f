/*
 * Shows a mixed list of CppItem variants in a RecyclerView by pairing each item type with a layout
 * and each binding with a view holder. getViewType maps the item at a position to a layout
 * resource. createHolder receives a binding and picks the holder by the binding's class. Because
 * of this, each item type in one when needs a matching binding branch in the other. The
 * constructor callbacks are handed on to the holders, and a binding with no branch gets a holder
 * whose bind does nothing.
 */
package valbeto

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.AdapterListBinding2
import app.binding.CardviewBinding
import app.binding.CategoryItemBinding
import app.binding.CategoryListItemBinding
import app.binding.CateShopBinding
import app.binding.EtcItemBinding
import app.binding.MoreListBinding
import app.binding.RecentlyViewedBinding
import app.binding.SearchInputBinding
import app.binding.SearchKeywordBinding2
import app.binding.ServiceBinding
import app.binding.ShopItemBinding
import app.binding.TitleBinding4
import app.binding.TitleListBinding
import app.cpp.item.CppItem
import app.entity.RecentCate
import app.list.adapter.BaseBindingRecyclerAdapter
import app.list.adapter.BaseBindingRecyclerAdapter.BindingViewHolder
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import ad.AdViewHolder
import viewholder.CardViewHolder
import viewholder.DateCellViewHolder
import viewholder.GoodsViewHolder
import viewholder.HeaderViewHolder
import viewholder.HealthLinkViewHolder
import viewholder.HorizontalListViewHolder
import viewholder.MonthTitleViewHolder
import viewholder.RankViewHolder
import viewholder.RecentViewHolder
import viewholder.SelectableDateViewHolder
import viewholder.SimpleViewHolder
import viewholder.AppLinkViewHolder
import viewholder.WeekHeaderViewHolder

/**
 * Every constructor argument defaults to null, so holders can receive a null activity or null
 * callbacks.
 */
class CppItemAdapter(val listener: MinovoBaseActivity? = null, val onItemClick: ((CppItem) -> Unit)? = null
                     , val onItemEvent: ((RecentCate) -> Unit )? =null,val onCheckedChange: ((Boolean) -> Unit)? = null
):
  BaseBindingRecyclerAdapter<CppItem, BindingViewHolder<in CppItem>>() {

    // 아이템 타입에 맞는 레이아웃 ID 반환
    override fun getViewType(position: Int): Int {
        return when (getItem(position)) {
            is CppItem.Depth0CategoryItem -> R.layout.category_item
            is CppItem.GroupCategoryItem -> R.layout.title_with_ad
            is CppItem.Depth1CategoryItem -> R.layout.category_list_item
            is CppItem.Depth2CategoryItem -> R.layout.recycler_item_cpp_recently_viewed_list
            is CppItem.Depth2CategoryImageItem -> R.layout.cardview
          is CppItem.RecentlyViewedListItem -> R.layout.k006_lm
          is CppItem.RecentlyViewedItem -> R.layout.search_keyword_item
          is CppItem.RecommendServiceItem -> R.layout.shop_item
          is CppItem.CppAdItem -> R.layout.title_list
          is CppItem.ServiceItem -> R.layout.servicebody
            is CppItem.ShoppingMallListItem -> R.layout.more_list
          is CppItem.MarginItem -> R.layout.search_input
          is CppItem.ShoppingMallItem -> R.layout.a029_4
          is CppItem.CppMenuItem -> R.layout.etc_item
          // A null item at the position yields view type 0, which matches none of the layouts
          // above.
          null -> 0 // 아이템이 없으면 0
        }
    }

    // 바인딩 타입에 따라 뷰홀더 생성
    override fun createHolder(binding: ViewDataBinding, viewType: ViewGroup?): BindingViewHolder<CppItem> {
        // Each holder gets only some of the callbacks. The first five get onItemClick, the
        // horizontal and recent holders get the activity plus onItemEvent, and only
        // SelectableDateViewHolder gets onCheckedChange.
        val bindingHolder = when (binding) {
            is CategoryItemBinding -> HeaderViewHolder(binding, onItemClick)
            is CategoryListItemBinding -> MonthTitleViewHolder(binding, onItemClick)
            is RecentlyViewedBinding -> GoodsViewHolder(binding, onItemClick)
            is CardviewBinding -> CardViewHolder(binding, onItemClick)
            is TitleBinding4 -> RankViewHolder(binding, onItemClick)
            is AdapterListBinding2 -> HorizontalListViewHolder(listener, binding, onItemEvent)
            is SearchKeywordBinding2 -> RecentViewHolder(listener, binding, onItemEvent)
            is ShopItemBinding -> HealthLinkViewHolder(binding, listener)
            is TitleListBinding -> AdViewHolder(binding, listener, adTag = "AD_CPP_CPC", movePageTag = "CPC_CPP", isAddDestId = false )
            is ServiceBinding -> DateCellViewHolder(binding, listener)

            is MoreListBinding -> SelectableDateViewHolder(binding, listener, onCheckedChange)
            is CateShopBinding -> WeekHeaderViewHolder(binding, listener)
            is EtcItemBinding -> AppLinkViewHolder(binding, listener)
            is SearchInputBinding -> SimpleViewHolder(binding)
            else -> FallbackViewHolder(binding)
        }
        return bindingHolder
    }

    // 1. 이 클래스는 RecyclerView 내부에 들어갈 개별 아이템의 '그릇'이 됩니다.
    abstract class BaseItemViewHolder(binding: ViewDataBinding) : BindingViewHolder<CppItem>(binding) {

    }
    /**
     * Used only by the else branch in createHolder. Its empty bind leaves the view unchanged for
     * every item.
     */
    class FallbackViewHolder(binding: ViewDataBinding) : BaseItemViewHolder(binding) {
        override fun bind(item: CppItem) {
            // 안전하게 아무 동작도 하지 않음
        }
    }
}
