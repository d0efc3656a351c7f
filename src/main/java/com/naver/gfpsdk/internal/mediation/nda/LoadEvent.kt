/*
 * Maps the load event strings to enum constants.
 */
package com.naver.gfpsdk.internal.mediation.nda

internal enum class LoadEvent(@get:JvmName("getValue") val value: String) {
    FINISH_LOAD("finishLoad"),
    FAIL_LOAD("failLoad"),
    NOT_SUPPORTED("notSupported"),
    ;

    companion object {
        @JvmStatic
        fun parse(value: String?): LoadEvent {
            // Matching ignores case, so "FINISHLOAD" gives FINISH_LOAD. Null or any unknown string
            // gives NOT_SUPPORTED instead of throwing.
            return entries.firstOrNull { it.value.equals(value, true) } ?: NOT_SUPPORTED
        }
    }
}
