/*
 * Holds one alarm or notice entry read from JSON, with each constructor property bound to its JSON
 * key through Gson's @SerializedName; the body adds discountRate and a hand-written toString.
 */
package com.minovo.android.model.response

import fentatec.adapter.FentaTecAdapterItem
import com.google.gson.annotations.SerializedName

data class AlarmData(
    @SerializedName("frw_dt") val frwDt: String,
    @SerializedName("m_contents") val mContents: String,
    @SerializedName("m_contents_1") val mContents1: String,
    @SerializedName("m_contents_1_highlight") val mContents1Highlight: String,
    @SerializedName("m_contents_1_highlight_color") val mContents1HighlightColor: String,
    @SerializedName("m_contents_2") val mContents2: String,
    @SerializedName("m_contents_2_highlight") val mContents2Highlight: String,
    @SerializedName("m_contents_2_highlight_color") val mContents2HighlightColor: String,
    @SerializedName("m_no") val mNo: Int,
    @SerializedName("m_title") val mTitle: String,
    @SerializedName("m_title_highlight") val mTitleHighlight: String,
    @SerializedName("m_title_highlight_color") val mTitleHighlightColor: String,
    @SerializedName("mobile_url") val mobileUrl: String,
    @SerializedName("n_icon") val nIconUrl: String?,
    @SerializedName("mobl_web_lnk_url") val moblWebLnkUrl: String,
    @SerializedName("msg_img_url") val msgImgUrl: String,
    @SerializedName("n_no") val nNo: Int,
    @SerializedName("n_title") val nTitle: String,
    @SerializedName("pc_url") val pcUrl: String,
    @SerializedName("r_no") val rNo: Int,
    @SerializedName("r_yn") val rYn: String?,
    @SerializedName("rcv_dt") val rcvDt: String,
    @SerializedName("ntc_dcd") val ntcDcd: String,
    @SerializedName("listSize") val subDataListSize: Int = 0,
    @SerializedName("prod_no") val prodNo: Int = 0,
    @SerializedName("prod_type") val prodType: String = "M",
    var subDataList: ArrayList<FentaTecAdapterItem>? = null
) {
    // Because this property sits in the body and not the primary constructor, the data class's
    // equals, hashCode, copy and componentN functions all ignore it, so two entries differing only
    // in discountRate compare equal.
    @SerializedName("discount_rate") val discountRate: Int = 0

    // ntcDcd is left out of the text form
    override fun toString(): String {
        // Overrides the generated text form; discountRate is also omitted, and nIconUrl and rYn
        // print unquoted, so a null rYn shows as rYn=null while a value shows as rYn=Y.
        return "AlarmData(frwDt='$frwDt', mContents='$mContents', mContents1='$mContents1', " +
            "mContents1Highlight='$mContents1Highlight', mContents1HighlightColor='$mContents1HighlightColor', " +
            "mContents2='$mContents2', mContents2Highlight='$mContents2Highlight', " +
            "mContents2HighlightColor='$mContents2HighlightColor', mNo=$mNo, mTitle='$mTitle', " +
            "mTitleHighlight='$mTitleHighlight', mTitleHighlightColor='$mTitleHighlightColor', " +
            "mobileUrl='$mobileUrl', nIconUrl=$nIconUrl, moblWebLnkUrl='$moblWebLnkUrl', " +
            "msgImgUrl='$msgImgUrl', nNo=$nNo, nTitle='$nTitle', pcUrl='$pcUrl', rNo=$rNo, rYn=$rYn, " +
            "rcvDt='$rcvDt', subDataListSize=$subDataListSize, prodNo=$prodNo, prodType='$prodType', " +
            "subDataList=$subDataList)"
    }
}
