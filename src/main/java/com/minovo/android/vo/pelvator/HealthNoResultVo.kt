package com.minovo.android.vo.pelvator

/** The no-result row of the health list: a title and a subtitle line. */
data class HealthNoResultVo(
    var title: String? = null,
    var subtitle: String? = null
)
