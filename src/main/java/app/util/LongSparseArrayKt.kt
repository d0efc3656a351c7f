package app.util

import android.util.LongSparseArray

// android.util.LongSparseArray

public operator fun <T> LongSparseArray<T>.contains(key: Long): Boolean = indexOfKey(key) >= 0

public fun <T> LongSparseArray<T>.containsKey(key: Long): Boolean = indexOfKey(key) >= 0

public fun <T> LongSparseArray<T>.containsValue(value: T): Boolean = indexOfValue(value) >= 0

/**
 * Visits entries in ascending key order, since LongSparseArray keeps keys sorted.
 */
public fun <T> LongSparseArray<T>.forEach(action: (Long, T) -> Unit) {
    for (idx in 0 until size()) {
        action.invoke(keyAt(idx), valueAt(idx))
    }
}

public fun <T> LongSparseArray<T>.getOrDefault(key: Long, default: T): T {
    // A key mapped to null also yields the default, just like a missing key.
    return this[key] ?: default
}

public fun <T> LongSparseArray<T>.getOrElse(key: Long, defaultValue: () -> T): T {
    return this[key] ?: defaultValue()
}

/**
 * Returns the number of entries in the array.
 */
public val <T> LongSparseArray<T>.size: Int
    get() = size()

/**
 * Returns `true` if the array is empty.
 */
public fun <T> LongSparseArray<T>.isEmpty(): Boolean = size() == 0

/**
 * Returns `true` if the array is not empty.
 */
public fun <T> LongSparseArray<T>.isNotEmpty(): Boolean = size() != 0

/**
 * Returns an iterator over the values in the array.
 */
public fun <T> LongSparseArray<T>.valueIterator(): Iterator<T> = object : Iterator<T> {
    var index = 0

    // Size and index are read on each call, so the array must not change while iterating.
    override fun hasNext(): Boolean = index < size()

    override fun next(): T = valueAt(index++)

}

/**
 * Returns an iterator over the keys in the array.
 */
public fun <T> LongSparseArray<T>.keyIterator(): LongIterator = object : LongIterator() {
    var index = 0

    override fun hasNext(): Boolean = index < size()

    override fun nextLong(): Long = keyAt(index++)

}

/**
 * Returns a new array with the entries of this array followed by those of [other].
 */
public fun <T> LongSparseArray<T>.plus(other: LongSparseArray<T>): LongSparseArray<T> {
    // Sized for both arrays; when a key is in both, the value from other wins because it is put
    // last.
    val result = LongSparseArray<T>(size() + other.size())
    result.putAll(this)
    result.putAll(other)
    return result
}

public fun <T> LongSparseArray<T>.putAll(other: LongSparseArray<T>) {
    for (idx in 0 until other.size()) {
        val key = other.keyAt(idx)
        val value = other.valueAt(idx)
        put(key, value)
    }
}

public fun <T> LongSparseArray<T>.remove2(key: Long, value: T): Boolean {
    val index = indexOfKey(key)

    // Removes only when the key exists and its value is equal to value; the result says whether
    // anything was removed.
    return if (index >= 0 && value == valueAt(index)) {
        removeAt(index)
        true
    } else false
}

public operator fun <T> LongSparseArray<T>.set(key: Long, value: T) {
    put(key, value)
}
