/*
 * Holds a list of best items from a JSON reply, with its time text, a title and three color
 * strings for showing it.
 */
package com.minovo.android.model.response

import com.minovo.android.vo.NewBestItem
import com.google.gson.annotations.SerializedName

/**
 * The list defaults to empty but is nullable, so callers must handle null.
 */
data class ResponseMainBest(
    @SerializedName("list")
    val itemList: List<NewBestItem>? = emptyList(),
    @SerializedName("timeText")
    val time: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("defaultColor")
    val defaultColor: String? = "",
    @SerializedName("colorTitle")
    val colorTitle: String? = "",
    @SerializedName("diffColor")
    val diffColor: String? = ""
)
