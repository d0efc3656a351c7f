/*
 * Turns server response objects for the e-money screens into flat lists of ListItem rows for a
 * list adapter. Each public build function reads one response type and appends rows in a fixed
 * order through Kotlin's buildList, using small private factories that wrap the constructor of one
 * ListItem subtype each. Most row ids are the builder's current size at the moment of adding, so
 * an id normally equals the row's position in the returned list. Nothing is kept between calls;
 * every call starts a new list from its arguments.
 */
package app.emoney.adapter2

import android.content.Context
import app.benefit.BannerTab
import app.benefit.Brand
import app.benefit.CouponBest
import app.benefit.CustomerService
import app.benefit.EventBenefit
import app.benefit.ResponseEventBenefit
import app.benefit.ResponseMainEMoney
import app.benefit.ResponseShoppingReward
import app.benefit.ResponseUsePoint
import com.minovo.android.act.main.linkprice.LinkPriceDataVo.LinkTab
import com.minovo.android.util.AppUtils
import com.minovo.android.vo.Banner
import com.minovo.android.vo.DefineVo
import com.minovo.android.vo.FooterVo
import com.minovo.android.vo.TnkData
import text.TextFormatter

object EMoneyAdapterDataFactory {

    //e머니 > 사용처
    fun buildAdapterItems(
        usePoint: ResponseUsePoint? = null,
        mainEMoney: ResponseMainEMoney?
    ): List<ListItem> {
        // If usePoint or its data is null, the block below is skipped and the result is an empty
        // list, even when mainEMoney carries coupons.
        return buildList {

            // Inside this let, `this` is still the list builder, so each "${this.size}" id is the
            // row's position in the result.
            usePoint?.data?.let {

                //검색바 서브배너
                it.tab?.takeIf { it.isNotEmpty() }?.apply {
                    // The sub-tab row is added first, so its fixed id "0" also matches its
                    // position.
                    add(
                        ListItem.EMoneyUsePointSubTab(
                            "0",
                            this
                        )
                    )
                }

                //인기브랜드
                it.bestBrand?.let {
                    // The best-brand header comes first, then one product row per brand in its
                    // list, each id taken after the rows before it.
                    add(
                        createBrandItem(
                            "${this.size}",
                            "인기 브랜드",
                            landingUrl = it.landingUrl
                        )
                    )
                    it.list?.forEach {
                        add(createProductItem("${this.size}", it))
                    }
                }

                // Each hot brand adds its own header, with the brand name as the second title,
                // followed by its product rows.
                it.hotBrand?.forEach {
                    add(
                        createBrandItem(
                            "${this.size}",
                            "HOT 브랜드",
                            it.name,
                            landingUrl = it.landingUrl
                        )
                    )
                    it.list?.forEach {
                        add(createProductItem("${this.size}", it))
                    }
                }

                // The "more" row is added whenever data is present, even with no brands; its link
                // comes from bestBrand and is null when bestBrand is null.
                add(createTitleItem("${this.size}", landingUrl = it.bestBrand?.landingUrl))

                // Coupon card ids and isLast come from the index inside the coupon list, not from
                // the outer list. For three coupons the cards get ids "0", "1", "2", and only the
                // third has isLast true. An empty coupon list still adds a group row with no
                // cards.
                mainEMoney?.couponBest?.let { coupons ->

                    val list = coupons.toMutableList()

                    //쿠폰
                    val data = list.mapIndexed { index, coupon ->
                        createCardItem(
                            index,
                            coupon,
                            index == list.size - 1
                        )
                    }

                    add(
                        createGroupItem(
                            "${this.size}",
                            mainEMoney.couponTitle,
                            data
                        )
                    )
                }
            }
        }
    }

    //브랜드
    private fun createBrandItem(
        id: String,
        title1: String,
        title2: String? = null,
        landingUrl: String?
    ): ListItem {
        return ListItem.EMoneyUsePointHeaderItem(id, title1, title2, landingUrl)
    }

    //브랜드 상품 목록
    private fun createProductItem(id: String, brand: Brand): ListItem {
        return ListItem.EMoneyUsePointItem(id, brand)
    }

    //상품 용도 목록
    private fun createTitleItem(id: String, landingUrl: String?): ListItem {
        return ListItem.EMoneyUsePointMoreItem(id, landingUrl)
    }

    //검색바 서브배너
    private fun createSectionItem(id: String, bannerTabList: List<BannerTab>): ListItem {
        return ListItem.EMoneyUsePointSubTab(id, bannerTabList)
    }

    /**
     * Tab indexes 0 to 3 map to fixed codes, for example 2 gives "shoppingpoint_global"; any other
     * index, negative ones included, gives "etc".
     */
    fun getShoppingPointCode(tabIndex: Int) = when (tabIndex) {
        0 -> "shoppingpoint_all"
        1 -> "shoppingpoint_domestic"
        2 -> "shoppingpoint_global"
        3 -> "shoppingpoint_travel"
        else -> "etc"
    }

    //e머니 > 쇼핑 리워드 > 서브배너
    fun buildLinkPriceItems(
        url: String? = null,
        tabIndex: Int = 0,
        linkPrice: ResponseShoppingReward? = null,
        key: String,
        context: Context
    ): List<ListItem> {
        // A null linkPrice gives an empty list. Otherwise the spacer at the end is always added,
        // even when tabs is null or empty.
        return buildList {
            linkPrice?.let {
                it.tabs?.takeIf { it.isNotEmpty() }
                    ?.run {

                        // The header row carries the whole tab list together with the selected
                        // tabIndex, so the adapter can draw every tab and mark the selected one.
                        add(
                            createLinkPriceHeaderItem(
                                this@buildList.size,
                                this,
                                tabIndex,
                                url = url,
                                key = key
                            )
                        )

                        // getOrNull keeps an out-of-range tabIndex from throwing; in that case no
                        // affiliate rows follow the header. Only affiliates whose serviceYn and
                        // appViewYn are both "Y" are kept.
                        val filter = getOrNull(tabIndex)?.affiliates?.filter {
                            it.serviceYn == "Y" && it.appViewYn == "Y"
                        }

                        // Each kept affiliate has its fa field overwritten in place on the
                        // response object, so the code for the current tab also ends up in the
                        // caller's data.
                        filter?.forEachIndexed { index, data ->

                            data.fa = getShoppingPointCode(tabIndex)

                            // The id is the row's position in the whole list, while realPosition
                            // is its index among the filtered affiliates; the first affiliate gets
                            // id "1" and realPosition 0.
                            val item = createLinkPriceItem(
                                this@buildList.size,
                                index,
                                data
                            )
                            add(item)
                        }
                    }

                // The spacer height is 20 dp converted to pixels for this context.
                add(
                    createSpacerItem(
                        this.size,
                        space = AppUtils.dpToPx(
                            context,
                            20F
                        ).toFloat()
                    )
                )
            }
        }
    }

    private fun createSpacerItem(id: Int, space: Float, colorHex: String = ""): ListItem =
        ListItem.MarginItem("$id", space, colorHex)

    private fun createLinkPriceItem(
        id: Int,
        index: Int,
        data: LinkTab.Affiliate
    ): ListItem {
        return ListItem.EMoneyShoppingRewardItem("$id", realPosition = index, data = data)
    }

    private fun createLinkPriceHeaderItem(
        id: Int,
        bannerTabList: List<LinkTab>,
        tabIndex: Int = 0,
        url: String? = null,
        key: String
    ): ListItem {
        return ListItem.EMoneyShoppingRewardSubTabItem("$id", bannerTabList, tabIndex, url, key)
    }

    private fun createBannerItem(
        id: Int,
        banner: Banner
    ): ListItem {
        return ListItem.AdBannerItem("$id", banner)
    }

    //e머니 > 1~2depth
    fun buildSubTabItems(
        mainEMoney: ResponseMainEMoney?,
        key: String? = null,
        isEmpty: Boolean,
        footer: ListItem.FooterItem?,
        isLogin: Boolean,
        subTabContent: List<ListItem> = listOf()
    ): List<ListItem> = buildList {

        // When isEmpty is true, the result is only the error row followed by the footer, and
        // mainEMoney is ignored.
        if (isEmpty) {
            //빈 화면
            add(createErrorItem(size))

        } else {

            // A null mainEMoney leaves only the footer. A null tab list skips the tab row and
            // subTabContent as well.
            mainEMoney?.let {

                //서브 탭
                it.tab?.apply {
                    add(
                        createTabItem(
                            this@buildList.size,
                            this,
                            it.eMoney ?: 0L,
                            it.userName, isLogin,
                            it.mainTopBanner?.map {
                                // The top banners are converted to Banner values; a null or empty
                                // result falls back to the single default banner.
                                Banner(
                                    imageUrl = it.imgUrl,
                                    landingUrl = it.land_url,
                                    imageRatio = 1.56f
                                )
                            }?.let { if (it.isNotEmpty()) it else null }
                                ?: createDefaultBannerList(),
                            tabIndex = this.indexOfFirst { it?.tag == key }
                                .takeIf { it >= 0 } ?: 0,
                        )
                    )

                    // subTabContent rows are added with the ids the caller gave them. Because
                    // later ids use the builder size, those later rows still get ids equal to
                    // their positions.
                    addAll(subTabContent)
                }

                //하단 배너
                it.bottomBanner?.apply {
                    // The bottom banner gets fixed analytics values for content type and item id,
                    // plus a fixed image ratio.
                    add(
                        createBannerItem(
                            this@buildList.size,
                            Banner(
                                bgColor = bgColor,
                                imageUrl = imgUrl,
                                landingUrl = linkUrl,
                                faContentType = "eclub_benefit",
                                faItemId = "eclub_benefit_banner",
                                imageRatio = 0.18f
                            )
                        )
                    )
                }

                //고객센터
                it.customerService?.apply {
                    add(
                        createEventItem(
                            this@buildList.size,
                            this
                        )
                    )
                }
            }
        }

        //푸터
        footer?.apply {
            // The footer always comes last and is given an id equal to its position through
            // withId, whatever id it was built with.
            add(
                withId(
                    "${this@buildList.size}"
                )
            )
        }
    }

    //e머니 > 1~2depth > 서브탭 영역
    private fun createTabItem(
        id: Int,
        bannerTabList: List<BannerTab>,
        point: Long,
        name: String,
        isLogin: Boolean,
        bannerData: List<Banner>,
        tabIndex: Int? = null
    ): ListItem {
        // tabIndex may be null here, but buildSubTabItems always passes a non-negative value.
        return ListItem.EMoneyTabDataItem(
            "$id", bannerTabList,
            point, name,
            isLogin, bannerData,
            tabIndex
        )
    }

    //e머니 > 1~2depth > 우측 > 이벤트 영역
    private fun createEventItem(
        id: Int,
        customerService: CustomerService
    ): ListItem {
        return ListItem.EMoneyEventNoticesItem("$id", customerService)
    }


    //e머니 > 2depth > 베스트 쿠폰 영역
    fun createGroupItem(id: String, title1: String? = null, coupons: List<ListItem.BestCouponItem>): ListItem =
        ListItem.BestCouponListItem(id, title1 ?: "인기 e머니 쿠폰 BEST", coupons)

    //e머니 > 2depth > 베스트 쿠폰 카드
    fun createCardItem(id: Int, coupon: CouponBest, isLast: Boolean) =
        ListItem.BestCouponItem("${id}", coupon, id, isLast)

    //기본 배너
    fun createDefaultBannerList(): List<Banner> {
        // Returns one banner whose image URL joins the configured image domain with a fixed
        // placeholder path.
        return listOf(
            Banner(
                imageUrl = TextFormatter.buildUrl(
                    DefineVo.getInstance().imageDomain, "/images/home/thum_none.jpg"
                ),
                imageRatio = 1.56f
            )
        )
    }

    //빈 화면
    fun createErrorItem(id: Int): ListItem = ListItem.ErrorItem("$id")

    //e머니 > 이벤트
    fun buildBrandItems(
        data: ResponseEventBenefit? = null
    ): List<ListItem> {
        // A null response or null data gives an empty list.
        return buildList {
            data?.data?.apply {

                // A banner with a null bgColor uses the fixed color "#f6faff".
                banner?.apply {
                    add(
                        createBannerRowItem(
                            id = this@buildList.size.toString(),
                            Banner(
                                bgColor ?: "#f6faff",
                                imgUrl,
                                linkUrl,
                                imageRatio = 0.18f
                            )
                        )
                    )
                }

                // Only the last event row gets isLast true. Its id is its position, which is one
                // higher for every row when a banner row is present.
                list?.forEachIndexed { index, benefit ->

                    add(
                        createProductRowItem(
                            id = this@buildList.size.toString(),
                            benefit, index == list?.size?.minus(1)
                        )
                    )
                }
            }
        }
    }

    /**
     * 메인_이벤트_상단배너_아이템
     * @param id         Id
     * @param bannerItem 배너내용
     */
    private fun createBannerRowItem(id: String, bannerItem: Banner): ListItem {
        return ListItem.EMoneyEventRewardBannerItem(id, bannerItem)
    }

    /**
     * 메인_이벤트_항목_아이템
     * @param id   Id
     * @param data 이벤트 혜택
     */
    private fun createProductRowItem(
        id: String,
        data: EventBenefit,
        isLast: Boolean = false
    ): ListItem {
        return ListItem.EMoneyEventBenefitItem(id, data, isLast)
    }

    /**
     * The default id 0 is only a starting value, since buildSubTabItems replaces the footer's id
     * with its position.
     */
    fun createFooterItem(
        id: Int = 0,
        item: FooterVo,
        isExpand: Boolean = false
    ): ListItem.FooterItem {
        return ListItem.FooterItem("$id", item, isExpand)
    }


    fun buildTnkItems(
        isEmpty: Boolean = false,
        point: Long = 0L,
        tnkList: List<TnkData>? = null
    ): List<ListItem> =
        buildList {

            // The empty state returns only this row, with id "0", and ignores point and tnkList.
            if (isEmpty) {
                add(
                    ListItem.EMoneyTabTnkEmptyItem(
                        "0",
                        DefineVo.getInstance().rewardEmptyImage
                    )
                )
            } else {

                //포인트
                add(
                    createPointItem(
                        size,
                        point
                    )
                )

                // At most the first 15 entries become rows. With 20 entries, the header is id 0,
                // rows 1 to 15 follow with only id 15 marked last, and the end row is id 16.
                tnkList?.takeIf { it.isNotEmpty() }?.run {
                    val subList = take(15)
                    subList.forEachIndexed { index, data ->
                        add(createTnkItem(this@buildList.size, data, index == subList.size - 1))
                    }
                    add(
                        createEndItem(this@buildList.size)
                    )
                } ?: run {
                    add(
                        ListItem.EMoneyTabTnkNoDataItem("${size}")
                    )
                }
            }
        }

    private fun createPointItem(
        id: Int,
        data: Long
    ): ListItem {
        return ListItem.EMoneyTabTnkHeaderItem("${id}", data)
    }

    private fun createTnkItem(
        id: Int,
        data: TnkData,
        isLast: Boolean = false
    ): ListItem {
        return ListItem.EMoneyTabTnkItem("$id", data, isLast)
    }

    private fun createEndItem(
        id: Int
    ): ListItem {
        return ListItem.EMoneyTabTnkMoreItem("$id")
    }

}
