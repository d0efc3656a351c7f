/*
 * Int helpers for rounding, dp-to-pixel conversion through AppUtils, and comma-grouped formatting.
 */
package com.minovo.android.util.extension

import android.content.Context
import com.minovo.android.util.AppUtils
import java.util.Locale

/**
 * Rounds this minus 2 up to a multiple: 11 with 4 gives temp 9, remainder 1, result 12.
 */
fun Int.roundUpToMultiple(multiple: Int): Int {
    val temp =  this - 2
    val remainder = (temp % multiple)
    return if (remainder == 0) temp + remainder else temp + (multiple - remainder)
}

fun Int.dpToPixels(context: Context): Int {
    return AppUtils.dpToPx(context, this)
}

fun Int.scaledDpToPixels(context: Context): Int {
    return AppUtils.dpToPx(context, (this * 1.58).toInt())
}

fun Int.formatIntWithComma(): String {
    return String.format(Locale.KOREA, "%,d", this)
}
