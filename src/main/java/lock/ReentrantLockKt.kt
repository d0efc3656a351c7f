/*
 * Runs block while holding the lock, unlocking even when block throws.
 */
package lock

import java.util.concurrent.locks.ReentrantLock

inline fun <T> ReentrantLock.withLock(block: () -> T): T {
    lock()
    try {
        return block()
    } finally {
        unlock()
    }
}
