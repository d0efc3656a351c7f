package com.melmero.chameleon.model

data class ServerLoginRuleInfoRespnse(
    var data: ArrayList<Data>
) {
    init {
        // The list passed in is replaced by an empty one.
        data = ArrayList<Data>()
    }

    /**
     * A plain class rather than a data class, so equality is by identity.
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
