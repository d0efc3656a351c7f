/*
 * Holds login-rule entries, each pairing a shop code and login rule with a purchase-info URL and
 * OS, app and spp details.
 */
package com.melmero.shopping.chameleon.model

import com.google.gson.annotations.Expose

data class ServerLoginRuleInfo(

        var data: ArrayList<Data>

) {

    init {
        // Starts with its own list holding the entries that were passed in
        data = ArrayList(data)
    }

    data class Data @JvmOverloads constructor(
            var shopCode:         String,

            var logInRule:        String,

            var purchaseInfoUrl:  String,

            var os:               String,

            var osVersion:        String,

            var appVersion:       String,

            var sppCode:          String,

            @Expose
            var userAgent:        String? = null
    )

}
