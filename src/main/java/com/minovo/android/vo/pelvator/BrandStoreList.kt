package com.minovo.android.vo.pelvator

/**
 * The "brandList" block of a list page (parsed with Gson): shown only when success is true and
 * data holds at least one brand store. topMargin and fullList are set by the page, not parsed.
 */
data class BrandStoreList(val success: Boolean = false, val data: Data? = null) {
    var topMargin: Boolean = false
    var isFullList: Boolean = false

    data class Data(val brandStoreArr: ArrayList<Any> = ArrayList())
}
