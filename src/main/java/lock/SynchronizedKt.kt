/*
 * Runs block inside a synchronized section on the given lock object.
 */
package lock

inline fun <T> withSync(lock: Any, block: () -> T) = synchronized(lock) {
    block()
}
