package errors

/** Log and error text for a failure: the given prefix followed by the throwable's message. */
object MessageFormatter {
    @JvmStatic
    fun appendMessage(throwable: Throwable, prefix: StringBuilder): String = prefix.append(throwable.message).toString()
}
