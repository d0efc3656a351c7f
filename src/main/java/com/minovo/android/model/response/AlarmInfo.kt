/*
 * Holds one price alarm parsed by Gson from the JSON keys in each SerializedName; contents and
 * type can be reassigned after parsing, while the other fields stay fixed.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

data class AlarmInfo(
        @SerializedName("alarm_price") val alarmPrice: Long,
        @SerializedName("contents") var contents: String,
        @SerializedName("highlight_text") val highlightText: List<String>?,
        @SerializedName("diff_percent") val diffPercent: Int,
        @SerializedName("diff_price") val diffPrice: Long,
        @SerializedName("title") val title: String,
        @SerializedName("type") var type: String
)
