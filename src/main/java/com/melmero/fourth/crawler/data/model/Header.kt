/*
 * Holds one mutable pair of key and value strings.
 */
package com.melmero.fourth.crawler.data.model

data class Header(
        var key: String, var value: String
)
