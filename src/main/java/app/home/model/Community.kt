/*
 * Gson target that pairs two optional lists, read from the JSON keys Nuri and NuriThumb, and
 * either one stays null when its key is absent.
 */
package app.home.model

import com.google.gson.annotations.SerializedName

data class Community (
	@SerializedName("Nuri")
	val communityContents: List<CommunityContents>? = null,
	@SerializedName("NuriThumb")
	val communityThumb: List<CommunityThumb>? = null,
)
