package com.minovo.android.vo

import java.io.Serializable

/**
 * Answer of the reward (Tnk) participation query: result code ("S" = may participate), action id
 * and action text. Passed to the detail screen as the "QueryVO" extra, so it is Serializable.
 */
data class TnkGetQueryVo(
    val retCd: String = "",
    val actnId: Int = 0,
    val actnDesc: String = "",
) : Serializable {
    /** The result code, as the list and holders read it. */
    val type: String get() = retCd
    val resultCode: String get() = retCd
}
