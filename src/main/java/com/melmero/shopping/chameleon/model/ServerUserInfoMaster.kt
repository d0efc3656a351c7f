package com.melmero.shopping.chameleon.model

/**
 * The constructor argument is overwritten by init, so entries must be added after construction.
 */
data class ServerUserInfoMaster(

        var data : ArrayList<Data>

) {

        init {
                // Always starts with an empty list, whatever was passed in
                data = ArrayList()
        }

        data class Data(

                var userId : String,

                var result : String,

                var errMsg : String,

                var errCde : String
        )
}
