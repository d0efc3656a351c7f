package app.util.text

import java.util.Arrays
import java.util.Locale

// The last argument is not used; it is part of the signature callers use.
fun format(args: Array<Any?>, argsSize: Int, locale: Locale, format: String, @Suppress("UNUSED_PARAMETER") callDescription: String): String {
    // Only the first argsSize slots are passed, so leftovers in a reused args array are ignored. A
    // larger argsSize pads with nulls.
    return format.format(locale, *Arrays.copyOf(args, argsSize))
}
