/*
 * Wraps the recent goods list, which stays null when goodsList is absent.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

data class ResponseRecentGoods(
    @SerializedName("goodsList") val goodsList: List<RecentGood>? = null,
)
