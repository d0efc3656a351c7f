package ads.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Holds a value that may be missing; reads give null until a value is written. */
class NullableDelegate<T>(private var value: T? = null) : ReadWriteProperty<Any?, T?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        this.value = value
    }
}
