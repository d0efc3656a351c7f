/*
 * A key-value pair read from JSON by Gson, where either part may be null.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

data class Header(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("value")
    val value: String? = null
)
