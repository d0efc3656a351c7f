/*
 * Gson binds a count and a message, both strings defaulting to empty.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

data class StepCountInfo(
        @SerializedName("count") val count: String = "",
        @SerializedName("message") val message: String = ""
)
