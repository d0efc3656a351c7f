/*
 * Defines a closed set of error kinds, so a when over ApiException can be exhaustive; each kind
 * carries a message and an optional cause, which are also handed to Exception.
 */
package ads

sealed class ApiException(message: String?, cause: Throwable?) : Exception(message, cause) {
    /**
     * Because message and cause are constructor properties of a data class, equals and hashCode
     * compare them.
     */
    data class LimitExceeded(
        override val message: String?,
        override val cause: Throwable? = null,
    ) : ApiException(message, cause)

    data class NotFound(
        override val message: String?,
        override val cause: Throwable? = null,
    ) : ApiException(message, cause)

    data class FileIO(
        override val message: String?,
        override val cause: Throwable? = null,
    ) : ApiException(message, cause)

    data class Invalid(
        override val message: String?,
        override val cause: Throwable? = null,
    ) : ApiException(message, cause)
}
