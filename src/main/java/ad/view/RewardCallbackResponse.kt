/*
 * Holds a code and message read from a JSON body; parse returns null instead of throwing when the
 * body isn't a JSON object or lacks either key.
 */
package ad.view

import org.json.JSONObject

data class RewardCallbackResponse(
    val code: String,
    val message: String
) {
    companion object {
        fun parse(body: String): RewardCallbackResponse? {
            return kotlin.runCatching {
                val json = JSONObject(body)
                RewardCallbackResponse(
                    code = json.getString(KEY_CODE),
                    message = json.getString(KEY_MESSAGE)
                )
            }.getOrNull()
        }

        const val KEY_CODE = "code"
        const val KEY_MESSAGE = "message"
    }
}
