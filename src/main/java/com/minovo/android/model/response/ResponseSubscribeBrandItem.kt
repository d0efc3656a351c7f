/*
 * Gson model of a subscribed-brand response that wraps BrandListData with a status code, success
 * flag and total.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

data class ResponseSubscribeBrandItem(
        @SerializedName("code") val code: Int,
        @SerializedName("data") val data: BrandListData,
        @SerializedName("success") val success: Boolean,
        @SerializedName("total") val total: Int
)
