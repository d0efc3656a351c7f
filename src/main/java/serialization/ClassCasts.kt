package serialization

import platform.DefaultPlatformSupport
import ui.H_2
import ui.i0_2

/**
 * JvmField exposes this value as a plain static field, with no getter.
 */
@JvmField
val platformSupport: PlatformSupport = DefaultPlatformSupport()

/**
 * Compares the given version against [H_2.f0].
 */
@i0_2
@SinceKotlin("1.2")
fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
    return H_2.f0.f(major, minor, patch)
}

/**
 * Casts "[this]" object to the specified [T] type.
 *
 * @throws ClassNotFoundException when cast fails and types were loaded by different
 * classloaders
 */
@InlineOnly
@Throws(ClassNotFoundException::class)
inline fun <reified T : Any> Any.castOrThrow(): T {
    try {
        // T is reified, so this is a real runtime cast.
        return this as T
    } catch (e: ClassCastException) {
        val objectClassLoader = javaClass.classLoader
        val baseTypeClassLoader = T::class.java.classLoader

        // When the loaders differ, the ClassCastException becomes a ClassNotFoundException naming
        // both loaders. When they match, the original exception is rethrown.
        if (objectClassLoader != baseTypeClassLoader) {
            throw ClassNotFoundException(
                "Instance class was loaded from a different classloader: $objectClassLoader, " +
                        "base type classloader: $baseTypeClassLoader", e
            )
        } else {
            throw e
        }
    }
}
