/*
 * Gson model for one priced option entry with its rank, unit price and a subscription flag string.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson skips the constructor, and a missing key leaves a null
 * String or a zero Int despite the non-null types.
 */
data class DataX(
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
