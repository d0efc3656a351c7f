/*
 * Maps a related-detail reply into a success flag and the related products read from list.
 */
package com.minovo.android.model.response

import app.main.relate.RelateVo
import com.google.gson.annotations.SerializedName

data class ResponseRelatedDetail(
        @SerializedName("list")
        val productList: List<RelateVo.Product>,
        @SerializedName("success")
        val success: Boolean
)
