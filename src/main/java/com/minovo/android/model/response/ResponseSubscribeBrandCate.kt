/*
 * Wraps a Gson-parsed response: a code, success flag, total count and a BrandCateData payload.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

data class ResponseSubscribeBrandCate(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: BrandCateData,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("total")
    val total: Int
)
