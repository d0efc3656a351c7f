/*
 * Alarm menu row read by Gson; isClick lacks @SerializedName, so its field name is its key.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

class MyAlarmMenuListVo(
    @SerializedName("n_no") var n_no: String,
    @SerializedName("n_title") var n_title: String,
    @SerializedName("toast_cnt") var toast_cnt: Int,
    var isClick : Boolean
)
