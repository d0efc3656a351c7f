// Stand-in for the kakao adfit SDK's com.kakao.adfit.util.TimeProvider (the SDK is not on Maven Central).
package com.kakao.adfit.util

fun interface TimeProvider {
    fun millis(): Long

    companion object {
        @JvmStatic
        fun systemTime(): TimeProvider = TimeProvider { System.currentTimeMillis() }
    }
}
