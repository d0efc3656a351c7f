// Stand-in for naver nam-core's com.naver.ads.network.Caller (not on Maven Central): the members the GFP code uses.
package com.naver.ads.network

import net.jalvovia.HttpRequest

interface Caller<T> {
    val state: RequestState

    fun request(): Request

    /** Sends the request on the calling thread (not the main thread) and returns the parsed response. */
    fun execute(): Response<T>

    /** Sends the request in the background; the callback is called on the main thread. */
    fun enqueue(callback: Callback<T>)

    interface Callback<T> {
        /** Called with the raw request just before it is sent. */
        fun onRequest(rawRequest: HttpRequest) {}

        fun onResponse(caller: Caller<T>, response: Response<T>)

        fun onFailure(caller: Caller<T>, exception: Exception)
    }
}
