/*
 * Gson decodes a shopping-reward reply into a success flag and a list of LinkPriceDataVo tabs.
 */
package app.benefit

import com.minovo.android.act.main.linkprice.LinkPriceDataVo
import com.google.gson.annotations.SerializedName

/**
 * success reads the JSON key result.
 */
data class ResponseShoppingReward(
    @SerializedName("result")
    val success: Boolean? = null,
    @SerializedName("tabs")
    val tabs: List<LinkPriceDataVo.LinkTab>? = null
) {
}
