/*
 * Performs the initialization network call through BaseCaller and parses the response body as JSON
 * into an AdCallResponse.
 */
package com.naver.gfpsdk.internal

import com.naver.ads.network.BaseCaller
import org.json.JSONObject
import tasks.CancellationToken

internal class InitializeRequest(
    requestFactory: AdCallRequest.Factory,
    cancellationToken: CancellationToken?,
    tags: Map<Any, Any>
) : BaseCaller<AdCallResponse>(requestFactory, cancellationToken, tags) {
    /**
     * A body that is not a JSON object makes the JSONObject constructor throw.
     */
    override fun parse(body: String): AdCallResponse? {
        return AdCallResponse.fromJson(JSONObject(body))
    }
}
