/*
 * Models a Gson-parsed product with its image, model name and number, price, and related items
 * that each hold a zzim flag. title and isExpand have defaults and no SerializedName. RelProdList
 * instead reads an org.json JSONObject.
 */
package com.minovo.android.vo.pelvator

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class ProdData {
    @SerializedName("success")
    var success: Boolean = true
    @SerializedName("imgUrl")
    var imgUrl: String = ""
    @SerializedName("modelnm")
    var modelnm: String = ""
    @SerializedName("modelno")
    var modelno: String = ""
    @SerializedName("price")
    var price: String = ""

    var title: String = "관련 잉크/토너"
    var isExpand: Boolean = false

    @SerializedName("relProdList")
    var relProdList: ArrayList<RelProdData> = arrayListOf()

    data class RelProdData(
        @SerializedName("imgUrl")
        var imgUrl: String = "",
        @SerializedName("modelnm")
        var modelnm: String = "",
        @SerializedName("modelno")
        var modelno: String = "",
        @SerializedName("price")
        var price: String = "",
        @SerializedName("specText")
        var specText: String = "",
        @SerializedName("extraText")
        var extraText: String = "",
        @SerializedName("zzimYN")
        var zzimYN: String = ""

    ) {
        // True only for exactly "Y". equals is case-sensitive, so "y" or an empty string gives
        // false.
        val isZzimSelected: Boolean
            get() = zzimYN.equals("Y")

        // Overwrites zzimYN, so isZzimSelected reflects the new value on its next read.
        fun updateZzimYN(yn:String) {
            zzimYN = yn
        }
    }

    /**
     * The fields copy joObj once at construction and fall back to empty or 0 when a key is
     * missing. Equality compares joObj alone, not later edits to these fields.
     */
    data class RelProdList(
        val joObj: JSONObject
    ) {
        var btnText = joObj.optString("btnText", "")  //	버튼 문구
        var modelNo = joObj.optString("modelNo", "")  //	모델번호
        var modelNm = joObj.optString("modelNm", "")  //  모델명
        var count = joObj.optInt("cnt", 0) //  리스트 갯수

    }
}
