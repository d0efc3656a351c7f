package com.minovo.android.act.main.minprice

/**
 * State of the minimum-price alarm list that its alarm row (AlarmSettingViewHolder) keeps up to
 * date: the target price (digits, no commas) and the discount rate in percent last shown, which
 * saving the alarm sends.
 */
class MinpriceSettingAdapter {
    var settingPrice = ""
        private set
    var settingRate = ""
        private set

    fun setSettingprice(price: String) {
        settingPrice = price
    }

    fun setSettingrate(rate: String) {
        settingRate = rate
    }
}
