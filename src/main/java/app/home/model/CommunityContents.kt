/*
 * Gson model for one community text entry; every field is nullable, so a missing JSON key leaves
 * its property null.
 */
package app.home.model

import com.google.gson.annotations.SerializedName

data class CommunityContents (
	@SerializedName("kb_no")
	val no: Int? = null,

	@SerializedName("kb_title")
	val kbTitle: String? = null,

	@SerializedName("reply_cnt")
	val replyCnt: Int? = null,

	@SerializedName("url")
	val url: String? = null,
)
