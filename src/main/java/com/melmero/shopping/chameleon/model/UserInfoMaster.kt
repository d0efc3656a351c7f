/*
 * Holds a Gson-mapped list of UserInfoMasterData and builds a JSON object whose "data" array
 * carries each element's own serialized string.
 */
package com.melmero.shopping.chameleon.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melmero.chameleon.utils.ChameleonLog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class UserInfoMaster(
    @Expose
    @SerializedName("data")
    var data: MutableList<UserInfoMasterData>? = mutableListOf()
) {
    fun toJson(): String {
        val jsonObject = JSONObject()
        val jsonArray = JSONArray()
        try {
            // data must be non-null here; the !! turns a null list into an exception that the
            // JSONException catch does not handle.
            for (i in 0 until data!!.size) {
                // Each element's toJson returns a String, so the array holds quoted JSON text,
                // e.g. one item gives {"data":["{\"userId\":...}"]}.
                jsonArray.put(data!![i].toJson())
            }
            jsonObject.put("data", jsonArray)
        } catch (e: JSONException) {
            ChameleonLog.e(e.message)
        }
        return jsonObject.toString()
    }
}
