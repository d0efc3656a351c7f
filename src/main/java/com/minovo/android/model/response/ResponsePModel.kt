/*
 * Holds four required strings that Gson maps from the keys ca_code, pl_no, shop_code and url.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

data class ResponsePModel(
    @SerializedName("ca_code") val caCode: String,
    @SerializedName("pl_no") val plNo: String,
    @SerializedName("shop_code") val shopCode: String,
    @SerializedName("url") val url: String)
