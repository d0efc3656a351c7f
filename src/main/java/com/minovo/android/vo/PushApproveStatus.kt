/*
 * Gson-mapped record of an approval date and a yes/no style string, both null when the JSON omits
 * them.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

data class PushApproveStatus(
    @SerializedName("approve_date")
    val approveDate: String? = null,
    @SerializedName("approve_yn")
    val approveYn: String? = null
)
