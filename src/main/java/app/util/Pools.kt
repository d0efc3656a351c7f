/*
 * Object pools that keep released instances in a fixed-size array and hand them back last-in,
 * first-out. Slots from 0 until size hold pooled instances, and size is also the next free index.
 * The synchronized variant runs both operations under one private lock.
 */
package app.util

class Pools {

    interface Pool<T : Any> {

        fun acquire(): T?

        fun release(instance: T): Boolean
    }

    open class SimplePool<T : Any>(@androidx.annotation.IntRange(1) maxPoolSize: Int) : Pools.Pool<T> {



        private val pool: Array<Any?>
        private var size: Int = 0

        init {
            kotlin.require(maxPoolSize > 0) { "The max pool size must be > 0" }

            pool = Array(maxPoolSize) { _ -> null }
        }

        override fun acquire(): T? {

            return if (size > 0) {
                val lastPooledIndex = size - 1
                // Takes the top slot and clears it so the pool keeps no reference to an instance
                // it has handed out; with size 0 acquire returns null.
                val instance = pool[lastPooledIndex] as T
                pool[lastPooledIndex] = null

                size--

                instance

            } else null
        }

        override fun release(instance: T): Boolean {

            // Releasing an instance that is already pooled throws IllegalStateException; the check
            // is a linear identity scan over the filled slots.
            check(!isInPool(instance)) { "Already in the pool!" }

            // When the pool is full, release returns false and the instance is not kept.
            return if (size < pool.size) {
                pool[size] = instance

                size++

                true

            } else false
        }

        private fun isInPool(instance: T): Boolean {

            for (index in 0 until size) {
                if (pool[index] === instance) {
                    return true
                }
            }

            return false
        }
    }

    open class SynchronizedPool<T : Any> (maxPoolSize: Int): SimplePool<T>(maxPoolSize) {

        private val lock = Any()

        override fun acquire(): T? {
            return synchronized(lock) { super.acquire() }
        }

        override fun release(instance: T): Boolean {
            return synchronized(lock) { super.release(instance) }
        }


    }

}
