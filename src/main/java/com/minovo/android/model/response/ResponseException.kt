/*
 * Exception carrying an error code and message, built directly or through two factories.
 */
package com.minovo.android.model.response

class ResponseException constructor(
    val errorCode: String? = "0",
    val errorMessage: String? = null
) : Exception(errorMessage) {

    companion object {

        /**
         * Passes an empty message, so the exception's message is "" rather than null.
         */
        fun fromErrorCode(errorCode: String): ResponseException {
            return ResponseException(errorCode, "")
        }

        fun fromThrowable(t: Throwable): ResponseException {
            // Uses the throwable's message as the code too, so a null message leaves both fields
            // null.
            return ResponseException(t.message, t.message)
        }
    }

    override fun toString(): String {
        return "ResponseException(errorCode=$errorCode, errorMessage=$errorMessage)"
    }

}
