/*
 * Maps a reply holding two lists of shop tabs, the best items and the current time text.
 */
package com.minovo.android.model.response

import subscription.list.SubscriptList.ShopTab
import com.minovo.android.vo.NewBestItem
import com.google.gson.annotations.SerializedName

/**
 * Only the two tab lists are var, so they can be reassigned after parsing.
 */
data class ResponseMainBestTab(
        @SerializedName("tablist") var tabList: List<ShopTab> = emptyList(),
        @SerializedName("tabClicklist") var tabClicklist: List<ShopTab> = emptyList(),
        @SerializedName("list") val bestItemList: List<NewBestItem> = emptyList(),
        @SerializedName("timeText") val currentTimeText: String = ""
)
