/*
 * Bundles a user agent, cookie settings and a nullable mid value.
 */
package com.selmedor.uxlog.domain.model

data class UxlogInfoModel(
    val userAgent: String,
    val cookie: UxlogCookieModel,
    val mid: String?
)
