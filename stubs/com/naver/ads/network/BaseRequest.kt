// Stand-in for naver nam-core's com.naver.ads.network.BaseRequest (not on Maven Central): the members the GFP code uses.
package com.naver.ads.network

import com.naver.ads.network.raw.HttpRequestProperties
import tasks.CancellationToken
import tasks.Task2
import tasks.Tasks

abstract class BaseRequest(override val cancellationToken: CancellationToken?) : Request {
    @Volatile
    internal var sentRequest: Any? = null

    override fun tag(): Any? = sentRequest

    /** A request whose properties are known already. */
    class Simple(
        private val properties: HttpRequestProperties,
        cancellationToken: CancellationToken?
    ) : BaseRequest(cancellationToken) {
        override val requestDeferred: Task2<HttpRequestProperties> = Tasks.forResult(properties)

        class Factory(private val properties: HttpRequestProperties) : Request.Factory {
            override fun create(cancellationToken: CancellationToken?): Request = Simple(properties, cancellationToken)
        }
    }

    companion object {
        /** A caller for the given properties whose response body is kept as text. */
        @JvmStatic
        fun create(properties: HttpRequestProperties): Caller<DefaultResponse> =
            DefaultCaller(Simple.Factory(properties), null)
    }
}
