package com.minovo.android.vo

/**
 * The head row of the reward detail: the offer (title, subtitle, image, points), how it is joined
 * (type 0 = install the app packageName, 1 = open url; certify "W" = web) and the key/seq of the
 * participation once requested.
 */
data class TnkMoreTitleData(
    val title: String = "",
    val subtitle: String = "",
    val imageUrl: String = "",
    val points: Long = 0L,
    val type: Int = 0,
    val packageName: String = "",
    val certify: String = "",
    val url: String = "",
    var key: String = "",
    var seq: String = "",
)
