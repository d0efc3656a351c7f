package app.bridge

import com.inmobi.media.e2_2
import kotlin.jvm.internal.Intrinsics

// Checks that the value is non-null, then appends the item to the prefix.
fun buildString(value: String?, expression: String, prefix: String, error: e2_2?): String {
    // Throws when value is null; a null error appends the text "null".
    Intrinsics.checkNotNullExpressionValue(value, expression)
    return StringBuilder(prefix).append(error).toString()
}
