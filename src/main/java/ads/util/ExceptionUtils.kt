package ads.util

object ExceptionUtils {
    /** Peels wrappers of [wrapperClass] off [e] while they carry an Exception cause. */
    @JvmStatic
    fun unwrap(e: Exception, wrapperClass: Class<out Exception>): Exception {
        var current = e
        while (wrapperClass.isInstance(current)) {
            current = current.cause as? Exception ?: break
        }
        return current
    }
}
