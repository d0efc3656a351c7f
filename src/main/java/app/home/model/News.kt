/*
 * Groups the NewsTop and NewsBottom lists of a news response, and either list may be null.
 */
package app.home.model

import com.google.gson.annotations.SerializedName

data class News(
    @SerializedName("NewsBottom")
    val newsBottom: List<NewsBottom>? = ArrayList(),
    @SerializedName("NewsTop")
    val newsTop: List<NewsTop>? = ArrayList()
)
