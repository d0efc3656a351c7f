/*
 * Holds one advertised product as parsed from JSON, each SerializedName tying a property to its
 * JSON key; AdSmartAdapter keeps a list of these and binds each one to a row.
 */
package ads3

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; absent keys then
 * keep these defaults.
 */
data class AdItem(
    @SerializedName("deliveryOption")
    val deliveryOption: String? = "",
    @SerializedName("deliveryPrice")
    val deliveryPrice: Int = 0,
    @SerializedName("deliveryPriceType")
    val deliveryPriceType: String? = "",
    @SerializedName("deliveryType")
    val deliveryType: String? = "",
    @SerializedName("imgUrl")
    val imgUrl: String? = "",
    @SerializedName("mallName")
    val mallName: String? = "",
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("payType")
    val payType: Int? = 0,
    @SerializedName("price")
    val price: Int = 0,
    @SerializedName("purchaseCount")
    val purchaseCount: Int? = 0,
    @SerializedName("purchaseCountText")
    val purchaseCountText: String? = "",
    @SerializedName("reviewCount")
    val reviewCount: Int? = 0,
    @SerializedName("score")
    val score: String? = "",
    @SerializedName("type")
    val type: String? = "",
    @SerializedName("url")
    val url: String? = ""
)
