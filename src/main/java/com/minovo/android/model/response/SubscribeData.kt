/*
 * Carries three nullable lists parsed by Gson from one subscription response.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * lowestPrice reads the minprice_alarm key yet uses the same Subscribe type.
 */
data class SubscribeData (
    @SerializedName("cate")
    val cate: List<Cate>? = null,

    @SerializedName("subscribe")
    val subscribe: List<Subscribe>? = null,

    @SerializedName("minprice_alarm")
    val lowestPrice: List<Subscribe>? = null
)
