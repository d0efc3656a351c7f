/*
 * Mutable holder for a shop's id, name and URL, each of which may be null.
 */
package com.melmero.chameleon.model

data class AuthShop(
    var shop_id: String?,
    var shop_name: String?,
    var shop_url: String?
)
