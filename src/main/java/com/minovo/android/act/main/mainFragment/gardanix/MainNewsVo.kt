/*
 * Gson model for the news block: a list of sections, each holding entries whose fields map
 * snake_case JSON keys and stay empty strings when a key is absent.
 */
package com.minovo.android.act.main.mainFragment.gardanix

import com.google.gson.annotations.SerializedName

class MainNewsVo {

    var sections = arrayListOf<NewsSection>()

    class NewsSection {
        var items = arrayListOf<NewsVo>()
    }

    class NewsVo {
        @SerializedName("cate_name")
        var cateName = ""

        @SerializedName("title")
        var title = ""

        @SerializedName("type")
        var type = ""

        @SerializedName("url")
        var url = ""

        @SerializedName("img_url")
        var imgUrl = ""

    }
}
