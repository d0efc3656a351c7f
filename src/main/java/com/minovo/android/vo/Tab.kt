/*
 * Pairs an optional name and URL, read from JSON keys "nm" and "url".
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

data class Tab(

    @SerializedName("nm")
    val nm: String? = null,

    @SerializedName("url")
    val url: String? = null
)
