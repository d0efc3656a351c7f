/*
 * Gson target for a banner's image ratio, image URL and land_url, all nullable.
 */
package app.benefit

import com.google.gson.annotations.SerializedName

data class MainTopBanner(
    @SerializedName("img_ratio")
    val imgRatio: String? = null,
    @SerializedName("img_url")
    val imgUrl: String? = null,
    @SerializedName("land_url")
    val land_url: String? = null
)
