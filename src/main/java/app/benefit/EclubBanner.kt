/*
 * Carries one banner's image and target URL as read from JSON.
 */
package app.benefit

import com.google.gson.annotations.SerializedName

data class EclubBanner(
    @SerializedName("img")
    val img: String? = null,

    @SerializedName("url")
    val url: String? = null,
)
