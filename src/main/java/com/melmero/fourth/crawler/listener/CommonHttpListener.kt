package com.melmero.fourth.crawler.listener

import logging.Log

/**
 * Receives HTTP-layer output; logs carry level and tag separately, errors only text.
 */
interface CommonHttpListener {
    fun sendLog(level: Log.Level,tag: String, message:String)
    fun sendError(message: String)
}
