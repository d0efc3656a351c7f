/*
 * Holds one uxlog request; only page and action are non-nullable, and every other field defaults
 * to null.
 */
package com.selmedor.uxlog.domain.model

data class UxlogRequestModel(
    val bid: String? = null,
    val sid: String? = null,
    val mid: String? = null,
    val page: String = "",
    val action: String = "pv",
    val area: String? = null,
    val referrer: String? = null,
    val params: Map<String, Any?>? = null
)
