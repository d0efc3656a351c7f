/*
 * A null timestamp counts as 0, so isBeforeNow returns true; formatting uses comma grouping.
 */
package com.minovo.android.util.extension

import com.minovo.android.util.AppUtils
import java.util.Locale

fun Long?.isBeforeNow(): Boolean {
    return (this ?: 0L) <= (AppUtils.getCurrentTime().toLong())
}

fun Long.formatLongWithComma(): String {
    return String.format(Locale.KOREA, "%,d", this)
}
