/*
 * Gson fills this object from a JSON response with a result code, an action id and description,
 * and a list of TnkData items; total has no annotation, so Gson binds it under its own field name.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

data class ResponseTnkData(
        @SerializedName("ret_cd") val retCd: String? = null,
        @SerializedName("actn_id") var actnId: Int? = 0,
        @SerializedName("actn_desc") var actnDesc: String? = "",
        @SerializedName("list") val list : List<TnkData>? = null,
        var total :Long =0
)
