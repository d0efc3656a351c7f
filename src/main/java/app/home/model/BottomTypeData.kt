/*
 * Plain holder for one bottom-section item with no Gson key annotations; only imageUrl and fa are
 * non-null, and isNewsType defaults to true.
 */
package app.home.model

data class BottomTypeData(
	val no: String?,
	val title: String?,
	val imageUrl: String,
	val landingUrl: String?,
	val subTitle: String?,
	val date: String?,
	val fa: String,
	val isNewsType: Boolean = true,
)
