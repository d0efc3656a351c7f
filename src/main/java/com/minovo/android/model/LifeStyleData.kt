/*
 * Gson model of a user result record, keyed by the annotated JSON names.
 */
package com.minovo.android.model

import com.google.gson.annotations.SerializedName

/**
 * Defaults leave absent keys as empty strings, while an explicit JSON null still yields null.
 */
data class LifeStyleData(
        @SerializedName("nickname")
        val nickname: String? = "",
        @SerializedName("result")
        val result: String? = "",
        @SerializedName("result_id")
        val resultId: String? = "",
        @SerializedName("snslogin")
        val snslogin: String? = "",
        @SerializedName("userid")
        val userid: String? = ""
)
