/*
 * Wraps user-info entries and builds a JSON object whose data array holds each entry's own JSON.
 */
package com.melmero.chameleon.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.minovo.android.AppLog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class UserInfo(
    @Expose
    @SerializedName("data")
    var data: List<UserInfoData>? = ArrayList()
) {
    fun toJson(): String {
        val json = JSONObject()
        val jsonArrayObj = JSONArray()
        try {
            // Throws if data is null; an empty list yields {"data":[]}.
            for (i in 0 until data!!.size) {
                jsonArrayObj.put(data!!.get(i).toJson())
            }
            json.put("data", jsonArrayObj)
        } catch (e: JSONException) {
            AppLog.d(e.message)
        }
        return json.toString()

    }


}
