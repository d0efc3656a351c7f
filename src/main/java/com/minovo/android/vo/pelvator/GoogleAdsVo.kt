/*
 * A single mutable text value that is empty by default.
 */
package com.minovo.android.vo.pelvator

data class GoogleAdsVo(var text: String = "")
