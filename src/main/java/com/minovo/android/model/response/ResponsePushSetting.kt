/*
 * Gson model pairing an info list with a string-to-string settings map read from the "set" key.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

data class ResponsePushSetting(
        @SerializedName("info") val info: List<Info>,
        @SerializedName("set") val set: Map<String, String>
)
