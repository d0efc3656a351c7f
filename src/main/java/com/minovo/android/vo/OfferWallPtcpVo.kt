package com.minovo.android.vo

/**
 * Answer to a reward (Tnk) mission tap: whether the participation check went through, its code
 * (200 = answered) and the participation id the later join/reward calls are made with.
 */
data class OfferWallPtcpVo(
    val success: Boolean = false,
    val code: Int = 0,
    val ptcpId: String = "",
)
