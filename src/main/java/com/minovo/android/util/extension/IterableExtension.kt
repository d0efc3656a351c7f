/*
 * Maps each element through transform when predicate holds, keeping the others unchanged.
 */
package com.minovo.android.util.extension

inline fun <T> Iterable<T>.transformIf(
    transform: (T) -> T,
    predicate: (T) -> Boolean
): List<T> {
    return map { element ->
        if (predicate(element)) transform(element) else element
    }
}
