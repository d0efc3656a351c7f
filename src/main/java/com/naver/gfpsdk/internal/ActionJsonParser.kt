/*
 * Adapts NativeAsset.LabelSpan.fromJson into a function value that takes a JSONObject.
 */
package com.naver.gfpsdk.internal

import org.json.JSONObject

internal object ActionJsonParser : (JSONObject) -> NativeAsset.LabelSpan? {
    override fun invoke(json: JSONObject) = NativeAsset.LabelSpan.fromJson(json)
}
