/*
 * Gson model grouping DataX entries with the rank_1 entry and the model numbers of the lowest
 * price and lowest unit price.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("data")
    val `data`: List<DataX>,
    @SerializedName("minprice_modelno")
    val minpriceModelno: Int,
    @SerializedName("rank_1")
    val rank1: Rank1,
    @SerializedName("unit_minprice_modelno")
    val unitMinpriceModelno: Int
)
