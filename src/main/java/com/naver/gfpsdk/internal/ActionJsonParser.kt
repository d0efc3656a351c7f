package com.naver.gfpsdk.internal

import org.json.JSONObject

/**
 * Lets LabelSpan parsing be passed as a plain (JSONObject) -> LabelSpan? function.
 */
object ActionJsonParser : (JSONObject) -> AdData.LabelSpan? {
    override fun invoke(json: JSONObject) = AdData.LabelSpan.fromJson(json)
}
