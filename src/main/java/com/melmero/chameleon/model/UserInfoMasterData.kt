/*
 * Holds one user's profile with shop codes, shop login ids, registration and last-login times as
 * string lists, and encodes it as JSON text for UserInfoMaster's array.
 */
package com.melmero.chameleon.model

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class UserInfoMasterData @JvmOverloads constructor(

    var userId: String?,
    var shopCode: ArrayList<String>?,
    var shopLoginId: ArrayList<String>?,
    var minovoUserId: String? = null,
    var os: String?,
    var osVersion: String?,
    var appVersion: String?,
    var regTim: ArrayList<String>?,
    var lastLoginTim: ArrayList<String>?
) {
    fun toJson(): String {
        val jsonObject = JSONObject()

        try {
            jsonObject.put("userId", this.userId)
            // org.json removes a key when put is given null, so any null field or list is absent
            // from the output rather than written as null.
            jsonObject.put("shopCode", (this.shopCode?.let { JSONArray(it) }))
            jsonObject.put("shopLoginId", (this.shopLoginId?.let { JSONArray(it) }))
            jsonObject.put("os", this.os)
            jsonObject.put("osVersion", this.osVersion)
            jsonObject.put("appVersion", this.appVersion)
            jsonObject.put("regTim", this.regTim?.let { JSONArray(it) })
            jsonObject.put("lastLoginTim", this.lastLoginTim?.let { JSONArray(it) })

            minovoUserId?.let {
                jsonObject.put("minovoUserId", it)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject.toString()
    }
}
