package serialization

import java.io.InvalidObjectException

/**
 * Throws if the deserialization is called directly.
 *
 * @throws InvalidObjectException always throws with the specified message
 */
@InlineOnly
@Throws(InvalidObjectException::class)
fun rejectDeserialization(): Nothing {
    // This function never returns normally, which is why its type is Nothing.
    throw InvalidObjectException("Deserialization is supported via proxy only")
}

/**
 * Runs the given [action] and rethrows anything it throws as an [InvalidObjectException]
 * with the same message and the original as its cause.
 */
@InlineOnly
internal fun runGuarded(action: (() -> Unit)) {
    try {
        action.invoke()
    } catch (t: Throwable) {
        // The message may be null. The original throwable stays reachable as the cause.
        throw InvalidObjectException(t.message).initCause(t)
    }
}
