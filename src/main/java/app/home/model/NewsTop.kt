/*
 * Gson model of one news item, where @SerializedName maps each snake_case JSON key, such as
 * kb_title, onto a camelCase property.
 */
package app.home.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null when its key is absent.
 */
data class NewsTop(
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
