/*
 * Turns best-item, ad, shop-tab and footer data into flat lists of BestAdapterData rows for an
 * adapter. Small create functions each wrap one value and turn an Int id into its String form. The
 * build functions call them and assign ids from positions, offsets or list sizes. buildAdItemList
 * slips one ad section into the best-item list, buildMergedList splices clicked shop tabs back
 * among the others, and buildItemList picks its rows by whether the sort row is the empty
 * placeholder. Shared state is read only through the ZzimManager and DefineVo singletons.
 */
package app.best2

import android.content.Context
import com.minovo.android.R
import com.minovo.android.util.ZzimManager
import com.minovo.android.vo.DefineVo
import com.minovo.android.vo.FooterVo
import com.minovo.android.vo.NewBestItem
import com.minovo.android.vo.adsmart.ResponseAdSmart
import com.google.gson.Gson
import ads3.AdItem
import subscription.list.SubscriptList

object BestAdapterDataFactory {
    /**
     * Builds an ad section row; with no id given it gets "0", and the title layout and divider
     * line show unless turned off.
     */
    fun createSection(id: String = "0", title: String?, subTitle: String?="", adDataList: List<AdItem>?,
                      isShowTitleLayout: Boolean =true, isShowLine: Boolean =true, marginBottom : Int=0)
            : BestAdapterData {
        return BestAdapterData.BestAdItem(
            id = id, adTitle = title, adSubTitle = subTitle,
            adDataList = adDataList,isShowTitleLayout=isShowTitleLayout,
            isShowLine = isShowLine,marginBottom =marginBottom)
    }

    fun buildItemList(sortHeader: BestAdapterData?, // sortData 앞에 들어가는 아이템
                      sortData: BestAdapterData, // 정렬 아이템의 데이터
                      items:List<BestAdapterData>?=null, // 아이템 데이터가 존재하면 표시한다.
                      extraItem: BestAdapterData?, // 데이터가 없을 때 추가적으로 보여주는 아이템
                      footer:BestAdapterData.BestAdapterDataFooter?): List<BestAdapterData> {
        // When sortData is the empty placeholder, items is ignored and only extraItem follows,
        // under a fixed title row with id 2; otherwise the given items follow the sort row
        // unchanged.
        val dataList = ArrayList<BestAdapterData>().apply {
            when(sortData){
                is BestAdapterData.BestAdapterDataItemEmpty ->{ // 데이터가 없는 경우는 빈 데이터 뷰와 추가 아이템을 보여준다.
                    sortHeader?.let{
                        this.add(it) // 정렬에 들어가는 다른 아이템이 존재하면 같이 보여준다.
                    }
                    this.add(sortData)
                    extraItem?.let{
                        this.add(createTitleItem(id = 2,title = "쇼핑베스트 상품" ))
                        this.add(it)
                    }
                }
                else ->{ // 아이템이 존재할 경우 데이터를 보여준다.
                    sortHeader?.let{
                        this.add(it) // 정렬에 들어가는 다른 아이템이 존재하면 같이 보여준다.
                    }
                    this.add(sortData)
                    items?.let {
                        addAll(it)
                    }
                }
            }
            // The footer's id is the row count just before it is added, so sortHeader, sortData
            // and three items give a footer id of "5".
            footer?.let { add(it.withId(this.size.toString())) }
        }
        return dataList
    }

    /**
     * Wraps a single item section, whose children start at id "0", in one list row.
     */
    fun buildBestSection( dataList: List<NewBestItem>): BestAdapterData.BestAdapterDataList {
        var sectionDataList = mutableListOf<BestAdapterData>()
        sectionDataList.add(
            // 베스트 아이템 리스트 섹션 만들기
            buildItemSection(dataList = dataList)
        )
        return BestAdapterData.BestAdapterDataList(dataList = sectionDataList.toList())
    }

    fun buildBestItems(dataList: List<NewBestItem>,title: String?, defaultColor: String?, colorTitle
    : String?, diffColor: String?): List<BestAdapterData> {
        return ArrayList<BestAdapterData>().apply {

            // These rows get ids 0, 1 and 2; the item section's children then take ids from "1"
            // upward, since it counts from baseId 1.
            this.add(createInfoItem(0,title,defaultColor, colorTitle,diffColor)) // 텍스트 정보뷰
            this.add(buildItemSection(1, dataList)) // 베스트 아이템 리스트 뷰
            this.add(createMoreItem(2,footerTitle = "상품 더보기")) // 하단 더보기 버튼 뷰

        }
    }

    fun buildItemSection(baseId: Int = 0, dataList: List<NewBestItem>, spanCount:Int=1): BestAdapterData {
        // Each child id is baseId plus its position, and its shown index is 1-based: baseId 1 with
        // three items gives ids "1","2","3" and indexes 1, 2, 3. createBestItem's shopCode default
        // of "0" applies here, so the index number is hidden.
        return BestAdapterData.BestAdapterDataBestItemList(id = baseId.toString(), item = dataList.mapIndexed { index, item -> createBestItem(id = (index + baseId).toString(), index = index + 1, item = item,spanCount = spanCount) })
    }

    fun createBestItem(id: String, index: Int = 1,
                       item: NewBestItem, shopCode: String="0", spanCount: Int=6) : BestAdapterData.BestAdapterDataBestItem{
        // The subscription flag comes from the ZzimManager singleton, looked up by modelNo and
        // plNo at the moment the row is built.
        val isSubscribe = ZzimManager.getInstance().containsZzim(item.modelNo, item.plNo)
        // Only a shop code other than "0" turns the rank index on.
        val isShowIndex = shopCode != "0"
        return BestAdapterData.BestAdapterDataBestItem(
            id = id,
            spanCount = spanCount,
            index = index,
            item = item,
            isSubscribe = isSubscribe,
            isShowIndex = isShowIndex)
    }

    fun buildAdItemList(idOffset: Int, smart: ResponseAdSmart?,
                        bestDataList: List<NewBestItem>, shopCode: String = "0", viewType: Int=6,
    context : Context): List<BestAdapterData> {

        // viewType이 3이면 5번째, 아니면 7번째 아이템 앞에 광고 섹션을 넣는다.
        if (viewType==3) {
            // The ad goes in at most once, only when shopCode is "0" and smart is non-null, and
            // only if the list reaches index 4 here (index 6 in the other branch); a shorter list
            // gets no ad.
            val itemList = mutableListOf<BestAdapterData>()
            for (index: Int in bestDataList.indices) {
                if (shopCode == "0" && index == 4 && smart != null) {
                    // The ad id is the rows so far plus idOffset: with idOffset 100, four best
                    // rows come first, giving "104".
                    val id = itemList.size + idOffset

                    itemList.add(
                        createSection(
                            id = id.toString(),
                            title = smart.data?.title,
                            subTitle = smart.data?.subTitle,
                            adDataList = smart.data?.adItemList?.items,
                            marginBottom =context.resources.getDimensionPixelSize(R.dimen.best_ad_margin_bottom)))
                    }
                val groupItem = bestDataList[index]
                // Best-item ids stay index+1 whether or not an ad row comes before them, and
                // spanCount carries the viewType.
                val bestItem = createBestItem(
                    id = (index+1).toString(),
                    index = index + 1,
                    item = groupItem,
                    shopCode = shopCode,spanCount = viewType)
                itemList.add(bestItem)
            }
            return itemList.toList()
        } else{
            val itemList = mutableListOf<BestAdapterData>()
            for (index: Int in bestDataList.indices) {
                if (shopCode == "0" && index == 6 && smart != null) {
                    // Same id rule as the other branch, but six rows come first, so idOffset 100
                    // gives "106".
                    val id = itemList.size + idOffset

                    itemList.add(
                        createSection(
                            id = id.toString(),
                            title = smart.data?.title,
                            subTitle = smart.data?.subTitle,
                            adDataList = smart.data?.adItemList?.items,
                            marginBottom =context.resources.getDimensionPixelSize(R.dimen.best_ad_margin_bottom)))
                }
                val groupItem = bestDataList[index]
                val bestItem = createBestItem(
                    id = (index+1).toString(),
                    index = index + 1,
                    item = groupItem,
                    shopCode = shopCode,spanCount = viewType)
                itemList.add(bestItem)
            }
            return itemList.toList()
        }





    }

    fun buildMergedList(
        baseId:Int, firstShop: String, firstShopBack: String,
        datas: List<SubscriptList.ShopTab>, clickDatas: List<SubscriptList.ShopTab>
    ): BestAdapterData.BestAdapterDataShoppingList{
        // Copies datas so the insertions below leave the caller's list untouched. Inserting from
        // the highest index down makes each tab's index mean a position in datas: datas [A,B,C]
        // with X at 1 and Y at 2 gives [A,Y inserted first → A,B,Y,C, then X → A,X,B,Y,C]. The
        // largest index must not exceed datas.size, or ArrayList.add throws
        // IndexOutOfBoundsException.
        val sortItems = ArrayList<SubscriptList.ShopTab>()
        sortItems.addAll(datas)
        // 클릭된 상점을 index가 큰 것부터 자기 index 자리에 끼워 넣는다.
        clickDatas.sortedWith(DescendingOrderComparator()).forEach { tab ->
            sortItems.add(tab.index, tab)
        }
        // Shop item ids are baseId plus each tab's final position in the merged list.
        return BestAdapterData.BestAdapterDataShoppingList(
            id = baseId.toString(),firstSelectShop = firstShop, firstSelectShopBack = firstShopBack, items = sortItems.mapIndexed { index, item -> createShopItem(index + baseId, item) }// 상점 아이템리스트 생성
        )

    }

    fun createEmptyItem(id: Int, emptyMessage: String) : BestAdapterData{
        return BestAdapterData.BestAdapterDataItemEmpty(id = id.toString(), emptyMessage = emptyMessage) // empty 데이터
    }

    fun createTitleItem(id: Int, title: String, isShowMoreButton: Boolean = false) : BestAdapterData{
        return BestAdapterData.BestAdapterDataEmptyListHeader(id = id.toString(), title = title, isShowMoreButton = isShowMoreButton)
    }

    fun createInfoItem(id: Int, title: String?, defaultColor: String?, colorTitle
                               : String?, diffColor: String?) : BestAdapterData.BestAdapterDataMainHeader{
        return BestAdapterData.BestAdapterDataMainHeader(
            id = id.toString(),
            title = title,
            defaultColor = defaultColor,
            colorTitle = colorTitle,
            diffColor = diffColor,
        )
    }

    fun createMoreItem(id: Int,footerTitle: String?)
            : BestAdapterData.BestAdapterMainDataFooter {
        // A null footerTitle becomes an empty string.
        return BestAdapterData.BestAdapterMainDataFooter(
            id = id.toString(),title = footerTitle ?: "")
    }

    fun createShopItem(id: Int, shopTab: SubscriptList.ShopTab) : BestAdapterData.BestAdapterDataShopItem{
        return BestAdapterData.BestAdapterDataShopItem(id = id.toString(), item = shopTab)
    }

    fun createDateItem(id: Int, currentDate: String) : BestAdapterData.BestAdapterDataSort{
        return BestAdapterData.BestAdapterDataSort(id = id.toString(), currentDate = currentDate)
    }

    fun createFooterItem(id: Int = 0,footerVo: FooterVo, isExpand: Boolean = false) : BestAdapterData.BestAdapterDataFooter{
        return BestAdapterData.BestAdapterDataFooter(id = id.toString(), data = footerVo, isExpand = isExpand)
    }

    fun loadFooter(): BestAdapterData.BestAdapterDataFooter?{
        var result: BestAdapterData.BestAdapterDataFooter? = null
        // Any exception from reading the define footer or parsing it with Gson is swallowed, so
        // the caller gets null and can pass it straight to buildItemList's nullable footer.
        try {
            val gson = Gson()
            val footerVo: FooterVo = gson.fromJson(// define 에서 푸터 데이터 받아오기
                DefineVo.getInstance().getFooterObj(), FooterVo::class.java)
            // The footer takes createFooterItem's defaults: id "0" and not expanded.
            result = createFooterItem(footerVo=footerVo)// 하단 푸터 아이템
        }catch (e: Exception){
            // 푸터 데이터를 읽지 못하면 null을 돌려준다.
        }
        return result
    }

    /**
     * Orders larger ShopTab.index values first. Because sortedWith is stable, tabs that share an
     * index keep their clickDatas order; since they are then inserted at the same spot one after
     * another, they end up reversed in the merged list.
     */
    class DescendingOrderComparator : Comparator<SubscriptList.ShopTab> {
        override fun compare(o1: SubscriptList.ShopTab, o2: SubscriptList.ShopTab): Int {
            return o2.index.compareTo(o1.index)
        }
    }

}
