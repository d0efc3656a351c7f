/*
 * Builds a JSON text with a single "data" array, letting each entry encode itself through its own
 * toJson.
 */
package com.melmero.chameleon.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.minovo.android.AppLog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class UserInfoMaster(

    @SerializedName("data")
    @Expose
    var data: MutableList<UserInfoMasterData>? = mutableListOf()
) {
    fun toJson(): String {
        val jsonObject = JSONObject()
        val jsonArray = JSONArray()

        try {

            // data must be non-null when this runs, since only JSONException is caught.
            for (i in 0 until data!!.size) {
                // Each entry is put in as a string, so the array holds escaped JSON texts, not
                // nested objects.
                jsonArray.put(data!![i].toJson())
            }

            jsonObject.put("data", jsonArray)

        } catch (e: JSONException) {
            AppLog.d(e.message)
        }

        return jsonObject.toString()
    }
}
