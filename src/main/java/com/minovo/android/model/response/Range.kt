/*
 * Holds one price with its display text, which Gson fills from JSON.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

data class Range(
    @SerializedName("price")
    val price: Int,
    @SerializedName("text")
    val text: String
)
