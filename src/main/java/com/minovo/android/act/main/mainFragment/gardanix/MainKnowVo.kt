/*
 * Gson data holders for knowledge content: MainKnowVo holds sets, and each set holds items whose
 * string fields map to JSON keys through @SerializedName.
 */
package com.minovo.android.act.main.mainFragment.gardanix

import com.google.gson.annotations.SerializedName

class MainKnowVo {

    /**
     * These defaults stay in place when a key is missing from the JSON, so lists and strings start
     * out empty rather than null.
     */
    var knowcomSets : ArrayList<KnowcomSet> = java.util.ArrayList()


    class KnowcomSet {
        var items : ArrayList<KnowItem> = java.util.ArrayList()
    }

    class KnowItem {
        @SerializedName("bg_name")
        var bg_name = ""

        @SerializedName("img_url")
        var img_url = ""

        @SerializedName("kb_no")
        var kb_no = ""

        @SerializedName("title")
        var title = ""

        @SerializedName("type")
        var type = ""

        @SerializedName("url")
        var url = ""

        @SerializedName("regdate")
        var regdate = ""

        @SerializedName("source_name")
        var source_name = ""

    }

}
