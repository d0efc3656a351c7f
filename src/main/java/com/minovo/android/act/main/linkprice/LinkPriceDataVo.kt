/*
 * Holds the parsed link-price response: a page model with an optional banner and a list of tabs,
 * each tab carrying its own list of affiliate shops. Each field maps to a JSON key through
 * @SerializedName. Every constructor parameter has a default, so Kotlin emits a no-argument
 * constructor and keys missing from the JSON keep their defaults. An explicit JSON null still
 * becomes null.
 */
package com.minovo.android.act.main.linkprice

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so callers must handle null even where a non-null default is given.
 */
data class LinkPriceDataVo(
    @SerializedName("banner")
    val banner: Banner? = null,
    @SerializedName("btnLinkUrl")
    val btnLinkUrl: String? = "",
    @SerializedName("btnText")
    val btnText: String? = "",
    @SerializedName("result")
    val result: Boolean? = false,
    @SerializedName("subtitle")
    val subtitle: String? = "",
    @SerializedName("tabs")
    val tabs: ArrayList<LinkTab>? = ArrayList(),
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("totalCount")
    val totalCount: Int? = 0,
    @SerializedName("subtitle_diff_color")
    val subtitleDiffColor: String? = "",
    @SerializedName("subtitle_diff_text")
    val subtitleDiffText: String? = ""
) {
    /**
     * bannerBgColor is kept as raw text; no color parsing happens at this layer.
     */
    data class Banner(
        @SerializedName("bannerBgColor")
        val bannerBgColor: String? = "",
        @SerializedName("bannerImageUrl")
        val bannerImageUrl: String? = "",
        @SerializedName("bannerLinkUrl")
        val bannerLinkUrl: String? = ""
    )

    /**
     * affiliates is a var, so a tab's list can be replaced after parsing; the other tab fields
     * stay fixed once built.
     */
    data class LinkTab(
        @SerializedName("affiliates")
        var affiliates: List<Affiliate>? = ArrayList(),

        @SerializedName("tabBackground")
        val tabBackground: String? = "",
        @SerializedName("tabImage")
        val tabImage: String? = "",
        @SerializedName("tabTitle")
        val tabTitle: String? = ""
    ) {
        data class Affiliate(
            @SerializedName("badge")
            val badge: String? = "",
            @SerializedName("display_order")
            val displayOrder: Int? = 0,
            @SerializedName("emoney_rate")
            val emoneyRate: String? = "",
            @SerializedName("logo_url")
            val logoUrl: String? = "",
            @SerializedName("service_yn")
            val serviceYn: String? = "",
            @SerializedName("shop_name")
            val shopName: String? = "",
            @SerializedName("shop_code")
            var shopCode: String? = "",
            @SerializedName("shop_seq")
            val shopSeq: Int? = 0,
            @SerializedName("shop_url")
            val shopUrl: String? = "",
            @SerializedName("app_view_yn")
            val appViewYn: String? = "",
            var fa:String?=""
            )
    }
}
