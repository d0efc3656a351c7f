/*
 * One bottom news entry whose JSON keys map through @SerializedName onto nullable String
 * properties.
 */
package app.home.model

import com.google.gson.annotations.SerializedName

/**
 * Even kb_no and kb_regdate stay raw Strings, so any number or date parsing, and null handling,
 * falls to callers.
 */
data class NewsBottom(
    @SerializedName("g_category")
    val gCategory: String? = null,
    @SerializedName("kb_no")
    val kbNo: String? = null,
    @SerializedName("kb_regdate")
    val kbRegdate: String? = null,
    @SerializedName("kb_title")
    val kbTitle: String? = null,
    @SerializedName("kk_code")
    val kkCode: String? = null,
    @SerializedName("mo_img")
    val moImg: String? = null,
    @SerializedName("rss_thumbnail")
    val rssThumbnail: String? = null,
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("url")
    val url: String? = null
)
