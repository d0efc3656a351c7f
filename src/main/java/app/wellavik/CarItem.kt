/*
 * Holds one car entry parsed by Gson, whose SerializedName keys match the property names; every
 * field starts as an empty string.
 */
package app.wellavik

import com.google.gson.annotations.SerializedName

class CarItem {
    @SerializedName("imageUrl")
    var imageUrl: String = "" //타이틀 이미지 URL

    @SerializedName("title")
    var title: String = ""  //타이틀 텍스트

    @SerializedName("summary")
    var summary: String = "" // 텍스트

    @SerializedName("linkMo")
    var linkMo: String = ""

    @SerializedName("linkPc")
    var linkPc: String = ""

    @SerializedName("sticker")
    var sticker: String = ""

}
