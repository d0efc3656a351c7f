/*
 * Models one named tab with its link, parsed by Gson, holding a list of HealthData items.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

data class HealthTab (
        @SerializedName("nm")
        val nm: String? = null,
        @SerializedName("url")
        val url: String? = null,
        val dataList: ArrayList<HealthData> = ArrayList()
)
