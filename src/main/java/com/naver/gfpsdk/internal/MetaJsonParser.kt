/*
 * Adapts NativeAsset.MediaExtAsset.fromJson into a function value that takes a JSONObject.
 */
package com.naver.gfpsdk.internal

import org.json.JSONObject

internal object MetaJsonParser : (JSONObject) -> NativeAsset.MediaExtAsset? {
    override fun invoke(json: JSONObject) = NativeAsset.MediaExtAsset.fromJson(json)
}
