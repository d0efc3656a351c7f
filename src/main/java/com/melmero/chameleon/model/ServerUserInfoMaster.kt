package com.melmero.chameleon.model

import kotlin.jvm.JvmOverloads

data class ServerUserInfoMaster(
    var data: ArrayList<Data>
) {
    init {
        // The list passed in is replaced by an empty one.
        data = ArrayList<Data>()
    }
    data class Data @JvmOverloads constructor(var userId: String,
                    var result: String,
                    var errMsg: String,
                    var errCde: String)
}
