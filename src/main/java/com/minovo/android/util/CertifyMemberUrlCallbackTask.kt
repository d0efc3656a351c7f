/*
 * Builds the modify URL from Constants2.MY_AUTH_URL plus pd and passes it to the callback.
 */
package com.minovo.android.util

class CertifyMemberUrlCallbackTask(
    private val callBack: (String) -> Unit,
    private val pd: String,
) {

    operator fun invoke() {
        callBack.invoke(com.minovo.android.util.Constants2.MY_AUTH_URL + "?cmdType=modify&f=m&pd=" + pd)
    }
}
