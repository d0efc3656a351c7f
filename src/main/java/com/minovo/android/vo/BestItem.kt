/*
 * Holds one product entry that Gson fills from JSON, with each key mapped to a field through
 * @SerializedName. Prices arrive as strings, so the derived members parse them.
 * getEffectiveMinPrice picks which minimum price applies, and isShowWowPrice compares the member
 * price against that price or against gdPrc, depending on model_flag.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

data class BestItem (
    @SerializedName("bbs_num")
    val bbsNum: String = "",
    @SerializedName("bbs_point_avg")
    val bbsPointAvg: String = "" ,
        @SerializedName("img_url")
        val imgUrl: String = "",
        @SerializedName("mallcnt")
        val mallcnt: String = "",
        @SerializedName("min_price")
        val _minPrice: String? = "",
        @SerializedName("min_price3")
        val _minPrice3: String? = "",
        /**
         * 모델번호
         */
        @SerializedName("model_no")
        val modelNo: String = "",
        @SerializedName("modelnm")
        val modelnm: String = "",
        @SerializedName("pc_min_prc_decrs_rt")
        val pcMinPrcDecrsRt: String = "",
        @SerializedName("pl_no")
        val plNo: String = "",
        @SerializedName("spm_cd")
        val spmCd: String?  = null,
        @SerializedName("spm_mber_prc")
        val spmMberPrc: String = "",
        @SerializedName("gd_prc")
        val gdPrc: String? = "",
        @SerializedName("gd_nm")
        val gdNm: String? = "",
        @SerializedName("delivery_text")
        var _deliveryText: String? = "",
        @SerializedName("deliveryinfo2")
        val deliveryFee: String = "",
        @SerializedName("gd_url")
        val gdUrl: String = "",
        @SerializedName("model_flag")
        val _modelFlag: String? = null,
        @SerializedName("shop_nm")
        val shopNm: String? = null,

    var bestIndex: Int = 0,

    @SerializedName("monthMinPriceYN")
    var monthMinPriceYN: String? = "N"
){
    fun getDeliveryText(): String {
        // A null delivery text becomes "". The field is a var, so each call reads its current
        // value.
        return _deliveryText ?: ""
    }

    /**
     * min_price3 값이 있으면 그 값을, 없으면 min_price 값(없으면 "0")을 리턴한다.
     */
    fun getEffectiveMinPrice(): String {
        // For example, min_price3 "" and min_price "12000" gives "12000". If min_price3 is blank
        // and min_price is null or empty, it returns "0".
        return (if (_minPrice3.isNullOrEmpty()) _minPrice else _minPrice3).takeUnless { it.isNullOrEmpty() } ?: "0"
    }

    /**
     * model_flag 가 비어 있거나 "N" 이 아니면 true
     */
    val modelFlag by lazy {
        // Evaluated once on first access and cached, which holds because _modelFlag is a val.
        _modelFlag.isNullOrEmpty() || _modelFlag != "N"
    }

    /**
     * 회원가가 비교 가격보다 낮은지 반환한다.
     */
    val isShowWowPrice by lazy {
        // A null or empty flag and any value other than "Y" compare against gdPrc. Only "Y"
        // compares against the effective minimum price.
        if (_modelFlag.isNullOrEmpty()) {
            // For example, spmMberPrc "9000" and gdPrc "10000" give true. Both strings must hold
            // plain integers, or the first read throws NumberFormatException.
            spmMberPrc.isNotEmpty() && spmMberPrc.toInt() < Integer.parseInt(gdPrc)
        } else if (_modelFlag == "Y") {
            // An effective minimum of "0" never yields true for a non-negative member price.
            spmMberPrc.isNotEmpty() && spmMberPrc.toInt() < getEffectiveMinPrice().toInt()
        } else {
            spmMberPrc.isNotEmpty() && spmMberPrc.toInt() < Integer.parseInt(gdPrc)
        }
    }

    override fun toString(): String {
        // Reading modelFlag here triggers its lazy evaluation if it has not run yet.
        return "BestItem(modelnm='$modelnm', gdNm=$gdNm, _modelFlag=${_modelFlag}, modelFlag=${modelFlag} modelNo=$modelNo plNo=$plNo)"
    }
}
