/*
 * Gson maps data, depth1Data and depth2Data to nullable category lists and title to a nullable
 * string that defaults to empty.
 */
package app.response

import com.google.gson.annotations.SerializedName

data class ResponseHealthCategoryItem(
    @SerializedName("data")
    val items: List<HealthCategory>? = null,
    @SerializedName("depth1Data")
    val depth1: List<HealthCategoryDepth>? = null,
    @SerializedName("depth2Data")
    val depth2: List<HealthCategoryDepth>? = null,
    @SerializedName("title")
    val title: String? = ""
) {
    override fun toString(): String {
        // Labels follow the JSON keys; lists print bracketed or as null, and title prints as is.
        return "ResponseHealthCategoryItem(" +
                "data=${items?.joinToString(prefix = "[", postfix = "]") ?: "null"}, " +
                "depth1Data=${depth1?.joinToString(prefix = "[", postfix = "]") ?: "null"}, " +
                "depth2Data=${depth2?.joinToString(prefix = "[", postfix = "]") ?: "null"}, " +
                "title=${title})"
    }
}
