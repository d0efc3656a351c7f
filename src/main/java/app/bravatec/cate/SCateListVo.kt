/*
 * Gson model for the sub-category response that SCateFetchCallback parses. Each property maps to
 * the JSON key of the same name. Counts arrive as strings, and cateModelCnt is converted with
 * toInt. Because every parameter has a default, a key missing from the response leaves an empty
 * string or an empty list.
 */
package app.bravatec.cate

import com.minovo.android.vo.pelvator.Srp2CateVo
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class SCateListVo (
    @SerializedName("cateCode1")
    var cateCode1 : String = "",

    @SerializedName("cateCode2")
    var cateCode2 : String = "",

    @SerializedName("cateModelCnt")
    var cateModelCnt : String = "",

    @SerializedName("cateName1")
    var cateName1 : String = "",

    @SerializedName("cateName2")
    var cateName2 : String = "",

    @SerializedName("itemShowCnt")
    var itemShowCnt : String = "",

    @SerializedName("mainCate")
    var mainCate : String = "",

    @SerializedName("sCateList")
    var sCateList : ArrayList<Srp2CateVo> = arrayListOf(),
) {
    /**
     * Holds code, name and string count for one sub-category; sCateList above is parsed as
     * Srp2CateVo, not this type.
     */
    data class SCate(
        @SerializedName("cateCnt")
        var cateCnt: String = "",

        @SerializedName("cateCode")
        var cateCode: String = "",

        @SerializedName("cateName")
        var cateName: String = ""
    )
}
