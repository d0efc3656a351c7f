/*
 * Middle layer of the exhibition response, holding the list array as ExhibitionData items.
 */
package app.exhibition.dto

import com.google.gson.annotations.SerializedName

data class Data(

    @SerializedName("list")
    val list : List<ExhibitionData>? = null

)
