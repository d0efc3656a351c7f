/*
 * Holds one JSON record that Gson maps onto a Kotlin data class. Each key is bound through
 * @SerializedName to the property with the same spelling. Every value is kept as a nullable
 * string, even those named as prices, ranks or counts, so any arithmetic on them first needs
 * parsing.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor that Gson
 * can use, and a key missing from the JSON leaves its property null. As a data class, its equals,
 * hashCode and copy cover all properties, so two records are equal only when every string matches.
 */
data class HealthData(
    @SerializedName("strBbsNum")
    val strBbsNum: String? = null,
    @SerializedName("strBbsPoint")
    val strBbsPoint: String? = null,
    @SerializedName("strCardName")
    val strCardName: String? = null,
    @SerializedName("strCardPrice")
    val strCardPrice: String? = null,
    @SerializedName("strCondiName")
    val strCondiName: String? = null,
    @SerializedName("strDailyPrice")
    val strDailyPrice: String? = null,
    @SerializedName("strDecreaseRate")
    val strDecreaseRate: String? = null,
    @SerializedName("strFncRank")
    val strFncRank: String? = null,
    @SerializedName("strFncRankNm")
    val strFncRankNm: String? = null,
    @SerializedName("strGModelCnt")
    val strGModelCnt: String? = null,
    @SerializedName("strImageUrl")
    val strImageUrl: String? = null,
    @SerializedName("strMainCom")
    val strMainCom: String? = null,
    @SerializedName("strMainFnc")
    val strMainFnc: String? = null,
    @SerializedName("strMainIngred")
    val strMainIngred: String? = null,
    @SerializedName("strMainIngredAmount")
    val strMainIngredAmount: String? = null,
    @SerializedName("strMinPrice")
    val strMinPrice: String? = null,
    @SerializedName("strModelName")
    val strModelName: String? = null,
    @SerializedName("strModelNo")
    val strModelNo: String? = null,
    @SerializedName("strReviewKeyword")
    val strReviewKeyword: String? = null,
    @SerializedName("strSpec1")
    val strSpec1: String? = null,
    @SerializedName("strSpec2")
    val strSpec2: String? = null,
    @SerializedName("strSpec3")
    val strSpec3: String? = null,
    @SerializedName("strWowPrice")
    val strWowPrice: String? = null,
    @SerializedName("strSpecTag")
    val strSpecTag: String? = null,
)
