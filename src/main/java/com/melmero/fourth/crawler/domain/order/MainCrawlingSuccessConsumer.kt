/*
 * Acts as an RxJava Consumer of String values, and its accept method ignores every value it
 * receives.
 */
package com.melmero.fourth.crawler.domain.order

import io.reactivex.functions.Consumer

object MainCrawlingSuccessConsumer : Consumer<String> {
    override fun accept(t: String?) {

    }
}
