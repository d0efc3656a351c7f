package com.naver.gfpsdk.internal

import network.BaseRequest
import org.json.JSONObject
import tasks.CancellationToken

internal class InitializeRequest(
    requestFactory: AppResources.Factory,
    cancellationToken: CancellationToken?,
    tags: Map<Any?, Any?>
) : BaseRequest<AdCallResponse>(requestFactory, cancellationToken, tags) {
    /**
     * JSONObject(body) throws on an empty or non-object body, so that failure surfaces from parse.
     * A null return comes only from the factory.
     */
    override fun parse(body: String): AdCallResponse? {
        return AdCallResponse.FACTORY.deserialize(JSONObject(body))
    }
}
