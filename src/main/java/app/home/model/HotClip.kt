/*
 * One hot clip entry, with each JSON key mapped by @SerializedName onto a nullable property.
 */
package app.home.model

import com.google.gson.annotations.SerializedName

/**
 * kbNo is an Int here, while NewsBottom reads the same kb_no key as a String.
 */
data class HotClip(
    @SerializedName("cate_name")
    val cateName: String? = null,
    @SerializedName("kb_no")
    val kbNo: Int? = null,
    @SerializedName("kb_title")
    val kbTitle: String? = null,
    @SerializedName("mo_img")
    val moImg: String? = null,
    @SerializedName("mo_img2")
    val moImg2: String? = null,
    @SerializedName("rss_thumbnail")
    val rssThumbnail: String? = null,
    @SerializedName("url")
    val url: String? = null
)
