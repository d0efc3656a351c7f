/*
 * Holds a login rule configuration read from JSON through Gson, where several string fields carry
 * JSON arrays as text. The list methods parse those strings again on every call with a new Gson
 * instance and keep no cache, so a caller that uses a list repeatedly can hold on to the result.
 */
package com.melmero.chameleon.model

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * Numeric fields default to -1 and flags to false. The private message fields can only be read
 * through their list methods. The Kotlin name loginChkRule maps to the JSON key logInChkRule.
 */
data class LoginRuleInfo(
        @Expose
        @SerializedName("version")
        var version : String?=null,

        @Expose
        @SerializedName("checkUrl")
        var checkUrl : String?=null,

        @Expose
        @SerializedName("secondaryLoginRule")
        var secondaryLoginRule : String?=null,

        @Expose
        @SerializedName("domain")
        var domain : String?=null,

        @Expose
        @SerializedName("isCrawlerV4")
        var isCrawlerV4 : Boolean = false,

        @Expose
        @SerializedName("removeCookieSleepMS")
        var removeCookieSleepMS : Int?=-1,

        @Expose
        @SerializedName("removeSessionCookie")
        var removeSessionCookie : Boolean?=false,

        @Expose
        @SerializedName("clearCache")
        var clearCache : Boolean?=false,

        @Expose
        @SerializedName("isChameleonV2")
        var isChameleonV2 : Boolean=false,

        @Expose
        @SerializedName("shopCode")
        var shopCode : String?=null,

        @Expose
        @SerializedName("enableClear")
        var enableClear : Boolean?=false,

        @Expose
        @SerializedName("logInRule")
        var logInRule : String?=null,

        @Expose
        @SerializedName("purchaseInfoUrl")
        var purchaseInfoUrl : String?=null,

        @Expose
        @SerializedName("userAgent")
        var userAgent : String?=null,

        @Expose
        @SerializedName("logInChkRule")
        var loginChkRule : String?=null,

        @Expose
        @SerializedName("logInURL")
        var logInURL : String?=null,

        @Expose
        @SerializedName("timeOutInterval")
        var timeOutInterval : Int?=-1,

        @Expose
        @SerializedName("timeOutProgress")
        var timeOutProgress : Int?=-1,

        //JSON 문자열, successMsgList()로 파싱하여 List화
        @Expose
        @SerializedName("loginSuccessMsg")
        private var suceessMsg : String?=null,

        //JSON 문자열, faileMsgList()로 파싱하여 List화
        @Expose
        @SerializedName("loginFailedMsg")
        private var failMsg : String?=null,



){


    fun checkUrls() : List<String>?
    {
        // The anonymous TypeToken subclass keeps the generic List<String> type at runtime, which
        // erasure would otherwise lose.
        val listType = object : TypeToken<List<String>>() {}.type
        // A null checkUrl gives null, and text that is not a JSON array of strings makes Gson
        // throw JsonSyntaxException.
        return Gson().fromJson(checkUrl,listType)
    }

    // Parses with the same rules as checkUrls, so null gives null and malformed text throws.
    fun domainList() : List<String>?
    {
        val listType = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(domain,listType)
    }

    fun faileMsgList() : List<String>?
    {
        val listType = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(failMsg,listType)
    }

    fun successMsgList() : List<String>?
    {
        val listType = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(suceessMsg,listType)
    }


}
