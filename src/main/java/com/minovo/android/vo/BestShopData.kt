/*
 * Gson model for a shop's code, name, image and landing URL; missing keys leave empty strings.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

data class BestShopData(
    @SerializedName(value = "code")
    val code: String = "",
    @SerializedName(value = "img_url")
    val imageUrl: String = "",
    @SerializedName(value = "name")
    val name: String = "",
    @SerializedName(value = "randing_url")
    val landingUrl: String = ""
)
