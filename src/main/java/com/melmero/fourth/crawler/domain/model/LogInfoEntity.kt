/*
 * Log record of a URL and a message that Gson writes under the keys "url" and "message", and both
 * default to empty.
 */
package com.melmero.fourth.crawler.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LogInfoEntity(
    @Expose @SerializedName("url") var url: String = "",
    @Expose @SerializedName("message") var message: String = ""
)
