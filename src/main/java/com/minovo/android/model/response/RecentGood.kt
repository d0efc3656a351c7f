/*
 * Holds one item of a JSON response, read by Gson, as a flat set of text values. Each property's
 * `@SerializedName` string is the JSON key it is read from, so the Kotlin names can be renamed
 * freely without changing what gets parsed. Nothing in the class converts, checks or combines
 * values; whoever reads the fields must parse prices and counts and interpret the flag strings.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is a `String`, including the price, count and flag fields, so Gson also stores
 * JSON number values here as text, and callers must parse them and compare flags as strings. The
 * JSON keys mix styles such as `c_date`, `IsSponsor` and `bBigImageYN`, and must match the payload
 * exactly, including case. No parameter has a default value, so Gson builds the object without
 * running this constructor, and a key missing from the JSON leaves that property null at runtime
 * despite its non-null type. As a data class, `equals`, `hashCode` and `copy` cover all of the
 * properties.
 */
data class RecentGood(
    @SerializedName("adultImageFlag")
    val adultImageFlag: String,
    @SerializedName("bBigImageYN")
    val bBigImageYN: String,
    @SerializedName("bbsNum")
    val bbsNum: String,
    @SerializedName("bbspointavg")
    val bbspointavg: String,
    @SerializedName("c_date")
    val cDate: String,
    @SerializedName("c_dateStr")
    val cDateStr: String,
    @SerializedName("ca_code")
    val caCode: String,
    @SerializedName("cashMinPrc")
    val cashMinPrc: String,
    @SerializedName("cashMinPrcStr")
    val cashMinPrcStr: String,
    @SerializedName("cashMinPrcYn")
    val cashMinPrcYn: String,
    @SerializedName("factory")
    val factory: String,
    @SerializedName("factory_etc")
    val factoryEtc: String,
    @SerializedName("gb1_no")
    val gb1No: String,
    @SerializedName("goods_info")
    val goodsInfo: String,
    @SerializedName("goodscode")
    val goodscode: String,
    @SerializedName("instance_price")
    val instancePrice: String,
    @SerializedName("IsSponsor")
    val isSponsor: String,
    @SerializedName("kb_num")
    val kbNum: String,
    @SerializedName("kb_title")
    val kbTitle: String,
    @SerializedName("keyword2")
    val keyword2: String,
    @SerializedName("mallcnt")
    val mallcnt: String,
    @SerializedName("maxprice")
    val maxprice: String,
    @SerializedName("middleImageUrl")
    val middleImageUrl: String,
    @SerializedName("minPriceText")
    val minPriceText: String,
    @SerializedName("minprice")
    val minprice: String,
    @SerializedName("minpriceTextFlag")
    val minpriceTextFlag: String,
    @SerializedName("mksp_model_no")
    val mkspModelNo: String,
    @SerializedName("moddate")
    val moddate: String,
    @SerializedName("modelCateLink")
    val modelCateLink: String,
    @SerializedName("modelnm")
    val modelnm: String,
    @SerializedName("modelno")
    val modelno: String,
    @SerializedName("modelnoID")
    val modelnoID: String,
    @SerializedName("openexpectYN")
    val openexpectYN: String,
    @SerializedName("openexpectnoti_yn")
    val openexpectnotiYn: String,
    @SerializedName("ovsMinPrcYn")
    val ovsMinPrcYn: String,
    @SerializedName("pList_modelno")
    val pListModelno: String,
    @SerializedName("p_pl_no")
    val pPlNo: String,
    @SerializedName("plnoGoodFlag")
    val plnoGoodFlag: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("price_txt1")
    val priceTxt1: String,
    @SerializedName("price_txt2")
    val priceTxt2: String,
    @SerializedName("price_txt3")
    val priceTxt3: String,
    @SerializedName("sale_cnt")
    val saleCnt: String,
    @SerializedName("sbscr")
    val sbscr: String,
    @SerializedName("shopCode")
    val shopCode: String,
    @SerializedName("smallImageUrl")
    val smallImageUrl: String,
    @SerializedName("soldYN")
    val soldYN: String,
    @SerializedName("soldnoti_yn")
    val soldnotiYn: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("strCategoryName")
    val strCategoryName: String,
    @SerializedName("strFreeinterest")
    val strFreeinterest: String,
    @SerializedName("strShopnm")
    val strShopnm: String,
    @SerializedName("strSpec")
    val strSpec: String,
    @SerializedName("tlcMinPrc")
    val tlcMinPrc: String,
    @SerializedName("tlcMinPrcStr")
    val tlcMinPrcStr: String,
    @SerializedName("url1")
    val url1: String,
    @SerializedName("viewminprice")
    val viewminprice: String,
    @SerializedName("zzimYN")
    val zzimYN: String
)
