/*
 * Models login-rule records as a list of string entries; only userAgent is optional and marked
 * with Expose for Gson.
 */
package com.melmero.chameleon.model

import com.google.gson.annotations.Expose
import kotlin.jvm.JvmOverloads

data class ServerLoginRuleInfo(
    var data: ArrayList<Data>
) {
    init {
        // The list passed in is copied into a new one.
        data = ArrayList<Data>(data)
    }
    /**
     * JvmOverloads also gives Java a constructor without userAgent, which then stays null.
     */
    data class Data @JvmOverloads constructor(
        var shopCode: String,
        var logInRule: String,
        var purchaseInfoUrl: String,
        var os: String,
        var osVersion: String,
        var appVersion: String,
        var sppCode: String,
        @Expose
        var userAgent: String? = null)
}
