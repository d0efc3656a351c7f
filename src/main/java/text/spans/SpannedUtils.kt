/*
 * Helpers for a reified getSpans, whose range defaults to the whole text, and for turning a
 * CharSequence into a Spanned.
 */
package text.spans

import android.text.Spanned
import android.text.SpannedString

inline fun <reified T> Spanned.getSpans(
    start: Int = 0,
    end: Int = length,
) = getSpans(start, end, T::class.java) as Array<T>

fun CharSequence.toSpanned(): Spanned = SpannedString.valueOf(this)
