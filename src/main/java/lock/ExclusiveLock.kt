/*
 * Serialises work on a named file. A ReentrantLock shared per filename guards threads in this
 * process, and an optional FileLock is taken while it is held. runLocked acquires both, runs the
 * action, then releases the file lock before the thread lock.
 */
package lock

import java.util.concurrent.locks.ReentrantLock

class ExclusiveLock constructor(filename: String, useFileLock: Boolean) {
    /**
     * Every instance for the same filename shares one lock from the companion map.
     */
    private val threadLock: ReentrantLock = lockFor(filename)
    val fileLock: FileLock? = takeIf { useFileLock } ?.let { createFileLock(filename) }

    // Failures while acquiring the locks go to onLockError; failures inside onLocked are rethrown
    fun <T> runLocked(onLocked: () -> T, onLockError: (Throwable) -> Nothing): T {
        // Set once both locks are held, so the catch can tell lock failures from failures thrown
        // by onLocked.
        var onSuccess = false

        threadLock.lock()
        try {
            fileLock?.lock()
            onSuccess = true

            try {
                return onLocked()
            } finally {
                fileLock?.unlock()
            }
        } catch (e: Throwable) {
            if (onSuccess)
                throw e

            onLockError(e)
        } finally {
            threadLock.unlock()
        }
    }

    companion object {
        private fun createFileLock(filename: String) = FileLock(filename)

        /**
         * Read and written only inside lockFor, which synchronises on the companion.
         */
        private val locks: MutableMap<String, ReentrantLock> = mutableMapOf()
        private fun lockFor(filename: String) = synchronized(this) {
            locks[filename] ?: ReentrantLock().also { locks[filename] = it }
        }
    }
}
