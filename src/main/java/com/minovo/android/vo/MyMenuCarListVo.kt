/*
 * Gson response envelope with code, success, timestamp and error as strings; the "data" object
 * maps to dataList as MymenuCarData.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

class MyMenuCarListVo(
        @SerializedName("code")
        var code: String,
        @SerializedName("success")
        var success: String,
        @SerializedName("timestamp")
        var timestamp: String,
        @SerializedName("data")
        var dataList: MymenuCarData,
        @SerializedName("error")
        var error: String) {
}
