// Stand-in for naver nam-core's com.naver.ads.network.DefaultCaller (not on Maven Central): keeps the body as text.
package com.naver.ads.network

import tasks.CancellationToken

class DefaultCaller @JvmOverloads constructor(
    requestFactory: Request.Factory,
    cancellationToken: CancellationToken?,
    tags: Map<out Any?, Any?> = emptyMap()
) : BaseCaller<DefaultResponse>(requestFactory, cancellationToken, tags) {
    override fun parse(body: String): DefaultResponse = DefaultResponse(body)
}
