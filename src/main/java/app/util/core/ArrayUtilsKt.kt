/*
 * Array helpers: shared empty arrays, size rounding for byte, int and long buffers, and binary
 * search over the sorted prefix of an int or long array.
 */
package app.util.core

@JvmField
val EMPTY_INTS: IntArray = IntArray(0)

@JvmField
val EMPTY_LONGS: LongArray = LongArray(0)

@JvmField
val EMPTY_OBJECTS: Array<Any?> = emptyArray<Any?>()

/**
 * Returns the smallest 2^i − 12 (i from 4) that fits the size. A size of 20 stays 20 (2^5 − 12),
 * while 21 rounds up to 52.
 */
fun idealByteArraySize(size: Int): Int {
    for (i in 4..31) {
        if (size <= (1 shl i) - 12) {
            return (1 shl i) - 12
        }
    }
    return size
}

/**
 * Rounds in bytes and then converts back: 5 ints are 20 bytes, which stays 20, giving 5.
 */
fun idealIntArraySize(size: Int): Int {
    return idealByteArraySize(size * 4) / 4
}

fun idealLongArraySize(size: Int): Int {
    return idealByteArraySize(size * 8) / 8
}

/**
 * Searches only the first size elements. It returns the match index, or the bitwise inverse of the
 * insertion point. For [1,3,5], searching 4 ends with lo = 2 and returns −3.
 */
fun binarySearchInt(array: IntArray, size: Int, value: Int): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
        // ushr keeps the midpoint correct even when lo + hi overflows Int.
        val mid = (lo + hi) ushr 1
        val midVal = array[mid]
        if (midVal < value) {
            lo = mid + 1
        } else if (midVal > value) {
            hi = mid - 1
        } else {
            return mid
        }
    }
    return lo.inv()
}

fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
        val mid = (lo + hi) ushr 1
        val midVal = array[mid]
        if (midVal < value) {
            lo = mid + 1
        } else if (midVal > value) {
            hi = mid - 1
        } else {
            return mid
        }
    }
    return lo.inv()
}

fun equal(a: Any?, b: Any?): Boolean {
    return a == b
}
