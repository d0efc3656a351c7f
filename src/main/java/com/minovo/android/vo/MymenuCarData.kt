/*
 * Gson payload holding a size and a list of ScoreListVo that defaults to empty.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

class MymenuCarData(
        @SerializedName("size")
        var size : Int,
        @SerializedName("scoreList")
        var scoreList : ArrayList<ScoreListVo> = java.util.ArrayList<ScoreListVo>() ){
}
