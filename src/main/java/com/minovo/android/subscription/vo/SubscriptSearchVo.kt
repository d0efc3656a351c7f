/*
 * Data holders for the subscription search screen. The header and message rows are built from
 * constructor values, the recent-search list is typed Any, and Gson fills Popualr rows from
 * keyword and rank JSON keys.
 */
package com.minovo.android.subscription.vo

import com.google.gson.annotations.SerializedName

class SubscriptSearchVo {
    //최근검색
    class RecentSearchItem() {
        /**
         * Typed ArrayList<Any>, so entries go in unchecked and readers must cast them.
         */
        var searcharr: ArrayList<Any> = arrayListOf()
    }

    class SearchItemHeader(mtitle:String, isEM:Boolean) {
        var title = mtitle
        var isEnableMenu:Boolean  = isEM
    }

    class SearchItemMsg(mMsg:String) {
        var msg:String = mMsg
    }


    var isExistEdit = false

    var isSortEdit = false
    /**
     * Starts empty and is filled with ranked keyword entries.
     */
    var popualrList = arrayListOf<Popualr>()

    class Popualr() {
        @SerializedName("keyword")
        var keyword: String = ""

        @SerializedName("rank_1")
        var rank_1: String = ""

        @SerializedName("rank_2")
        var rank_2: String = ""
        @SerializedName("new_rank_1")
        var new_rank_1: String = ""
        @SerializedName("new_rank_2")
        var new_rank_2: String = ""
    }


}
