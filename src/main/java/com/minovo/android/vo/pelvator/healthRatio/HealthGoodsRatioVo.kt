/*
 * Holds one decoded JSON response as a header object, a list of item rows, a result code and a
 * message, all nullable with defaults. It also carries pagingList and isRefresh, which have no
 * serialized-name annotation. Data replaces the generated equals and hashCode with a matching pair
 * built over the same ten properties.
 */
package com.minovo.android.vo.pelvator.healthRatio

import com.google.gson.annotations.SerializedName

data class HealthGoodsRatioVo(
    @SerializedName("coreObj")
    val coreObj: CoreObj? = null,
    @SerializedName("data")
    val data: List<Data>? = listOf(),
    @SerializedName("result")
    val result: Int? = 0,
    @SerializedName("resultMsg")
    val resultMsg: String? = "",
    val pagingList: ArrayList<List<Data>> = arrayListOf(),
    var isRefresh: Boolean = false
) {
    /**
     * cate_name has no default value, so code that constructs a CoreObj directly must pass it.
     */
    data class CoreObj(
        @SerializedName("title1")
        val title1: String? = "",
        @SerializedName("title2")
        val title2: String? = "",
        @SerializedName("url")
        val url: String? = "",
        @SerializedName("urlText")
        val urlText: String? = "",
        @SerializedName("cate_name")
        val cate_name: String?
    )

    /**
     * position is a mutable var that takes part in equality, so changing it changes the item's
     * equality and hash.
     */
    data class Data(
        @SerializedName("strBbsNum")
        val strBbsNum: String? = "",
        @SerializedName("strBbsPoint")
        val strBbsPoint: String? = "",
        @SerializedName("strDailyUnitPriceText")
        val strDailyUnitPriceText: String? = "",
        @SerializedName("strImageUrl")
        val strImageUrl: String? = "",
        @SerializedName("strMinPrice")
        val strMinPrice: String? = "",
        @SerializedName("strModelName")
        val strModelName: String? = "",
        @SerializedName("strModelNo")
        val strModelNo: String? = "",
        @SerializedName("strMainIngred")
        val strMainIngred: String? = "",
        @SerializedName("strMainIngredAmount")
        val strMainIngredAmount: String? = "",
        @SerializedName("strSpecTag")
        val strSpecTag: String? = "",
        var position: Int = 0
    ) {
        // strSpecTag is left out of equality and hashing.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Data is final, so this check accepts only Data instances.
            if (other !is Data) return false
            // Kotlin == is null-safe here, so two null fields count as equal.
            return strBbsNum == other.strBbsNum &&
                strBbsPoint == other.strBbsPoint &&
                strDailyUnitPriceText == other.strDailyUnitPriceText &&
                strImageUrl == other.strImageUrl &&
                strMinPrice == other.strMinPrice &&
                strModelName == other.strModelName &&
                strModelNo == other.strModelNo &&
                strMainIngred == other.strMainIngred &&
                strMainIngredAmount == other.strMainIngredAmount &&
                position == other.position
        }

        override fun hashCode(): Int {
            // List hashCode combines the element hashes in order, with null hashing to 0. This
            // keeps hashing consistent with equals, which compares the same ten properties.
            return listOf(
                strBbsNum, strBbsPoint, strDailyUnitPriceText, strImageUrl, strMinPrice,
                strModelName, strModelNo, strMainIngred, strMainIngredAmount, position
            ).hashCode()
        }
    }
}
