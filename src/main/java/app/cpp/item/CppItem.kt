/*
 * Models every row of a category screen's grid list as one sealed type, where each row's spanCount
 * sets its width, and 6 is assumed to be the full row width. Rows are data classes, so state
 * changes mostly come from copy-based helpers that return a new instance for list diffing. Flags
 * such as changeData and isDataChanged are flipped so a copy differs from the original even when
 * the visible fields match. Some helpers change shared objects in place before copying:
 * Depth1CategoryItem rewrites item.list, and RecentlyViewedListItem.removeCategory edits its
 * ArrayList.
 */
package app.cpp.item

import ads3.AdItem
import app.entity.RecentCate
import adapter.AdItemInfo
import adapter.SpanCountProvider
import category.CategoryData
import com.minovo.android.util.extension.mapOrDefault
import com.minovo.android.vo.BestShopData
import com.minovo.android.vo.CppRecommendService

/**
 * 카테고리용 아이템 타입 sealed interface
 */
sealed interface CppItem : SpanCountProvider {
    /**
     * Full-width default; most rows override it with the same value, while RecommendServiceItem,
     * ServiceItem and ShoppingMallItem use smaller defaults.
     */
    override val spanCount: Int get() = 6
    
    /**
     * 0depth: 대분류 
     */
    data class Depth0CategoryItem(
        override val id: String,
        val item: CategoryData.CategoryItem,
        val isSelected: Boolean = false,
        val isHealth : Boolean = false,
        val selectedColor : String = "#1a70dd",
    ) : CppItem {
        override val spanCount: Int get() = 6

        /**
         * Changes only the selection flag; isHealth and selectedColor carry over unchanged.
         */
        fun withSelected(selected: Boolean) = copy(
            isSelected = selected)
    }
    
    /**
     * 1depth: 중분류
     */
    data class Depth1CategoryItem(
        override val id: String,
        val depth0Position: Int, // 상위 0depth 위치
        val item: CategoryData.CategoryItem,
        val isExpanded: Boolean = false,
        val isSelected: Boolean = false,
        val startAnimation: Boolean = false,
        val changeData: Boolean = false,
        val fixChild: Boolean = false,
        val isHealth : Boolean = false,

        ) : CppItem {
        override val spanCount: Int get() = 6

        companion object {
            /**
             * Every Depth2CategoryItem is rebuilt with isGroup false, so its isSelected becomes
             * false. Its title follows resolveTitle: with isSelected false, a title of "최근"
             * becomes "" and any other non-empty title is kept.
             */
            private val updateGroupSelection: (Boolean, CppItem) -> CppItem = { isSelected, item ->
                when (item) {
                    is Depth2CategoryItem -> item.copyWithTitle(isGroup = false, isSelectedGroup = isSelected)
                    else -> item
                }
            }

            /**
             * Filter handed to mapOrDefault alongside the mapping lambda; the lambda itself
             * already returns non-Depth2 rows unchanged.
             */
            private val isGroupItem: (CppItem) -> Boolean = { it is Depth2CategoryItem }

            /**
             * 특정 ID의 그룹 아이템만 선택 상태로 변경하는 함수
             */
            private val updateGroupSelectionById: (String, Boolean, CppItem) -> CppItem = { selectedGroupId, isSelected, item ->
                when (item) {
                    is Depth2CategoryItem -> {
                        // Only the Depth2 row whose id equals selectedGroupId gets isSelected
                        // true; every other Depth2 row gets false. For the matching row,
                        // isSelected false in the argument produces the title "최근", and true keeps
                        // its current title.
                        if (item.id == selectedGroupId) {
                            // 선택된 그룹 아이템은 선택 상태로 설정
                            item.copyWithTitle(isGroup = true, isSelectedGroup = isSelected)
                        } else {
                            // 다른 그룹 아이템들은 미선택 상태로 설정
                            item.copyWithTitle(isGroup = false, isSelectedGroup = isSelected)
                        }
                    }
                    else -> item
                }
            }

            /**
             * Same test as isGroupItem, used by the id-based update.
             */
            private val isGroupItemFor: (CppItem) -> Boolean = { it is Depth2CategoryItem }
        }
        
        /**
         * 자식들 펼치기/접기 상태 변경
         */
        fun toggleExpansion(): CppItem = copy(
            isExpanded = !isExpanded,
            isSelected = !isSelected,
            startAnimation = true
        )
        
        /**
         * 선택 상태만 변경 (펼치지 않음)
         */
        fun toggleSelectedOnly(): CppItem = copy(
            isSelected = !isSelected,
            startAnimation = true
        )
        /**
         * Expanded and selected both follow isOpen, but startAnimation is only ever raised here: a
         * row that is already animating stays true when isOpen is false.
         */
        fun expandAndSelect(isOpen : Boolean): CppItem =  copy(
        isExpanded = isOpen,
        isSelected = isOpen,
        startAnimation = isOpen || startAnimation
        )

        /**
         * Resets Depth2 children and clears this row's selection, toggling changeData so the copy
         * never equals the original.
         */
        fun clearSelection(isOpen : Boolean = false): CppItem {
            val changedItem  = this.item
            // changedItem is the same object as this.item, so this assignment also changes the
            // CategoryItem held by the original row and by the returned copy.
            changedItem.list = this.item.list.mapOrDefault({ item ->
                 updateGroupSelection(isOpen, item)
            }, isGroupItem)
            return copy(
            isSelected = false,
            changeData = !changeData
            )
        }
        /**
         * Marks the child whose id is adapterId as the selected group and all other children as
         * unselected, then returns a copy with animation turned off.
         */
        fun selectByAdapterId(adapterId : String, isOpen  : Boolean = false) : CppItem {
            val changedItem = this.item
            changedItem.list = this.item.list.mapOrDefault({ item ->
                updateGroupSelectionById(adapterId, isOpen, item)
            }, isGroupItemFor)
            return copy(
                changeData = !changeData,
                startAnimation = false,
            )
        }


        
    }

    /**
     * With span 2, three of these fit in a 6-span row.
     */
    data class RecommendServiceItem(
        override val id: String,
        val item: CppRecommendService,
        override val spanCount: Int = 2,
        val isFirstLine: Boolean = false,
        val isHealth : Boolean = false
    ) : CppItem

    /**
     * 2depth: 소분류
     */
    data class Depth2CategoryItem(
        override val id: String,
        val depth0Position: Int = 0, // 상위 0depth 위치
        val item: CategoryData.CategoryItem,
        var isSelected: Boolean = false,
        var recentlyViewedTitle : String = "",
        var parentId : String = "",
    ) : CppItem {
        override val spanCount: Int get() = 6
        /**
         * Case trace for a stored title "ABC": with isSelectedGroup true the result is "ABC"; with
         * isGroup true and isSelectedGroup false it is "최근"; otherwise it is "ABC", and a stored
         * "" or "최근" gives "".
         */
        fun resolveTitle(isGroup : Boolean, isSelectedGroup : Boolean = false) : String {
            return when {
                isSelectedGroup -> recentlyViewedTitle
                // The first branch already handled isSelectedGroup true, so this case needs only
                // isGroup.
                !isSelectedGroup && isGroup -> "최근"
                else -> if(recentlyViewedTitle.isNotEmpty() && recentlyViewedTitle != "최근") recentlyViewedTitle else ""
            }
        }

        /**
         * isSelected takes isGroup directly, and isSelectedGroup affects only the title.
         */
        fun copyWithTitle(isGroup : Boolean, isSelectedGroup: Boolean = false): Depth2CategoryItem {
            return copy(
                isSelected = isGroup,
                recentlyViewedTitle = resolveTitle(isGroup, isSelectedGroup)
            )
        }

    }

    
    /**
     * 이미지 포함 2depth: 소분류 + 이미지
     */
    data class Depth2CategoryImageItem(
        override val id: String,
        val depth0Position: Int = 0, // 상위 0depth 위치
        val item: CategoryData.CategoryItem,
        val imageRatio: String = "1.0"
    ) : CppItem {

        override val spanCount: Int get() = 6


    }
    
    /**
     * 최근 본 카테고리 아이템
     */
    data class RecentlyViewedItem(
        override val id: String,
        val item: RecentCate,
        val title : String,
    ) : CppItem {
        override val spanCount: Int get() = 6

    }

    data class MarginItem(
        override val id: String,
        val height: Float) : CppItem {
        override val spanCount: Int get() = 6
    }

    /**
     * 카테고리 그룹 정보
     */
    data class GroupCategoryItem(
        override val id: String,
        val title: String,
        val subTitle: String = "",
        val isAd : Boolean = false
    ) : CppItem {
        override val spanCount: Int get() = 6
    }

    /**
     * 최근 본 카테고리 아이템 그룹 
     */
    data class RecentlyViewedListItem(
    override val id: String,
        val item: ArrayList<RecentlyViewedItem>,
        val isDataChanged : Boolean = false
    ) : CppItem {
        override val spanCount: Int get() = 6

        companion object {
            /**
             * Matches on catecode alone, so every entry with that code is removed, duplicates
             * included.
             */
            private val isCategoryMatch: (String, RecentlyViewedItem) -> Boolean = { catecode, viewedItem ->
                viewedItem.item.catecode == catecode
            }
        }
        /**
         * Removes entries from the shared ArrayList, which the returned copy also holds.
         * isDataChanged flips even when nothing matched.
         */
        fun removeCategory(cateCode: String): CppItem {
            item.removeAll { viewedItem -> isCategoryMatch(cateCode, viewedItem) }
            return copy(
                isDataChanged = !isDataChanged
            )
        }
    }

    /**
     * 서비스 아이템  
     */
    data class ServiceItem(
        override val id: String,
        val item: app.response.ServiceItem,
        override var spanCount: Int = 3,
        ) : CppItem
        
    /**
     * 쇼핑몰 아이템
     */
    data class ShoppingMallItem(
        override val id:String,
        val item : BestShopData,
        override val spanCount: Int = 3,
    ) : CppItem

    /**
     * 쇼핑몰 리스트
     */
    data class ShoppingMallListItem(
        override val id: String,
        val item: List<ShoppingMallItem>,
        val isExpanded : Boolean = false
    ) : CppItem{
        /**
         * The row spans the full width, while its ShoppingMallItem children default to span 3, two
         * per row.
         */
        override val spanCount: Int get() = 6

        /**
         * Flips only isExpanded; the shop list itself is not changed.
         */
        fun toggleExpansion(): CppItem = copy(
            isExpanded = !isExpanded
        )
    }
    
    /**
     * 광고 아이템
     */
    data class CppAdItem(
        override val id: String,
        override val adTitle : String? = null,
        override val adSubTitle : String? = null,
        override val adDataList : List<AdItem>? = null,
        override val isShowTitleLayout : Boolean = false,
        override val isShowLine: Boolean = false,
        override val marginBottom: Int = 0,
        override val marginStart: Int? = 0,
        override val marginEnd: Int? = 0
    ) : CppItem, AdItemInfo {
        /**
         * The ad row is full width, and its layout fields come from AdItemInfo.
         */
        override val spanCount: Int get() = 6
    }

    data class CppMenuItem(
        override val id: String,
        val item: app.home.model.MenuItem2,
    ) : CppItem{
        /**
         * The menu row also spans the full 6 columns.
         */
        override val spanCount: Int get() = 6
    }

}
