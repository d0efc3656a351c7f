package com.minovo.android.shoppingcloud.data

/**
 * Date header row of the purchase list (date as stored in purchaseDate); isAllChk is its
 * "select all of this date" check state.
 */
class PurchaseDetailDate(var date: String = "") {
    var isAllChk: Boolean = false
}
