package app.banner2

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this through its no-argument constructor, so any key missing from the JSON keeps its
 * default value, such as an empty list or an empty string.
 */
class BannerData {
    var groups = arrayListOf<BannerGroup>()


    /**
     * The Kotlin name is banners, but the field is read from the JSON key "list".
     */
    @SerializedName("list")
    var banners = arrayListOf<Banner2>()


    class BannerGroup {
        var banners = arrayListOf<Banner2>()
    }


    class Banner2 {
        /**
         * Without a SerializedName this reads the key "enabled" and stays false when that key is
         * absent.
         */
        var enabled = false

        @SerializedName("ban_nm1")
        var name1 = ""
        @SerializedName("ban_nm2")
        var name2 = ""
        @SerializedName("ban_txt")
        var text = ""

        @SerializedName("url")
        var url = ""

        @SerializedName("ban_img_url2")
        var imageUrl2 = ""
        @SerializedName("ban_img_url")
        var imageUrl = ""
        @SerializedName("ban_tpc_nm")
        var topicName = ""

        @SerializedName("cate_cd")
        var categoryCode = ""
        @SerializedName("pc_bbsw_no")
        var pcBoardNo = ""
        /**
         * The start and end values stay raw strings, and no date parsing happens here.
         */
        @SerializedName("s_dtm")
        var startDate = "" // 시작
        @SerializedName("e_dtm")
        var endDate = ""   // 끝
    }
}
