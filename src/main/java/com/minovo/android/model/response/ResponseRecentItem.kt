/*
 * Gson model of a recent-goods response, where the counts and the price sum arrive as strings
 * rather than numbers.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "goodsList" fills recentGoodList, and it is the only nullable field here, so
 * callers must handle a missing list.
 */
data class ResponseRecentItem
(
    @SerializedName("goodsCnt") val goodsCnt: String,
    @SerializedName("goodsList") val recentGoodList: List<RecentGood>?,
    @SerializedName("myGoodsAllTotalCnt") val myGoodsAllTotalCnt: String,
    @SerializedName("myGoodsTotalCnt") val myGoodsTotalCnt: String,
    @SerializedName("priceSum") val priceSum: String
)
