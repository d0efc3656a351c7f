/*
 * Builds the flat lists of CppItem rows for the category, service and recommendation screens:
 * small factory functions wrap one value each, and the screen builders put headers, content rows
 * and spacers together in display order. Most builders take each row's id from the list size at
 * the moment it is added, so that id is the row's position in the returned list. Most lists end
 * with a margin row sized from R.dimen.bottom_margin. createAdapterDepth1Items also writes the
 * built child rows back into the category items it is given.
 */
package app.cpp.item

import ads3.AdItem
import app.entity.RecentCate
import app.home.model.MenuItem2
import app.response.ResponseAllService
import app.response.ResponseHealthCategoryItem
import app.response.ServiceItem
import category.CategoryController
import category.CategoryData
import android.content.Context
import com.minovo.android.R
import com.minovo.android.vo.BestShopData
import com.minovo.android.vo.CppRecommendService
import com.minovo.android.vo.adsmart.ResponseAdSmart

/**
 * Holds only companion functions, so callers use them as CppCategoryAdapterDataFactory.createX
 * without making an instance.
 */
class CppCategoryAdapterDataFactory {
    companion object {

// MARK: - 공통 아이템 생성
fun createHeaderItem(id: String, title: String, subTitle: String = "", isAdProduct : Boolean = false): CppItem.GroupCategoryItem {
    return CppItem.GroupCategoryItem(id, title, subTitle, isAdProduct)
}

fun createMarginItem(id: String, height: Float): CppItem {
    return CppItem.MarginItem(id, height)
}

// MARK: - 카테고리 관련 아이템 생성
fun createCategoryChip(id: String, item: CategoryData.CategoryItem, isHealthShowMore: Boolean = false, isSelected: Boolean = false, selectedTabTextColor : String = "#1a70dd"): CppItem.Depth0CategoryItem {
    return CppItem.Depth0CategoryItem(id, item, isSelected, isHealthShowMore, selectedTabTextColor)
}

fun createExpandableCategoryItem(
    id: String,
    depth0Position: Int = 0,
    isExpanded: Boolean = false,
    item: CategoryData.CategoryItem,
    isFixChild: Boolean = false,
    isHealthShowMore: Boolean = false
): CppItem.Depth1CategoryItem {
    // The parameter names differ from the item's fields: isFixChild goes into fixChild and
    // isHealthShowMore goes into isHealth.
    return CppItem.Depth1CategoryItem(
        id = id,
        depth0Position = depth0Position,
        item = item,
        isExpanded = isExpanded,
        fixChild = isFixChild,
        isHealth = isHealthShowMore
    )
}

fun createCategoryItem(id: String, depth0Position: Int = 0, item: CategoryData.CategoryItem, recentVisitString: String = "", parentId: String = ""): CppItem {
    return CppItem.Depth2CategoryItem(id, depth0Position, item, recentlyViewedTitle = recentVisitString, parentId = parentId)
}

/**
 * createDetailItems passes the selected tab index as position, not the child's own index.
 */
fun createImageCategoryItem(id: String, item: CategoryData.CategoryItem, aspectRatio: String = "1.0", position : Int = 0): CppItem {
    return CppItem.Depth2CategoryImageItem(id, position, item, aspectRatio)
}


// MARK: - 서비스 아이템 생성
fun createServiceItem(id: String, service: CppRecommendService, isFirstLine: Boolean = false, isHealthMainTab : Boolean = false, spanCount: Int = 2): CppItem.RecommendServiceItem {
    return CppItem.RecommendServiceItem(id, service, spanCount, isFirstLine, isHealthMainTab)
}

fun createCppHagingWonServiceItem(id: String, service: ServiceItem): CppItem {
    return CppItem.ServiceItem(id, service)
}

// MARK: - 쇼핑몰 관련 아이템 생성
fun createShoppingMallItem(index: String, item: BestShopData): CppItem.ShoppingMallItem {
    return CppItem.ShoppingMallItem(index, item)
}

fun createShoppingMallListItem(id: String, items: List<BestShopData>): CppItem {
    // Child ids are indices inside this list ("0", "1", …) and do not depend on the outer list's
    // ids.
    val cppItems = items.mapIndexed{ index, item-> createShoppingMallItem(index.toString(), item) }.toList()
    return CppItem.ShoppingMallListItem(id, cppItems)
}

// MARK: - 상품 아이템 생성
fun createProductItem(id: String, title: String = "", subTitle: String = "", items: List<AdItem>, spanSize: Int?): CppItem {
    return CppItem.CppAdItem(id, title, subTitle, items)
}

// MARK: - 최근 본 카테고리 아이템 생성
fun createRecentCategoryItem(id: String, item: RecentCate, title: String): CppItem.RecentlyViewedItem {
    return CppItem.RecentlyViewedItem(id, item, title)
}

/**
 * Each recent category gets its title from getCategoryPath, so every entry costs one lookup in
 * CategoryController.
 */
fun createRecentCategoryListItem(id: String, items: List<RecentCate>, context: Context): CppItem.RecentlyViewedListItem {
    val cppItems = items.mapIndexed { index, RecentCate ->
        createRecentCategoryItem(
            index.toString(),
            RecentCate,
            getCategoryPath(RecentCate.catecode, context)
        )
    }.toList()
    return CppItem.RecentlyViewedListItem(id, ArrayList(cppItems))
}

/**
 * Picks the deepest usable level name. Levels 4 and 3 are skipped when their name is empty or
 * contains "전체"; level 2 only needs a non-empty name; level 1 is the fallback, or "" when it is
 * absent. Example: {1:A, 2:B, 3:"C 전체"} gives level 3 rejected, so the result is "B".
 */
private fun getCategoryPath(categoryCode: String, context: Context): String {
    val categoryPath = CategoryController.getInstance(context).getCategoryPathByCode(categoryCode)
    var path: String

    if (categoryPath.containsKey(4) && (categoryPath[4]?.getName()?.length
            ?: 0) > 0 && categoryPath[4]?.getName()?.contains("전체") != true
    ) {
        path = categoryPath[4]?.getName() ?: ""
    } else if (categoryPath.containsKey(3) && (categoryPath[3]?.getName()?.length
            ?: 0) > 0 && categoryPath[3]?.getName()?.contains("전체") != true
    ) {
        path = categoryPath[3]?.getName() ?: ""
    } else if (categoryPath.containsKey(2) && (categoryPath[2]?.getName()?.length
            ?: 0) > 0
    ) {
        path = categoryPath[2]?.getName() ?: ""
    } else {
        path = categoryPath[1]?.getName() ?: ""
    }

    return path
}

// MARK: - 메뉴 아이템 생성
fun createMenuItem(id: String, item: MenuItem2): CppItem {
    return CppItem.CppMenuItem(id, item)
}

// MARK: - 전체 서비스 아이템 생성
fun createAllServiceItems(allService: ResponseAllService, context: Context): List<CppItem> {
    // Ids follow list size. Example: two services give header "0", services "1" and "2", then the
    // mall header "3".
    var cppItems = mutableListOf<CppItem>()

    if (!allService.services.isNullOrEmpty()) {
        cppItems.add(createHeaderItem(cppItems.size.toString(), "서비스"))
        for (service in allService.services) {
            cppItems.add(createCppHagingWonServiceItem(cppItems.size.toString(), service))
        }
    }

    if (!allService.shoppingMalls.isNullOrEmpty()) {
        cppItems.add(createHeaderItem(cppItems.size.toString(), "인기쇼핑몰"))
        cppItems.add(createShoppingMallListItem(cppItems.size.toString(), allService.shoppingMalls))
    }

    if (!allService.menu.isNullOrEmpty()) {
        for (menu in allService.menu) {
            cppItems.add(createMenuItem(cppItems.size.toString(), menu))
        }
    }

    // The margin row is added even when every section is empty, so the result is never empty.
    cppItems.add(createMarginItem(cppItems.size.toString(), context.resources.getDimension(
        R.dimen.bottom_margin)))

    return cppItems
}

// MARK: - 메인 아이템 생성
fun createMainItems(recommendServiceList: List<CppRecommendService>, responseAdSmart: ResponseAdSmart?, recentCateList: List<RecentCate>, context: Context ): List<CppItem> {
    // Sections appear in a fixed order: recent categories, ads, recommended services, then the
    // margin.
    var cppItems = mutableListOf<CppItem>()


    if(recentCateList.isNotEmpty()){
        cppItems.add(createHeaderItem(cppItems.size.toString(), "최근 본 카테고리예요"))
        val recentList = createRecentCategoryListItem(cppItems.size.toString(), recentCateList, context)
        cppItems.add(recentList)
    }


    // 광고 상품 추가
    val adItems = responseAdSmart?.data?.adItemList?.items
    // The ad section is shown only when there are ad items. A null title falls back to the default
    // heading, and the header is marked as an ad header.
    if (!adItems.isNullOrEmpty()) {
        cppItems.add(
            createHeaderItem(
                cppItems.size.toString(),
                responseAdSmart?.data?.title ?: "나를 위한 추천 상품",
                responseAdSmart?.data?.subTitle ?: "",
                true
            )
        )
        cppItems.add(
            createProductItem(
                cppItems.size.toString(),
                items = adItems,
                spanSize = 16
            )
        )
    }


    // 추천 서비스 추가

    if(recommendServiceList.isNotEmpty()){
        cppItems.add(createHeaderItem(cppItems.size.toString(), "추천 서비스"))
        // The span count comes from a resource and is used both to mark first-line items and
        // inside each service row.
        val spanCount = context.resources.getInteger(R.integer.service_span_count)

        // index counts within recommendServiceList only, not positions in cppItems, so the
        // first-line test starts from zero after the header.
        recommendServiceList.forEachIndexed { index, service ->
            cppItems.add(
                createServiceItem(
                    cppItems.size.toString(),
                    service,
                    isFirstLine = isFirstLineItem(index, spanCount),
                    spanCount = spanCount
                )
            )
        }
    }

    // 하단 마진 추가
    cppItems.add(createMarginItem(cppItems.size.toString(), context.resources.getDimension(
        R.dimen.bottom_margin)))

    return cppItems
}

// MARK: - 탭 아이템 생성
fun createTabItems(data: List<ResponseHealthCategoryItem>, selectedTabIdx: Int = 0, context: Context): List<CppItem> {
    var cppItems = mutableListOf<CppItem>()
    // Chip ids are tab indices, each chip carries only the tab title, and the chip whose index
    // equals selectedTabIdx is selected. The margin id that follows is data.size.
    cppItems.addAll(data.mapIndexed  { index, column ->
        val categoryItem = CategoryData.CategoryItem().apply {
            setName(column.title ?: "")

        }
        createCategoryChip(index.toString(), categoryItem, true, selectedTabIdx == index, "#fe5c00")
    })

    cppItems.add(createMarginItem(cppItems.size.toString(), context.resources.getDimension(
        R.dimen.bottom_margin)))


    return cppItems
}

fun createDetailItems(data: List<ResponseHealthCategoryItem>, selectedTabIdx: Int = 0, context: Context): List<CppItem> {
    var cppItems = mutableListOf<CppItem>()

    // When data is empty or selectedTabIdx is past the end, an empty list is returned with no
    // margin row.
    if(data.isNotEmpty() && selectedTabIdx < data.size){
        val item = data[selectedTabIdx]


        val itemsList = item.items
        val depth1List = item.depth1

        // When depth1 is present it takes precedence and items is ignored; the service sections
        // are built only when depth1 is null.
        if(depth1List != null){
            cppItems.addAll(depth1List.mapIndexed { d1Index, item1 ->
                val subItems = item1.getSubItems()?.mapIndexed { d2Index, item2 ->
                    if(item2.getImageUrl() != null){
                        CategoryData.CategoryItem().apply {
                            setName(item2.getTitle() ?: "")
                            setLinkUrl(item2.getLinkUrl() ?: "")
                            setImageUrl(item2.getImageUrl() ?: "")
                        }.let { categoryItem ->
                            createImageCategoryItem(
                                d2Index.toString(),
                                categoryItem,
                                item2.getImageRatio() ?: "1.0",
                                selectedTabIdx
                            )
                        }
                    }else{
                        CategoryData.CategoryItem().apply {
                            setName(item2.getTitle() ?: "")
                            setLinkUrl(item2.getLinkUrl() ?: "")
                            setImageUrl(item2.getImageUrl() ?: "")
                        }.let { categoryItem ->
                            createCategoryItem(d2Index.toString(), selectedTabIdx, categoryItem)
                        }
                    }

                }?.toList() ?: emptyList()

                // Each depth1 entry becomes one expandable row whose child items are the rows
                // built above. Its id is d1Index, which matches its position because this list
                // starts empty.
                createExpandableCategoryItem(
                    d1Index.toString(),
                    selectedTabIdx,
                    item = CategoryData.CategoryItem().apply {
                        setName(item1.getTitle() ?: "")
                        setImageUrl(item1.getImageUrl() ?: "")
                        setLinkUrl(item1.getLinkUrl() ?: "")
                        setChildItems(subItems)
                    },
                    isFixChild = item1.getIsFixed() ?: false,
                    isHealthShowMore = true
                )
            })
        }else{
            itemsList?.let { items ->
                for (subItem in items){
                    // Each sub-group adds a header followed by its services, all flagged as health
                    // main tab items.
                    cppItems.add(createHeaderItem(cppItems.size.toString(), subItem.getTitle() ?: ""))
                    val spanCount = context.resources.getInteger(R.integer.service_span_count)
                    subItem.getServiceList()?.let { itemList ->
                            itemList.forEachIndexed { index, item ->
                                cppItems.add(createServiceItem(cppItems.size.toString(), item, isFirstLineItem(index, spanCount), true, spanCount))
                            }
                    }

                }
            }

        }

        cppItems.add(createMarginItem(cppItems.size.toString(), context.resources.getDimension(
            R.dimen.bottom_margin)))
    }

    return cppItems
}

// MARK: - 카테고리 관리 메서드
fun createAdapterCategoryItems(
        depth0DataList: List<CategoryData.CategoryItem>,
        context: Context
    ): List<CppItem> {
        // Ids run "0" for the first chip, "1".."n" for depth0 items, then n+1 for the last chip
        // and n+2 for the margin. Example: three depth0 items give chips 0–4 and margin 5.
        var cppItems = mutableListOf<CppItem>()
        // 추천 카테고리 칩 추가
        cppItems.add(createCategoryChip(cppItems.size.toString(), CategoryData.CategoryItem().apply {
            setName("추천")
        }))

        // Depth0 항목들 추가
        cppItems.addAll(depth0DataList.mapIndexed { index, item ->
            createCategoryChip("${index + 1}", item)
        })

        // 전체보기 항목 추가
        cppItems.add(createCategoryChip(cppItems.size.toString(), CategoryData.CategoryItem().apply {
            setName("전체 서비스")
        }))


        // 하단 마진 추가
        cppItems.add(createMarginItem(cppItems.size.toString(), context.resources.getDimension(
            R.dimen.bottom_margin)))

        return cppItems
    }

fun createAdapterDepth1Items(
    depth0Position: Int = 0,
    depth1DataList: List<CategoryData.CategoryItem>,
    checkedDepth1: String? = null,
    freqVisitedCateList: List<String>,
    recentCate: String,
    categoryController: CategoryController,
    context: Context
): List<CppItem> {
    var cppItems = mutableListOf<CppItem>()

    var checkedParent = ""
    var parentCount = 0


    // A header is added whenever the group name differs from the previous item's, so a group that
    // appears in separate runs gets a header each time. checkedParent starts as "", so a leading
    // item with an empty group name gets no header. Ids are parentCount+index: the header uses the
    // count before the increment and the row uses it after. Example: A, A, B gives header 0, rows
    // 1 and 2, header 3, row 4.
    depth1DataList.forEachIndexed { index, item ->

        if (checkedParent != item.getGroupName()){
            checkedParent = item.getGroupName()
            cppItems.add(createHeaderItem((parentCount + index).toString(), checkedParent))
            parentCount++
        }

        // 하위 카테고리 필터링
        val children = categoryController.getChildren(item).filter { child ->
            child.getDisplayYn() != "N"
        }.toMutableList()

        // 부모 카테고리에 전체보기 생성
        if (!item.getCode().isNullOrEmpty()) {
            // Inserts an extra first child that carries the parent's own code, so the parent can
            // be opened from inside its list.
            children.add(0, CategoryData.CategoryItem().apply {
                setName("전체보기")
                setCode(item.getCode())
            })
        }

        // 하위 카테고리를 CppItem으로 변환
        val childItems = children.mapIndexed { idx, child ->
            if(child.getCode().isNotEmpty() || child.getLinkUrl().isNotEmpty()){
                // 최근/자주 방문 표시 설정
                val recentVisitString = getRecentVisitString(
                    child.getCode(), freqVisitedCateList, recentCate
                )
                createCategoryItem(idx.toString(), depth0Position, child, recentVisitString, (parentCount + index).toString())
            }else{
                null
            }
        }.filterNotNull()

        // This changes the caller's item in place; the child rows stay attached to it after the
        // call.
        item.setChildItems(childItems)



        // A row is added only if it has children, a code or a link; skipped items leave gaps in
        // the parentCount+index ids. The row starts expanded only when its code equals a non-empty
        // checkedDepth1 and it has children.
        if (!item.childItems.isNullOrEmpty() || !item.getCode().isNullOrEmpty() || !item.getLinkUrl().isNullOrEmpty()) {
            cppItems.add(createExpandableCategoryItem((parentCount + index).toString(), depth0Position, item.getCode() == checkedDepth1 && !checkedDepth1.isNullOrEmpty() && !item.childItems.isNullOrEmpty(), item))
        }
    }

    cppItems.add(createMarginItem(cppItems.size.toString(), context.resources.getDimension(
        R.dimen.bottom_margin)))

    return cppItems
}

/**
 * An empty code yields "". A code that is both the most recent and frequently visited gets "최근",
 * because that test comes first.
 */
fun getRecentVisitString(
    categoryCode: String,
    frequentlyVisitedCategories: List<String>,
    recentCategoryPath: String
): String {
    return if (categoryCode.isEmpty()) {
        ""
    } else if (recentCategoryPath == categoryCode) {
        "최근"
    } else if (frequentlyVisitedCategories.contains(categoryCode)) {
        "자주"
    } else {
        ""
    }
}

    /**
     * Marks the leading indices: 0–5 for span 1, 0–2 for span 2, and 0–1 for any other value.
     * Example: span 3 with index 2 gives false.
     */
    fun isFirstLineItem(position: Int, spanCount: Int): Boolean {
        val result = when (spanCount) {
            1 -> position in listOf(0, 1, 2, 3, 4, 5) // 첫줄
            2 -> position in listOf(0, 1, 2)         // 첫줄
            else -> position in listOf(0, 1)        // 첫줄
        }

        return result
    }
    }
}
