/*
 * Gson model of one exhibition entry in Data.list; every field is kept as the raw JSON string,
 * with no parsing or validation.
 */
package app.exhibition.dto

import com.google.gson.annotations.SerializedName

/**
 * All ten properties default to null, so Kotlin emits a no-argument constructor and any key
 * missing from the payload leaves its property null.
 */
data class ExhibitionData(
    @SerializedName("ban_img_url"   ) val banImgUrl  : String? = null,
    @SerializedName("ban_nm1"       ) val banNm1     : String? = null,
    @SerializedName("ban_nm2"       ) val banNm2     : String? = null,
    @SerializedName("ban_txt"       ) val banTxt     : String? = null,
    @SerializedName("bbs_tp_cd"     ) val bbsTpCd    : String? = null,
    @SerializedName("cate_cd"       ) val cateCd     : String? = null,
    @SerializedName("e_dtm"         ) val eDtm       : String? = null,
    @SerializedName("m_url"         ) val mUrl       : String? = null,
    @SerializedName("pc_url"        ) val pcUrl      : String? = null,
    @SerializedName("s_dtm"         ) val sDtm       : String? = null
)
