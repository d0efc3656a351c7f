/*
 * Holds one ranked entry that Gson reads from JSON: rank, model number, price and per-unit price,
 * with their text forms and a subscribe string.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps snake_case keys such as unit_per_price onto camelCase properties.
 */
data class Rank1(
    @SerializedName("condiname")
    val condiname: String,
    @SerializedName("modelno")
    val modelno: Int,
    @SerializedName("price")
    val price: Int,
    @SerializedName("price_text")
    val priceText: String,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("subscribe_yn")
    val subscribeYn: String,
    @SerializedName("unit")
    val unit: String,
    @SerializedName("unit_per_price")
    val unitPerPrice: Int,
    @SerializedName("unit_text")
    val unitText: String
)
