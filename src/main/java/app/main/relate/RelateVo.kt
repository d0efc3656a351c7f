/*
 * Gson model for the related-goods section: the user's emoney benefit, a member name and a list of
 * categories, each holding products and pager pages.
 */
package app.main.relate

import com.google.gson.annotations.SerializedName

class RelateVo {

    @SerializedName("userInfo")
    var userInfo: String = ""

    /**
     * It has no SerializedName, so Gson matches it by field name; when it is null the holder uses
     * its own fallback label.
     */
    var memberName: String? = "회원"

    @SerializedName("emoneyBenefit")
    var emoneyBenefit: EmoneyBenefit = EmoneyBenefit()

    @SerializedName("list")
    var sets: ArrayList<CategorySet> = arrayListOf()

    var selected: Boolean = false

    open class EmoneyBenefit {

        @SerializedName("emoney")
        var amount: Int? = 0

        @SerializedName("message")
        var message: String? = ""

        @SerializedName("landingUrl")
        var landingUrl: String? = "0"
    }

    open class CategorySet {

        /**
         * Unannotated, so Gson would read it by field name; RelateHolder.select rewrites it on
         * every selection.
         */
        var highlighted: Boolean = false

        @SerializedName("cate")
        var category: String = ""

        @SerializedName("tab_nm")
        var tabName: String = ""

        @SerializedName("relModelno")
        var relModelNo: String = "0"

        @SerializedName("prod")
        var products: ArrayList<Product> = arrayListOf()

        /**
         * When this list is empty, selecting the category asks the listener to load pages instead
         * of binding them.
         */
        var prodSets: ArrayList<ProdSet> = arrayListOf()
    }

    // 카테고리 버튼에 들어가는 리스트
    class Product {

        @SerializedName("imgurl")
        var imageUrl: String = ""

        @SerializedName("modelno")
        var modelNo: String = "" // 상품 번호

        @SerializedName("modelnm")
        var modelName: String = ""

        @SerializedName("minprice")
        var minPrice: Long = 0L

        @SerializedName("recentflag")
        var recentFlag: String = "N"

        @SerializedName("monthMinPriceYN")
        var monthMinPriceYn: String = "N"
    }

    // pagerAdapter 에 들어가는 리스트
    class ProdSet {
        /**
         * One pager page: the holder copies these into a new list and shows them in a three-column
         * grid.
         */
        var items: ArrayList<Any> = arrayListOf()
    }
}
