/*
 * Gson-mapped search result row plus plain option, tag and item-list holders and the size
 * constants they default to. SearchProduct fields are filled from JSON by their serialized names,
 * and ProductCopier builds a new row from an existing one field by field.
 */
package com.minovo.android.act.main.search

import com.google.gson.annotations.SerializedName
import app.entity.RecentCate

class SearchConstants {
    class SearchProduct{
         companion object ProductCopier {
            /**
             * Only the fields assigned below are carried over; every other field, such as
             * maxPrice, imageUrl, discountRate, itemType and goodsCode, keeps its default in the
             * copy.
             */
            fun copy(item: SearchProduct): SearchProduct {
                val result = SearchProduct()
                result.allCount = item.allCount
                result.bbsPointAvg = item.bbsPointAvg
                result.cDate = item.cDate
                result.deliveryInfo = item.deliveryInfo
                result.mallCount = item.mallCount
                result.caCode = item.caCode
                result.minPrice = item.minPrice
                result.mkspModelNo = item.mkspModelNo
                result.plNumber = item.plNumber
                result.modelName = item.modelName
                result.modelNo = item.modelNo
                result.rewardRate = item.rewardRate
                result.shopCode = item.shopCode
                result.shopName = item.shopName
                result.imageSrc = item.imageSrc
                result.imageSrc2 = item.imageSrc2
                result.url = item.url
                result.zzimYn = item.zzimYn
                return result
            }
        }

        /**
         * Nearly every key maps to a String defaulting to "", so prices and counts arrive as text
         * and a key absent from the JSON leaves "".
         */
        @SerializedName("all_cnt")
        var allCount = ""

        @SerializedName("bbs_point_avg")
        var bbsPointAvg = ""

        @SerializedName("c_date")
        var cDate = ""

        @SerializedName("deliveryinfo")
        var deliveryInfo = ""

        @SerializedName("mallcnt")
        var mallCount = ""

        @SerializedName("ca_code")
        var caCode = ""

        @SerializedName("minprice")
        var minPrice = ""

        @SerializedName("mksp_model_no")
        var mkspModelNo = ""

        @SerializedName("modelnm")
        var modelName = ""

        @SerializedName("modelno")
        var modelNo = ""

        @SerializedName("maxprice")
        var maxPrice = ""

        @SerializedName("plno")
        var plNumber = ""

        @SerializedName("p_pl_no")
        var plNo = ""

        @SerializedName("rewardRate")
        var rewardRate = ""

        /**
         * The only numeric field: Gson must read a number here, so a non-numeric value makes
         * parsing fail, and an absent key leaves 0.
         */
        @SerializedName("shopcode")
        var shopCode = 0

        @SerializedName("shopnm")
        var shopName = ""

        @SerializedName("strImgsrc")
        var imageSrc = ""

        @SerializedName("p_imgurl")
        var imageUrl = ""

        @SerializedName("strImgsrc2")
        var imageSrc2 = ""

        @SerializedName("url")
        var url = ""

        @SerializedName("openexpectflag")
        var openExpectFlag = ""

        /**
         * Defaults to "N" rather than "", so a row without this key carries "N".
         */
        @SerializedName("zzimYN")
        var zzimYn = "N"

        @SerializedName("p_imgurlflag")
        var imageUrlFlag = ""

        @SerializedName("imgchk")
        var imgChk = ""

        @SerializedName("minprice2")
        var minPrice2 = ""

        @SerializedName("factory")
        var factory = ""

        @SerializedName("discount_rate")
        var discountRate = ""

        @SerializedName("blPrm_cate")
        var blPrmCate = ""

        /** Row keys compared when a zzim toggle finds this row again; not sent by the API. */
        var itemType = ""
        var goodsCode = ""

    }


    class SearchOption {
        var position = 0
        var keyword = ""
        var label = ""
        /**
         * Starts at SMALL_SIZE, which is 2.
         */
        var count = SMALL_SIZE
    }

    class SearchTag {
        var position = 0
        var keyword = ""
        var label = ""
    }

    class ItemList {
        var items = ArrayList<Item>()

        /**
         * Appends to the current list without clearing or removing duplicates, and adds the same
         * Item objects rather than copies.
         */
        fun addItems(list: ArrayList<Item>) {
            this.items.addAll(list)
        }

        class Item {
            var image: RecentCate? = null
            var title: String = ""
            var url: String = ""
        }
    }

    /**
     * Three sizes, 2, 4 and 6, each exposed both as a compile-time const and as a property whose
     * getter returns that const, so the two forms always agree.
     */
    companion object SearchConstantsCompanion {
        const val SMALL_SIZE = 2
        val smallSize: Int get() = SMALL_SIZE
        const val MEDIUM_SIZE = 4
        val mediumSize: Int get() = MEDIUM_SIZE
        const val LARGE_SIZE = 6
        val largeSize: Int get() = LARGE_SIZE


    }
}
