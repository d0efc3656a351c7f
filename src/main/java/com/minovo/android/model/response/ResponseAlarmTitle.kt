/*
 * Holds a number, title and toast count that Gson maps, plus a custom toString.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

data class ResponseAlarmTitle(
    @field:SerializedName("n_no")
    val nNo:Int,
    @field:SerializedName("n_title")
    val nTitle:String,
    @field:SerializedName("toast_cnt")
    val toastCnt:Int
    )
{
    /**
     * Differs from the generated data-class toString only by wrapping nTitle in single quotes.
     */
    override fun toString(): String {
        return "ResponseAlarmTitle(nNo=$nNo, nTitle='$nTitle', toastCnt=$toastCnt)"
    }
}
