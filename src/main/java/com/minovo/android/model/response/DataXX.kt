/*
 * Gson model pairing a model number with its total.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

data class DataXX(
    @SerializedName("modelno")
    val modelno: Int,
    @SerializedName("total")
    val total: Int
)
