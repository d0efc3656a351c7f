/*
 * Carries a bottom banner's background color, image and link as read from JSON.
 */
package app.benefit

import com.google.gson.annotations.SerializedName

data class BottomBanner(
    @SerializedName("bg_color")
    val bgColor: String? = null,

    @SerializedName("img_url")
    val imgUrl: String? = null,

    @SerializedName("link_url")
    val linkUrl: String? = null,
)
