/*
 * Defines the Gson-mapped models for a subscription list response. The root object carries a time
 * text, a list of shop tabs and two product lists, and the nested classes mirror the inner JSON
 * objects. Because every field has a default and each class has a no-arg constructor, Gson can
 * build an instance first and then overwrite only the keys that are present. Fields without
 * @SerializedName are still matched by their Kotlin name, so they stay at their defaults unless
 * the JSON uses that exact key.
 */
package subscription.list

import com.minovo.android.subscription.vo.SubscriptListData
import com.google.gson.annotations.SerializedName

class SubscriptList {
    @SerializedName("timeText")
    var timeText : String = ""

    /**
     * Declared as java.util.ArrayList, which is the same type as the Kotlin ArrayList used by
     * coupangList.
     */
    @SerializedName("tablist")
    var tabList : java.util.ArrayList<SubscriptList.ShopTab> = arrayListOf()

    @SerializedName("list")
    var list : java.util.ArrayList<SubscriptList.ProductItem> = arrayListOf()

    /**
     * A second product list with the same item type as list, filled from its own key.
     */
    @SerializedName("coupangList")
    var coupangList : ArrayList<SubscriptList.ProductItem> = arrayListOf()

    /**
     * Prices, counts, ratings and ranks are all kept as strings exactly as received, so any
     * arithmetic or sorting needs callers to parse them first.
     */
    class ProductItem {
        // Typed with a class from SubscriptListData, not from this file, and read from a key named
        // "seller".
        var seller: SubscriptListData.PriceGraph = SubscriptListData.PriceGraph()
        // Defaults to "0" instead of an empty string, so a missing score still parses as a number.
        var score :String = "0"

        @SerializedName("spm_mber_prc")
        var memberPrice : String  = ""

        @SerializedName("cate_nm")
        var categoryName : String = ""

        @SerializedName("bbs_num")
        var reviewCount : String = ""

        @SerializedName("min_price")
        var minPrice : String = ""

        @SerializedName("wly_min_prc_yn")
        var weeklyMinPrice : String = ""

        @SerializedName("ZZIMCNT")
        var wishCount : String = ""

        @SerializedName("RANK")
        var rank : String = ""

        @SerializedName("discount_rate")
        var discountRate : String = ""

        @SerializedName("gd_cd")
        var goodsCode : String = ""

        @SerializedName("gd_prc")
        var goodsPrice : String = ""

        @SerializedName("dlfee_cts")
        var deliveryFeeText : String = ""

        @SerializedName("bbs_point_avg")
        var reviewRatingAvg : String = ""

        @SerializedName("img_url")
        var imageUrl : String = ""

        @SerializedName("spm_img_url")
        var spmImageUrl : String = ""

        @SerializedName("spm_cd")
        var spmCode : String = ""

        @SerializedName("sal_cnt")
        var salesCount : String = ""

        @SerializedName("gd_kn_cd")
        var goodsKnCode : String = ""

        @SerializedName("view_ord")
        var viewOrder : String = ""

        @SerializedName("img_tp")
        var imageType : String = ""

        @SerializedName("gd_nm")
        var goodsName : String = ""

        @SerializedName("pc_gd_url")
        var pcGoodsUrl : String = ""

        @SerializedName("pl_no")
        var plNo : String = ""

        @SerializedName("dc_bf_prc")
        var discountBeforePrice : String = ""

        @SerializedName("dlfee_dcd")
        var deliveryFeeCode : String = ""

        @SerializedName("model_no")
        var modelNo : String = ""

        @SerializedName("cate_cd")
        var categoryCode : String = ""

        @SerializedName("optn")
        var option : String = ""

        @SerializedName("gd_url")
        var goodsUrl : String = ""

        @SerializedName("dlfee")
        var deliveryFee : String = ""

        // Defaults to "N" instead of an empty string, unlike the other string fields.
        @SerializedName("zzimYN")
        var wishYn : String  = "N"

        @SerializedName("delivery_text")
        var deliveryText : String = ""

        @SerializedName("deliveryinfo2")
        var deliveryInfo : String = ""

        @SerializedName("brand")
        var brand : String = ""


        // These flags and index have no JSON names of their own; they start false or 0 and can be
        // set freely after parsing.
        var checked : Boolean = false
        var sponsored : Boolean = false
        var index : Int = 0
        var bookmarked : Boolean = false
        var highlighted : Boolean = false

        var selected : Boolean = false
    }

    /**
     * The index defaults to -1, which can never match a real list position starting at 0.
     */
    class ShopTab {
        var selected : Boolean = false

        @SerializedName("shopCode")
        var shopCode : String = ""

        @SerializedName("shopName")
        var shopName : String = ""

        @SerializedName("icon")
        var icon : String = ""

        @SerializedName("clickUrl")
        var clickUrl : String = ""

        @SerializedName("faText")
        var faText : String  = ""

        @SerializedName("index")
        var index : Int = -1

    }

    /**
     * Same shape as ShopTab without faText, with an opened flag in place of selected.
     */
    class ShopLink {
        var opened : Boolean = false

        @SerializedName("shopCode")
        var shopCode : String = ""

        @SerializedName("shopName")
        var shopName : String = ""

        @SerializedName("icon")
        var icon : String = ""

        @SerializedName("clickUrl")
        var clickUrl : String = ""

        @SerializedName("index")
        var index : Int = -1
    }

    /**
     * The label has no annotation, so it is read only from a key named "label".
     */
    class ShopInfo {
        var selected : Boolean = false

        @SerializedName("shopCode")
        var shopCode : String = ""

        @SerializedName("shopName")
        var shopName : String = ""

        @SerializedName("icon")
        var icon : String = ""

        var label : String = ""
    }

    /**
     * Wraps the "graph" object so the outer JSON layer maps onto one field.
     */
    class PriceGraphData {
        @SerializedName("graph")
        var graph : SubscriptList.PriceRange  = SubscriptList.PriceRange()
    }

    /**
     * This class holds a list of SubscriptListData.PriceRange, which is a different class that
     * shares the same simple name.
     */
    class PriceRange {
        @SerializedName("range")
        var range : ArrayList<SubscriptListData.PriceRange> = arrayListOf()

        @SerializedName("minDate")
        var minDate : String = ""

        /**
         * Prices default to 0f, so a missing price looks the same as a real price of zero.
         */
        @SerializedName("minPrice")
        var minPrice : Float = 0f

        @SerializedName("maxDate")
        var maxDate : String = ""

        @SerializedName("maxPrice")
        var maxPrice : Float = 0f

    }

    /**
     * Holds one price point: a numeric price, its display text and its date string.
     */
    class PriceEntry {
        @SerializedName("price")
        var price : Float = 0f

        @SerializedName("text")
        var text : String = ""

        @SerializedName("pl_date")
        var plDate : String = ""
    }
}
