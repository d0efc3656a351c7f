/*
 * Gson fills status, message and data from the same-named JSON keys, and each field may be null.
 */
package com.selmedor.uxlog.domain.model

import com.google.gson.annotations.SerializedName

data class UxlogResponseModel (
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: String?
)
