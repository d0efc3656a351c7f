// Stand-in for the kakao adfit SDK's com.kakao.adfit.util.SharedPrefsFactory (the SDK is not on Maven Central).
package com.kakao.adfit.util

import android.content.Context
import android.content.SharedPreferences

object SharedPrefsFactory {
    private const val PREFS_NAME = "com.kakao.adfit.preference"

    @JvmStatic
    fun create(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
}
