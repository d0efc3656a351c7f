/*
 * Turns a list of ListItem entries into RecyclerView rows. getViewType maps each item's subtype to
 * a layout resource id. createHolder picks a holder class by the concrete type of the data binding
 * it receives and hands that holder the activity plus whichever callbacks, result launcher or
 * lifecycle pieces came into the constructor. The adapter keeps no list of its own and reads items
 * through the base class's getItem. Banner-tab holders are also started and stopped around window
 * attachment, and the base class's loop switch follows showFlag.
 */
package app.emoney.adapter

import android.content.Intent
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding.CardBindingBase
import app.binding.CategoryMoreBinding
import app.binding.CouponItemBinding
import app.binding.EmoneyPriceBinding
import app.binding.EmoneyTabBinding
import app.binding.EmptyStateBinding
import app.binding.ErrorViewBinding
import app.binding.FooterExpandBinding
import app.binding.MenuBinding
import app.binding.MoreButtonBinding3
import app.binding.MoreLayoutBinding2
import app.binding.PointItemBinding3
import app.binding.PriceCardBinding2
import app.binding.ProductInfoBinding
import app.binding.SearchInputBinding
import app.binding.StatusItemBinding
import app.binding.TabBarBinding
import app.binding.TabsBinding
import app.binding.TripleTextCardBinding
import app.binding.AdSettingBinding
import app.binding.UseEmoneyBinding
import app.emoney.adapter2.ListItem
import app.list.adapter.BaseBindingRecyclerAdapter
import app.list.adapter.BaseBindingRecyclerAdapter.BindingViewHolder
import app.main.activity.MinovoBaseActivity
import com.minovo.android.R
import com.minovo.android.act.main.mainFragment.emoney.adapter.holder.AdsSettingHolder
import com.minovo.android.act.main.mainFragment.emoney.adapter.holder.EMoneyActivityResultHolder
import com.minovo.android.act.main.mainFragment.emoney.adapter.holder.EMoneyBannerHolder
import com.minovo.android.act.main.mainFragment.emoney.adapter.holder.EMoneyEventRewardBannerHolder
import com.minovo.android.act.main.mainFragment.emoney.adapter.holder.EMoneyBannerTabHolder
import com.minovo.android.act.main.mainFragment.emoney.adapter.holder.EMoneyBestCouponHolder
import com.minovo.android.act.main.mainFragment.emoney.adapter.holder.EMoneyBestCouponListHolder
import com.minovo.android.act.main.mainFragment.emoney.adapter.holder.EMoneyDataErrorHolder
import com.minovo.android.act.main.mainFragment.emoney.adapter.holder.EMoneyEventPointHolder
import com.minovo.android.act.main.mainFragment.emoney.adapter.holder.EMoneyGenericHolder
import com.minovo.android.act.main.mainFragment.emoney.adapter.holder.EMoneyMissionMoreHolder
import com.minovo.android.act.main.mainFragment.emoney.adapter.holder.EMoneyNoticeHolder
import com.minovo.android.act.main.mainFragment.emoney.adapter.holder.EMoneyShoppingRewardHolder
import com.minovo.android.act.main.mainFragment.emoney.adapter.holder.EMoneyShoppingRewardSubTabHolder
import com.minovo.android.act.main.mainFragment.emoney.adapter.holder.EMoneyUsePointMoreHolder
import com.minovo.android.act.main.mainFragment.emoney.adapter.holder.EMoneyUsePointItemHolder
import com.minovo.android.act.main.mainFragment.emoney.adapter.holder.EMoneyUsePointSubTabHolder
import com.minovo.android.act.main.mainFragment.emoney.adapter.holder.MissionPointHolder
import com.minovo.android.act.main.mainFragment.emoney.adapter.holder.EMoneyTabTnkItemHolder
import com.minovo.android.act.main.mainFragment.emoney.adapter.holder.EMoneyUsePointHeaderHolder
import com.minovo.android.vo.TnkData

/**
 * Every constructor argument except activity is optional: the others default to null and showFlag
 * to false. As a result, each callback, launcher or owner forwarded to a holder may be null. The
 * adapter only passes these values on to holders in createHolder and never invokes any callback
 * itself.
 */
class EmoneyAdapter(
    private val activity: MinovoBaseActivity?,
    private val activityLauncher: ActivityResultLauncher<Intent>? = null,
    private val onItemClick: ((String?, String?, Int?) -> Unit)? = null,

    private val onTnkClick: ((TnkData) -> Unit)? = null,
    private val onActionClick: ((Int, String, String) -> Unit)? = null,
    private val onRefresh: (() -> Unit)? = null,
    private val onMoreClick: (() -> Unit)? = null,
    private val lifecycleOwner: LifecycleOwner? = null,
    val showFlag: Boolean = false,
) : BaseBindingRecyclerAdapter<ListItem, BindingViewHolder<ListItem>>() {

    /**
     * Fixed for the adapter's lifetime, because showFlag is a val set once in the constructor.
     */
    override val isLoopEnabled: Boolean
        get() = showFlag

    /**
     * Uses the item's layout resource id as its view type, so each ListItem subtype gets its own
     * type. The when is returned as a value and has no else branch, so it must cover every
     * ListItem subtype. Adding a subtype without a matching branch here stops the build.
     */
    override fun getViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            // A position with no item yields 0. Android resource ids are never 0, so this value
            // cannot collide with any layout id below.
            null -> 0
            is ListItem.AdBannerItem -> R.layout.AD_BANNER
            is ListItem.BestCouponListItem -> R.layout.BEST_COUPON_LIST
            is ListItem.BestCouponItem -> R.layout.BEST_COUPON
            is ListItem.EMoneyTabDataItem -> R.layout.TAB_DATA
            is ListItem.EMoneyTabTnkHeaderItem -> R.layout.TAB_TNK_HEADER
            is ListItem.EMoneyTabTnkItem -> R.layout.TAB_TNK
            is ListItem.EMoneyTabTnkMoreItem -> R.layout.TAB_TNK_MORE
            is ListItem.EMoneyTabTnkEmptyItem -> R.layout.TAB_TNK_EMPTY
            is ListItem.EMoneyTabTnkNoDataItem -> R.layout.TAB_TNK_NO_DATA
            is ListItem.EMoneyShoppingRewardSubTabItem -> R.layout.SHOPPING_REWARD_SUB_TAB
            is ListItem.EMoneyShoppingRewardItem -> R.layout.SHOPPING_REWARD
            is ListItem.EMoneyEventRewardBannerItem -> R.layout.EVENT_REWARD_BANNER
            is ListItem.EMoneyEventBenefitItem -> R.layout.EVENT_BENEFIT
            is ListItem.EMoneyUsePointSubTab -> R.layout.USE_POINT_SUB_TAB
            is ListItem.EMoneyUsePointHeaderItem -> R.layout.USE_POINT_HEADER
            is ListItem.EMoneyUsePointItem -> R.layout.USE_POINT
            is ListItem.EMoneyUsePointMoreItem -> R.layout.USE_POINT_MORE
            is ListItem.EMoneyEventNoticesItem -> R.layout.EVENT_NOTICES
            is ListItem.MarginItem -> R.layout.MARGIN
            is ListItem.FooterItem -> R.layout.FOOTER
            is ListItem.ErrorItem -> R.layout.ERROR
        }
    }

    /**
     * Chooses the holder by the binding's concrete class, not by the view type number. Branches
     * are tried top to bottom, so a binding that is an instance of more than one listed type goes
     * to the first match. Holders receive different inputs: some get the lifecycle owner itself
     * and others only its lifecycleScope. That scope is null when no owner was passed in.
     */
    override fun createHolder(binding: ViewDataBinding, parent: ViewGroup?): BindingViewHolder<ListItem> {
        return when (binding) {
            is EmoneyTabBinding ->
                //혜택모아보기 탭
                EMoneyBannerTabHolder(binding, activity, this.lifecycleOwner, onItemClick)

            is ProductInfoBinding ->
                //혜택모아보기 탭에서 배너
                EMoneyBannerHolder(binding, activity)

            is UseEmoneyBinding ->
                //혜택모아보기 베스트 쿠폰
                EMoneyBestCouponListHolder(binding, activity, activityLauncher, this.lifecycleOwner)

            is CouponItemBinding ->
                EMoneyBestCouponHolder(binding, activity, activityLauncher, lifecycleOwner?.lifecycleScope)

            is EmoneyPriceBinding ->
                //미션 탭
                MissionPointHolder(binding, activity)
            is PointItemBinding3 ->
                //미션탭 tkn_data
                EMoneyTabTnkItemHolder(binding, onTnkClick, activity)
            is MoreLayoutBinding2 ->
                EMoneyMissionMoreHolder(binding, activity)
            is AdSettingBinding ->
                AdsSettingHolder(binding, activity)
            is EmptyStateBinding ->
                EmptyHolder(binding)

            is TabBarBinding ->
                //쇼핑 리워드 서브탭
                EMoneyShoppingRewardSubTabHolder(binding, onActionClick, activity)

            is PriceCardBinding2 ->
                //쇼핑 리워드
                EMoneyShoppingRewardHolder(binding , activity)
            is TripleTextCardBinding ->
                EMoneyEventRewardBannerHolder(binding, activity)
            is StatusItemBinding ->
                // 이벤트, 리워드 적립 상태
                EMoneyEventPointHolder(binding, activity)
            is TabsBinding ->
                //포인트 사용 서브탭
                EMoneyUsePointSubTabHolder(binding, activity, activityLauncher, lifecycleOwner?.lifecycleScope)
            is CategoryMoreBinding ->
                EMoneyUsePointHeaderHolder(binding, activity, activityLauncher, lifecycleOwner?.lifecycleScope)
            is CardBindingBase ->
                EMoneyUsePointItemHolder(binding, activity, activityLauncher, lifecycleOwner?.lifecycleScope)
            is MoreButtonBinding3 ->
                //포인트 사용 더보기
                EMoneyUsePointMoreHolder(binding, activity, activityLauncher, lifecycleOwner?.lifecycleScope)
            is MenuBinding ->
                EMoneyNoticeHolder(binding, activity)
            is SearchInputBinding ->
                EMoneyGenericHolder(binding)

            is FooterExpandBinding ->
                EMoneyActivityResultHolder(binding, parent, activity, onMoreClick, activityLauncher)
            is ErrorViewBinding ->
                EMoneyDataErrorHolder(binding, this.onRefresh)
            else -> {
                // Any binding class not listed still gets a holder, but one whose bind ignores the
                // item.
                EmptyHolder(binding)
            }
        }
    }

    /**
     * Also used directly for EmptyStateBinding. Because bind does nothing, the row shows only what
     * its layout holds by itself.
     */
    class EmptyHolder(binding: ViewDataBinding) : BaseHolder(binding) {
        override fun bind(item: ListItem) {
        }
    }

    /**
     * Declares nothing of its own beyond BindingViewHolder<ListItem>; EmptyHolder is the only
     * subclass shown here.
     */
    abstract class BaseHolder(binding: ViewDataBinding) :
        BindingViewHolder<ListItem>(binding)


    /**
     * Starts a banner tab's auto-scroll each time its view is attached. Paired with the stop on
     * detach, this means scrolling runs only while the row is in the window, and a recycled holder
     * restarts when attached again. Other holder types pass straight through to the base class.
     */
    override fun onViewAttachedToWindow(holder: BindingViewHolder<ListItem>) {
        if (holder is EMoneyBannerTabHolder) {
            holder.startAutoScroll()
        }
        super.onViewAttachedToWindow(holder)
    }

    /**
     * Mirrors the start in onViewAttachedToWindow. Without this stop, a banner tab would keep
     * auto-scrolling after its view leaves the window.
     */
    override fun onViewDetachedFromWindow(holder: BindingViewHolder<ListItem>) {
        if (holder is EMoneyBannerTabHolder) {
            holder.stopAutoScroll()
        }
        super.onViewDetachedFromWindow(holder)
    }
}
