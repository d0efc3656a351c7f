/*
 * Invokes the callback with the given pd on the caller's thread.
 */
package com.minovo.android.util

fun pdCallbackCoroutine(callBack: (pd:String)->Unit, pd:String) {
    callBack.invoke(pd)
}
