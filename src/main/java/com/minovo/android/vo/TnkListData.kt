package com.minovo.android.vo

import java.io.Serializable

/** Reward (Tnk) offer rows. */
class TnkListData {
    /**
     * One offer: app id, image, name, points, package, advertiser and action text. Passed to the
     * detail screen as the "DATA" extra, so it is Serializable.
     */
    data class List(
        val app_id: Long = 0L,
        val imgUrl: String = "",
        val appNm: String = "",
        val pntAmt: Long = 0L,
        val appPkg: String = "",
        val corpDesc: String = "",
        val actnDesc: String = "",
    ) : Serializable {
        val imageUrl: String get() = imgUrl
        val iconUrl: String get() = imgUrl
        val title: String get() = appNm
        val description: String get() = actnDesc
        val point: Long get() = pntAmt
    }
}
