/*
 * Passes an empty URL to the callback instead of building one.
 */
package com.minovo.android.util

class EmptyCertifyMemberUrlCallbackTask(
    private val callBack: (String) -> Unit,
) {

    operator fun invoke() {
        callBack.invoke("")
    }
}
