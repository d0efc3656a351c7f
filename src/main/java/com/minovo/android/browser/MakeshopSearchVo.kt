/*
 * Models a shop search response parsed with Gson: a success flag, a total count kept as a string,
 * and a list of shops with name, id and URL. SearchEmpty only carries the keyword for the
 * no-results row and has no JSON mapping.
 */
package com.minovo.android.browser

import com.google.gson.annotations.SerializedName

class MakeshopSearchVo {
    class ShopItem {
        @SerializedName("shop_name")
        var shopName = ""
        @SerializedName("shop_id")
        var shopId = ""
        @SerializedName("shop_url")
        var shopUrl = ""
    }
    @SerializedName("success")
    var success = false
    @SerializedName("total_count")
    var totalCount = ""
    @SerializedName("shop_list")
    var shopList: ArrayList<ShopItem> = ArrayList()
    class SearchEmpty {
        var keyword: String = ""
    }
}
