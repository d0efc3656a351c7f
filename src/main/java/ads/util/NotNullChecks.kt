package ads.util

/** The value, or an IllegalStateException with the message when it is null. */
fun <T : Any> checkNotNull(value: T?, message: String? = null): T =
    value ?: throw IllegalStateException(message ?: "Required value was null.")
