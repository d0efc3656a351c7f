package com.minovo.android.vo.pelvator

import com.google.gson.annotations.SerializedName

/**
 * Range input settings of a custom spec group (e.g. a health intake range): its title, unit
 * suffix, code and default min/max values.
 */
data class ContObj(
    @SerializedName("code") var code: String = "",
    @SerializedName("priceRangeTitle") var priceRangeTitle: String = "",
    @SerializedName("unitSuffix") var unitSuffix: String = "",
    @SerializedName("minPrice") var minPrice: Long = 0,
    @SerializedName("maxPrice") var maxPrice: Long = 0,
    @SerializedName("strSubTitle") var strSubTitle: String = "",
    // slider end labels, and the text a picked tag carries besides its value
    @SerializedName("startText") var startText: String = "",
    @SerializedName("endText") var endText: String = "",
    @SerializedName("selectedText") var selectedText: String = "",
    // contents of a smart-finder row; a custom spec with it is drawn as that row
    @SerializedName("cont") var cont: String = "",
    @SerializedName("defaultValue") var defaultValue: String = "",
    @SerializedName("guideLink") var guideLink: String = ""
)
