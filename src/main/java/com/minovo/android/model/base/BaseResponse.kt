/*
 * Moshi's generated adapter reads the JSON "body" field into a nullable generic payload.
 */
package com.minovo.android.model.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseResponse<out T>(
    @Json(name = "body")
    val body: T?
)
