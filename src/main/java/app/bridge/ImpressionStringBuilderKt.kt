package app.bridge

import com.inmobi.media.l1_2
import kotlin.jvm.internal.Intrinsics

// Checks that the value is non-null, then appends the item to the prefix.
fun buildString(value: String?, expression: String, prefix: String, event: l1_2?): String {
    Intrinsics.checkNotNullExpressionValue(value, expression)
    // A null event appends "null"; value is only checked, never appended.
    return StringBuilder(prefix).append(event).toString()
}
