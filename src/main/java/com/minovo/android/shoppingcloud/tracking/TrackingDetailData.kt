package com.minovo.android.shoppingcloud.tracking

/** One invoice registered for parcel tracking: number, user, the order id ("<order>SHOP<shop>") and courier code. */
data class TrackingDetailData(
    val invoice: String,
    val userId: String,
    val fid: String,
    val company: String
)
