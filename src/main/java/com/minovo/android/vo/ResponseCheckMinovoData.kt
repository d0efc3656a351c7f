/*
 * Parses a goType and goValue pair, both declared non-null and without defaults.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

data class ResponseCheckMinovoData(
    @SerializedName("goType")
    val goType: String,
    @SerializedName("goValue")
    val goValue: String
)
