/*
 * Carries one message from page JavaScript, tagged with the bridge method that produced it.
 */
package com.minovo.android.browser

class ShopLoginEvent  {

    var action : String = ""
    var message : String = ""
}
