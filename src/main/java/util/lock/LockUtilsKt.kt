/*
 * runSynchronized runs a Kotlin synchronized block on any object. runLocked holds a ReentrantLock
 * for the block and unlocks it in finally, even if the block throws.
 */
package util.lock

import kotlinx.coroutines.InternalCoroutinesApi
import java.util.concurrent.locks.ReentrantLock

@InternalCoroutinesApi
fun markStart() {
}

@InternalCoroutinesApi
fun markEnd() {
}

@InternalCoroutinesApi
fun newLock(): ReentrantLock {
    return ReentrantLock()
}

@InternalCoroutinesApi
fun <T> runSynchronized(lock: Any, block: () -> T) = synchronized(lock, block)

@InternalCoroutinesApi
fun <T> ReentrantLock.runLocked(block: () -> T): T {
    lock()
    return try {
        block()
    } finally {
        unlock()
    }
}
