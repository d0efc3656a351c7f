package app.best2

import ads3.AdItem
import com.minovo.android.vo.FooterVo
import com.minovo.android.vo.NewBestItem
import adapter.AdItemInfo
import adapter.SpanCountProvider
import subscription.list.SubscriptList

/**
 * Each row type inherits a span of 6 from this getter, except BestAdapterDataBestItem, whose span
 * is a constructor value that defaults to 1.
 */
interface BestAdapterData : SpanCountProvider {
    override val spanCount: Int
        get() = 6

    data class BestAdapterDataMainHeader(
        override val id: String,
        val title: String?,
        val defaultColor: String?,
        val colorTitle: String?,
        val diffColor: String?
    ): BestAdapterData

    data class BestAdapterDataSort(
        override val id: String,
        val isSortPopular: Boolean = true,
        val isShowSort: Boolean = true,
        val currentDate: String
    ): BestAdapterData {
        /**
         * Returns a copy in which only currentDate changes, so the id and both sort flags carry
         * over; the result is typed as the base interface.
         */
        fun withCurrentDate(newCurrentDate: String): BestAdapterData {
            return this.copy(id = this.id, currentDate = newCurrentDate)
        }
    }

    /**
     * Because this is a data class, equality covers every field, so two rows for the same item
     * differ once isSubscribe or index differs.
     */
    data class BestAdapterDataBestItem(
        override val id: String,
        override val spanCount: Int = 1,
        val index: Int = 1,
        val item: NewBestItem,
        val isSubscribe: Boolean = false,
        val isShowIndex: Boolean = false
    ): BestAdapterData {
        /**
         * Builds a new row with isSubscribe flipped, e.g. false becomes true, and leaves this
         * instance unchanged; every other field is copied as is.
         */
        fun toggleSubscribe(): BestAdapterDataBestItem {
            return this.copy(
                id = this.id,
                spanCount = this.spanCount,
                index = this.index,
                item = this.item,
                isSubscribe = !this.isSubscribe,
                isShowIndex = this.isShowIndex
            )
        }
    }

    /**
     * The private isDataChanged flag is still a constructor property, so it takes part in equals
     * and hashCode like the public fields.
     */
    data class BestAdapterDataShoppingList(
        override val id: String,
        var firstSelectShop: String,
        val firstSelectShopBack: String,
        val items: List<BestAdapterDataShopItem>,
        val index: Int = 0,
        private var isDataChanged: Boolean = false
    ): BestAdapterData

    data class BestAdapterDataShopItem(
        override val id: String,
        val item: SubscriptList.ShopTab,
        var isSelected: Boolean = false
    ): BestAdapterData

    data class BestAdapterDataFooter(
        override val id: String,
        val data: FooterVo,
        val isExpand: Boolean = false
    ): BestAdapterData{
        /**
         * Swaps in the given id while data and the current isExpand value are kept.
         */
        fun withId(id: String): BestAdapterDataFooter {
            return this.copy(id = id, data = this.data)
        }

        /**
         * Returns a copy with isExpand inverted; calling it twice gives a row equal to the
         * original.
         */
        fun toggleExpand(): BestAdapterDataFooter {
            return this.copy(
                id = this.id,
                data = this.data,
                isExpand = !this.isExpand
            )
        }
    }

    data class BestAdapterDataItemEmpty(
        override val id: String,
        val emptyMessage: String
    ) : BestAdapterData

    data class BestAdapterDataEmptyList(
        override val id: String,
        val emptyDataList: List<BestAdapterData>
    ) : BestAdapterData

    /**
     * With no arguments this gives a row with id "0" and an empty list.
     */
    data class BestAdapterDataList(
        override val id: String = "0",
        val dataList: List<BestAdapterData> = arrayListOf()
    ) : BestAdapterData

    data class BestAdapterDataBestItemList(
        override val id: String,
        var item: List<BestAdapterDataBestItem>,
        private var isDataChanged: Boolean = false
    ) : BestAdapterData {
        /**
         * Flipping the private flag makes the copy compare unequal to this row even when the item
         * list is the same list.
         */
        fun toggleDataChanged(): BestAdapterData {
            return this.copy(id = this.id, item = item, isDataChanged = !this.isDataChanged)
        }
    }

    data class BestAdapterDataEmptyListHeader(
        override val id: String,
        val title: String,
        val isShowMoreButton: Boolean = false
    ) : BestAdapterData

    data class BestAdapterMainDataFooter(
        override val id: String,
        val title: String
    ) : BestAdapterData

    data class BestAdItem(
        override val id: String,
        override val adTitle: String? = null,
        override val adSubTitle: String? = null,
        override val adDataList: List<AdItem>? = null,
        override val isShowTitleLayout: Boolean = false,
        override val isShowLine: Boolean = true,
        override val marginBottom: Int = 0,
        override val marginStart: Int? = null,
        override val marginEnd: Int? = null
    ):BestAdapterData, AdItemInfo {
        /**
         * Ad rows fix their span at 6 with this getter, the same value as the interface default.
         */
        override val spanCount: Int
            get() = 6
    }
}
