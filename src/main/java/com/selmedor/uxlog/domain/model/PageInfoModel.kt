/*
 * Holds a page name together with a referrer that may be null.
 */
package com.selmedor.uxlog.domain.model

data class PageInfoModel(
    val pageName: String,
    val referrer: String?,
)
