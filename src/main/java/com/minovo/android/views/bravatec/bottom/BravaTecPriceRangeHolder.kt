package com.minovo.android.views.bravatec.bottom

/** The smart finder's price range picker: which bound a pick moved (ListSpecVo PricePoint.changeType). */
class BravaTecPriceRangeHolder {
    companion object {
        const val TYPE_CHANE_MIN = 1
        const val TYPE_CHANE_MAX = 2
        const val TYPE_CHANE_DUAL = 3
    }
}
