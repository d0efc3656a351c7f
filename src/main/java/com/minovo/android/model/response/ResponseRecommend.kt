/*
 * Maps a recommendation reply into a success flag, its time text, and the RecommendModel list read
 * from listArr.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

data class ResponseRecommend(
    @SerializedName("listArr")
    val listRecommendModel: List<RecommendModel>,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("timeText")
    val timeText: String
)
