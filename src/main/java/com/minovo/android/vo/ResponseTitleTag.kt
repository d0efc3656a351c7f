/*
 * Holds title tag headers, tag text and type text, plus a result string that Kotlin callers must
 * always pass because it has no default.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

data class ResponseTitleTag(
        @SerializedName("header") val header: List<Header>? = null,
        @SerializedName("tag") val tag: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("result") val result: String
)
