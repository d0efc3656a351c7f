/*
 * Sends a Nelo payload: create passes the URL and body through NeloRequest.Factory, and parse
 * wraps any response body as a DefaultResponse.
 */
package com.naver.ads.internal

import com.naver.ads.network.DefaultResponse
import com.naver.ads.network.BaseCaller

class NeloSendRequest(
    requestFactory: NeloRequest.Factory,
) : BaseCaller<DefaultResponse>(requestFactory, null) {
    override fun parse(body: String): DefaultResponse = DefaultResponse(body)

    companion object {
        @JvmStatic
        fun create(neloUrl: String, requestBody: String): NeloSendRequest =
            NeloSendRequest(NeloRequest.Factory(neloUrl, requestBody))
    }
}
