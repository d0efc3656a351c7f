package com.minovo.android.vo

/** Content row of the accumulate popup: the benefit name as title and its value as subtitle. */
class AccumlateContentVo(var title: String?, var subtitle: String?) {
    var imageUrl: String = ""
}
