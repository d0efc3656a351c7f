/*
 * Models a search-rank response read with Gson, and every field has a default, so a missing key
 * leaves 0, an empty string or an empty list.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

data class MainSearchRankVo(
        @SerializedName("keywordCnt") var keywordCnt: Int = 0,
        @SerializedName("keywordList") var keywordList: ArrayList<Keyword> = ArrayList<Keyword>(),
        @SerializedName("log_time") var logTime: String = "",
        @SerializedName("result") var result: Int = 0,
        @SerializedName("resultMsg") var resultMsg: String = ""
    ) {
    /**
     * The JSON key new_rank_3 fills upDown as a String, while new_rank_1 and new_rank_2 are Ints,
     * and index stays 0 unless a key named index exists.
     */
    data class Keyword(
            @SerializedName("keyword") var keyword: String = "",
            @SerializedName("new_rank_1") var newRank1: Int = 0,
            @SerializedName("new_rank_2") var newRank2: Int = 0,
            @SerializedName("new_rank_3") var upDown: String = "",
            @SerializedName("rank_1") var rank1: String = "",
            @SerializedName("rank_2") var rank2: String = "",
            var index : Int = 0
    )
}
