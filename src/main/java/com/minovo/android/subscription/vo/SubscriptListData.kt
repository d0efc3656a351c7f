/*
 * Holds the Gson-mapped shapes of the subscription list responses and the row objects built from
 * them. The outer class is the response envelope. Its success, code and total fields sit at the
 * top level, and the "data" object fills Data, whose list holds SubscriptListGoodsVo rows that
 * each carry an Info. Item, Product and GraphCategory each carry a PriceGraph of PriceRange
 * points, and Item also carries OptionData with its OptionItem rows. Apart from Section.product,
 * Section.layerContent and KeywordItem.clickListener, every field starts non-null with a default,
 * so a missing JSON key leaves that default in place. Info alone is Parcelable, and its Parcel
 * layout is a fixed order of fields.
 */
package com.minovo.android.subscription.vo

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.google.gson.annotations.SerializedName

/**
 * The response envelope; its own fields come after the nested types, near the end of the class.
 */
class SubscriptListData {
    /**
     * One goods card of a subscription list; server flags such as soldOutYn, releaseYn and
     * monthMinPriceYn are kept as the raw strings, not booleans, and monthMinPriceYn reads "N"
     * when its key is absent.
     */
    class Item {

        /**
         * folder_id is read as a String here and in SubscriptListGoodsVo but as an Int in
         * FolderInfo; the "0" default stays when the key is missing.
         */
        @SerializedName("folder_id")
        var folderId: String = "0"

        @SerializedName("prodType")
        var prodType: String = "G"

        @SerializedName("id")
        var productId: String = ""

        @SerializedName("shop_code")
        var shopCode: String = ""

        @SerializedName("modelno")
        var modelNo: String = ""

        @SerializedName("type")
        var type: String = ""

        @SerializedName("prod_id")
        var prodId: String = ""

        @SerializedName("display_type")
        var displayType: String = ""

        @SerializedName("unit_text")
        var unitText: String = ""

        @SerializedName("soldout_yn")
        var soldOutYn: String = ""

        @SerializedName("price")
        var price: String = ""

        @SerializedName("release_yn")
        var releaseYn: String = ""

        @SerializedName("soldout_noti_yn")
        var soldOutNotiYn: String = ""

        @SerializedName("bbs_num")
        var bbsNum: String = ""

        @SerializedName("monthMinPriceYN")
        var monthMinPriceYn: String = "N"

        @SerializedName("prod_nm")
        var prodName: String = ""

        @SerializedName("shop_name")
        var shopName: String = ""

        @SerializedName("url")
        var url: String = ""

        @SerializedName("catenm")
        var categoryName: String = ""

        @SerializedName("unit")
        var unit: String = ""

        @SerializedName("img_url")
        var imgUrl: String = ""

        @SerializedName("release_noti_yn")
        var releaseNotiYn: String = ""

        @SerializedName("bbs_point_avg")
        var bbsPointAvg: String = ""

        /**
         * Starts as an empty PriceGraph, so chart code can read it without a null check when the
         * response omits "graph"; a present key replaces the whole object, as with info and option
         * below.
         */
        @SerializedName("graph")
        var graph = PriceGraph()

        @SerializedName("catecode")
        var categoryCode: String = ""

        @SerializedName("info")
        var info = Info()

        @SerializedName("cateidx")
        var categoryIndex: String = ""

        @SerializedName("option")
        var option: OptionData = OptionData()

        /**
         * position, isSelected, isPinned, isHidden and isExpanded have no SerializedName, so Gson
         * fills them only from keys spelled exactly like the field; otherwise they keep their
         * defaults as client-side list state.
         */
        var position: Int = 0

        /**
         * Parsed as an Int, while price stays a String; Info carries its own diff_price as well.
         */
        @SerializedName("diff_price")
        var diffPrice: Int = 0

        var isSelected = false
        var isPinned = false
        var isHidden = false

        /** Badge shown on the card (type "A" with text shows it) and the shipping and option lines. */
        @SerializedName("badge_text")
        var badgeText: String = ""

        @SerializedName("badge_type")
        var badgeType: String = ""

        @SerializedName("shipping_info")
        var shippingInfo: String = ""

        @SerializedName("option_info")
        var optionInfo: String = ""

        /** The card's price-trend chart is open (kept on the item so a recycled holder restores it). */
        var isExpanded = false
    }

    /**
     * A subscribed goods row of the zzim/subscription lists. chk is the row's check state and idx
     * its running index in the list; neither comes from the server.
     */
    class SubscriptListGoodsVo {
        @SerializedName("id")
        var id: String = ""

        @SerializedName("prodType")
        var prodType: String = "G"

        /**
         * Holds nearly all display data of the row; only id, prodType and folder_id sit beside it
         * at the top level.
         */
        @SerializedName("info")
        var info = Info()

        @SerializedName("folder_id")
        var folder_id: String = "0"

        var chk: Boolean = false
        var idx: Int = 0
    }


    /**
     * Detail block of a goods row, built by Gson through the no-arg primary constructor and by
     * CREATOR through the Parcel constructor.
     */
    class Info() : Parcelable{
        @SerializedName("thumbnail")
        var thumbnail: String = ""

        @SerializedName("openexpectYN")
        var openExpectYn: String = ""

        @SerializedName("openexpectNotiYN")
        var openExpectNotiYn: String = ""

        @SerializedName("soldYN")
        var soldYn: String = ""

        @SerializedName("soldNotiYN")
        var soldNotiYn: String = ""

        @SerializedName("price")
        var price: String = ""

        @SerializedName("modelnm")
        var modelName: String = ""

        @SerializedName("modelno")
        var modelNo: String = ""

        @SerializedName("cmpText_date")
        var compareDate: String = ""

        @SerializedName("cmpText_price")
        var comparePrice: String = ""

        @SerializedName("cmpText")
        var compareText: String = ""

        @SerializedName("unitText")
        var unitText: String = ""

        @SerializedName("type")
        var type: String = ""

        @SerializedName("bbspoint")
        var bbsPoint: String = ""

        @SerializedName("bbsnum")
        var bbsNum: String = ""

        @SerializedName("pinYN")
        var pinYn: String = "N"

        @SerializedName("landingUrl")
        var landingUrl: String = ""

        @SerializedName("plno")
        var plNo: String = ""

        @SerializedName("prodno")
        var prodNo: String = ""

        @SerializedName("prodnm")
        var prodName: String = ""

        @SerializedName("shopnm")
        var shopName: String = ""

        @SerializedName("catecode")
        var categoryCode: String = ""

        @SerializedName("catenm")
        var categoryName: String = ""

        @SerializedName("adultProdYN")
        var adultProdYn: String = ""

        /** Number of malls selling the goods (not carried through the Parcel). */
        @SerializedName("mallCnt")
        var mallCnt: String = ""

        /**
         * The only client-side flag that goes through the Parcel, written first as a single byte.
         */
        var isChecked = false
        @SerializedName("diff_price")
        var diffPrice = 0

        /**
         * Reads fields in exactly the order writeToParcel writes them: isChecked as a byte, the
         * strings, diffPrice as an Int between compareText and unitText, then the rest. A field
         * added to one side must be added at the same place on the other, or every later read
         * shifts. After a round trip mallCnt keeps its "" default.
         */
        constructor(parcel: Parcel) : this() {
            // true is written as 1 and read back with != 0, so any non-zero byte counts as
            // checked.
            isChecked = parcel.readByte() != 0.toByte()
            // The !! requires each string to be present in the parcel; the writer writes each one
            // from a non-null String property.
            thumbnail = parcel.readString()!!
            openExpectYn = parcel.readString()!!
            openExpectNotiYn = parcel.readString()!!
            soldYn = parcel.readString()!!
            soldNotiYn = parcel.readString()!!
            price = parcel.readString()!!
            modelName = parcel.readString()!!
            modelNo = parcel.readString()!!
            compareDate = parcel.readString()!!
            comparePrice = parcel.readString()!!
            compareText = parcel.readString()!!
            diffPrice = parcel.readInt()
            unitText = parcel.readString()!!
            type = parcel.readString()!!
            bbsPoint = parcel.readString()!!
            bbsNum = parcel.readString()!!
            pinYn = parcel.readString()!!
            landingUrl = parcel.readString()!!
            plNo = parcel.readString()!!
            prodNo = parcel.readString()!!
            prodName = parcel.readString()!!
            shopName = parcel.readString()!!
            categoryCode = parcel.readString()!!
            categoryName = parcel.readString()!!
            adultProdYn = parcel.readString()!!
        }

        /**
         * Returns 0 because no field is a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * flags is not used; each value goes out in the fixed order the Parcel constructor
         * expects.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeByte(if (isChecked) 1 else 0)
            parcel.writeString(thumbnail)
            parcel.writeString(openExpectYn)
            parcel.writeString(openExpectNotiYn)
            parcel.writeString(soldYn)
            parcel.writeString(soldNotiYn)
            parcel.writeString(price)
            parcel.writeString(modelName)
            parcel.writeString(modelNo)
            parcel.writeString(compareDate)
            parcel.writeString(comparePrice)
            parcel.writeString(compareText)
            parcel.writeInt(diffPrice)
            parcel.writeString(unitText)
            parcel.writeString(type)
            parcel.writeString(bbsPoint)
            parcel.writeString(bbsNum)
            parcel.writeString(pinYn)
            parcel.writeString(landingUrl)
            parcel.writeString(plNo)
            parcel.writeString(prodNo)
            parcel.writeString(prodName)
            parcel.writeString(shopName)
            parcel.writeString(categoryCode)
            parcel.writeString(categoryName)
            parcel.writeString(adultProdYn)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Info> = object : Parcelable.Creator<Info> {
                override fun createFromParcel(parcel: Parcel): Info {
                    return Info(parcel)
                }

                // Returns an array of nulls of the requested size.
                override fun newArray(size: Int): Array<Info?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A section's product: the same id, prodType and info keys as SubscriptListGoodsVo, plus the
     * price graph.
     */
    class Product {
        @SerializedName("id")
        var productId: String = ""

        @SerializedName("prodType")
        var prodType: String = "G"

        @SerializedName("info")
        var info = Info()

        @SerializedName("graph")
        var graph = PriceGraph()
    }


    class Marker {
        var value = "7"
    }

    class Content {
        @SerializedName("order")
        var order: String = "1"

        @SerializedName("banner")
        var banners: ArrayList<Banner2> = arrayListOf()

        @SerializedName("cate")
        var categories: ArrayList<Category2> = arrayListOf()

        /**
         * Declared as a read-only List, unlike the other lists here, so callers cannot add to it
         * without a cast; Gson still fills it with an ArrayList.
         */
        @SerializedName("list")
        var items: List<Item> = arrayListOf()

        @SerializedName("title")
        var title: String = ""

        @SerializedName("isLogin")
        var loginStatus: String = ""

        @SerializedName("subscribe")
        var subscribes: ArrayList<Item> = arrayListOf()
    }

    /**
     * Both model numbers are Long, the same type as OptionItem.modelNo, so they can be compared
     * directly.
     */
    class OptionData {
        @SerializedName("minprice_modelno")
        var minPriceModelNo : Long = 0
        @SerializedName("unit_minprice_modelno")
        var unitMinPriceModelNo : Long = 0
        @SerializedName("data")
        var items : ArrayList<OptionItem> = arrayListOf()
        /** Lowest and highest price over all options, copied into each option row. */
        var lowestPrice : Long = 0
        var highestPrice : Long = 0
    }

    class OptionItem {
        /**
         * price is an Int while unitPerPrice, lowestPrice and highestPrice are Long; comparing
         * price with them by == needs a toLong() first.
         */
        @SerializedName("price")
        var price :Int = 0
        @SerializedName("rank")
        var rank :Int = 0
        @SerializedName("modelno")
        var modelNo :Long = 0
        @SerializedName("unit_per_price")
        var unitPerPrice : Long = 0
        var lowestPrice : Long = 0
        var highestPrice: Long = 0
        @SerializedName("subscribe_yn")
        var subscribeYn: String = ""
        @SerializedName("unit_text")
        var unitText: String = ""
        @SerializedName("unit")
        var unit: String = ""
        @SerializedName("condiname")
        var conditionName : String = ""
        @SerializedName("price_text")
        var priceText: String = ""
    }

    class FolderInfo {
        @SerializedName("folder_id")
        var folderId: Int = 0

        var position: Int = 0
    }

    class Banner2 {
        @SerializedName("url")
        var url: String = ""
    }

    class Category2 {
        /**
         * index and count stay strings and must be converted before any arithmetic.
         */
        @SerializedName("index")
        var index: String = ""

        @SerializedName("dd_name")
        var ddName: String = ""

        @SerializedName("count")
        var count: String = ""
    }


    /**
     * Pairs a PriceGraph with a category; PriceGraph also has its own catecode and catenm keys, so
     * both levels can carry one.
     */
    class GraphCategory {
        @SerializedName("graph")
        var graph = PriceGraph()

        @SerializedName("catecode")
        var categoryCode: String = ""

        @SerializedName("catenm")
        var categoryName: String = ""
    }


    /**
     * Not a JSON shape: every constructor parameter has a default, so KeywordItem() is valid, and
     * clickListener is a View.OnClickListener that is null by default.
     */
    class KeywordItem(
            var keyword: String = "",
            var cate: String = "",
            var clickListener: View.OnClickListener? = null)

    class PriceGraph {

        /**
         * minPrice and maxPrice are Floats while zzimPrice is a Long; the three dates are kept as
         * the server's strings.
         */
        @SerializedName("minPrice")
        var minPrice: Float = 0f

        @SerializedName("maxPrice")
        var maxPrice: Float = 0f

        @SerializedName("zzimPrice")
        var zzimPrice: Long = 0

        /**
         * An absent "range" key leaves this empty, so code drawing the chart should handle zero
         * points.
         */
        @SerializedName("range")
        var ranges: ArrayList<PriceRange> = arrayListOf()

        @SerializedName("minDate")
        var minDate: String = ""

        @SerializedName("maxDate")
        var maxDate: String = ""

        @SerializedName("zzimDate")
        var zzimDate: String = ""

        @SerializedName("catenm")
        var categoryName: String = ""

        @SerializedName("catecode")
        var categoryCode: String = ""
    }

    class PriceRange {
        @SerializedName("price")
        var price: Float = 0f

        @SerializedName("text")
        var text: String = ""

        /**
         * isSelected, isEnabled, label and period have no SerializedName and are set on the
         * client; only price and text come from the "range" entries.
         */
        var isSelected: Boolean = false

        var isEnabled: Boolean = false

        var label: String = ""

        var period: Int = 4 // SubScriptChartMotherHolder.PERIOD_1Y (the holder is out of the build)
    }

    class Section {
        /**
         * product and layerContent stay null when their keys are absent, so readers must check
         * them; subtitle and title default to "".
         */
        @SerializedName("prod")
        var product: Product? = null

        @SerializedName("layer_content")
        var layerContent: LayerContent? = null

        @SerializedName("subtitle")
        var subtitle = ""

        @SerializedName("title")
        var title = ""
    }

    class LayerContent {
        @SerializedName("color")
        var color = ""

        @SerializedName("img_url")
        var imgUrl = ""

        @SerializedName("landing_url")
        var landingUrl = ""
    }

    @SerializedName("total")
    var totalCount: Long = 0

    /** Server total of subscribed goods (all pages). */
    val total: Long
        get() = totalCount

    /**
     * Defaults to true, so a response without "success" counts as successful.
     */
    @SerializedName("success")
    var isSuccess: Boolean = true

    /** Not read from JSON: the home subscription API's "data" object is parsed into [data]. */
    @Transient
    var content: Content = Content()

    /**
     * Replaced whole by Gson when "data" is present; otherwise an empty Data with order "1",
     * isLogin false and no goods.
     */
    @SerializedName("data")
    var data: Data = Data()

    /** TYPE_LIST (goods list with sort/refresh) or TYPE_LOGOUT (header and layer content only). */
    var type: Int = TYPE_LIST

    @SerializedName("code")
    var code: String = ""

    /**
     * Starts at defaultIndex, which is 0.
     */
    var index: Int = defaultIndex

    /**
     * defaultIndex reads through a getter backed by the private DEFAULT_INDEX constant; TYPE_LIST
     * and TYPE_LOGOUT are the values of [type].
     */
    companion object {
        private const val DEFAULT_INDEX = 0
        /**
         * Plain vals rather than const, so Java reaches them through Companion getters; type
         * starts as TYPE_LIST.
         */
        val TYPE_LIST = 0
        val TYPE_LOGOUT = 1

        val defaultIndex: Int
            get() = DEFAULT_INDEX
    }

    /** Header row of the zzim list. */
    class SubscriptHeaderVo

    /** "Select all" row of the zzim list in edit mode; isAllChk is true while every item is checked. */
    class SubscriptHeaderChkVo {
        var isAllChk = false
    }

    /** Home list rows: the period/benefit choice under the subscription header, and "show all" (next page). */
    class LayerContents {
        /**
         * Has no SerializedName keys, so Gson fills tooltip and isLogin only from keys spelled
         * exactly so inside "layer_content".
         */
        var tooltip: String = ""
        var isLogin: Boolean = false
    }

    /** "data" of the home subscription list: tooltip, sort order, goods page and the layer shown when there are none. */
    class Data {
        @SerializedName("tooltip")
        var tooltip: String = ""

        /**
         * Defaults to "1", the same as Content.order, when the key is missing.
         */
        @SerializedName("order")
        var order: String = "1"

        @SerializedName("isLogin")
        var isLogin: Boolean = false

        @SerializedName("list")
        var list: ArrayList<SubscriptListGoodsVo> = arrayListOf()

        /**
         * Starts as an empty LayerContents, so reading its tooltip or isLogin needs no null check
         * when "layer_content" is absent.
         */
        @SerializedName("layer_content")
        var layer_content: LayerContents = LayerContents()
    }
    /**
     * Has no fields, so its instances differ only by type.
     */
    class SubscriptListMoreVo

    /** Row shown when the list has no goods. */
    class EmptyVo
}
