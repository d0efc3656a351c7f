/*
 * Runs action only if a permit is free now, then releases it.
 */
package lock

import java.util.concurrent.Semaphore

inline fun Semaphore.runIfHeld(action: () -> Unit) {
    if (!tryAcquire())
        return
    try {
        action()
    } finally {
        release()
    }
}
