/*
 * Gson model for one community thumbnail entry that reuses the kb_no, kb_title, reply_cnt and url
 * keys from CommunityContents and adds two image fields and a read count.
 */
package app.home.model

import com.google.gson.annotations.SerializedName

data class CommunityThumb (
	@SerializedName("home_thumb")
	val homeThumb: String? = null,

	@SerializedName("kb_no")
	val kbNo: Int? = null,

	@SerializedName("kb_readcnt")
	val kbReadcnt: Int? = null,

	@SerializedName("kb_thumbnail")
	val kbThumbnail: String? = null,

	@SerializedName("kb_title")
	val kbTitle: String? = null,

	@SerializedName("reply_cnt")
	val replyCnt: Int? = null,

	@SerializedName("url")
	val url: String? = null,
)
