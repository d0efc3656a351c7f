/*
 * Holds plain data classes for the e-money screen. RewardResponse gathers a reward count with
 * lists of RewardItem2, Banner2 and CardInfo entries, whose fields are tied to JSON keys through
 * @SerializedName. LabelSet, ViewState and ToggleInfo carry simple view values with defaults. The
 * TypeAccessor companion supplies the type constants that RewardItem2 starts from.
 */
package app.emoney.model

import android.view.View
import com.google.gson.annotations.SerializedName
import sitelogin.SiteDefine

class EmoneyConfig {

    /**
     * The constants are 0, 1 and 2, though declared out of order. The getters return the same
     * values for callers that want a property rather than a const.
     */
    companion object TypeAccessor {
        const val TYPE_NONE = 0
        const val TYPE_TWO = 2
        const val TYPE_ONE = 1

        val typeNone: Int
            get() = EmoneyConfig.TYPE_NONE

        val typeTwo: Int get() = EmoneyConfig.TYPE_TWO

        val typeOne: Int get() = EmoneyConfig.TYPE_ONE
    }

    class Banner2 {
        // 연결 url
        @SerializedName("land_url")
        var landUrl = ""

        // 콘텐츠 텍스트 1
        @SerializedName("ban_txt_1")
        var banTxt1 = ""

        // 콘텐츠 텍스트 2
        @SerializedName("ban_txt_2")
        var banTxt2 = ""

        // 이미지
        @SerializedName("img_url")
        var imgUrl = ""

        // 배경 컬러
        @SerializedName("bgcolor")
        var bgColor = ""
    }

    class CardInfo {
        // 개수
        @SerializedName("cnt")
        var cnt = 0

        // 연결 링크
        @SerializedName("land_url")
        var landUrl = ""
    }

    class RewardItem2 {
        var viewType = TYPE_TWO

        /**
         * Holds -1 until an ord value is assigned.
         */
        @SerializedName("ord")
        var order = -1

        @SerializedName("name")
        var name = ""

        @SerializedName("reward")
        var reward = 0

        @SerializedName("tag")
        var tag = ""

        @SerializedName("view_yn")
        var viewYn = ""

        @SerializedName("spm_cd")
        var spmCode = 0

        @SerializedName("enrUserId")
        var userId = ""

        /**
         * claimed and detail carry no JSON key annotation and start as false and null.
         */
        var claimed = false
        var detail: SiteDefine? = null
    }

    class RewardResponse {

        @SerializedName("reward_count")
        var rewardCount = 0

        @SerializedName("list")
        var items: ArrayList<RewardItem2> = arrayListOf()


        @SerializedName("banner")
        var banners: ArrayList<Banner2> = arrayListOf()

        @SerializedName("card")
        var cards: ArrayList<CardInfo> = arrayListOf()
    }

    class LabelSet {
        var title = ""
        var subtitle = ""
        var caption = ""
    }

    class ViewState {
        var index = 0
        var label = ""
        var hint = ""
        var selected = false
        var anchorView: View? = null
        var tooltip = ""
    }

    class ToggleInfo {
        var enabled = false
        var title = ""
        var subtitle = ""
    }
}
