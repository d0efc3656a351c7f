/*
 * Wraps an optional list of user-info entries that Gson can map from a "data" key, and builds the
 * same shape by hand with org.json.
 */
package com.melmero.shopping.chameleon.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melmero.chameleon.utils.ChameleonLog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class UserInfo (

        @Expose
        @SerializedName("data")
        var data : List<UserInfoData>? = mutableListOf()

){

        /**
         * Puts whatever each entry's toJson() returns into a JSONArray under "data"; if a
         * JSONException is logged, the object built so far is still returned.
         */
        fun toJson():String{
                val json:String
                val jData = JSONObject()
                var jDataList = JSONArray()

                try {

                        for(i in data!!.indices){
                                jDataList.put(data!![i].toJson())
                        }

                        jData.put("data", jDataList)

                }catch (e:JSONException){
                        ChameleonLog.e(e.message)
                }
                json = jData.toString()

                return json
        }
}
