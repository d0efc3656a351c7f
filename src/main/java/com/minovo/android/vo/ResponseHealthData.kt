/*
 * Parses a data array into a HealthData list, null when the key is missing.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

data class ResponseHealthData(
    @SerializedName("data")
    val data: List<HealthData>? = null
)
