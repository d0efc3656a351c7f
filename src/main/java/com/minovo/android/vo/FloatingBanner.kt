/*
 * Describes a floating banner read from JSON by Gson: an image with its size, text with its colors
 * and arrow, a background color, a delay and a target URL.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so any key absent from the JSON stays null.
 */
data class FloatingBanner(
    @SerializedName("backgroundColor")
    val backgroundColor: String? = null,

    @SerializedName("delay")
    val delay: Int? = null,

    @SerializedName("img")
    val img: String? = null,

    @SerializedName("imgHeight")
    val imgHeight: Int? = null,

    @SerializedName("imgWidth")
    val imgWidth: Int? = null,

    @SerializedName("text")
    val text: String? = null,

    @SerializedName("textArrow")
    val textArrow: String? = null,

    @SerializedName("textColor")
    val textColor: String? = null,

    @SerializedName("url")
    val url: String? = null
)
