/*
 * Gson model for one video entry; every field is nullable with a null default, so any key missing
 * from the response leaves its property null.
 */
package app.home.model

import com.google.gson.annotations.SerializedName

data class MinovoTV (
	@SerializedName("home_icon")
	val homeIcon: String? = null,

	@SerializedName("kb_no")
	val kbNo: Int? = null,

	@SerializedName("kb_title")
	val kbTitle: String? = null,

	@SerializedName("movie_id")
	val movieId: String? = null,

	@SerializedName("regdate")
	val regdate: String? = null,

	@SerializedName("source_name")
	val sourceName: String? = null,

	@SerializedName("url")
	val url: String? = null,
)
