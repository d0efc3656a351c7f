/*
 * Wraps the single "result" string that Gson reads from a reply.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

data class ReponsePostPushSetting(
    @field:SerializedName("result")
    val result:String
)
