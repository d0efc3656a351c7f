/*
 * Holds a keyword pick payload that Gson deserializes: a title, a subtitle and a list of keyword
 * cards, each carrying its own list of detail entries. SerializedName maps the snake_case JSON
 * keys onto the Kotlin properties, and every property has a default, so an absent key leaves an
 * empty string, zero or empty list. Detail entries add computed HTML-converted views of their text
 * that fall back to the raw text when conversion throws.
 */
package app.keyword

import com.minovo.android.util.AppUtils
import com.google.gson.annotations.SerializedName

class PickData {
    /**
     * 주제 키워드(카드)
     */
    @SerializedName("pick_kwd")
    var keywords: ArrayList<PickKeyword> = ArrayList()

    /**
     * sub title
     */
    @SerializedName("pick_sub_title")
    var subTitle: String = ""

    /**
     * title
     */
    @SerializedName("pick_title")
    var title: String = ""

    /**
     * One detail entry inside a keyword card's detailList; all constructor parameters have
     * defaults, so Kotlin also generates a no-argument constructor.
     */
    data class KeywordDetail(
        @SerializedName("dtl_e_dtm")
        var endDtm: String = "",
        @SerializedName("dtl_s_dtm")
        var startDtm: String = "",
        @SerializedName("dtl_mobl_lnk_url")
        var mobileLinkUrl: String = "",
        @SerializedName("dtl_pc_lnk_url")
        var pcLinkUrl: String = "",
        @SerializedName("dtl_img_url")
        var imageUrl: String = "",
        @SerializedName("dtl_sub_tl")
        var subTitle: String = "",
        @SerializedName("dtl_sub_tl2")
        var subTitle2: String = "",
        @SerializedName("dtl_tl")
        var title: String = "",
        @SerializedName("dtl_tp_cd")
        var typeCode: Int = 0,
        @SerializedName("inq_cnt")
        var inquiryCount: String = "",
        @SerializedName("kb_content")
        var content: String = "",
        @SerializedName("kb_preview")
        var preview: String = "",
        @SerializedName("kb_title")
        var kbTitle: String = "",
        @SerializedName("kwd_dtl_no")
        var keywordDetailNo: String = "",
        @SerializedName("mobl_img_url")
        var mobileImageUrl: String = "",
        @SerializedName("ktw_no")
        var ktwNo: Int = 0,
        @SerializedName("tpc_nm")
        var topicName: String = ""
    ) {
        /**
         * 제목을 HTML 변환한 값 (실패 시 원문)
         */
        val titleHtml: String
            get() = try {
                // Each read calls convertHtml again and nothing is cached, so a later change to
                // title shows up on the next read.
                AppUtils.convertHtml(this.title)
            } catch (e: java.lang.Exception) {
                // Any Exception from the conversion returns the unconverted title, so the getter
                // itself never throws for that reason.
                this.title
            }

        /**
         * 서브제목을 HTML 변환한 값 (실패 시 원문)
         */
        val subTitleHtml: String
            get() = try {
                AppUtils.convertHtml(subTitle)
            } catch (e: java.lang.Exception) {
                subTitle
            }

        /**
         * 서브제목 2를 HTML 변환한 값 (실패 시 원문)
         */
        val subTitle2Html: String
            get() = try {
                AppUtils.convertHtml(subTitle2)
            } catch (e: java.lang.Exception) {
                subTitle2
            }

        /**
         * 미리보기를 HTML 변환한 값 (실패 시 원문)
         */
        val previewText: String
            get() = try {
                // Unlike the other getters, this name drops the Html suffix, but it follows the
                // same convert-or-fall-back rule on preview.
                AppUtils.convertHtml(preview)
            } catch (e: java.lang.Exception) {
                preview
            }

        /**
         * Labels each value with its JSON key rather than the property name, and uses the class
         * label KeywordDetailData.
         */
        override fun toString(): String {
            return "KeywordDetailData(dtl_e_dtm=" + endDtm + ", dtl_s_dtm=" + startDtm + ", dtl_mobl_lnk_url=" + mobileLinkUrl + ", dtl_pc_lnk_url=" + pcLinkUrl + ", dtl_img_url=" + imageUrl + ", dtl_sub_tl=" + subTitle + ", dtl_sub_tl2=" + subTitle2 + ", dtl_tl=" + title + ", dtl_tp_cd=" + typeCode + ", inq_cnt=" + inquiryCount + ", kb_content=" + content + ", kb_preview=" + preview + ", kb_title=" + kbTitle + ", kwd_dtl_no=" + keywordDetailNo + ", mobl_img_url=" + mobileImageUrl + ", ktw_no=" + ktwNo + ", tpc_nm=" + topicName + ")"
        }
    }


    /**
     * One keyword card; select and visible have no SerializedName, so Gson matches them by their
     * own field names.
     */
    data class PickKeyword(
        @SerializedName("kwd")
        var keyword: String = "",
        @SerializedName("kwd_dtl")
        var keywordDetail: String = "",
        @SerializedName("kwd_no")
        var keywordNo: Int = 0,
        @SerializedName("kwd_tl_dtl")
        var detailList: ArrayList<KeywordDetail> = ArrayList(),
        var select: Boolean = false,
        var visible: Boolean = false
    ) {
        /**
         * detailList is printed through each KeywordDetail.toString, so the output grows with the
         * number of details.
         */
        override fun toString(): String {
            return "PickKWDData(kwd=" + keyword + ", kwd_dtl=" + keywordDetail + ", kwd_no=" + keywordNo + ", kwd_tl_dtl=" + detailList + ", isSelect=" + select + ", isVisible=" + visible + ")"
        }
    }
}
