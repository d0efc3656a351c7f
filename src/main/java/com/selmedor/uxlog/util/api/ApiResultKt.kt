@file:JvmName("ApiResultKt")

package com.selmedor.uxlog.util.api

/**
 * ApiResult ext. fun to simplify true-cases
 */
fun <T, R : Any> ApiResult<T>.mapSuccess(mapper: (T) -> R): ApiResult<R> =
    when (this) {
        is ApiResult.Success     -> ApiResult.Success(mapper(body))
        is ApiResult.GenericError -> this
    }

/**
 * ApiResult ext. fun to simplify success-list-map cases
 */
fun <T, R> ApiResult<List<T>>.mapListSuccess(mapper: (T) -> R): ApiResult<List<R>> =
    when (this) {
        is ApiResult.Success ->
            ApiResult.Success(body.map { mapper(it) })

        is ApiResult.GenericError ->
            this
    }
