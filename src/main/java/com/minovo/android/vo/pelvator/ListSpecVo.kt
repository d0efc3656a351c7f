/*
 * Holds the filter and finder data for a product list as read from a JSON response, with a nested
 * value type for each kind of filter row. Gson maps fields through SerializedName, and Jackson is
 * allowed to see fields of any visibility. The show and hide helpers combine the server flags in
 * isView and the Y/N strings with whether the matching list has any entries. matchSelect takes an
 * LpSelect that carries a type number and a name or code, finds the matching row in one of the
 * lists, and writes the row, its index and its name or code back into the selection. copy builds a
 * second ListSpecVo in which most row lists are rebuilt from per-row copies, while several
 * category and request fields stay shared with the source; clear resets a subset of fields to
 * fresh empties.
 */
package com.minovo.android.vo.pelvator

import annotations.SdkExposed
import category.CategoryData
import com.minovo.android.util.SearchTextUtil
import com.minovo.android.util.AppUtils
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.google.gson.annotations.SerializedName

/**
 * Visibility ANY lets Jackson detect the private backing fields of these Kotlin properties without
 * going through getters or setters.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
class ListSpecVo {

    /**
     * Filter order entries; copy rebuilds this list entry by entry with Order.copy, and clear
     * leaves it untouched.
     */
    @SerializedName("order")
    var order: ArrayList<Order> = ArrayList()

    @SerializedName("brand")
    var brand: ArrayList<CodeValue> = ArrayList()

    @SerializedName("factory")
    var factory: ArrayList<CodeValue> = ArrayList()

    /**
     * Not reset by clear, unlike brand and factory; copy gives it per-entry copies.
     */
    @SerializedName("brand_factory")
    var brand_factory: ArrayList<CodeValue> = ArrayList()

    @SerializedName("custom")
    var custom: ArrayList<Custom> = ArrayList()

    @SerializedName("discount")
    var discount: ArrayList<CodeValue> = ArrayList()

    /**
     * Meant to be read through getReqBrandLPList, which stamps parentType and position onto every
     * entry before returning the list.
     */
    @SerializedName("reqBrandLP")
    var reqBrandLP: ArrayList<LpReqBrand> = ArrayList()

    @SerializedName("bbsscore")
    var bbsscore: ArrayList<CodeValue> = ArrayList()

    /**
     * copy hands the same Category object to the copy, so the two share it; clear swaps in a new
     * empty Category instead of emptying this one.
     */
    @SerializedName("category")
    var category: Category = Category()

    @SerializedName("category_layer")
    var category_layer: ArrayList<CategoryLayer> = ArrayList()


    /**
     * Shared by reference between a ListSpecVo and its copy, and clear does not reset it.
     */
    @SerializedName("abCateList")
    var abCateList: AbCateList = AbCateList()

    @SerializedName("price_historgram")
    var price_historgram: ArrayList<PriceHistogram> = ArrayList()

    @SerializedName("model_avg_price_all")
    var model_avg_price_all: String = ""

    @SerializedName("model_avg_price_model")
    var model_avg_price_model: String = ""

    @SerializedName("model_avg_price_pl")
    var model_avg_price_pl: String = ""


    /**
     * Nullable, and left null when the response has no price_all; copy passes the same array to
     * the copy rather than a new one.
     */
    @SerializedName("price_all")
    var price_all: IntArray? = null

    @SerializedName("reqCateCount")
    var reqCateCount: Int = 0

    /**
     * copy shares this list and its entries with the source, and clear replaces it with a new
     * empty list.
     */
    @SerializedName("reqCateList")
    var reqCateList: ArrayList<ReqCateVo> = ArrayList()
    /**
     * Being inner, each ReqCateVo belongs to an enclosing ListSpecVo instance, unlike the nested
     * classes further down.
     */
    inner class ReqCateVo {
        @SdkExposed
        @SerializedName("name")
        var name: String = ""      //콜렉션명

        @SdkExposed
        @SerializedName("cateList")
        var cateList: ArrayList<CateInfoVo> = ArrayList()
    }

    @SerializedName("reqCateBest")
    var reqCateBest: ArrayList<CateInfoVo> = ArrayList()
    /**
     * One category of the request lists; cnt is a count and defaults to 0 when missing.
     */
    inner class CateInfoVo {
        @SerializedName("cate")
        var cate: String = ""

        @SerializedName("name")
        var name: String = ""

        @SerializedName("cnt")
        var cnt: Int = 0
    }

    @SerializedName("reqBrandList")
    var reqBrandList: ArrayList<ReqBrand> = ArrayList()
    /**
     * Inner as well; the entries sit in reqBrandList, which copy shares and clear replaces.
     */
    inner class ReqBrand {
        @SerializedName("brand_id")
        var brand_id: String = ""

        @SerializedName("brand_nm")
        var brand_nm: String = ""

        @SerializedName("brand_img")
        var brand_img: String = ""

        @SerializedName("brand_flag")
        var brand_flag: String = ""
    }

    @SerializedName("reqCateSelList")
    var reqCateSelList: ReqCateSelList = ReqCateSelList()
    /**
     * A plain nested class; cateModelCnt and itemShowCnt carry counts as text, so callers have to
     * parse them before doing arithmetic.
     */
    class ReqCateSelList {
        @SerializedName("mainCate")
        var mainCate: String = ""

        @SerializedName("cateCode1")
        var cateCode1: String = ""

        //-카데고리 명
        @SdkExposed
        @SerializedName("cateName1")
        var cateName1: String = ""

        @SdkExposed
        @SerializedName("cateCode2")
        var cateCode2: String = ""

        //-카데고리 명
        @SdkExposed
        @SerializedName("cateName2")
        var cateName2: String = ""

        @SerializedName("cateCode3")
        var cateCode3: String = ""

        @SerializedName("cateName3")
        var cateName3: String = ""

        @SdkExposed
        @SerializedName("cateModelCnt")
        var cateModelCnt: String = ""

        @SerializedName("itemShowCnt")
        var itemShowCnt: String = ""

        // Reuses AbCateList.CateInfo, so isSelect on these entries is app state and not part of
        // the response.
        @SerializedName("sCateList")
        var sCateList: ArrayList<AbCateList.CateInfo> = ArrayList()
    }

    /**
     * Starts as "Y", the value kept when the response leaves the key out, because the object is
     * built through its no-argument constructor.
     */
    @SerializedName("shop_view_yn")
    var shopViewYN = "Y"

    @SerializedName("strIsWowPriceYN")
    var strIsWowPriceYN: String = ""

    @SerializedName("benefits")
    var benefits: ArrayList<BenefitsValue> = ArrayList()

    /**
     * Starts as "N"; isHealthyFinderYn returns true only for "Y".
     */
    @SerializedName("strIsHealthyFinderYN")
    var strIsHealthyFinderYN = "N"

    /**
     * The default "" counts as shown in isSrpFactoryShown, because only an explicit "N" hides.
     */
    @SerializedName("srp_factory_yn")
    var srpFactoryYn: String = ""

    @SerializedName("srp_brand_yn")
    var srpBrandYn: String = ""

    /**
     * These two have no SerializedName, so Gson maps them by their own field names; clear sets
     * both to 0 and copy carries both over.
     */
    var totalcnt = 0
    var specSelectTotal = 0

    /** The category's default sort (a sort value such as "popular DESC"), when it has one. */
    @SerializedName("sort")
    var sort: String = ""

    /** "Y" when the category has specs for the finder. */
    @SerializedName("specYn")
    var specYn: String = ""

    /** Set once the spec response has been read into this object. */
    var isSpecLoaded: Boolean = false

    /** The finder groups 3 filters per row instead of 4. */
    @SerializedName("isCompactFilter")
    var isCompactFilter: Boolean = false

    /**
     * Swaps the listed lists and objects for new empty ones instead of emptying them in place. A
     * copy made earlier that shares category, price_historgram, reqCateList, reqCateBest or
     * reqBrandList therefore keeps its contents. Fields not named here keep their values: order,
     * brand_factory, reqBrandLP, category_layer, abCateList, benefits, shopList, cardList,
     * unitData, isView, recomFilter and the Y/N strings.
     */
    fun clear() {
        brand = ArrayList()
        factory = ArrayList()
        custom = ArrayList()
        discount = ArrayList()
        bbsscore = ArrayList()
        category = Category()
        price_historgram = ArrayList()
        model_avg_price_all = ""
        model_avg_price_model = ""
        model_avg_price_pl = ""
        reqCateCount = 0
        reqCateList = ArrayList()
        reqCateBest = ArrayList()
        reqBrandList = ArrayList()
        specSelectTotal = 0
        totalcnt = 0
    }

    @SerializedName("strIsMonthPriceYN")
    var strIsMonthPriceYN: String = ""

    /**
     * Built locally rather than read from the response, and starts with one entry whose code is
     * "mp" and whose parentType is "MONTH". matchSelect type 26 looks codes up here, and copy
     * rebuilds the list with per-entry copies.
     */
    var monthData = ArrayList<CodeValue>().apply {
        add(CodeValue("mp", "30일 내 최저가", "MONTH"))
    }

    /**
     * copy adds the same Int values to its own new list, so adding or removing on one side leaves
     * the other list alone.
     */
    @SerializedName("price_model")
    var price_model = ArrayList<Int>()

    @SerializedName("price_pl")
    var price_pl = ArrayList<Int>()

    @SerializedName("strOpenExpectYN")
    var strOpenExpectYN: String = ""

    @SerializedName("reqKwd")
    var reqKwd: ArrayList<CodeValue> = ArrayList()

    /**
     * Filled from the "shop" key; the shop finder and shop filter helpers both report hidden while
     * this list is empty.
     */
    @SerializedName("shop")
    var shopList: ArrayList<ShopValue> = ArrayList()

    /**
     * Filled from the "cardArr" key; the card finder and card filter helpers both need at least
     * one card here.
     */
    @SerializedName("cardArr")
    var cardList: ArrayList<CardValue> = ArrayList()

    @SerializedName("strDeliveryDisplayYN")
    var strDeliveryDisplayYN: String = ""

    @SerializedName("strRentalDisplayYN")
    var strRentalDisplayYN: String = ""

    @SerializedName("strRentalDefaultYN")
    var strRentalDefaultYN: String = ""

    @SerializedName("unitData")
    var unitData: ArrayList<UnitData> = ArrayList()
    /**
     * One unit with its count; copy carries both fields.
     */
    class UnitData{
        @SerializedName("unit")
        @SdkExposed
        var unit: String = ""
        @SerializedName("count")
        var count: Long = 0
        fun copy(): UnitData{
            val result = UnitData()
            result.count = count
            result.unit = unit
            return result
        }

    }
    @SerializedName("isView")
    var isView: IsView = IsView()
    /**
     * As a data class it gets a generated copy(), which the outer copy uses to give the copy its
     * own IsView with the same ten flags. Every flag defaults to false, so a response without
     * isView hides every finder and filter whose helper reads it.
     */
    data class IsView(
        @SerializedName("bbs_finder")
        var bbsFinder: Boolean = false,
        @SerializedName("benefits_finder")
        var benefitsFinder: Boolean = false,
        @SerializedName("card_filter")
        var cardFilter: Boolean = false,
        @SerializedName("card_finder")
        var cardFinder: Boolean = false,
        @SerializedName("shop_filter")
        var shopFilter: Boolean = false,
        @SerializedName("shop_finder")
        var shopFinder: Boolean = false,
        @SerializedName("today_filter")
        var todayFilter: Boolean = false,
        @SerializedName("wow_filter")
        var wowFilter: Boolean = false,
        @SerializedName("cate_finder")
        var cateFinder: Boolean = false,
        @SerializedName("monthPrice_filter")
        var monthPriceFilter: Boolean = false
    ) {
        // Lists all ten flags in declaration order, for example "IsView{bbsFinder=false, ...,
        // monthPriceFilter=true}".
        fun toBracedString(): String {
            return "IsView{bbsFinder=" + bbsFinder + ", benefitsFinder=" + benefitsFinder + ", cardFilter=" + cardFilter +
                    ", cardFinder=" + cardFinder + ", shopFilter=" + shopFilter + ", shopFinder=" + shopFinder +
                    ", todayFilter=" + todayFilter + ", wowFilter=" + wowFilter + ", cateFinder=" + cateFinder +
                    ", monthPriceFilter=" + monthPriceFilter + "}"
        }
    }

    @SerializedName("recomFilter")
    var recomFilter: ArrayList<RecomFilterVo> = ArrayList()
    /**
     * A suggested filter with code, name and type; isSelect is app state and defaults to false.
     */
    class RecomFilterVo{
        @SerializedName("code")
        var code: String = ""

        @SerializedName("name")
        var name: String = ""

        @SerializedName("type")
        var type: String = ""

        var isSelect: Boolean = false

        // Carries isSelect along with the three response fields, so a selection survives into the
        // copy.
        fun copy(): RecomFilterVo{
            val result = RecomFilterVo()
            result.code = code
            result.name = name
            result.type = type
            result.isSelect = isSelect
            return result
        }
    }

    /**
     * Has no SerializedName; copy carries it, and clear does not reset it.
     */
    var isSpecDataSuccess: Boolean = false

    /**
     * Carried by copy as a plain string; clear does not touch it.
     */
    @SerializedName("custom_fromcate")
    var custom_fromcate: String = ""

    /**
     * Gives the copy its own lists for order, brand, factory, brand_factory, custom, discount,
     * reqBrandLP, bbsscore, benefits, reqKwd, shopList, cardList, unitData, recomFilter and
     * monthData, each filled with per-row copies. Ticking a row in the copy therefore does not
     * tick it in the source. category, category_layer, abCateList, price_historgram, price_all and
     * the four req* fields are assigned directly, so both objects point at the same instances.
     */
    fun copy(): ListSpecVo {
        val result: ListSpecVo = ListSpecVo()

        // Built with apply on a new list because result.order starts empty and the whole list is
        // assigned at once here.
        result.order = ArrayList<Order>().apply { order.forEach{add(it.copy())} }
        result.brand.addAll(brand.map{it.copy()})
        result.factory.addAll(factory.map{it.copy()})
        result.brand_factory.addAll(brand_factory.map{it.copy()})
        result.custom.addAll(custom.map{it.copy()})
        result.discount.addAll(discount.map{it.copy()})
        result.reqBrandLP.addAll(reqBrandLP.map{it.copy()})
        result.bbsscore.addAll(bbsscore.map{it.copy()})
        // From here through reqCateSelList the copy points at the same objects as the source, so
        // an entry changed through either object shows in both.
        result.category = category
        result.category_layer = category_layer
        result.abCateList = abCateList
        result.price_historgram = price_historgram
        result.model_avg_price_all = model_avg_price_all
        result.model_avg_price_model = model_avg_price_model
        result.model_avg_price_pl = model_avg_price_pl
        result.price_all = price_all
        result.reqCateCount = reqCateCount
        result.reqCateList = reqCateList
        result.reqCateBest = reqCateBest
        result.reqBrandList = reqBrandList
        result.reqCateSelList = reqCateSelList
        result.shopViewYN = shopViewYN
        result.strIsWowPriceYN = strIsWowPriceYN
        result.benefits.addAll(benefits.map{it.copy()})
        result.strIsHealthyFinderYN = strIsHealthyFinderYN
        result.specSelectTotal = specSelectTotal
        result.totalcnt = totalcnt
        // Only the numbers are added, into the lists the new result already owns.
        result.price_model.addAll(price_model)
        result.price_pl.addAll(price_pl)
        result.strOpenExpectYN = strOpenExpectYN
        result.reqKwd.addAll(reqKwd.map{it.copy()})
        result.shopList.addAll(shopList.map{it.copy()})
        result.cardList.addAll(cardList.map{it.copy()})
        result.strDeliveryDisplayYN = strDeliveryDisplayYN
        result.strRentalDisplayYN = strRentalDisplayYN
        result.strRentalDefaultYN = strRentalDefaultYN
        result.unitData.addAll(unitData.map{it.copy()})
        // The data class copy gives the result its own IsView, so toggling a flag on the copy
        // leaves the source's flags as they were.
        result.isView = isView.copy()
        result.recomFilter.addAll(recomFilter.map{it.copy()})
        result.isSpecDataSuccess = isSpecDataSuccess
        result.srpBrandYn = srpBrandYn
        result.srpFactoryYn = srpFactoryYn
        result.custom_fromcate = custom_fromcate
        result.strIsMonthPriceYN = strIsMonthPriceYN
        // A null custom_rgb stays null, while a set one gets its own Custom with copied menu
        // entries.
        result.custom_rgb = custom_rgb?.copy()
        result.sort = sort
        result.specYn = specYn
        result.isSpecLoaded = isSpecLoaded
        result.isCompactFilter = isCompactFilter
        // Replaces the copy's built-in default list, so the copy ends up with the source's entries
        // and flags, including any isCodevalueSelected set through matchSelect.
        result.monthData = ArrayList(monthData.map{it.copy()})
        return result
    }

    // tags every brand with its parent type and position before handing the list out
    fun getReqBrandLPList(): ArrayList<LpReqBrand> {
        // Writes into the same entry objects that reqBrandLP holds, so the tags persist on this
        // object. The returned list is reqBrandLP itself and not a copy. For three entries, the
        // positions become 0, 1 and 2 and each parentType becomes "REQBRAND".
        for (i in 0 until reqBrandLP.size) {
            reqBrandLP[i].let {
                it.parentType = "REQBRAND"
                it.position = i
            }
        }
        return reqBrandLP
    }

    fun isSrpFactoryShown(): Boolean {
        // Only an explicit "N" hides; the default "" and a "Y" both count as shown.
        return this.srpFactoryYn != "N"
    }

    /**
     * Same rule as isSrpFactoryShown: everything except "N" counts as shown.
     */
    fun isSrpBrandShown():Boolean{
        return (srpBrandYn != "N")
    }

    fun isBenefitsFinderShown(): Boolean {
        // Reads the benefits_finder flag alone, with no check on whether the benefits list has any
        // entries.
        return isView?.benefitsFinder ?: false
    }
    fun isCateFinderShown(): Boolean {
        return isView?.cateFinder ?: false
    }
    fun isBbsFinderShown(): Boolean {
        return isView?.bbsFinder ?: false
    }

    fun isCardFilterShown(): Boolean {
        // Needs both the server flag and at least one card. A true card_filter with an empty
        // cardList still gives false.
        return isView?.cardFilter == true && cardList.isNotEmpty()
    }
    fun isCardFinderShown(): Boolean {
        // Same pairing as isCardFilterShown, but for the card finder flag.
        return isView?.cardFinder == true && cardList.isNotEmpty()
    }

    fun isHealthyFinderYn(): Boolean {
        // Exact match, so "y", "" and any other value all give false.
        return strIsHealthyFinderYN == "Y"
    }

    fun isDeliveryDisplay(): Boolean {
        return strDeliveryDisplayYN == "Y"
    }

    fun isRentalDefault(): Boolean {
        return strRentalDefaultYN == "Y"
    }

    fun isRentalDisplay(): Boolean {
        return strRentalDisplayYN == "Y"
    }

    fun isOpenExpect(): Boolean {
        // True only when the value is exactly "Y"; an empty or missing value gives false.
        return !AppUtils.isEmpty(strOpenExpectYN) && strOpenExpectYN == "Y"
    }

    /**
     * Needs the monthPrice_filter flag and strIsMonthPriceYN equal to "Y"; either one alone gives
     * false.
     */
    fun isMonthPriceShown() = isView?.monthPriceFilter == true && strIsMonthPriceYN == "Y"

    fun isShopFinderShown(): Boolean {
        // Needs the shop_finder flag and at least one entry in shopList.
        return isView?.shopFinder == true && shopList.isNotEmpty()
    }

    fun isShopFilterShown(): Boolean {
        // Needs the shop_filter flag and a non-empty shopList, as the finder check does.
        return isView?.shopFilter == true && shopList.isNotEmpty()
    }

    fun isWowFilterShown(): Boolean {
        // Flag only: no list backs this filter.
        return isView?.wowFilter ?: false
    }

    fun isTodayFilterShown(): Boolean {
        // Flag only, like the wow filter.
        return isView?.todayFilter ?: false
    }

    /**
     * Dispatches on select.type: 1 brand by name, 0 factory by name, 16 factory by code, 2 custom
     * spec by spec number, 20 benefits, 17 shop, 22 card and 26 monthData, the last four by code.
     * Every branch except 2 returns at the first hit, so a duplicate name or code resolves to the
     * lowest index. With no match, or with any other type, select is left exactly as it came in.
     */
    fun matchSelect(select: LpSelect) {
        when (select.type) {
            // Compares objName against each brand's name and, on a hit, fills objValue from that
            // brand's code.
            1 -> {
                for (i in 0 until brand.size) {
                    brand[i].let {
                        if(it.name == select.objName){
                            select.obj = it
                            select.index = i
                            select.objValue = it.code
                            return
                        }
                    }
                }

            }
            // The factory counterpart of type 1: it matches by name and fills in the code.
            0 -> {
                for (i in 0 until factory.size) {
                    factory[i].let {
                        if(it.name == select.objName){
                            select.obj = it
                            select.index = i
                            select.objValue = it.code
                            return
                        }
                    }
                }
            }
            // Matches by code and then rewrites the selection as a type 0 factory pick. Example:
            // with factory codes ["10", "20"] and objValue "20", obj becomes the second row, index
            // becomes 1, objName becomes that row's name and type becomes 0.
            16 -> {
                // matches the factory by code and switches the selection to the factory type
                for (i in 0 until factory.size) {
                    factory[i].let {
                        if(it.code == select.objValue){
                            select.obj = it
                            select.index = i
                            select.objName = it.name
                            select.type = 0
                            return
                        }
                    }
                }
            }
            // Looks through every Custom group's menu entries for strSpecNo equal to objValue.
            // index and motherIndex come from the entry's own index and parentIndex fields, not
            // from loop positions, so those fields have to be set before this runs. break ends
            // only the scan of the current group; the outer loop goes on, so a match in a later
            // group writes over an earlier one.
            2 -> {
                for (customToptionCell in custom) {
                    if (customToptionCell.specMenuList.isNotEmpty()) {
                        for (specMenuVo in customToptionCell.specMenuList) {
                            if(specMenuVo.strSpecNo == select.objValue){
                                select.obj = specMenuVo
                                select.index = specMenuVo.index
                                select.motherIndex = specMenuVo.parentIndex
                                select.objName = specMenuVo.strGroupName
                                break
                            }
                        }
                    }
                }
            }
            // Besides filling the selection, this tags the matched row itself with parentType
            // "BENEFITS", a change that stays on this object's list.
            20 -> {
                for (i in 0 until benefits.size) {
                    benefits[i].let {
                        if(it.benefitsCode == select.objValue){
                            select.obj = it
                            it.parentType = "BENEFITS"
                            select.index = i
                            select.objValue = it.benefitsCode
                            select.objName = it.benefitsName
                            return
                        }
                    }
                }
            }
            // Matches shop_code and tags the matched row with parentType "SHOP".
            17 -> {
                for (i in 0 until shopList.size) {
                    shopList[i].let {
                        if(it.shop_code == select.objValue){
                            select.obj = it
                            it.parentType = "SHOP"
                            select.index = i
                            select.objValue = it.shop_code
                            select.objName = it.shop_name
                            return
                        }
                    }
                }
            }
            // Matches the card code and tags the matched row with parentType "CARD".
            22 -> {
                for (i in 0 until cardList.size) {
                    cardList[i].let {
                        if(it.code == select.objValue){
                            select.obj = it
                            it.parentType = "CARD"
                            select.index = i
                            select.objValue = it.code
                            select.objName = it.name
                            return
                        }
                    }
                }
            }
            // With the default single entry, objValue "mp" matches at index 0 and marks that entry
            // selected. This method only ever sets the flag to true and never clears it.
            26 -> {
                for (i in 0 until monthData.size) {
                    monthData[i].let {
                        if (it.code == select.objValue) {
                            select.obj = it
                            it.isCodevalueSelected = true
                            select.index = i
                            select.objValue = it.code
                            select.objName = it.name
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * One row of the filter order; imageYN and highlightYN are nullable, because the response may
     * send them as null.
     */
    class Order {
        @SerializedName("type")
        var type: String = ""

        @SerializedName("index")
        var index: String = ""

        @SerializedName("imageYN")
        var imageYN: String? = ""

        @SerializedName("highlightYN")
        var highlightYN: String? = ""

        /** The filter is marked popular / new in the finder. */
        @SerializedName("isPopular")
        var isPopular: Boolean = false

        @SerializedName("isNew")
        var isNew: Boolean = false

        /**
         * Carries all six fields, so the copy keeps the popular and new marks.
         */
        fun copy(): Order {
            val result = Order()
            result.index = index
            result.type = type
            result.imageYN = imageYN
            result.highlightYN = highlightYN
            result.isPopular = isPopular
            result.isNew = isNew
            return result
        }

        /**
         * A null highlightYN gives false, and so does any value other than "Y".
         */
        fun isHighlight(): Boolean {
            highlightYN?.let {
                return it == "Y"
            }
            return false
        }

        /**
         * Same null handling as isHighlight, applied to imageYN.
         */
        fun isImage(): Boolean {
            imageYN?.let {
                return it == "Y"
            }
            return false
        }
    }

    /**
     * Category lists and keyword info for the list; copy shares the whole object, and clear does
     * not reset it.
     */
    class AbCateList {
        @SerializedName("keywordInfo")
        @SdkExposed
        var keywordInfo: KeywordInfo = KeywordInfo()

        @SerializedName("sCateList")
        var sCateList: ArrayList<CateInfo> = ArrayList()

        @SerializedName("mCateList")
        @SdkExposed
        var mCateList: ArrayList<CateInfo> = ArrayList()

        class CateInfo {
            @SerializedName("cateCode")
            @SdkExposed
            var cateCode = ""

            @SerializedName("cateName")
            @SdkExposed
            var cateName = ""

            @SerializedName("cateCnt")
            @SdkExposed
            var cateCnt = 0

            // App-side selection mark, not part of the response.
            var isSelect: Boolean = false
        }

        class KeywordInfo {
            @SerializedName("viewType")
            @SdkExposed
            var viewType = ""

            @SerializedName("keyword")
            @SdkExposed
            var keyword = ""
        }

    }


    /**
     * Each constructor that takes a code and a name writes them to both g_cate/ca_code and
     * g_name/c_name, so the two pairs start out equal.
     */
    @Deprecated(message = "")
    class CategoryLayer {

        @SerializedName("g_level")
        var g_level = 0

        @SerializedName("g_parent")
        var g_parent = 0

        @SerializedName("g_seqno")
        var g_seqno = 0

        @SerializedName("g_cate")
        @SdkExposed
        var g_cate = ""

        @SerializedName("g_name")
        var g_name = ""

        @SerializedName("nonclick_cate")
        var nonclick_cate = "0"

        @SerializedName("o_seqno")
        var o_seqno = ""

        @SerializedName("p_code")
        var p_code = ""

        /**
         * Has no SerializedName, so Gson maps it under its own field name, as it does for c_name
         * and fSelect.
         */
        @SdkExposed
        var ca_code = ""

        var c_name = ""

        @SerializedName("m_group_flag")
        @SdkExposed
        var m_group_flag: Int = 0

        var fSelect: Boolean = false

        /**
         * A property view of fSelect, so setting either one changes what the other reads.
         */
        var isSelected: Boolean
            get() = fSelect
            set(value) {
                fSelect = value
            }


        /**
         * Takes its selection from vo.isCodevalueSelected and sets m_group_flag to 0. g_level,
         * g_parent and the other fields keep their defaults, and nonclick_cate stays "0".
         */
        constructor(vo: CodeValue) {
            m_group_flag = 0
            g_cate = vo.code
            g_name = vo.name
            ca_code = vo.code
            c_name = vo.name
            fSelect = vo.isCodevalueSelected
        }

        constructor()

        /**
         * Sets only the code, the name and the selection, again mirrored into ca_code and c_name;
         * m_group_flag stays 0.
         */
        constructor(cate: String, name: String, fSelect: Boolean) {
            this.g_cate = cate
            this.g_name = name
            this.ca_code = cate
            this.c_name = name
            this.fSelect = fSelect
        }

        /** The reverse of CategoryVo.cateCopy: takes code, name, level, group flag and selection of a category. */
        fun cateCopy(cate: String?, name: String?, level: Int, groupFlag: Int, fSelect: Boolean) {
            m_group_flag = groupFlag
            // A null code or name becomes "" before being mirrored into ca_code and c_name.
            g_cate = cate ?: ""
            g_name = name ?: ""
            ca_code = g_cate
            c_name = g_name
            g_level = level
            this.fSelect = fSelect
        }


        /**
         * Replaces each tag of the form <...> with a space and then drops every "@". Example:
         * "<b>TV</b>@" gives " TV ". A name that AppUtils.isEmpty rejects gives "".
         */
        fun getNameDisassembled(): String {
            return if (AppUtils.isEmpty(g_name)) "" else g_name.replace("<[^>]*>".toRegex(), " ").replace("@", "")
        }

        val isClickable: Boolean get() = !AppUtils.isEmpty(getNameDisassembled()) && getNameDisassembled() == "1"

    }

    /** The finder's price section; a PricePoint is the picked price range (-1: no bound on that side). */
    class PriceHistogramList {
        class PricePoint {
            @JvmField
            var rbSelMinVal: Int = -1

            @JvmField
            var rbSelMaxVal: Int = -1

            /** The upper bound is the histogram's last (open) step, so no upper limit is sent. */
            @JvmField
            var isSelectedMaxValue: Boolean = false

            /** Which bound the last pick moved (BravaTecPriceRangeHolder.TYPE_CHANE_*; 0: none). */
            @JvmField
            var changeType: Int = 0
        }
    }

    /** Whether the finder's spec selection changed since its sheet was opened. */
    class SpecSelectorChange {
        @JvmField
        var isChanged: Boolean = false
    }

    /** The colour spec of the list (shown with colour chips), when the category has one. */
    @SerializedName("custom_rgb")
    var custom_rgb: Custom? = null

    /**
     * One histogram step with its bounds and item count; copy shares the whole list of steps.
     */
    class PriceHistogram {

        @SerializedName("name")
        var name: String = ""

        @SerializedName("from")
        var from: Int = 0

        @SerializedName("to")
        var to: Int = 0

        @SerializedName("count")
        var count: Int = 0
    }

    /**
     * appCateName and mCateName are names; depth_4 holds flat rows, and depth_3 holds rows that
     * each have children.
     */
    class Category {

        @SerializedName("appCateName")
        @SdkExposed
        var appCateName: String = ""

        @SerializedName("mCateName")
        var mCateName: String = ""

        @SerializedName("depth_4")
        var depth_4: ArrayList<CodeValue> = ArrayList()

        @SerializedName("depth_3")
        var depth_3: ArrayList<InnerCategory> = ArrayList()


        /**
         * data is nullable and is left null when the response omits it; isSelected is app state.
         */
        class InnerCategory {
            @SerializedName("data")
            var data: CodeValue? = null

            @SerializedName("child")
            var child: ArrayList<CodeValue> = ArrayList()

            var isSelected: Boolean = false
        }

    }

    /** open: the brand and factory rows of the list menus (BrandListVo, FactoryListVo) are CodeValues. */
    open class CodeValue {

        /**
         * Matched against select.objValue by matchSelect for the code-based types.
         */
        @SerializedName("code")
        var code: String = ""

        @SerializedName("name")
        var name: String = ""


        @SerializedName("cnt")
        var cnt: Long = 0

        @SerializedName("parentType")
        var parentType: String = ""

        @SerializedName("image_url")
        var image_url: String = ""

        @SerializedName("linkUrl")
        var linkUrl: String = ""

        @SerializedName("gnbNo")
        var gnbNo: String = ""

        /** The name shown for an "all" (전체/전체보기) entry. */
        @SerializedName("displayName")
        var displayName: String = ""

        var isCategoryDoNotRefresh: Boolean = false
        var isBundleTitle: Boolean = false
        var isTempAllListViewCate: Boolean = false

        var isVisible = true
        var subName: String = ""

        /**
         * Not carried by copy, so a copied row has a null categoryVo.
         */
        var categoryVo: CategoryData.CategoryItem? = null


        /**
         * Set by matchSelect type 26 and read by the CategoryLayer(CodeValue) constructor as that
         * layer's selection.
         */
        var isCodevalueSelected: Boolean = false

        /** The pick has been applied to the list (not only ticked in the finder). */
        var isApplied: Boolean = false

        /**
         * copy carries it.
         */
        @SdkExposed
        var originPosition: Int = 0

        /**
         * Sets only the code, the name and the parentType; cnt stays 0 and isVisible stays true.
         */
        constructor(code: String, name: String, parentType: String) {
            this.code = code
            this.name = name
            this.parentType = parentType
        }

        constructor()

        /**
         * Runs the name through SearchTextUtil each time it is called; nothing is cached.
         */
        fun getNameDisassembled(): String {
            return SearchTextUtil.getInstance().getStringHangleDisassemble(name)
        }

        /**
         * Builds a plain CodeValue, so a subclass instance comes back as the base type with only
         * these fields. categoryVo is not carried over, and the other fields are copied one by
         * one.
         */
        fun copy(): CodeValue {
            val result = CodeValue()
            result.code = code
            result.name = name
            result.cnt = cnt
            result.parentType = parentType
            result.image_url = image_url
            result.linkUrl = linkUrl
            result.gnbNo = gnbNo
            result.displayName = displayName
            result.isCategoryDoNotRefresh = isCategoryDoNotRefresh
            result.isBundleTitle = isBundleTitle
            result.isTempAllListViewCate = isTempAllListViewCate
            result.isVisible = isVisible
            result.subName = subName
            result.isCodevalueSelected = isCodevalueSelected
            result.isApplied = isApplied
            result.originPosition = originPosition
            return result
        }
    }

    /**
     * Has no no-argument constructor. It can be built from its five main values or from another
     * SpecSelector.
     */
    class SpecSelector {
        @SerializedName("title")
        var title: String = ""

        @SerializedName("selectTitle")
        var selectTitle: String = ""

        @SerializedName("classtype")
        var classtype: Int = 0

        @SerializedName("isDotVisible")
        var isDotVisible = false

        @SerializedName("position")
        var position: Int = 0

        @SerializedName("strDataType")
        var strDataType: String = ""

        @SerializedName("isSubmitSelected")
        var isSubmitSelected: Boolean = false

        constructor(title: String, classtype: Int, isDotVisible: Boolean, position: Int, dataType: String) {
            this.title = title
            this.classtype = classtype
            this.isDotVisible = isDotVisible
            this.position = position
            strDataType = dataType
        }

        /**
         * Copies all seven fields, including isSubmitSelected and selectTitle, which the first
         * constructor leaves at their defaults.
         */
        constructor(sp: SpecSelector) {
            title = sp.title
            classtype = sp.classtype
            isDotVisible = sp.isDotVisible
            position = sp.position
            strDataType = sp.strDataType
            isSubmitSelected = sp.isSubmitSelected
            selectTitle = sp.selectTitle
        }

    }

    /**
     * One spec group and its menu entries; specviewSubtitle, index and isSelected are app state
     * with no SerializedName.
     */
    class Custom {
        @SerializedName("strCateKbNo")
        var strCateKbNo: String = ""

        @SerializedName("strGpno")
        var strGpno: String = ""

        @SerializedName("strGIconType")
        var strGIconType: String = ""

        @SerializedName("strSpecCateTitle")
        var strSpecCateTitle = ""

        @SerializedName("strSubTitle")
        var strSubTitle = ""

        @SerializedName("specMenuList")
        var specMenuList: ArrayList<SpecMenuVo> = ArrayList()

        @SerializedName("strImgViewYN")
        var strImgViewYN: String = "N"

        @SerializedName("strAllViewYN")
        var strAllViewYN: String = "N"

        @SerializedName("contObj")
        var contObj: ContObj = ContObj()

        var specviewSubtitle: String = ""
        var index: Int = 0
        var isSelected: Boolean = false


        /**
         * Exact match on "Y"; the default "N" and any other value give false.
         */
        fun isImageView(): Boolean {
            return strImgViewYN == "Y"
        }

        /**
         * Returns true as soon as one menu entry has a non-empty strIconImage_off; an empty
         * specMenuList gives false.
         */
        fun hasSubTitle(): Boolean {
            for (item in specMenuList) {
                if (!AppUtils.isEmpty(item.strIconImage_off)) return true
            }
            return false
        }

        /**
         * One spec value in a group; the flags from IsItemTitle down are app state.
         */
        class SpecMenuVo {

            @SerializedName("strIsItemTitle")
            var strIsItemTitle: String = ""

            @SerializedName("StrSpecGroupDelFlag")
            var strSpecGroupDelFlag: String = ""

            @SerializedName("strGpsno")
            var strGpsno: String = ""

            @SerializedName("strKbNo")
            var strKbNo: String = ""

            @SerializedName("strSpecNo")
            var strSpecNo: String = ""

            @SerializedName("strGpNoAoflag")
            var strGpNoAoflag: String = ""

            @SerializedName("strGpsNoAoflag")
            var strGpsNoAoflag: String = ""

            @SerializedName("strGroupName")
            var strGroupName: String = ""

            @SerializedName("strIconType")
            var strIconType: String = ""

            @SerializedName("strSpecGroupTitle")
            var strSpecGroupTitle: String = ""

            @SerializedName("rgb")
            var rgb: String = ""

            @SerializedName("strIconImage_off")
            var strIconImage_off: String = ""

            @SerializedName("strIconImage_on")
            var strIconImage_on: String = ""

            @SerializedName("popular")
            var popular = false

            /**
             * IsItemTitle is a separate stored flag and is independent of isItemTitleFlag, which
             * is derived from strIsItemTitle.
             */
            var IsItemTitle = false
            var isHealth = false
            var isHealthSort = false
            var isHealthFinding = false
            var strIsHealthCSort: String = ""

            var isSelected = false
            /** Set for entries left out of the shown menu list. */
            var isHidden = false
            /**
             * matchSelect type 2 reads these two values as the selection's index and motherIndex.
             */
            var index = 0
            var parentIndex = 0
            var isHardCodingSpecType = false
            /** Only one value of the group can be picked; isAllSelect: the group's "all" value; isSkipRequest: picked
             *  without asking the server to record the spec. */
            var isSingleSelect = false
            /** The pick has been applied to the list (not only ticked in the finder). */
            var isApplied = false
            var isAllSelect = false
            var isSkipRequest = false
            val isItemTitleFlag: Boolean
                get() = strIsItemTitle == "Y"

            /**
             * These two getters make the same call on the same field, so they always return the
             * same string, worked out again on every read.
             */
            val specGroupTitleHangul: String
                get() = SearchTextUtil.getInstance().getStringHangleDisassemble(strSpecGroupTitle)

            val specGroupTitleDisassembled: String
                get() = SearchTextUtil.getInstance().getStringHangleDisassemble(strSpecGroupTitle)


            /**
             * Copies every stored field, the app flags included, so a copy keeps its selected,
             * applied and hidden state.
             */
            fun copy(): SpecMenuVo {
                val result = SpecMenuVo()
                result.IsItemTitle = IsItemTitle
                result.strIsItemTitle = strIsItemTitle
                result.strSpecGroupDelFlag = strSpecGroupDelFlag
                result.strGpsno = strGpsno
                result.strKbNo = strKbNo
                result.strSpecNo = strSpecNo
                result.strGpNoAoflag = strGpNoAoflag
                result.strGpsNoAoflag = strGpsNoAoflag
                result.strGroupName = strGroupName
                result.strIconType = strIconType
                result.strSpecGroupTitle = strSpecGroupTitle
                result.rgb = rgb
                result.strIconImage_off = strIconImage_off
                result.strIconImage_on = strIconImage_on
                result.isHealth = isHealth
                result.isHealthSort = isHealthSort
                result.isHealthFinding = isHealthFinding
                result.strIsHealthCSort = strIsHealthCSort

                result.isSelected = isSelected
                result.index = index
                result.parentIndex = parentIndex
                result.isHardCodingSpecType = isHardCodingSpecType
                result.popular = popular
                result.isSingleSelect = isSingleSelect
                result.isAllSelect = isAllSelect
                result.isSkipRequest = isSkipRequest
                result.isApplied = isApplied
                result.isHidden = isHidden
                return result
            }
        }

        /**
         * Menu entries get their own copies, so ticking one in the copy leaves the source's entry
         * alone; contObj is copied through its own copy method.
         */
        fun copy(): Custom {
            val result = Custom()
            result.strCateKbNo = strCateKbNo
            result.strGpno = strGpno
            result.strGIconType = strGIconType
            result.strSpecCateTitle = strSpecCateTitle
            result.strSubTitle = strSubTitle
            result.specMenuList = ArrayList()
            specMenuList.forEach {
                result.specMenuList.add(it.copy())
            }
            result.strImgViewYN = strImgViewYN
            result.strAllViewYN = strAllViewYN
            result.contObj = contObj.copy()
            result.index = index
            result.specviewSubtitle = specviewSubtitle
            result.isSelected = isSelected
            return result
        }
    }

    /**
     * The response keys "code" and "name" land in benefitsCode and benefitsName; all other fields
     * are app state.
     */
    class BenefitsValue {
        //개발 데이터
        var checkOrderindex: Int = 0

        @SerializedName("code")
        var benefitsCode: String = ""

        @SerializedName("name")
        var benefitsName: String = ""

        var isChecked: Boolean = false

        var originPosition: Int = 0

        @SdkExposed
        var position: Int = 0

        var parentType: String = ""

        /**
         * Worked out again on every read from the current benefitsName.
         */
        val benefitsNameDisassembled: String get() = SearchTextUtil.getInstance().getStringHangleDisassemble(benefitsName)

        /**
         * Carries all seven fields, including the check order and both positions.
         */
        fun copy(): BenefitsValue {
            val result = BenefitsValue()
            result.benefitsCode = benefitsCode
            result.benefitsName = benefitsName
            result.isChecked = isChecked
            result.checkOrderindex = checkOrderindex
            result.originPosition = originPosition
            result.position = position
            result.parentType = parentType
            return result
        }
    }

    /**
     * The response gives code, name, cnt and isPrime; the rest is app state.
     */
    class CardValue {

        //개발 데이터
        var checkOrderindex: Int = 0

        @SerializedName("code")
        @SdkExposed
        var code: String = ""

        @SerializedName("name")
        @SdkExposed
        var name: String = ""

        @SerializedName("cnt")
        var cnt: Int = 0

        @SdkExposed
        var isChecked: Boolean = false

        @SdkExposed
        var originPosition: Int = 0

        @SdkExposed
        var position: Int = 0

        /**
         * Not carried by copy, so a copy always has false here.
         */
        var all: Boolean = false

        /** A prime (featured) card: it stays first and is picked apart from the other cards. */
        @SerializedName("isPrime")
        var isPrime: Boolean = false

        @SdkExposed
        var parentType: String = ""
        /**
         * Checks whether name contains the literal shown, worked out on every read.
         */
        val isAllItem: Boolean get() = name.contains("전체")
        val nameDisassembled: String get() = SearchTextUtil.getInstance().getStringHangleDisassemble(name)

        override fun toString(): String {
            return "CardValue{" +
                    "code='" + code + '\'' +
                    ", name='" + name + '\'' +
                    ", cnt='" + cnt + '\'' +
                    ", isChecked=" + isChecked +
                    ", position=" + position +
                    ", checkOrderindex=" + checkOrderindex +
                    ", parentType='" + parentType + '\'' +
                    '}'
        }

        /**
         * originPosition and all are not carried over, so in the copy they are back at 0 and
         * false; isPrime is kept.
         */
        fun copy(): CardValue {
            val result = CardValue()
            result.code = code
            result.name = name
            result.cnt = cnt
            result.parentType = parentType
            result.isChecked = isChecked
            result.isPrime = isPrime
            result.position = position
            result.checkOrderindex = checkOrderindex
            return result
        }
    }

    /**
     * A holder for a list of shops.
     */
    class ShopTempList {

        @SdkExposed
        var shops: ArrayList<ShopValue> = ArrayList()
    }

    /**
     * The response gives the code, name, image and product count; isChecked, position, parentType
     * and checkOrderindex are app state.
     */
    class ShopValue {

        //개발 데이터
        var checkOrderindex: Int = 0


        @SerializedName("shop_code")
        @SdkExposed
        var shop_code: String = ""

        @SerializedName("shop_name")
        @SdkExposed
        var shop_name: String = ""

        @SerializedName("shop_img")
        var shop_img: String = ""

        @SerializedName("shop_prod_cnt")
        var shop_prod_cnt: Int = 0

        @SdkExposed
        var isChecked: Boolean = false

        @SdkExposed
        var position: Int = 0

        @SdkExposed
        var parentType: String = ""

        val shopNameDisassembled: String get() = SearchTextUtil.getInstance().getStringHangleDisassemble(shop_name)
        override fun toString(): String {
            return "ShopValue{" +
                    "shop_code='" + shop_code + '\'' +
                    ", shop_name='" + shop_name + '\'' +
                    ", shop_img='" + shop_img + '\'' +
                    ", shop_prod_cnt=" + shop_prod_cnt +
                    ", isChecked=" + isChecked +
                    ", position=" + position +
                    ", checkOrderindex=" + checkOrderindex +
                    ", parentType='" + parentType + '\'' +
                    '}'
        }

        /**
         * Carries all eight stored fields.
         */
        fun copy(): ShopValue {
            val result = ShopValue()
            result.shop_img = shop_img
            result.shop_name = shop_name
            result.shop_code = shop_code
            result.shop_prod_cnt = shop_prod_cnt
            result.parentType = parentType
            result.isChecked = isChecked
            result.position = position
            result.checkOrderindex = checkOrderindex
            return result
        }
    }

    /**
     * Inner, so each instance needs an enclosing ListSpecVo.
     */
    inner class Shop {
        @SerializedName("shop_code")
        var shop_code: String = ""

        @SerializedName("shop_name")
        var shop_name: String = ""

    }

    /**
     * parentType, isSelected and position are app state; getReqBrandLPList fills parentType and
     * position.
     */
    class LpReqBrand {

        @SerializedName("image_url")
        var image_url: String = ""

        @SerializedName("name")
        var name: String = ""

        @SerializedName("code")
        var code: String = ""

        var parentType: String = ""
        var isSelected: Boolean = false
        var position: Int = 0

        /**
         * Carries all six fields.
         */
        fun copy(): LpReqBrand {
            val result = LpReqBrand()
            result.image_url = image_url
            result.name = name
            result.code = code
            result.parentType = parentType
            result.isSelected = isSelected
            result.position = position
            return result
        }
    }


    /**
     * A holder for a list of SpecSelectors.
     */
    class WrapperSpecSelectorVo {
        var specSelectors: ArrayList<SpecSelector> = ArrayList()
    }

    /**
     * isAllChange is set to true only by replaceFilters; addFilter and removeFilter leave it as it
     * is.
     */
    class WrapperBravaTecFilterVo {
        var isAllChange: Boolean = false
        var filterList: ArrayList<ListBravaTecFilterVo> = ArrayList()

        /**
         * Appends without checking for an equal filter, so duplicates are possible.
         */
        fun addFilter(filter: ListBravaTecFilterVo) {
            this.filterList.add(filter)
        }

        /**
         * Removes at most one filter: the first whose spec type and specviewOrderIndex both match
         * the argument.
         */
        fun removeFilter(filter: ListBravaTecFilterVo) {
            val size = this.filterList.size
            for (i in 0 until size) {
                val smartFilter = this.filterList[i]
                if (smartFilter.getSpectype()==filter.spectype && smartFilter.specviewOrderIndex==filter.specviewOrderIndex ) {
                    // The break right after removeAt matters, because the loop bound is the size
                    // taken before removal and going on would index past the end.
                    filterList.removeAt(i)
                    break
                }
            }
        }

        /**
         * Sets isAllChange and clears the list before list!! runs, so a null argument throws a
         * NullPointerException with the flag already set and the list left empty.
         */
        fun replaceFilters(list: ArrayList<ListBravaTecFilterVo>?) {
            this.isAllChange = true
            filterList.clear()
            filterList.addAll(list!!)
        }

        /**
         * Each filter goes through deepCopy into the new wrapper, and isAllChange is carried over.
         */
        fun copy(): WrapperBravaTecFilterVo{
            val result = WrapperBravaTecFilterVo()
            result.isAllChange = isAllChange
            filterList.forEach{
                result.addFilter(it.deepCopy())
            }
            return result
        }
    }

    /**
     * A holder for middle-category rows plus an expanded flag that starts as false.
     */
    class WrapperMiddleCategory {
        var isExpand = false
        var catelist = ArrayList<CodeValue>()
    }
}
