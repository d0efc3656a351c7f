// Stand-in for naver nam-core's com.naver.ads.network.Request (not on Maven Central): the members the GFP code uses.
package com.naver.ads.network

import com.naver.ads.network.raw.HttpRequestProperties
import tasks.CancellationToken
import tasks.Task2

/** A request gives the properties of the HTTP call to make, possibly once some work has finished. */
interface Request {
    val cancellationToken: CancellationToken?
    val requestDeferred: Task2<HttpRequestProperties>

    /** The raw request last sent for this request, or null before it is sent. */
    fun tag(): Any?

    interface Factory {
        fun create(cancellationToken: CancellationToken?): Request
    }
}
