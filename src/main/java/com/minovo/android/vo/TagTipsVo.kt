/*
 * Holds one settings record that Gson parses, with each field bound to its JSON key by
 * @SerializedName. The class has a no-argument constructor, so empty strings and zero remain when
 * a key is missing.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

class TagTipsVo {

    @SerializedName("aos_view_yn")
    var aos_view_yn: String = ""

    @SerializedName("bkg_col")
    var bkg_col: String = ""

    @SerializedName("btn_img_url")
    var btn_img_url: String = ""

    @SerializedName("evnt_url")
    var evnt_url: String = ""

    @SerializedName("fnt_col")
    var fnt_col: String = ""

    @SerializedName("ios_view_yn")
    var ios_view_yn: String = ""

    @SerializedName("mw_view_yn")
    var mw_view_yn: String = ""

    @SerializedName("pg_dcd")
    var pg_dcd: String = ""

    @SerializedName("tab_tg")
    var tab_tg: String = ""

    @SerializedName("tab_tg_no")
    var tab_tg_no: Long = 0

    @SerializedName("tg_pst")
    var tg_pst: String = ""

    @SerializedName("tg_view_pg")
    var tg_view_pg: String = ""

    /**
     * Both dates stay raw strings; nothing here parses or compares them.
     */
    @SerializedName("view_e_dt")
    var view_e_dt: String = ""

    @SerializedName("view_s_dt")
    var view_s_dt: String = ""

    @SerializedName("view_yn")
    var view_yn: String = ""

    /**
     * view_ord and tab_tg_no are Long, so a JSON number with a fraction, such as 1.5, fails to
     * parse.
     */
    @SerializedName("view_ord")
    var view_ord: Long = 0

}
