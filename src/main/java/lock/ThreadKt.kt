package lock

import Ei.j_2
import kj.k0_2

/**
 * Inline, so the id belongs to whichever thread calls it.
 */
inline fun currentThreadId() = Thread.currentThread().id

inline fun <U> ThreadLocal<U>.threadLocalRef(value: U): j_2.b_2 {
    return k0_2(value, this)
}
