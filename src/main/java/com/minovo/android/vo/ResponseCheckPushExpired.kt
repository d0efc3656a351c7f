/*
 * Wraps the two PushApproveStatus records read from the ad and info keys, plus a mutable
 * serverTime.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

/**
 * serverTime has no SerializedName, so Gson matches it by field name, and callers may also assign
 * it later.
 */
data class ResponseCheckPushExpired(
    @SerializedName("ad")
    val adPushStatus: PushApproveStatus? = null,
    @SerializedName("info")
    val infoPushStatus: PushApproveStatus? = null,
    var serverTime : String? = null
)
