/*
 * Holds two argument key names and a LiveData Observer that hands each value to a wrapped lambda.
 */
package com.minovo.android.act.main.search

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class SearchExtras {

    companion object {
        const val PARAM1_KEY = "param1"
        const val PARAM2_KEY = "param2"
    }

    class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Two wrappers are equal when they hold the same function delegate, and hashCode follows
         * it, so a wrapper built again around the same lambda instance matches the first.
         */
        override fun equals(other: Any?) =
            other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

        override fun hashCode() = getFunctionDelegate().hashCode()

        override fun onChanged(t: T) = function(t)

    }
}
