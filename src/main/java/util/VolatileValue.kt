package util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property delegate holding a value that may be read and replaced from any thread. */
class VolatileValue<T>(initialValue: T) : ReadWriteProperty<Any?, T> {
    @Volatile
    private var value: T = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
