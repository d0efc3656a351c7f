/*
 * Wraps a point-use reply in two parts: Gson fills the success flag and puts the payload under
 * data.
 */
package app.benefit

import com.google.gson.annotations.SerializedName

data class ResponseUsePoint(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("data")
    val data: ResponseUsePointData? = null
) {

}
