/*
 * Mutable key and value pair in which both strings must be given.
 */
package com.melmero.fourth.crawler.domain.model

data class HeaderEntity(
    var key: String,
    var value: String
)
