/*
 * Reads the "socialEvents" JSON array into a TrackerSet. Each valid entry gives a type and URL
 * pair. Pairs are grouped by lowercased type, and only the like, like_cancel and share groups are
 * kept.
 */
package com.kakao.adfit.request

import com.kakao.adfit.util.optStringOrNull
import java.util.ArrayList

import org.json.JSONObject

private fun buildTrackers(eventTrackers: Map<String, List<String>>): TrackerSet {
    // A type with no entries yields an empty list, and any type other than these three is dropped.
    val like = eventTrackers["like"].orEmpty()
    val likeCancel = eventTrackers["like_cancel"].orEmpty()
    val share = eventTrackers["share"].orEmpty()
    return TrackerSet(
        likeTrackers = like,
        likeCancelTrackers = likeCancel,
        shareTrackers = share,
    )
}

/**
 * Returns null only when the array is absent. An empty array gives three empty lists.
 */
internal fun JSONObject.parseSocialEvents(): TrackerSet? {
    val arr = optJSONArray("socialEvents")
    val events = arr
        ?.let { jsonArray ->
            ArrayList<Pair<String, String>>(jsonArray.length()).apply {
                for (i in 0 until jsonArray.length()) {
                    val item = jsonArray.optJSONObject(i) ?: continue
                    parseSocialEvent(item)?.let(::add)
                }
            }
        }
    val socialTrackers =
        events?.groupBy({ it.first.lowercase() }, { it.second })
    return socialTrackers?.let(::buildTrackers)
}

/**
 * Entries with a missing or blank type or url are skipped.
 */
private fun parseSocialEvent(json: JSONObject): Pair<String, String>? {
    val type = json.optStringOrNull("type")?.takeIf { it.isNotBlank() } ?: return null
    val url = json.optStringOrNull("url")?.takeIf { it.isNotBlank() } ?: return null
    return type to url
}
