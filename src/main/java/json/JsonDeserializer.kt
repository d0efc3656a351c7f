package json

import org.json.JSONArray
import org.json.JSONObject

/**
 * Builds a [T] from a JSON object of the ad server's responses; null input or a failed parse
 * gives null.
 */
interface JsonDeserializer<T> {
    fun fromJson(json: JSONObject?): T?

    /** The objects of the array, each built with transform; non-objects and null results are left out. */
    fun <E> toList(array: JSONArray?, transform: (JSONObject) -> E?): List<E> {
        array ?: return emptyList()
        return (0 until array.length()).mapNotNull { index -> array.optJSONObject(index)?.let(transform) }
    }

    /** The strings of the array; null entries are left out. */
    fun toStringList(array: JSONArray?): List<String> {
        array ?: return emptyList()
        return (0 until array.length()).mapNotNull { index -> if (array.isNull(index)) null else array.optString(index) }
    }

    /** The object's entries with their values as strings; an absent object gives an empty map. */
    fun toStringMap(json: JSONObject?): Map<String, String> {
        json ?: return emptyMap()
        return json.keys().asSequence().associateWith { key -> json.optString(key) }
    }
}
