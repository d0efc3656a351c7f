/*
 * Shared default constants plus chainable BaseResult helpers. Each doWhen* helper runs its block
 * only for the matching case and returns the same result, so the calls can be chained; map
 * converts the success payload.
 */
@file:JvmName("BaseResultKt")

package com.minovo.android.model.base

import com.minovo.android.model.response.ResponseException

/**  기본값  */
const val DEFAULT_STRING = ""

const val DEFAULT_FLAG = false

const val DEFAULT_AMOUNT = 0

const val DEFAULT_ID = 0

const val DEFAULT_LONG = 0L

inline suspend fun <T : Any?> BaseResult<T>.doWhenSuccessCoroutine(block: suspend (T?) -> Unit): BaseResult<T> {
    if (this is BaseResult.Success) {
        block(data)
    }
    return this
}

inline suspend fun <T : Any?> BaseResult<T>.doWhenSuccessNoDataCoroutine(block: suspend () -> Unit): BaseResult<T> {
    if (this is BaseResult.SuccessNoData) {
        block.invoke()
    }
    return this
}

inline suspend fun <T : Any?> BaseResult<T>.doWhenFailureCoroutine(block: suspend (ResponseException) -> Unit): BaseResult<T> {
    if (this is BaseResult.Failure) {
        block(this.t)
    }
    return this
}

inline fun <T : Any?, R> BaseResult<T>.map(transform: (T) -> R?): BaseResult<R> {
    return when (this) {
        is BaseResult.Success -> {
            val mapData = transform(this.data)
            // A null transform result turns Success into SuccessNoData; for example, mapping
            // Success(5) with { null } yields SuccessNoData.
            if (mapData != null) BaseResult.Success(mapData) else BaseResult.SuccessNoData
        }
        is BaseResult.SuccessNoData -> BaseResult.SuccessNoData
        is BaseResult.Failure -> BaseResult.Failure<R>(this.t)
    }
}
