package ads.util

/** This value, or an IllegalArgumentException with the message when a required value is missing. */
fun <T : Any> T?.requireValue(message: String? = null): T =
    this ?: throw IllegalArgumentException(message ?: "Required value was null.")
