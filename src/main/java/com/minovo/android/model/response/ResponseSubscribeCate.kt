/*
 * Gson model of a subscription-category response, where the JSON "data" key fills subscribeData
 * alongside code, success and total.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

data class ResponseSubscribeCate(
        @SerializedName("code") val code: Int,
        @SerializedName("data") val subscribeData: SubscribeData,
        @SerializedName("success") val success: Boolean,
        @SerializedName("total") val total: Int
)
