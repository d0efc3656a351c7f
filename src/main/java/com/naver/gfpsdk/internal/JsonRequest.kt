package com.naver.gfpsdk.internal

import tasks.CancellationToken
import org.json.JSONObject
import request.BaseRequest

internal class JsonRequest(
    requestFactory: InitializationRequest.RequestFactory,
    cancellationToken: CancellationToken?,
    tags: Map<Any, Any>,
) : BaseRequest<InitializationResponse>(
    requestFactory,
    cancellationToken,
    tags
) {
    /**
     * JSONObject throws when the body is not a JSON object.
     */
    override fun parseResponse(body: String): InitializationResponse? {
        return InitializationResponse.PARSER.parse(JSONObject(body))
    }
}
