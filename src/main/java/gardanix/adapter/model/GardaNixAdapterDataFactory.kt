package gardanix.adapter.model

import android.content.Context
import app.home.model.BottomTypeData
import app.home.model.CommunityContents
import app.home.model.CommunityThumb
import app.home.model.HotClip
import app.home.model.Menu2
import app.home.model.NewsBottom
import app.home.model.NewsTop
import app.home.model.ResponseMainGardaNix
import app.home.model.TopTypeData
import app.home.model.TvVideo
import com.minovo.android.act.main.mainFragment.gardanix.viewmodel.GardaNixFragmentViewModel.MenuType
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.Utilk
import com.minovo.android.vo.FooterVo
import text.TextFormatter
import gardanix.adapter.model.GardaNixItem.BottomTypeItem
import gardanix.adapter.model.GardaNixItem.CommunityBottomItem
import gardanix.adapter.model.GardaNixItem.ErrorItem
import gardanix.adapter.model.GardaNixItem.FooterItem
import gardanix.adapter.model.GardaNixItem.HotClipItem
import gardanix.adapter.model.GardaNixItem.HotClipListItem
import gardanix.adapter.model.GardaNixItem.TitleItem
import gardanix.adapter.model.GardaNixItem.TopTypeItem

/**
 * Builds the flat list of rows for the shopping-knowledge screen. Every row's id is the list size
 * just before it is added, so ids are "0", "1", … and match each row's position in the returned
 * list.
 */
object GardaNixAdapterDataFactory {
    fun createAdapterData(
        responseMainGardaNix: ResponseMainGardaNix?,
        adjustEventItem: FooterItem?,
        prevCategoryMovePosition: Int = -1,
        prevShopKnowMovePosition: Int = -1,
        context: Context
    ): List<GardaNixItem> {
        val adapterDataList = mutableListOf<GardaNixItem>()
        // With no response, the list is one ErrorItem with id "0", plus the footer if one is
        // given.
        if (responseMainGardaNix == null) {
            adapterDataList.add(createEmptyItem(adapterDataList.size))
        } else {
            // Both the top and bottom news lists must be non-empty. If either is missing, the
            // whole news block, title included, is skipped.
            if (!responseMainGardaNix.todayNews?.news2?.newsTop.isNullOrEmpty() &&
                !responseMainGardaNix.todayNews?.news2?.newsBottom.isNullOrEmpty()
            ) {
                // 오늘의 뉴스 타이틀
                adapterDataList.add(
                    createTitleItem(itemCount = adapterDataList.size,
                        title = "오늘의 뉴스",
                        link = TextFormatter.joinUrl(Constants2.HTTPS_HOST_URL,"/knowcom/news.jsp"),
                        clickType = "news_more")
                )
                // 오늘의 뉴스 상단
                adapterDataList.add(
                    createNewsSection(
                        itemCount = adapterDataList.size,
                        topNews = responseMainGardaNix.todayNews.news2.newsTop,
                        clickType = "news_topcontent"
                    )
                )
                // 오늘의 뉴스 하단
                val newsBottomList = mutableListOf<NewsBottom?>()
                // Keeps at most two random items with kkCode2 "05", then at most two with "10", so
                // there are never more than four bottom rows. Other codes and null entries are
                // dropped. Because of shuffled(), each call can pick a different set.
                newsBottomList.addAll(
                    responseMainGardaNix.todayNews.news2.newsBottom.filter {
                        it?.kkCode2 == "05"
                    }.shuffled().take(2)
                )
                newsBottomList.addAll(
                    responseMainGardaNix.todayNews.news2.newsBottom.filter {
                        it?.kkCode2 == "10"
                    }.shuffled().take(2)
                )
                newsBottomList.toList().forEach { item ->
                    adapterDataList.add(
                        createNewsItem(
                            itemCount = adapterDataList.size,
                            newsBottom = item
                        )
                    )
                }
            }

            // Only the category menu gets 10dp of spacing, converted to pixels. The board menu
            // below uses the default of 0.
            if (!responseMainGardaNix.categoryMenu.isNullOrEmpty()) {
                // 카테고리 메뉴
                adapterDataList.add(
                    createMenuGroup(
                        itemCount = adapterDataList.size,
                        menu2List = responseMainGardaNix.categoryMenu,
                        clickType = "menu",
                        spacing = AppUtils.dpToPx(context, 10),
                        menuType = MenuType.CATEGORY,
                        prevMovePosition = prevCategoryMovePosition
                    )
                )
            }

            // Thumbnails and contents must both be non-empty. The thumbnail strip comes right
            // after the title, with no separate title of its own.
            if (!responseMainGardaNix.knowcomTab?.community2?.communityThumbValue.isNullOrEmpty() &&
                !responseMainGardaNix.knowcomTab?.community2?.communityContentsValue.isNullOrEmpty()
            ) {
                // 커뮤니티 인기글 타이틀
                adapterDataList.add(
                    createTitleItem(itemCount = adapterDataList.size,
                        title = "커뮤니티 인기글",
                        link = TextFormatter.joinUrl(Constants2.HTTPS_HOST_URL, "/knowcom/board.jsp"+"?bbsname=nuri"),
                        clickType = "community_more")
                )
                adapterDataList.add(
                    createMenuSection(
                        itemCount = adapterDataList.size,
                        menuList = responseMainGardaNix.knowcomTab.community2.communityThumbValue,
                        clickType = "community_topcontent"
                    )
                )

                // Shows up to five random posts, or fewer if the list is shorter.
                responseMainGardaNix.knowcomTab.community2.communityContentsValue.shuffled().take(5).forEach { item ->
                    adapterDataList.add(
                        createCommunityItem(
                            itemCount = adapterDataList.size,
                            item = item
                        )
                    )
                }
            }

            // This title has a top line but no bottom line, unlike the default title.
            if (!responseMainGardaNix.boardMenu.isNullOrEmpty()) {
                // 쇼핑지식 인기메뉴
                adapterDataList.add(
                    createTitleItem(itemCount = adapterDataList.size,
                        title = "쇼핑지식 인기메뉴",
                        link = TextFormatter.joinUrl(Constants2.HTTPS_HOST_URL,"/knowcom/index.jsp"),
                        clickType = "menu_more",
                        isTopLine = true,
                        isBottomLine = false)
                )

                adapterDataList.add(
                    createMenuGroup(
                        itemCount = adapterDataList.size,
                        menu2List = responseMainGardaNix.boardMenu,
                        clickType = "section",
                        menuType = MenuType.SHOPPING_KNOW,
                        prevMovePosition = prevShopKnowMovePosition
                    )
                )
            }

            // This title has no link or click type, so it has no "more" target.
            if (responseMainGardaNix.knowcomTab?.hotClip2.isNullOrEmpty().not()) {
                // 핫 클립 타이틀
                adapterDataList.add(
                    createTitleItem(
                        itemCount = adapterDataList.size,
                        title = "투데이 HOT CLIP",
                        isTopLine = false,
                        isBottomLine = true
                    )
                )

                // The clips go into one list row rather than one row per clip. orEmpty() only
                // satisfies the nullable type, because the check above already ensured the list is
                // non-empty.
                adapterDataList.add(
                    createHotClipList(
                        itemCount = adapterDataList.size,
                        hotClipList = responseMainGardaNix.knowcomTab?.hotClip2.orEmpty()
                    )
                )
            }

            if (responseMainGardaNix.knowcomTab?.tvVideo2.isNullOrEmpty().not()) {
                // 쇼핑TV 타이틀
                adapterDataList.add(
                    createTitleItem(
                        itemCount = adapterDataList.size,
                        title = "쇼핑TV",
                        link = TextFormatter.joinUrl(Constants2.HTTPS_HOST_URL,"/knowcom/enuritv.jsp"+"?bbsname=enuritv"),
                        clickType = "enuritv_more"
                    )
                )

                // Shows up to three random videos, or fewer if the list is shorter.
                responseMainGardaNix.knowcomTab?.tvVideo2?.shuffled()?.take(3)?.forEach { item ->
                    adapterDataList.add(
                        createTvVideoItem(
                            itemCount = adapterDataList.size,
                            item = item
                        )
                    )
                }
            }
        }

        // The footer is always added last, even after the error row. Its id is replaced with its
        // position so it keeps the same numbering as the other rows.
        adjustEventItem?.let {
            adapterDataList.add(it.withId(adapterDataList.size.toString()))
        }
        // Returns a new read-only copy, so callers never hold the builder list.
        return adapterDataList.toList()
    }

    fun createTitleItem(
        itemCount: Int,
        title: String,
        link: String? = null,
        clickType:String? = null,
        isTopLine: Boolean = true,
        isBottomLine: Boolean = true
    ): GardaNixItem {
        return TitleItem(
            id = itemCount.toString(),
            title = title,
            isTopLine = isTopLine,
            isBottomLine = isBottomLine,
            link = link,
            clickType = clickType
        )
    }

    fun createEmptyItem(itemCount: Int): GardaNixItem {
        return ErrorItem(itemCount.toString())
    }

    fun createNewsSection(
        itemCount: Int,
        topNews: List<NewsTop?>,
        clickType:String?
    ): GardaNixItem {
        // Null entries are kept as rows whose fields are all null. They are not filtered out.
        val menuDataList = topNews.map { news ->
            TopTypeData(
                id = news?.kbNo,
                title = news?.kbTitle,
                image = news?.rssThumbnail,
                link = news?.url
            )
        }

        return TopTypeItem(
            id = itemCount.toString(),
            topMenuDataList = menuDataList,
            clickType = clickType
        )
    }

    fun createNewsItem(
        itemCount: Int,
        newsBottom: NewsBottom?
    ): GardaNixItem {
        val newsData = BottomTypeData(
            id = newsBottom?.kbNo2,
            title = newsBottom?.kbTitle2,
            image = Utilk.makeImageUrl(newsBottom?.moImg2, newsBottom?.rssThumbnail2),
            link = newsBottom?.url2,
            source = newsBottom?.source2,
            date = newsBottom?.kbRegdate2,
            clickType = "news_content"
        )

        return BottomTypeItem(
            id = itemCount.toString(),
            bottomMenuData = newsData
        )
    }

    fun createMenuSection(
        itemCount: Int,
        menuList: List<CommunityThumb?> = emptyList(),
        clickType:String?
    ): GardaNixItem {
        // A null menu or kbNoValue turns into the text "null" here, not a null id.
        val menuDataList = menuList.map { menu ->
            TopTypeData(
                id = menu?.kbNoValue.toString(),
                title = menu?.kbTitleValue,
                image = menu?.homeThumbValue,
                link = menu?.urlValue
            )
        }

        return TopTypeItem(
            id = itemCount.toString(),
            topMenuDataList = menuDataList,
            clickType = clickType
        )
    }

    fun createCommunityItem(
        itemCount: Int,
        item: CommunityContents? = null
    ): GardaNixItem {
        return CommunityBottomItem(
            id = itemCount.toString(),
            contents = item,
        )
    }

    fun createMenuGroup(
        itemCount: Int,
        menu2List: List<Menu2> = emptyList(),
        clickType:String,
        spacing:Int = 0,
        menuType: MenuType,
        prevMovePosition:Int = -1
    ): GardaNixItem {
        // prevMovePosition is passed through unchanged. Its default is -1.
        return GardaNixItem.MenuItem2(
            id = itemCount.toString(),
            menu2List = menu2List,
            clickType = clickType,
            menuType = menuType,
            spacing = spacing,
            prevMovePosition = prevMovePosition
        )
    }

    fun createFooterItem(
        itemCount: Int = 0,
        item: FooterVo
    ): FooterItem {
        return FooterItem(
            id = itemCount.toString(),
            itemData = item
        )
    }

    fun createHotClipItems(
        hotClip: List<HotClip>
    ): List<GardaNixItem> {
        // These ids are indexes within the clip list, starting at 0. They are not adapter
        // positions.
        return hotClip.mapIndexed { index, item ->
            createHotClipItem(
                index,
                item
            )
        }
    }

    fun createHotClipItem(
        index : Int,
        item: HotClip? = null
    ): HotClipItem {
        return HotClipItem(
            index.toString(),
            item
        )
    }

    fun createHotClipList(
        itemCount : Int,
        hotClipList: List<HotClip> = emptyList()
    ): GardaNixItem {
        return HotClipListItem(
            itemCount.toString(),
            hotClipList
        )
    }

    fun createTvVideoItem(
        itemCount: Int,
        item: TvVideo?
    ): GardaNixItem {
        val tvVideoData = BottomTypeData(
            id = item?.kbNoValue.toString(),
            title = item?.kbTitleValue,
            image = Utilk.makeImageUrl(item?.movieIdValue, item?.homeIconValue),
            link = item?.urlValue,
            source = item?.sourceNameValue,
            date = item?.regdateValue,
            clickType = "enuritv_content",
            dot = false
        )

        return BottomTypeItem(
            id = itemCount.toString(),
            bottomMenuData = tvVideoData
        )
    }
}
