// Stand-in for naver nam-core's com.naver.ads.network.Response (not on Maven Central): the members the GFP code uses.
package com.naver.ads.network

import net.jalvovia.HttpResponse

/** A successful HTTP response and its parsed body. */
data class Response<T>(val httpResponse: HttpResponse, val body: T)
