package app.emoney.adapter2

import grid.SpanItem
import app.benefit.BannerTab
import app.benefit.Brand
import app.benefit.CouponBest
import app.benefit.CustomerService
import app.benefit.EventBenefit
import com.minovo.android.act.main.linkprice.LinkPriceDataVo
import com.minovo.android.vo.Banner
import com.minovo.android.vo.FooterVo
import com.minovo.android.vo.TnkData

/**
 * Items are compared as data classes, so any changed field makes a new, unequal item while the id
 * stays the same.
 */
sealed interface ListItem : SpanItem {
    /**
     * Default width is the full 12. Subtypes that override it share a row: 3 fits four items per
     * row, 4 fits three.
     */
    override val spanCount: Int
        get() = 12
    
    /**
     * 전자금융 공통 여백 데이터
     *
     * @property id id
     * @property margin 여백
     */
    data class MarginItem(override val id: String, val margin: Float, val backgroundColorHex: String): ListItem

    /**
     * 전자금융 탭 데이터 아이템
     *
     * @property id id
     */
    data class EMoneyTabDataItem(
        override val id: String,
        val tab: List<BannerTab>,
        val eMoney: Long,
        val nickName: String,
        val isLogin: Boolean,
        val bannerData: List<Banner>,
        val selectTabIndex: Int? = null,
        val selectSubTabIndex: Int = 0,
    ) : ListItem

    /**
     * 전자금융 头 - 전체 전자금융
     *
     * @property id id
     */
    data class EMoneyTabTnkHeaderItem(override val id: String, val totalPoint: Long) : ListItem

    /**
     * 전자금융 - Tnk > Item
     *
     * @property id id
     * @property data 아이템
     */
    data class EMoneyTabTnkItem(override val id: String, val data: TnkData?, val isLast: Boolean = false) : ListItem

    /**
     * 전자금융 - Tnk > 없음 아이템
     *
     * @property id id
     * @property emptyImageUrl emptyImageUrl
     */
    data class EMoneyTabTnkEmptyItem(override val id: String, val emptyImageUrl: String?): ListItem

    /**
     * 전자금융 - Tnk > 더보기 아이템
     *
     * @property id id
     */
    data class EMoneyTabTnkMoreItem(override val id: String) : ListItem

    /**
     * 전자금융 - Tnk > 데이터 없음 아이템
     *
     * @property id id
     */
    data class EMoneyTabTnkNoDataItem(override val id: String): ListItem

    /**
     * e적금용 积分使用 > 타이틀~상단내비부분
     *
     * @property id
     */
    data class EMoneyUsePointHeaderItem(
        override val id: String,
        val category1: String,
        val category2: String? = null,
        val landingUrl: String? = null
    ): ListItem

    /**
     * e적금용 积分使用 > SubTab
     *
     * @property id id
     * @property data data
     */
    data class EMoneyUsePointSubTab(override val id: String, val data: List<BannerTab>) : ListItem

    /**
     * e적금용 积分使用 > Item (품목)
     *
     * @property id id
     * @property data data
     */
    data class EMoneyUsePointItem(
        override val id: String,
        val data: Brand,
        override val spanCount: Int = 3
    ) : ListItem

    /**
     * e적금용 积分使用 > 더보기
     *
     * @property id id
     */
    data class EMoneyUsePointMoreItem(
        override val id: String,
        val moreUrl: String?
    ): ListItem

    /**
     * e적금용 积分使用 > 보상형적립쌓기 > 배너
     *
     * @property id id
     * @property data data
     */
    data class EMoneyEventRewardBannerItem(override val id: String, val data: Banner): ListItem

    /**
     * e적금용 积分使用 > 보상형적립쌓기 > Ad 아이템
     *
     * @property id id
     * @property data data
     */
    data class AdBannerItem(override val id: String, val data: Banner): ListItem

    /**
     * e적금용 积分使用 > 보상형적립쌓기 > 보상형적립쌓기 아이템
     *
     * @property id id
     * @property data data
     * @property isLast isLast
     */
    data class EMoneyEventBenefitItem(
        override val id: String,
        val data: EventBenefit,
        val isLast: Boolean = false
    ) : ListItem

    /**
     * e적금용 积分使用 > 보상형적립쌓기 > 공지
     *
     * @property id id
     * @property data data
     */
    data class EMoneyEventNoticesItem(override val id: String, val data: CustomerService?) : ListItem

    /**
     * 오류 아이템
     *
     * @property id id
     */
    data class ErrorItem(
        override val id: String
    ) : ListItem

    /**
     * One coupon entry. It is nested inside BestCouponListItem rather than placed on its own row,
     * and carries its index and isLast so it can be drawn without seeing the rest of the list.
     */
    data class BestCouponItem(
        override val id: String,
        val data: CouponBest,
        val index: Int,
        val isLast: Boolean
    ) : ListItem

    /**
     * Holds the whole best-coupon block as a single list item. Changing any nested coupon makes
     * the block unequal to its previous state.
     */
    data class BestCouponListItem(
        override val id: String,
        val couponTitle: String,
        val data: List<BestCouponItem>,
    ) : ListItem

    /**
     * e적금용 쇼핑적립하기 아이템
     *
     * @property id id
     * @property realPosition realPosition
     * @property data data
     */
    data class EMoneyShoppingRewardItem(
        override val id: String,
        override val spanCount: Int = 4,
        val realPosition: Int,
        val data: LinkPriceDataVo.LinkTab.Affiliate,
    ) : ListItem

    /**
     * e적금용 쇼핑적립하기 > 정렬기준부분
     *
     * @property id id
     * @property url url
     * @property data data
     * @property key key
     * @property selectedTabIndex selectedTabIndex
     */
    data class EMoneyShoppingRewardSubTabItem(
        override val id: String,
        val data: List<LinkPriceDataVo.LinkTab>,
        val selectedTabIndex: Int,
        val url: String? = null,
        val key: String,
    ) : ListItem {
        /**
         * Returns a copy and leaves this instance untouched. A different index gives an item that
         * is unequal to the old one but has the same id.
         */
        fun withSelectedTabIndex(index: Int): EMoneyShoppingRewardSubTabItem =
            this.copy(selectedTabIndex = index)
    }

    /**
     * 푸터 아이템
     *
     * @property id id
     */
    data class FooterItem(
        override val id: String,
        val item: FooterVo,
        val isExpand: Boolean = false
    ): ListItem {
        /**
         * Only the id changes. The content and expand state carry over, so the same footer can be
         * placed again under another id.
         */
        fun withId(id: String): FooterItem = this.copy(id = id)
        /**
         * Flips the flag on a copy. Calling it twice gives an item equal to the original.
         */
        fun toggleExpand(): FooterItem = this.copy(isExpand = !isExpand)
    }

}
