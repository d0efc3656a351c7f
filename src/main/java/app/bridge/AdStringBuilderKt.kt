package app.bridge

import com.inmobi.media.ci_2
import kotlin.jvm.internal.Intrinsics

// Checks that the value is non-null, then appends the item to the prefix.
fun buildString(value: String?, expression: String, prefix: String, info: ci_2?): String {
    // Throws NullPointerException if value is null; value never enters the output.
    Intrinsics.checkNotNullExpressionValue(value, expression)
    return StringBuilder(prefix).append(info).toString()
}
