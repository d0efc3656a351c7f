/*
 * Holds a login-check rule decoded by Gson, with each field bound to its JSON key through
 * SerializedName. Unset fields default to null, enableClear defaults to false and both timeouts
 * default to -1. The success and failure messages arrive as JSON array text and become string
 * lists only when successMsgList or faileMsgList is called.
 */
package com.melmero.shopping.chameleon.model

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

// ログイン判定用の情報データ

data class LoginRuleInfo(
    @Expose
    @SerializedName("version")
    var version: String? = null,
    @Expose
    @SerializedName("shopCode")
    var shopCode: String? = null,
    @Expose
    @SerializedName("enableClear")
    var enableClear: Boolean? = false,
    @Expose
    @SerializedName("logInRule")
    var logInRule: String? = null,
    @Expose
    @SerializedName("purchaseInfoUrl")
    var purchaseInfoUrl: String? = null,
    @Expose
    @SerializedName("userAgent")
    var userAgent: String? = null,
    @Expose
    @SerializedName("logInChkRule")
    var loginChkRule: String? = null,
    @Expose
    @SerializedName("logInURL")
    var logInURL: String? = null,
    @Expose
    @SerializedName("timeOutInterval")
    var timeOutInterval: Int? = -1,
    @Expose
    @SerializedName("timeOutProgress")
    var timeOutProgress: Int? = -1,
    @Expose
    @SerializedName("loginSuccessMsg")
    private var suceessMsg: String? = null,
    @Expose
    @SerializedName("loginFailedMsg")
    private var failMsg: String? = null
) {

    //成功判定用メッセージの取得
    fun successMsgList(): List<String>? {
        val type: Type = object : TypeToken<List<String>>() {}.type
        // For suceessMsg = ["ok","done"] this returns [ok, done]; a null field gives null, and
        // text that is not a string array makes Gson throw.
        return Gson().fromJson(suceessMsg, type)
    }

    //失敗判定用メッセージの取得
    fun faileMsgList(): List<String>? {
        val type: Type = object : TypeToken<List<String>>() {}.type
        // Parses failMsg the same way successMsgList parses suceessMsg.
        return Gson().fromJson(failMsg, type)
    }
}
