package app.bridge

import com.inmobi.media.ci_2
import kotlin.jvm.internal.Intrinsics

// Checks that the value is non-null, then appends the item and the suffix to the prefix.
fun buildStringWithSuffix(
    value: String?,
    expression: String,
    prefix: String,
    info: ci_2?,
    suffix: String?,
): StringBuilder {
    Intrinsics.checkNotNullExpressionValue(value, expression)
    // Returns the builder, not a String; a null info or suffix appends "null".
    return StringBuilder(prefix).append(info).append(suffix)
}
