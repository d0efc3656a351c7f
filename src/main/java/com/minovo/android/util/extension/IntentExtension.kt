/*
 * True if any bit of flag is set in flags.
 */
package com.minovo.android.util.extension

import android.content.Intent

fun Intent.hasFlag(flag: Int): Boolean {
    return this.flags and flag != 0
}
