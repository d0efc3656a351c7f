/*
 * Gson model of one innercatelist element, pairing its cate_cd and cate_nm strings.
 */
package app.exhibition.dto

import com.google.gson.annotations.SerializedName

data class InnerCateList(

    @SerializedName("cate_cd") val cateCd: String? = null,
    @SerializedName("cate_nm") val cateNm: String? = null

)
