/*
 * Gson model for one category entry and its sub-categories. Because the class has a no-argument
 * constructor, keys missing from the JSON leave the defaults: -1, empty strings and an empty list.
 */
package app.category.model

import com.google.gson.annotations.SerializedName

class CategoryItem {

    @SerializedName("index")
    var index: Int = -1

    @SerializedName("title")
    var title: String = ""

    @SerializedName("img_url")
    var imgUrl: String = ""

    @SerializedName("randing_url")
    var landingUrl: String = ""

    var selected: Boolean = false

    @SerializedName("innercatelist")
    val innerCategoryList = ArrayList<SubCategory>()

    class SubCategory {
        @SerializedName("cate_nm")
        var cateName: String = ""

        @SerializedName("cate_cd")
        var cateCode: String = ""
    }
}
