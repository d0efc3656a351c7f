/*
 * Gson-mapped link and title pair, both defaulting to empty strings.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

data class NufariTitle(
    @SerializedName("link")
    val link: String="",
    @SerializedName("title")
    val title: String="",
)
