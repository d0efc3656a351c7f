package com.minovo.android.vo

/**
 * Answer to a reward (Tnk) join request: the result code ("S" = joined) and the key/seq of the
 * participation, which the detail row keeps.
 */
data class TnkGetRequestVo(
    val result: String = "",
    val key: String = "",
    val seq: String = "",
)
