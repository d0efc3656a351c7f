/*
 * Gson-mapped popular keyword: its text and four rank strings, each filled from the annotated JSON
 * field or left empty.
 */
package com.minovo.android.act.main.search

import com.google.gson.annotations.SerializedName

class PopularKeyword {
    @SerializedName("keyword")
    var keyword: String = ""

    @SerializedName("rank_1")
    var rank1: String = ""

    @SerializedName("rank_2")
    var rank2: String = ""

    @SerializedName("new_rank_1")
    var newRank1: String = ""

    @SerializedName("new_rank_2")
    var newRank2: String = ""
}
