/*
 * Creates property delegates that keep a value in the owner's SavedStateRegistry as a Bundle.
 * createDelegate finds the serializer for the reified type and passes it to savedState, which
 * wraps the registry in a SavedStateProperty.
 */
package app.savedstate2

import androidx.savedstate.SavedStateRegistryOwner
import kotlin.properties.ReadWriteProperty
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

inline fun <reified T : Any> SavedStateRegistryOwner.createDelegate(
    key: String? = null,
    configuration: BundleOptions = BundleOptions.DEFAULT,
    noinline init: () -> T,
): ReadWriteProperty<Any?, T> {
    // The lookup uses the configuration's serializers module and throws if no serializer is found
    // for T.
    val serializer = configuration.serializersModule.serializer<T>()
    return savedState(serializer, key, configuration, init)
}

fun <T : Any> SavedStateRegistryOwner.savedState(
    serializer: KSerializer<T>,
    key: String? = null,
    configuration: BundleOptions = BundleOptions.DEFAULT,
    init: () -> T,
): ReadWriteProperty<Any?, T> =
    SavedStateProperty(savedStateRegistry, serializer, key, configuration, init)
