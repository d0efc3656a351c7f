/*
 * Holds one model entry read from JSON with Gson, where SerializedName maps each snake_case key to
 * a property; seq has no annotation, so it is read under its own name, and it is the only property
 * that can be reassigned.
 */
package app.ui.item

import com.google.gson.annotations.SerializedName

/**
 * The generated equals and hashCode cover all twelve constructor properties, seq included, so
 * reassigning seq on an instance already in a hash-based set or map changes its hash.
 */
data class ElbeLiaModel(
    var seq: Int,
    @SerializedName("buy_guide_no")
    val buyGuideNo: Int,
    @SerializedName("cts_dcd")
    val ctsDcd: String,
    @SerializedName("model_img")
    val modelImg: String,
    @SerializedName("model_nm")
    val modelNm: String,
    @SerializedName("model_no")
    val modelNo: Int,
    @SerializedName("model_price")
    val modelPrice: Int,
    @SerializedName("thumbnail_img_url")
    val thumbnailImgUrl: String,
    @SerializedName("video_no")
    val videoNo: Int,
    @SerializedName("video_tg")
    val videoTg: String,
    @SerializedName("video_tl")
    val videoTl: String,
    @SerializedName("video_url")
    val videoUrl: String
){
    /**
     * Leaves out seq and uses the name "ElbeLia", so two models differing only in seq print alike
     * though they are not equal.
     */
    override fun toString(): String {
            return "ElbeLia(buyGuideNo=$buyGuideNo, ctsDcd='$ctsDcd', modelImg='$modelImg', modelNm='$modelNm', modelNo=$modelNo, modelPrice=$modelPrice, thumbnailImgUrl='$thumbnailImgUrl', videoNo=$videoNo, videoTg='$videoTg', videoTl='$videoTl', videoUrl='$videoUrl')"
    }
}
