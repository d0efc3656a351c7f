package app.benefit

import com.google.gson.annotations.SerializedName

/**
 * One tab of the e-money banner tab bar (ResponseMainEMoney.tab, ResponseUsePointData.tab).
 */
data class BannerTab(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("tag")
    val tag: String? = null,
    @SerializedName("link_url")
    val linkUrl: String? = null,
)
