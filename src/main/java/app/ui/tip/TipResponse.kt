package app.ui.tip

import com.google.gson.annotations.SerializedName

/**
 * Tip 배너 목록 DTO
 */
class TipResponse {

    /**
     * Every field defaults to an empty string. A key missing from the JSON leaves "", which the
     * adapter's length checks rely on.
     */
    class TipItem {
        @SerializedName("ban_nm1")
        var name1 = ""

        @SerializedName("ban_nm2")
        var name2 = ""

        @SerializedName("cate_cd")
        var categoryCode = "" // 카테고리코드

        @SerializedName("pc_bbsw_no")
        var pcBoardNo = ""    // 게시판번호

        @SerializedName("ban_img_url")
        var imageUrl = ""     // 이미지 url

        @SerializedName("ban_img_url2")
        var imageUrl2 = ""     // 이미지 url

        @SerializedName("ban_txt")
        var text = ""         // 텍스트

        @SerializedName("s_dtm")
        var startDate = ""    // 시작일시

        @SerializedName("e_dtm")
        var endDate = ""      // 종료일시

        @SerializedName("ban_tpc_nm")
        var themeName = ""    // 테마명

        @SerializedName("url")
        var url = ""          // 이동 URL

        // 직렬화 대상이 아닌 추가 필드
        var extraText: String = ""
     }

    @SerializedName("list")
    var list: ArrayList<TipItem> = ArrayList()

    var banners: ArrayList<TipItem> = ArrayList()

}
