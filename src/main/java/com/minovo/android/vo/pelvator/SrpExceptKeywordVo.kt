package com.minovo.android.vo.pelvator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The partial-keyword row of a search result: the searched string, its keywords and the original keywords the
 * user can switch on/off to search again. Passed to the re-search through the Intent ("ExceptKeyword").
 */
@Parcelize
class SrpExceptKeywordVo(
    var searchedKeywordArrayString: String = "",
    var searchedKeywordAry: ArrayList<String> = ArrayList(),
    var searchedKeywordAryOrg: ArrayList<String> = ArrayList()
) : Parcelable {
    /** The keywords the user kept active for the re-search, joined by spaces. */
    @kotlinx.parcelize.IgnoredOnParcel
    var researchKeyword: String = ""

    /** One keyword chip of the row; isSelcted and isSearchOK are toggled together. */
    class SimilarKeywordVo {
        var keyword: String = ""
        var isOriginalText = false
        var isSearchOK = false
        var isSelcted = false
    }

    /** The row shown for a fuzzy result that has no original keywords. */
    class SrpSimilarKeywordEmptyVo(var keyword: String?)
}
