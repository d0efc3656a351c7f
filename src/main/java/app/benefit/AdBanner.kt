/*
 * Carries one ad banner read from JSON by Gson, keyed by each SerializedName.
 */
package app.benefit

import com.google.gson.annotations.SerializedName

/**
 * Any key missing from the JSON leaves its field null.
 */
data class AdBanner(
    @SerializedName("ban_nm")
    val banNm: String? = null,

    @SerializedName("bgcolor")
    val bgcolor: String? = null,

    @SerializedName("img_url")
    val imgUrl: String? = null,

    @SerializedName("land_url")
    val landUrl: String? = null,

    @SerializedName("ord")
    val ord: String? = null,

    @SerializedName("type")
    val type: String? = null,
)
