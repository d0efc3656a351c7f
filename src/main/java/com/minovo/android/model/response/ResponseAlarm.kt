/*
 * Pairs a total count with a list of AlarmData entries, both Gson-mapped.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

data class ResponseAlarm(
    @field:SerializedName("total")
    val total:Int,
    @field:SerializedName("data")
    val data:List<AlarmData>
    )
