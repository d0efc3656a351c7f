package bravatec.chart.extensions

/**
 * Returns the index of any element yielding the greatest value from the specified function
 * or `null` if there are no elements.
 *
 * @param selector The selector function.
 */
inline fun <T : Any, R : Comparable<R?>> Iterable<T>.indexOfMaxBy(selector: (T) -> R): Int? {
    // When several elements tie for the maximum, the lowest index wins. An empty iterable gives
    // null.
    return withIndex().maxByOrNull { selector(it.value) }?.index
}

/**
 * Returns the index  of any element yielding the smallest value from the specified function
 * or `null` if there is no elements.
 *
 * @param selector The selector function.
 */
inline fun <T : Any, R : Comparable<R?>> Iterable<T>.indexOfMinBy(selector: (T) -> R): Int? {
    // When several elements tie for the minimum, the lowest index wins. An empty iterable gives
    // null.
    return withIndex().minByOrNull { selector(it.value) }?.index
}
