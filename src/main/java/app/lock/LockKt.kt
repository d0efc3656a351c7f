/*
 * Lets any object serve as a monitor and runs a block while holding it.
 */
package app.lock

public typealias Lock = Any

public inline fun <T> withLock(lock: Lock, action: () -> T): T = synchronized(lock) { action() }
