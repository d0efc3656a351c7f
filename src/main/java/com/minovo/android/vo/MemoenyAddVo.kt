/*
 * Gson model pairing a count with a list of EmoneyInfoVo.info, the list starting empty.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

class MemoenyAddVo{

    @SerializedName("count")
    var count : Int = 0
    @SerializedName("list")
    var list : List<EmoneyInfoVo.info> = ArrayList<EmoneyInfoVo.info>()

}
