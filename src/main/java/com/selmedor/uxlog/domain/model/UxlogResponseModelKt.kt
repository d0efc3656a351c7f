/*
 * The JvmName lets Java call toStringStatus, which turns a null status into an empty string.
 */
@file:JvmName("UxlogResponseModelKt")

package com.selmedor.uxlog.domain.model

fun UxlogResponseModel.toStringStatus(): String {
    return this.status ?: ""
}
