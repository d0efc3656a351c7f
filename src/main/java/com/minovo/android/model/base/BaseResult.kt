/*
 * Three-way result: success carrying data, success without data, or failure carrying a
 * ResponseException.
 */
package com.minovo.android.model.base

import com.minovo.android.model.response.ResponseException

sealed interface BaseResult<out T : Any?> {
    data class Success<T>(val data: T) : BaseResult<T>
    object SuccessNoData : BaseResult<Nothing>
    data class Failure<T>(val t: ResponseException) : BaseResult<T>
}
