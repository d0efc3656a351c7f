/*
 * Top-level Gson model of the exhibition response; its entries sit at data.list, and a missing
 * data key leaves data null.
 */
package app.exhibition.dto

import com.google.gson.annotations.SerializedName

data class ResponseExhibitionData(

    @SerializedName("data")
    val data: Data? = null,
)
