/*
 * Extensions that rewrap a BaseResponse body, either transformed or replaced by Unit.
 */
@file:JvmName("BaseResponseKt")

package com.minovo.android.model.base

fun <T, R> BaseResponse<T>.map(transform: (T?) -> R) = BaseResponse(transform(this.body))

fun <T> BaseResponse<T>.toUnitResponse(): BaseResponse<Unit> = BaseResponse(Unit)
