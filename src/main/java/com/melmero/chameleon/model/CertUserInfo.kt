/*
 * Holds a user's tier, key, id and phone as non-null strings, and toJson writes them into a flat
 * JSON object string under the same four keys.
 */
package com.melmero.chameleon.model

import org.json.JSONException
import org.json.JSONObject

data class CertUserInfo(
  var tier : String,
  var key : String,
  var user_id : String,
  var user_phone : String
){

    fun toJson(): String{

        val jsonObject = JSONObject()
        try {

            jsonObject.put("tier", tier)
            jsonObject.put("key", key)
            jsonObject.put("user_id", user_id)
            jsonObject.put("user_phone", user_phone)

        } catch (e: JSONException) {
            // If a put throws, the trace is printed and the keys added before it are still
            // returned.
            e.printStackTrace()
        }

        return jsonObject.toString()
    }

}
