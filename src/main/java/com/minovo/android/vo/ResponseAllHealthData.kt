/*
 * Parses a health payload: allTabList carries HealthData items, tabList carries HealthTab entries,
 * plus header and footer text and a footer URL.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so callers must null-check both lists before use.
 */
data class ResponseAllHealthData(
    @SerializedName("allTabList")
    val allTabList: List<HealthData>? = null,
    @SerializedName("tabList")
    val tabList: List<HealthTab>? = null,
    @SerializedName("headerTitle")
    val headerTitle: String? = null,
    @SerializedName("footerTitle")
    val footerTitle: String? = null,
    @SerializedName("footerUrl")
    val footerUrl: String? = null
)
