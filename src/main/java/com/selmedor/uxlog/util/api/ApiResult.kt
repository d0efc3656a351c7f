/*
 * Call outcome: Success with a non-null body, or GenericError with an optional code and message.
 */
package com.selmedor.uxlog.util.api

sealed class ApiResult<out T> {
    data class Success<out T : Any>(val body: T) : ApiResult<T>()

    data class GenericError(
        val code: Int? = null,
        val errorInfo: String? = null
    ) : ApiResult<Nothing>()
}
