/*
 * Wraps an access-ordered LinkedHashMap, so get and put move an entry to the end and iteration
 * runs from least to most recently used.
 */
package app.util.core

class LruCache2<K : Any, V : Any>(
    initialCapacity: Int = 16,
    loadFactor: Float = 0.75f
) {
    private val map: LinkedHashMap<K, V> = LinkedHashMap(initialCapacity, loadFactor, true)

    constructor(original: LruCache2<out K, V>) : this() {
        original.entries().forEach {
            put(it.key, it.value)
        }
    }

    operator fun get(key: K): V? {
        return map[key]
    }

    /**
     * Returns the map's live entry view, so removing through it changes the cache.
     */
    fun entries(): Set<Map.Entry<K, V>> {
        return map.entries
    }

    fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    fun put(key: K, value: V): V? {
        return map.put(key, value)
    }

    fun remove(key: K): V? {
        return map.remove(key)
    }
}
