/*
 * Holds the single News object of a parsed response, which is null when absent.
 */
package app.home.model

import com.google.gson.annotations.SerializedName

data class GetTodayNewsJson(
    @SerializedName("News")
    val news: News? = null
)
