package ads.util

/** Class lookups by name for optional dependencies and manifest-declared initializers. */
object ClassLoaders {

    /** True when [className] can be loaded. */
    @JvmStatic
    fun isClassAvailable(className: String): Boolean =
        try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        } catch (e: LinkageError) {
            false
        }

    /**
     * Loads [className] and returns it as a subclass of [type], or null when it is not one.
     * A missing class throws ClassNotFoundException.
     */
    @JvmStatic
    fun <T> loadClassOrNull(className: String, type: Class<T>): Class<out T>? {
        val clazz = Class.forName(className)
        return if (type.isAssignableFrom(clazz)) clazz.asSubclass(type) else null
    }
}
