/*
 * Models the health tab response as sections that are all nullable: banners, best data, header and
 * footer text and link, category menus (read from the JSON key menu) and step data.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

data class ResponseHealthTab(
        @SerializedName("banner") val banner: List<Banner>? = null,
        @SerializedName("best") val best: ResponseAllHealthData? = null,
        @SerializedName("footerTitle") val footerTitle: String? = null,
        @SerializedName("footerUrl") val footerUrl: String? = null,
        @SerializedName("headerTitle") val headerTitle: String? = null,
        @SerializedName("menu") val healthCategoryMenus: List<HealthCategoryMenu>? = null,
        @SerializedName("stepData") val stepData: StepData? = null
)
