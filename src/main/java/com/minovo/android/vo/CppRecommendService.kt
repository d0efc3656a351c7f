package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

/**
 * Gson model for a recommended service's name, colors, image, landing URL and fa string; every
 * field may be null.
 */
data class CppRecommendService(
    @SerializedName("backgroundColor")
    val backgroundColor: String? = null,
    @SerializedName("img")
    val img: String? = null,
    @SerializedName("landingUrl")
    val ladingUrl: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("nameColor")
    val nameColor: String? = null,
    @SerializedName("fa")
    val faString: String? = null
)
