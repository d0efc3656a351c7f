package com.naver.gfpsdk.internal

import org.json.JSONObject

/**
 * Lets MediaExtAsset parsing be passed as a plain (JSONObject) -> MediaExtAsset? function.
 */
object MetaJsonParser : (JSONObject) -> AdData.MediaExtAsset? {
    override fun invoke(json: JSONObject) = AdData.MediaExtAsset.fromJson(json)
}
