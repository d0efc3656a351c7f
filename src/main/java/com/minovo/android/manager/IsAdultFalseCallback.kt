/*
 * Reports a fixed false to callBack, ignoring any other state.
 */
package com.minovo.android.manager

class IsAdultFalseCallback(val callBack: (Boolean?) -> Unit) {
    fun run() {
        callBack(false)
    }
}
