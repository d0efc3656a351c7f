/*
 * Small helpers: reading the current thread id, and carrying a ThreadLocal value into coroutines
 * as a context element.
 */
package lock

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.asContextElement

inline fun currentThreadId() = Thread.currentThread().id

inline fun <U> ThreadLocal<U>.threadLocalRef(value: U): CoroutineContext.Element {
    return asContextElement(value)
}
