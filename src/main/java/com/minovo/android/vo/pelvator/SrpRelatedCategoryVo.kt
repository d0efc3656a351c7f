/*
 * Holds a related-category search response (success flag, total and a Data payload of category
 * keywords and plain keywords), each field bound by @SerializedName to a JSON key.
 */
package com.minovo.android.vo.pelvator

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class SrpRelatedCategoryVo(obj: JSONObject) {
    @SerializedName("success")
    var success: Boolean = false

    @SerializedName("total")
    var total: Int = 0

    @SerializedName("data")
    var data: SrpRelatedCategoryVo.Data = Data()

    data class Data(
        @SerializedName("cateKeywords")
        var cateKeywords: ArrayList<CateKeywordsVo> = ArrayList(),

        @SerializedName("keywords")
        var keywords: ArrayList<KeywordsVo> = ArrayList()
    )

    /**
     * One category suggestion; its _yn flag stays a string, not a Boolean.
     */
    data class CateKeywordsVo(
        @SerializedName("cate_cd")
        var cate_cd: String = "",
        @SerializedName("cate_shc_pth_nm")
        var cate_shc_pth_nm: String = "",
        @SerializedName("kwd_rst_view_yn")
        var kwd_rst_view_yn: String = "",
        @SerializedName("srch_kwd")
        var srch_kwd: String = ""
    )

    /**
     * One keyword with popular and recent markers held as strings.
     */
    data class KeywordsVo(
        @SerializedName("popular_yn")
        var popular_yn: String = ""
        ,
        @SerializedName("recent_yn")
        var recent_yn: String = ""
        ,
        @SerializedName("srch_kwd")
        var srch_kwd: String = ""
    )

}
