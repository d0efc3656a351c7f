/*
 * Holds step count records, a start date, two flag strings and targets as string-to-Int maps; the
 * JSON key pinfca_yn fills agreementYN.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

data class ResponseStepCount(
    @SerializedName("data") val data: List<StepCountData>? = null,
    @SerializedName("start_date") var startDate: String? = null,
    @SerializedName("uuid_yn") var uuidYN: String? = null,
    @SerializedName("pinfca_yn") var agreementYN: String? = null,
    @SerializedName("target") val target: List<Map<String, Int>>? = null,
)
