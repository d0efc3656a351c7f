/*
 * Backs a delegated property with a stored value, locking this delegate's own monitor on each
 * delegated get and set.
 */
package ads.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class SynchronizedProperty<T>(var value: T) : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T = synchronized(this) {
        return value
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, newValue: T) = synchronized(this) {
        value = newValue
    }
}
