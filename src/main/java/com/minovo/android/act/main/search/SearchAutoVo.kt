/*
 * Holds the parsed reply of the search keyword API. Gson fills each list from its annotated JSON
 * key, and each nested class describes one entry of a list. Every list starts empty, so a key
 * missing from the reply leaves an empty list rather than null.
 */
package com.minovo.android.act.main.search

import com.minovo.android.vo.HealthKeyword
import com.google.gson.annotations.SerializedName

/**
 * 최근/인기/제안 검색어 api 반환 결과
 * **/

class SearchAutoVo {
    /**
     * The JSON key is singular while the property is plural. Gson matches by the annotation, so
     * changing this string breaks how the list is filled.
     */
    @SerializedName("brandKeyword")
    public var brandKeywords: ArrayList<BrandKeyword> = ArrayList()

    @SerializedName("cateKeywords")
    public var cateKeywords: ArrayList<CategoryKeyword> = ArrayList()

    @SerializedName("keywords")
    public var keywords: ArrayList<PopularKeyword> = ArrayList()

    @SerializedName("exKeywords")
    public var exKeywords: ArrayList<ExKeyword> = ArrayList()


    @SerializedName("guideKeywords")
    public var guideKeywords: ArrayList<GuideKeyword> = ArrayList()

    /**
     * Uses the same singular-key mapping as brandKeywords.
     */
    @SerializedName("healthKeyword")
    public var healthKeywords: ArrayList<HealthKeyword> = ArrayList()

    /** 데이터 완료여부 **/
    public var enabled = true

    /** 검색 쿼리 값 **/
    public var query = ""


    class BrandKeyword {
        @SerializedName("srch_id")
        public var srchId = ""

        @SerializedName("srch_imgurl")
        public var imageUrl = ""

        @SerializedName("srch_kwd")
        public var keyword = ""

        @SerializedName("srch_nm")
        public var name = ""

        @SerializedName("srch_snm")
        public var shortName = ""

        @SerializedName("srch_url")
        public var url = ""

        @SerializedName("srch_murl")
        public var mobileUrl = ""

        /**
         * Has no annotation and stays empty unless the entry has a key named label.
         */
        public var label = ""

    }

    class PopularKeyword {
        @SerializedName("popular_yn")
        public var popularYn = ""

        @SerializedName("recent_yn")
        public var recentYn = ""

        @SerializedName("srch_kwd")
        public var keyword = ""
        /**
         * text, label and timestamp have no annotations and keep their defaults unless the JSON
         * has keys with those exact names. timestamp starts at 0.
         */
        public var text = ""
        public var label = ""
        public var timestamp = 0L

    }

    class CategoryKeyword {
        @SerializedName("cate_cd")
        public var cateCode = ""

        @SerializedName("cate_shc_pth_nm")
        public var categoryPath = ""

        @SerializedName("kwd_rst_view_yn")
        public var resultViewYn = ""

        @SerializedName("srch_kwd")
        public var keyword = ""
    }

    class ExKeyword {
        @SerializedName("srch_kwd")
        public var keyword = ""

        @SerializedName("url")
        public var url = ""

        @SerializedName("title")
        public var title = ""
    }

    /**
     * Reads the same keyword, url and title keys as ExKeyword, and adds reqKeyword.
     */
    class GuideKeyword {
        @SerializedName("srch_kwd")
        public var keyword = ""

        /** The typed text this suggestion answered; set on the client, not sent by the API. */
        public var reqKeyword = ""

        @SerializedName("url")
        public var url = ""

        @SerializedName("title")
        public var title = ""
    }
}
