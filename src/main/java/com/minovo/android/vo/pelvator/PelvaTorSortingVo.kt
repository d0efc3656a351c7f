/*
 * Holds a sort value and a category for Gson, both empty by default.
 */
package com.minovo.android.vo.pelvator

import com.google.gson.annotations.SerializedName

data class PelvaTorSortingVo(
    @SerializedName("sort")
    val sort: String = "",
    @SerializedName("category")
    val category: String = ""
)
