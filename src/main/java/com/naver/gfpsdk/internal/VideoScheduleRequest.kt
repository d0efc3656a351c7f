package com.naver.gfpsdk.internal

import com.naver.gfpsdk.VideoScheduleResponse
import org.json.JSONObject
import request.BaseRequest
import tasks.CancellationToken

internal class VideoScheduleRequest(
    requestFactory: RequestFactories.Factory,
    cancellationToken: CancellationToken?,
    tags: Map<Any, Any>
) : BaseRequest<VideoScheduleResponse>(requestFactory, cancellationToken, tags) {

    override fun parseResponse(body: String): VideoScheduleResponse? {
        // A malformed body makes JSONObject throw JSONException. The parser may still return null.
        return VideoScheduleResponse.PARSER.createFromJSONObject(JSONObject(body))
    }
}
