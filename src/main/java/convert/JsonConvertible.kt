package convert

import org.json.JSONObject

/** Something that can write itself out as a JSON object. */
interface JsonConvertible {
    fun toJson(): JSONObject
}
