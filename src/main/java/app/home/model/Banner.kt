/*
 * Gson model for one home banner, holding an optional landing link and image address.
 */
package app.home.model

import com.google.gson.annotations.SerializedName

data class Banner (
	@SerializedName("JURL1")
	val landingUrl: String? = null,
	@SerializedName("TARGET")
	val imageUrl: String? = null
)
