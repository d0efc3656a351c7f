/*
 * Gson maps the best-brand block, and landingUrl reads the JSON key more.
 */
package app.benefit

import com.google.gson.annotations.SerializedName

data class ResponseUsePointDataBestBrand (
    @SerializedName("more")
    val landingUrl: String? = null,
    @SerializedName("list")
    val list: List<Brand>? = null
    ) {

}
