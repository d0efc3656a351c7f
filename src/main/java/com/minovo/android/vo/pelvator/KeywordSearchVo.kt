package com.minovo.android.vo.pelvator

/** The keyword search API's answer (mpKeywordSearch.jsp): where a keyword leads (srp, lp or a url). */
class KeywordSearchVo {
    class KSvo {
        var type = ""
        var correctedKeyword = ""
        var cate = ""
        var cateName = ""
        var brand = ""
        var factory = ""
        var inKeyword = ""
        var url = ""
    }
}
