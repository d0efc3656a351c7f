package util.lock

import io.ktor.utils.io.Q_2
import java.util.concurrent.locks.ReentrantLock

@Q_2
fun markStart() {
}

@Q_2
fun markEnd() {
}

@Q_2
fun newLock(): ReentrantLock {
    return ReentrantLock()
}

@Q_2
fun <T> runSynchronized(lock: Any, block: () -> T) = synchronized(lock, block)

/**
 * The lock is released in finally, so it is freed even when block throws.
 */
@Q_2
fun <T> ReentrantLock.runLocked(block: () -> T): T {
    lock()
    return try {
        block()
    } finally {
        unlock()
    }
}
