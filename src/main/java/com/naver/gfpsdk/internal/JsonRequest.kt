/*
 * Sends an initialization request through BaseCaller and builds an InitializationResponse by
 * parsing the response body as a JSON object.
 */
package com.naver.gfpsdk.internal

import tasks.CancellationToken
import org.json.JSONObject
import com.naver.ads.network.BaseCaller

internal class JsonRequest(
    requestFactory: InitializationRequest.RequestFactory,
    cancellationToken: CancellationToken?,
    tags: Map<Any, Any>,
) : BaseCaller<InitializationResponse>(
    requestFactory,
    cancellationToken,
    tags
) {
    override fun parse(body: String): InitializationResponse? {
        return InitializationResponse.fromJson(JSONObject(body))
    }
}
