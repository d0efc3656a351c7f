/*
 * Gson model for a banner's image, landing URL, background color and two fa values; imageRatio
 * stays 0.35 when absent.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

data class Banner(
    @SerializedName("bgcolor")
    val bgColor: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("landingUrl")
    val landingUrl: String? = null,
    @SerializedName("imageRatio")
    val imageRatio: Float = 0.35f,
    val faContentType :String? = null,
    val faItemId :String? = null
)
