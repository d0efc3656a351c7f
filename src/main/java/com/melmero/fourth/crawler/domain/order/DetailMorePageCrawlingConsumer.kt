/*
 * Acts as an RxJava Consumer of String values, and its accept method ignores every value passed
 * in, including null.
 */
package com.melmero.fourth.crawler.domain.order

import io.reactivex.functions.Consumer

object DetailMorePageCrawlingConsumer : Consumer<String> {
    override fun accept(t: String?) {

    }
}
