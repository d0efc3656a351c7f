/*
 * Mutable holder that pairs a URL with a body, and both default to empty.
 */
package com.melmero.fourth.crawler.domain.model

data class DetailEntity(
    var url: String = "",
    var body: String = ""
)
