package ads.util

import kotlin.reflect.KProperty

/** Holds a value of the declared type; a read before any write gives the initial value (null if none). */
class ValueDelegate<T>(private var value: T? = null) {
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value as T

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        this.value = value
    }
}
