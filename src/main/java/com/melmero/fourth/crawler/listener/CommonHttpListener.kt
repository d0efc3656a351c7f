/*
 * Callback interface whose implementers receive tagged log messages, each with a CommonHttp.Type
 * level, plus separate error messages.
 */
package com.melmero.fourth.crawler.listener

import com.melmero.fourth.crawler.domain.CommonHttp

interface CommonHttpListener {
    fun sendLog(level: CommonHttp.Type,tag: String, message:String)
    fun sendError(message: String)
}
