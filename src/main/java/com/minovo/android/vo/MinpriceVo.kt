package com.minovo.android.vo

/** Rows of the lowest-price screen (price trend, graph and alarm setting). */
class MinpriceVo {

    /** The weekly lowest-price list. */
    data class MinpriceTrendList(val datalist: ArrayList<MinPriceTrend> = ArrayList())

    /** One week: date, lowest price text and the change in percent ("-3%", "0%", "2%"). */
    data class MinPriceTrend(
        val week_date: String = "",
        val minprice_text: String = "",
        val percent: String = "",
    )

    /** The price graph: its page url (or, without one, the model's graph page) and the day's change. */
    data class PriceTrendGraph(
        val graphUrl: String = "",
        val modelNo: String = "",
        val month1_minprice: String = "",
        val daydiff_priceText: String = "",
    )

    /**
     * The price alarm setting: the user's target price and rate when set by the user, the current
     * (origin) and 3-month lowest prices.
     */
    data class AlarmSetData(
        val isSetAccodingUser: Boolean = false,
        val settingPrice: String = "",
        val rate: Int = 0,
        val month3_minprice: String = "",
        val originPrice: String = "",
    )

    /** The zzim (wish-list) goods whose lowest price dropped: how many, and the goods. */
    data class ZzimListWithMinPrice(
        val dataCount: Int = 0,
        val data: ArrayList<ZzimJsonVo> = ArrayList(),
    )
}
