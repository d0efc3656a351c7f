/*
 * Gson model with the same fields as ResponseSubscribeCate, also reading the JSON "data" key into
 * subscribeData.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

data class ResponseSubscribeItem(
        @SerializedName("code") val code: Int,
        @SerializedName("data") val subscribeData: SubscribeData,
        @SerializedName("success") val success: Boolean,
        @SerializedName("total") val total: Int
)
