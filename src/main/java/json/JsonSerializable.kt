package json

import org.json.JSONException
import org.json.JSONObject

/**
 * Writes itself as a JSON object, for reports and inspector events sent to or shown from the ad
 * server's responses.
 */
interface JsonSerializable {
    @Throws(JSONException::class)
    fun toJson(): JSONObject
}
