package json

import org.json.JSONObject

/**
 * Writes itself as a JSON object, for reports and inspector events sent to or shown from the ad
 * server's responses.
 */
interface JsonSerializable {
    fun toJson(): JSONObject
}
