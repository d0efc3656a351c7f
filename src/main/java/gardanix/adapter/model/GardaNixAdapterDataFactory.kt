/*
 * Builds the flat row list for the GardaNix home feed adapter from one ResponseMainGardaNix
 * response. createAdapterData walks the response in a fixed section order (news, category menu,
 * community, shopping knowledge menu, hot clip, TV), adds a section only when its source lists are
 * non-empty, and ends with the optional footer. Every row's id is the list size at the moment the
 * row is built, so ids are row positions as strings and depend on append order. The smaller create
 * functions each turn one model into one item type. Several sections take a random subset through
 * shuffled, so two calls on the same response can give different rows.
 */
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
import app.home.model.MinovoTV
import com.minovo.android.act.main.mainFragment.gardanix.viewmodel.GardaNixFragmentViewModel.SectionType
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

object GardaNixAdapterDataFactory {
    /**
     * prevCategoryMovePosition and prevShopKnowMovePosition are passed through as each MenuItem's
     * selectedPosition, so the caller can hand back positions from an earlier build; -1 is the
     * default.
     */
    fun createAdapterData(
        responseMainGardaNix: ResponseMainGardaNix?,
        adjustEventItem: FooterItem?,
        prevCategoryMovePosition: Int = -1,
        prevShopKnowMovePosition: Int = -1,
        context: Context
    ): List<GardaNixItem> {
        val adapterDataList = mutableListOf<GardaNixItem>()
        // A null response gives a single ErrorItem with id "0". The footer is still appended after
        // it.
        if (responseMainGardaNix == null) {
            adapterDataList.add(createEmptyItem(adapterDataList.size))
        } else {
            // Both newsTop and newsBottom must be non-empty. If either is empty, the whole news
            // block, title included, is skipped.
            if (!responseMainGardaNix.getTodayNewsJson?.news?.newsTop.isNullOrEmpty() &&
                !responseMainGardaNix.getTodayNewsJson?.news?.newsBottom.isNullOrEmpty()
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
                        topNews = responseMainGardaNix.getTodayNewsJson.news.newsTop,
                        clickType = "news_topcontent"
                    )
                )
                // 오늘의 뉴스 하단
                val newsBottomList = mutableListOf<NewsBottom?>()
                // Takes at most two random "05" items and then at most two "10" items, so "05"
                // rows always come first and there are at most four. Entries with any other
                // kkCode, and null entries, are dropped. Example: three "05" and one "10" give 2 +
                // 1 = 3 rows.
                newsBottomList.addAll(
                    responseMainGardaNix.getTodayNewsJson.news.newsBottom.filter {
                        it?.kkCode == "05"
                    }.shuffled().take(2)
                )
                newsBottomList.addAll(
                    responseMainGardaNix.getTodayNewsJson.news.newsBottom.filter {
                        it?.kkCode == "10"
                    }.shuffled().take(2)
                )
                // Ids keep counting from the list size. With the news block first, the title is
                // "0", the top section "1", and the bottom rows "2" to "5".
                newsBottomList.toList().forEach { item ->
                    adapterDataList.add(
                        createNewsItem(
                            itemCount = adapterDataList.size,
                            newsBottom = item
                        )
                    )
                }
            }

            // The category menu has no title row. Its 10dp spacing is converted to pixels and
            // becomes the row's topMargin.
            if (!responseMainGardaNix.categorymenu.isNullOrEmpty()) {
                // 카테고리 메뉴
                adapterDataList.add(
                    createMenuGroup(
                        itemCount = adapterDataList.size,
                        menu2List = responseMainGardaNix.categorymenu,
                        clickType = "menu",
                        spacing = AppUtils.dpToPx(context, 10),
                        menuType = SectionType.CATEGORY,
                        prevMovePosition = prevCategoryMovePosition
                    )
                )
            }

            // Both the thumbs and the contents must be non-empty, or the whole community block is
            // skipped.
            if (!responseMainGardaNix.getKnowcomTabJson?.community?.communityThumb.isNullOrEmpty() &&
                !responseMainGardaNix.getKnowcomTabJson?.community?.communityContents.isNullOrEmpty()
            ) {
                // 커뮤니티 인기글 타이틀
                adapterDataList.add(
                    createTitleItem(itemCount = adapterDataList.size,
                        title = "커뮤니티 인기글",
                        link = TextFormatter.joinUrl(Constants2.HTTPS_HOST_URL, "/knowcom/board.jsp"+"?bbsname=nuri"),
                        clickType = "community_more")
                )
                // All thumbs go into one TopTypeItem row, which reuses the layout of the news top
                // section.
                adapterDataList.add(
                    createMenuSection(
                        itemCount = adapterDataList.size,
                        menuList = responseMainGardaNix.getKnowcomTabJson.community.communityThumb,
                        clickType = "community_topcontent"
                    )
                )

                // At most five randomly picked posts, one CommunityBottomItem row each.
                responseMainGardaNix.getKnowcomTabJson.community.communityContents.shuffled().take(5).forEach { item ->
                    adapterDataList.add(
                        createCommunityItem(
                            itemCount = adapterDataList.size,
                            item = item
                        )
                    )
                }
            }

            // This title passes isTopLine = true, which createTitleItem maps to the more button,
            // and hides the bottom line.
            if (!responseMainGardaNix.boardmenu.isNullOrEmpty()) {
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
                        menu2List = responseMainGardaNix.boardmenu,
                        clickType = "section",
                        menuType = SectionType.SHOPPING_KNOW,
                        prevMovePosition = prevShopKnowMovePosition
                    )
                )
            }

            // The hot clip title has no link or clickType, and isTopLine = false, so no more
            // button is shown.
            if (responseMainGardaNix.getKnowcomTabJson?.hotClip.isNullOrEmpty().not()) {
                // 핫 클립 타이틀
                adapterDataList.add(
                    createTitleItem(
                        itemCount = adapterDataList.size,
                        title = "투데이 HOT CLIP",
                        isTopLine = false,
                        isBottomLine = true
                    )
                )

                // The whole clip list goes into one row. orEmpty only satisfies the non-null type,
                // since the list was checked to be non-empty above.
                adapterDataList.add(
                    createHotClipList(
                        itemCount = adapterDataList.size,
                        hotClipList = responseMainGardaNix.getKnowcomTabJson?.hotClip.orEmpty()
                    )
                )
            }

            if (responseMainGardaNix.getKnowcomTabJson?.minovoTV.isNullOrEmpty().not()) {
                // 쇼핑TV 타이틀
                adapterDataList.add(
                    createTitleItem(
                        itemCount = adapterDataList.size,
                        title = "쇼핑TV",
                        link = TextFormatter.joinUrl(Constants2.HTTPS_HOST_URL,"/knowcom/enuritv.jsp"+"?bbsname=enuritv"),
                        clickType = "enuritv_more"
                    )
                )

                // At most three random TV items, each a BottomTypeItem row.
                responseMainGardaNix.getKnowcomTabJson?.minovoTV?.shuffled()?.take(3)?.forEach { item ->
                    adapterDataList.add(
                        createTvVideoItem(
                            itemCount = adapterDataList.size,
                            item = item
                        )
                    )
                }
            }
        }

        // The footer is added through withId with the current row count, so it follows the same
        // position-based id scheme as the other rows.
        adjustEventItem?.let {
            adapterDataList.add(it.withId(adapterDataList.size.toString()))
        }
        // Returns a read-only copy, so later changes to the working list cannot reach the caller.
        return adapterDataList.toList()
    }

    /**
     * isTopLine feeds isShowMoreButton, not a line flag, and isBottomLine feeds isShowBottomLine.
     * clickType is stored as fa.
     */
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
            isShowMoreButton = isTopLine,
            isShowBottomLine = isBottomLine,
            landingUrl = link,
            fa = clickType
        )
    }

    fun createEmptyItem(itemCount: Int): GardaNixItem {
        return ErrorItem(itemCount.toString())
    }

    /**
     * A null entry still becomes a TopTypeData whose fields are all null. A null clickType is
     * stored as "".
     */
    fun createNewsSection(
        itemCount: Int,
        topNews: List<NewsTop?>,
        clickType:String?
    ): GardaNixItem {
        val menuDataList = topNews.map { news ->
            TopTypeData(
                no = news?.kbNo,
                title = news?.kbTitle,
                imageUrl = news?.rssThumbnail,
                landingUrl = news?.url
            )
        }

        return TopTypeItem(
            id = itemCount.toString(),
            item = menuDataList,
            fa = clickType ?: ""
        )
    }

    /**
     * The image URL comes from Utilk.makeImageUrl with moImg and rssThumbnail, falling back to ""
     * when it returns null. fa is always "news_content".
     */
    fun createNewsItem(
        itemCount: Int,
        newsBottom: NewsBottom?
    ): GardaNixItem {
        val newsData = BottomTypeData(
            no = newsBottom?.kbNo,
            title = newsBottom?.kbTitle,
            imageUrl = Utilk.makeImageUrl(newsBottom?.moImg, newsBottom?.rssThumbnail) ?: "",
            landingUrl = newsBottom?.url,
            subTitle = newsBottom?.source,
            date = newsBottom?.kbRegdate,
            fa = "news_content"
        )

        return BottomTypeItem(
            id = itemCount.toString(),
            item = newsData
        )
    }

    /**
     * When an entry is null, menu?.kbNo.toString() gives the text "null", because toString on a
     * nullable value in Kotlin returns "null". Otherwise the mapping matches the news section but
     * uses homeThumb for the image.
     */
    fun createMenuSection(
        itemCount: Int,
        menuList: List<CommunityThumb?> = emptyList(),
        clickType:String?
    ): GardaNixItem {
        val menuDataList = menuList.map { menu ->
            TopTypeData(
                no = menu?.kbNo.toString(),
                title = menu?.kbTitle,
                imageUrl = menu?.homeThumb,
                landingUrl = menu?.url
            )
        }

        return TopTypeItem(
            id = itemCount.toString(),
            item = menuDataList,
            fa = clickType ?: ""
        )
    }

    /**
     * The community row keeps the CommunityContents model as-is, which may be null.
     */
    fun createCommunityItem(
        itemCount: Int,
        item: CommunityContents? = null
    ): GardaNixItem {
        return CommunityBottomItem(
            id = itemCount.toString(),
            item = item,
        )
    }

    /**
     * spacing becomes topMargin, and prevMovePosition becomes selectedPosition. The category call
     * passes 10dp; other calls keep 0.
     */
    fun createMenuGroup(
        itemCount: Int,
        menu2List: List<Menu2> = emptyList(),
        clickType:String,
        spacing:Int = 0,
        menuType: SectionType,
        prevMovePosition:Int = -1
    ): GardaNixItem {
        return GardaNixItem.MenuItem(
            id = itemCount.toString(),
            item = menu2List,
            fa = clickType,
            type = menuType,
            topMargin = spacing,
            selectedPosition = prevMovePosition
        )
    }

    /**
     * The id comes from itemCount, which defaults to "0" when not given.
     */
    fun createFooterItem(
        itemCount: Int = 0,
        item: FooterVo
    ): FooterItem {
        return FooterItem(
            id = itemCount.toString(),
            item = item
        )
    }

    /**
     * Ids here are indexes within the clip list ("0", "1", ...), not positions in the feed list.
     */
    fun createHotClipItems(
        hotClip: List<HotClip>
    ): List<GardaNixItem> {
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

    /**
     * Wraps the full clip list in a single feed row whose id is the feed position.
     */
    fun createHotClipList(
        itemCount : Int,
        hotClipList: List<HotClip> = emptyList()
    ): GardaNixItem {
        return HotClipListItem(
            itemCount.toString(),
            hotClipList
        )
    }

    /**
     * no uses kbNo.toString(), which gives "null" when item is null. The image URL comes from
     * Utilk.makeImageUrl with movieId and homeIcon, falling back to "". isNewsType = false and fa
     * "enuritv_content" set these rows apart from news rows, which share BottomTypeData.
     */
    fun createTvVideoItem(
        itemCount: Int,
        item: MinovoTV?
    ): GardaNixItem {
        val tvVideoData = BottomTypeData(
            no = item?.kbNo.toString(),
            title = item?.kbTitle,
            imageUrl = Utilk.makeImageUrl(item?.movieId, item?.homeIcon) ?: "",
            landingUrl = item?.url,
            subTitle = item?.sourceName,
            date = item?.regdate,
            fa = "enuritv_content",
            isNewsType = false
        )

        return BottomTypeItem(
            id = itemCount.toString(),
            item = tvVideoData
        )
    }
}
