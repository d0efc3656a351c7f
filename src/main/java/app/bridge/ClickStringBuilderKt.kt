package app.bridge

import com.inmobi.media.a2_2
import kotlin.jvm.internal.Intrinsics

// Checks that the value is non-null, then appends the item to the prefix.
fun buildString(value: String?, expression: String, prefix: String, event: a2_2?): String {
    // Throws NullPointerException naming expression when value is null; value is not appended.
    Intrinsics.checkNotNullExpressionValue(value, expression)
    return StringBuilder(prefix).append(event).toString()
}
