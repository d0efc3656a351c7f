/*
 * Wraps a no-argument listener so it can be invoked like a function.
 */
package com.minovo.android.util

class DoneNotifyTask(
    private val doneListener: () -> Unit,
) {

    operator fun invoke() {
        doneListener.invoke()
    }
}
