/*
 * Backs a delegated property with a value kept across recreation through a SavedStateRegistry. The
 * first getValue or setValue registers a provider under the key, and that provider serializes the
 * current value into a Bundle when state is saved. The first getValue also consumes any restored
 * Bundle for that key and falls back to init when there is none. After that the value is held in
 * memory, so later reads do not touch the registry.
 */
package app.savedstate2

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import app.reflect.classNameOrNull
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.serialization.KSerializer

@PublishedApi
internal class SavedStateProperty<T : Any>(
    private val registry: SavedStateRegistry,
    private val serializer: KSerializer<T>,
    private val key: String?,
    private val configuration: BundleOptions,
    private val init: () -> T,
) : ReadWriteProperty<Any?, T> {

    private lateinit var value: T

    /**
     * With a null thisRef the key is just the property name, e.g. "count"; otherwise it is the
     * class name from classNameOrNull, a dot, then "count".
     */
    private fun keyFor(thisRef: Any?, property: KProperty<*>): String =
        StringBuilder()
            .apply {
                if (thisRef != null) {
                    append(thisRef::class.classNameOrNull)
                    append('.')
                }
            }
            .append(property.name)
            .toString()

    private fun restore(key: String): T? {
        val bundle = registry.consumeRestoredStateForKey(key) ?: return null
        val deserialised = serializer.deserialize(bundle, configuration)
        return deserialised
    }

    private fun createBundle(): Bundle =
        serializer.writeBundle(value, configuration)

    private fun register(key: String) {
        // The lambda reads value only when the registry saves, so it always writes the latest
        // assignment.
        registry.registerSavedStateProvider(key) { createBundle() }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (!::value.isInitialized) {
            val key = key ?: keyFor(thisRef, property)
            register(key)
            value = restoreOrInit(key)
        }

        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Writing before any read registers the provider but skips restoring; the written value
        // wins.
        if (!this::value.isInitialized) {
            register(key ?: keyFor(thisRef, property))
        }
        this.value = value
    }

    private inline fun restoreOrInit(parentKey: String) = restore(parentKey) ?: init()
}
