/*
 * Request body for posting mall data: Gson writes each nullable field under its serialized name,
 * and each field defaults to an empty string.
 */
package com.melmero.fourth.crawler.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SetCrawlingEntity(
        @SerializedName("data")
        @Expose
        var data: String? = "",

        @Expose
        @SerializedName("shopLoginId")
        var shopLoginId: String? = "",

        @Expose
        @SerializedName("adId")
        var adId: String? = ""
)
