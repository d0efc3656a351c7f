/*
 * Gson-mapped response body with code, result_id and message, each defaulting to DEFAULT_STRING
 * when omitted in Kotlin.
 */
package com.minovo.android.model.base

import com.google.gson.annotations.SerializedName

data class BaseBody(
    @SerializedName("code")
    val code: String? = DEFAULT_STRING,
    @SerializedName("result_id")
    val result_id: String? = DEFAULT_STRING,
    @SerializedName("message")
    val message: String? = DEFAULT_STRING
)
