/*
 * Runs each block while holding this instance's monitor, so blocks run on the same instance never
 * overlap.
 */
package app.util.core

class SynchronizedLock() {

    constructor(@Suppress("UNUSED_PARAMETER") ignored: Int) : this()

    fun <T> runSynchronized(block: () -> T): T {
        return synchronized(this) {
            block()
        }
    }
}
