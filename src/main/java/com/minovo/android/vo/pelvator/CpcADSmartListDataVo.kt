/*
 * Holds CPC ad product entries that Gson fills from a "data" JSON array, along with two flags.
 * hasChanged compares this list with a new one, position by position, on a subset of fields.
 */
package com.minovo.android.vo.pelvator

import com.google.gson.annotations.SerializedName

class CpcADSmartListDataVo {

    @SerializedName("data")
    var arrCpcAdSmartList = ArrayList<CpcAdSmartList>()
    var topFlag = false
    var secondFlag = false

    inner class CpcAdSmartList {
        @SerializedName("productName")
        var productName: String = ""

        @SerializedName("productDelivery")
        var productDelivery: String = ""

        @SerializedName("productPrice")
        var productPrice: Long = 0

        @SerializedName("platform")
        var platform: String = ""

        @SerializedName("isRocket")
        var isRocket = false

        @SerializedName("productImage")
        var productImage: String = ""

        @SerializedName("landingUrl")
        var landingUrl: String = ""

        /**
         * hasChanged never checks shopCode, shopName, productImage or productDelivery, so a change
         * only in these reports no change.
         */
        var shopCode: String = ""
        var shopName: String = ""

        override fun toString(): String {
            return "$productName $productPrice"
        }
    }

    // 변경데이터 있으면 true return..
    fun hasChanged(newData: ArrayList<CpcAdSmartList>): Boolean {

        // This size check runs first, so newData[index] in the loop below stays in range.
        if (arrCpcAdSmartList.size != newData.size) {
            return true
        }

        arrCpcAdSmartList.forEachIndexed { index, cpcAdSmartList ->
            val newCpcAdParentVo = newData[index]
            if (
                cpcAdSmartList.landingUrl != newCpcAdParentVo.landingUrl ||
                cpcAdSmartList.productName != newCpcAdParentVo.productName ||
                cpcAdSmartList.productPrice != newCpcAdParentVo.productPrice ||
                cpcAdSmartList.platform != newCpcAdParentVo.platform ||
                cpcAdSmartList.isRocket != newCpcAdParentVo.isRocket
            ) {
                // This returns from hasChanged itself, because forEachIndexed is inline. For
                // example, equal-length lists that differ only in price at index 1 stop here.
                return true
            }
        }
        // Two empty lists give false.
        return false

    }
}
