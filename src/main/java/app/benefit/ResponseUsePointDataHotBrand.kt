/*
 * Each hot-brand group has a name, its brands and a link, and landingUrl reads more_url.
 */
package app.benefit

import com.google.gson.annotations.SerializedName

data class ResponseUsePointDataHotBrand (
    @SerializedName("name")
    val name : String? = null,

    @SerializedName("list")
    val list : List<Brand>? = null,

    @SerializedName("more_url")
    val landingUrl: String? = null
)

{




}
