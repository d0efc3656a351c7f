package com.minovo.android.shoppingcloud.data

/**
 * Header row of the purchase list: the month shown (yyyyMM) and the month selected in the
 * selector, and the header type (PurchaseHeaderHolder.MODE_*).
 */
class PurchaseHeaderData(var showMonth: String, var selectedMonth: String, var headerType: Int)
