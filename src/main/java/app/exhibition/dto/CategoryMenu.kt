/*
 * Gson model of one category menu entry, whose innercatelist array decodes into InnerCateList
 * items.
 */
package app.exhibition.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any key absent from the JSON stays null.
 */
data class CategoryMenu(

    @SerializedName("img_url"       ) val imgUrl       : String?              = null,
    @SerializedName("index"         ) val index        : Int?                 = null,
    @SerializedName("innercatelist" ) val innerCateList: List<InnerCateList>? = null,
    @SerializedName("randing_url"   ) val randingUrl   : String?              = null,
    @SerializedName("title"         ) val title        : String?              = null

)
