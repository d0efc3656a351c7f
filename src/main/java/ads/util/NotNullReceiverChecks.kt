package ads.util

/** This value, or an IllegalStateException with the message when it is null. */
fun <T : Any> T?.checkNotNull(message: String? = null): T =
    this ?: throw IllegalStateException(message ?: "Required value was null.")
