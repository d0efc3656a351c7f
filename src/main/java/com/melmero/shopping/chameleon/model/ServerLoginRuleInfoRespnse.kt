/*
 * Carries per-shop result entries, each with a result, shop code, app version, OS details and an
 * error message and code.
 */
package com.melmero.shopping.chameleon.model

data class ServerLoginRuleInfoRespnse (

    var data: ArrayList<Data>

) {

        init {
                // Always starts with an empty list, whatever was passed in
                data = ArrayList()
        }

        /**
         * A plain class, so equality is by identity and there is no copy().
         */
        class Data(

                var result: String,

                var shopCode: String,

                var appVersion: String,

                var os: String,

                var osVersion: String,

                var errMsg: String,

                var errCde: String
        )

}
