package app.home.model

import com.google.gson.annotations.SerializedName

/**
 * Equality and hashing stay data-class generated; only toString is overridden.
 */
data class Menu2(
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("title")
    val title: String? = null
) {
    // Printed under the type name "Menu"
    override fun toString(): String = "Menu(link=$link, title=$title)"
}
