/*
 * Gson decodes the data payload into tabs, one best-brand block and a list of hot-brand groups.
 */
package app.benefit

import com.google.gson.annotations.SerializedName

data class ResponseUsePointData(
	@SerializedName("tab")
	val tab : List<BannerTab>? = null,

	@SerializedName("best_brand")
	val bestBrand : ResponseUsePointDataBestBrand? = null,

    @SerializedName("hot_brand")
    val hotBrand : List<ResponseUsePointDataHotBrand>? = null

) {



}
