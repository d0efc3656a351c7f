/*
 * Holds one day's walk record read from JSON by Gson, with mutable flags and a height.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so JSON keys that are absent keep these values.
 */
data class DateItem(
    @SerializedName("day")
    val day: String? = null,
    @SerializedName("date")
    val date: Int = 0,
    @SerializedName("walkCnt")
    val walkCnt: Int = 0,
    @SerializedName("isBestDay")
    var isBestDay: Boolean = false,
    var height: Float = 60F,
    var isAchievePromotion: Boolean = false,
    var invalidDay: Boolean = false
)
