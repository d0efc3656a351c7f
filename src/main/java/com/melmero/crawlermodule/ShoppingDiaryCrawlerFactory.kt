/*
 * Picks the V4 wrapper when isV4 is true, otherwise V3, both reporting through the given listener.
 */
package com.melmero.crawlermodule

class ShoppingDiaryCrawlerFactory {
    companion object {
        fun getCrawler(listener: ShoppingDiaryCrawlerListener,isV4: Boolean) : ShoppingDiaryCrawler {
            return if (isV4) ShoppingDiaryCrawlerV4(listener) else ShoppingDiaryCrawlerV3(listener)
        }
    }
}
