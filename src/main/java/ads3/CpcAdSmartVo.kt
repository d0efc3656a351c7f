/*
 * Gson-mapped response that groups ad items into top, middle, bottom and list slots and carries
 * two integer counts. Each list defaults to empty but is nullable, so readers must handle null.
 */
package ads3

import com.google.gson.annotations.SerializedName

data class CpcAdSmartVo(
    @SerializedName("top")
    val top: List<AdItem>? = emptyList(),
    @SerializedName("middle")
    val middle: List<AdItem>? = emptyList(),
    @SerializedName("bottom")
    val bottom: List<AdItem>? = emptyList(),
    @SerializedName("list")
    val list: List<AdItem>? = emptyList(),
    @SerializedName("naverCount")
    val naverCount: Int = 0,
    @SerializedName("coupangCount")
    val coupangCount: Int = 0
)
