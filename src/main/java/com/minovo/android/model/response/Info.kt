/*
 * Describes one info row parsed by Gson; height, title and type have no defaults, and Kotlin
 * property popupTitle is read from JSON key popup.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("height") val height: Int,
    @SerializedName("infoType") val infoType: String? = null,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String,
    @SerializedName("value") val value: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("popup") val popupTitle: String? = null
)
