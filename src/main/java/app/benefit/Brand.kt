/*
 * Carries one brand's image, landing link and name as read from JSON.
 */
package app.benefit

import com.google.gson.annotations.SerializedName

data class Brand(
    @SerializedName("img_url")
    val imgUrl: String? = null,

    @SerializedName("land_url")
    val landUrl: String? = null,

    @SerializedName("name")
    val name: String? = null,
)
