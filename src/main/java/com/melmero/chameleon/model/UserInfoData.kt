package com.melmero.chameleon.model

import org.json.JSONException
import org.json.JSONObject

/**
 * Java callers also get a constructor without minovoUserId, which then stays null and is left out
 * of toJson.
 */
data class UserInfoData @JvmOverloads constructor(

    var userId: String?,
    var os: String?,
    var osVersion: String?,
    var appVersion: String?,
    var minovoUserId: String? = null
) {
    fun toJson(): String {
        val jsonObject: JSONObject = JSONObject()

        try {

            // JSONObject.put with a null value removes the key, so null fields are omitted rather
            // than written as null.
            jsonObject.put("userId", this.userId)
            jsonObject.put("os", this.os)
            jsonObject.put("osVersion", this.osVersion)
            jsonObject.put("appVersion", this.appVersion)

            minovoUserId?.let {
                jsonObject.put("minovoUserId", it)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject.toString()
    }
}
